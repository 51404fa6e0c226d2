/*
 * Renders ShareMessage items in a message list and opens their url when tapped. Binding shows
 * source and title, picks a background by whether the current user sent the message, and shows a
 * lock icon while the reward-ad gate is on and the per-message flag is unset. A tap runs the same
 * check through ValidatorHelper. If the item is locked, a reward ad must grant its reward, which
 * sets the flag under "k_" plus the message uId in IMCountSP, before the url opens. Both paths
 * share that key, so a later bind hides the lock icon.
 */
package com.minoto.module.im.message

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.ViewGroup
import com.renlatra.common.User
import com.renlatra.common.utils.AdStatusHelper
import com.renlatra.service.im.IMCountSP
import com.renlatra.service.ext.HealthProvider
import com.renlatra.service.webview.IWebViewProvider
import com.minoto.ad.OnRewardAdListener
import com.minoto.ad.RewardAd
import com.minoto.module.im.R
import com.xn.validator.IValidator
import com.xn.validator.ValidatorHelper
import io.rong.imkit.conversation.messgelist.provider.BaseMessageItemProvider
import io.rong.imkit.model.UiMessage
import io.rong.imkit.widget.adapter.IViewProviderListener
import io.rong.imkit.widget.adapter.ViewHolder
import io.rong.imlib.model.MessageContent

class ShareMessageItemProvider : BaseMessageItemProvider<ShareMessage>() {

    init {
        // Turns off the default content bubble; the layout draws its own background through mBg.
        mConfig.showContentBubble = false
    }

    @SuppressLint("InflateParams")
    override fun onCreateMessageContentViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Inflating with a null parent means layout params from the root of the XML are not
        // applied, which is what the lint suppression covers.
        val rootView = LayoutInflater.from(parent.context).inflate(R.layout.im_message_item_share_layout, null, false)
        return ViewHolder(rootView.context, rootView)
    }

    override fun bindMessageContentViewHolder(holder: ViewHolder, parentHolder: ViewHolder?, t: ShareMessage, uiMessage: UiMessage, position: Int, list: MutableList<UiMessage>, listener: IViewProviderListener<UiMessage>) {
        holder.setText(R.id.mSourceLabel, t.source)
        holder.setText(R.id.mTitleLabel, t.title)
        if (uiMessage.senderUserId == User.id) {
            holder.setBackgroundRes(R.id.mBg, R.drawable.im_bg_share_msg_me)
        } else {
            holder.setBackgroundRes(R.id.mBg, R.drawable.im_bg_share_msg)
        }
        // An absent key reads as false, so a message stays locked while the gate is on until
        // onItemClick stores true after a reward.
        val lockCheck = IMCountSP.getBoolean("k_${uiMessage.uId}", false)
        val isVisible = AdStatusHelper.isChatRoomArticleVideoAd() && !lockCheck
        holder.setVisible(R.id.mLockTagImg, isVisible)
    }

    override fun isMessageViewType(messageContent: MessageContent?): Boolean {
        return messageContent is ShareMessage
    }

    override fun getSummarySpannable(context: Context?, t: ShareMessage?): Spannable {
        // Returns fixed summary text wherever a preview of this message is shown, whatever its
        // title or url.
        return SpannableString("[分享消息]")
    }

    override fun onItemClick(holder: ViewHolder?, t: ShareMessage?, uiMessage: UiMessage, position: Int, list: MutableList<UiMessage>?, listener: IViewProviderListener<UiMessage>?): Boolean {
        ValidatorHelper.create().add(object : IValidator {
            override fun validate(callback: IValidator.ValidateCallback) {
                val lockCheck = IMCountSP.getBoolean("k_${uiMessage.uId}", false)
                // When the gate is on and the message is still locked, callback.onSuccess waits
                // for onSendReward. If no reward arrives, verify never succeeds and nothing opens.
                if (AdStatusHelper.isChatRoomArticleVideoAd() && !lockCheck) {
                    RewardAd.Builder().position("ad_pos_im_chat_room_article").listener(object : OnRewardAdListener {
                        override fun onSendReward() {
                            IMCountSP.putBoolean("k_${uiMessage.uId}", true)
                            callback.onSuccess()
                        }
                    }).load()
                    return
                }
                callback.onSuccess()
            }
        }).verify(object : ValidatorHelper.VerifyCallback {
            override fun onSuccess() {
                // A null content becomes "", which isWebUrl rejects, so the tap opens nothing.
                val url = t?.url ?: ""
                if (!isWebUrl(url)) {
                    return
                }
                // Looks up the webview provider by route. If it is absent or not an
                // IWebViewProvider, the safe cast yields null and the tap is dropped silently.
                val iWebViewProvider = HealthProvider["/webview/open"] as? IWebViewProvider
                iWebViewProvider?.goWeb(url, "")
            }

            override fun onFailure(code: Int, msg: String) {
            }
        })
        return true
    }

    private fun isWebUrl(url: String): Boolean {
        val scheme = Uri.parse(url.trim()).scheme ?: return false
        return scheme.equals("http", ignoreCase = true) || scheme.equals("https", ignoreCase = true)
    }
}
