/*
 * Runs a private chat screen with one expert: it hosts the chat library's conversation fragment
 * and limits what the user may send or call by per-expert credits. When the ad flags in
 * AdStatusHelper are on, chatCount and mVoiceNum are loaded from IMCountSP under keys built from
 * the target id. The validators and the message interceptor spend those credits, rewarded ads
 * refill them, and updateHint and setVoiceBtn write them back. initData installs three validators
 * in ValidatorUtils and an interceptor on the RongIM instance, all reading the same counters, and
 * onDestroy sets them back to null. initView must run before initData, because the profile request
 * and the storage keys both use userId.
 */
package com.minoto.module.im.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.hjq.toast.ToastUtils
import com.renlatra.base.ICallback
import com.renlatra.common.User
import com.renlatra.common.dialog.ReusableDialog
import com.renlatra.common.utils.AdStatusHelper
import com.renlatra.service.NavigationRoute
import com.renlatra.service.im.EventAudioFinish
import com.renlatra.service.im.IMCountSP
import com.minoto.ad.OnRewardAdListener
import com.minoto.ad.RewardAd
import com.minoto.module.im.R
import com.minoto.module.im.databinding.ImTeacherConversationActivityBinding
import com.minoto.module.im.message.FreeChatNtfMessage
import com.minoto.module.im.message.ShareMessage
import com.minoto.module.im.repository.remote.resp.QuickReplyData
import com.minoto.module.im.repository.remote.resp.TeacherInfo
import com.minoto.module.im.vm.TeacherConversationVM
import com.xn.framework.ui.BaseActivity
import com.xn.trace.Trace
import com.xn.utils.StatusBarUtil
import com.xn.utils.XNClickUtil
import com.xn.validator.IValidator
import com.xn.validator.ValidatorHelper
import io.rong.callkit.AudioPlugin
import io.rong.imkit.MessageInterceptor
import io.rong.imkit.RongIM
import io.rong.imkit.conversation.ConversationFragment
import io.rong.imkit.conversation.extension.RongExtensionManager
import io.rong.imkit.conversation.extension.component.inputpanel.InputPanel
import io.rong.imkit.conversation.extension.component.inputpanel.ValidatorUtils
import io.rong.imkit.feature.quickreply.QuickReply
import io.rong.imlib.location.message.LocationMessage
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.Message
import io.rong.message.HQVoiceMessage
import io.rong.message.ImageMessage
import io.rong.message.TextMessage
import io.rong.sticker.message.StickerMessage
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * Opened either by its route path or through openTeacherConversation; only the latter puts the
 * ConversationType extra that callPhone needs, so a start without it never reaches the audio
 * plugin.
 */
@Route(path = "/im/teacherConversation")
class TeacherConversationActivity : BaseActivity(), ConversationFragment.OnConversationListener,
    InputPanel.QuickReplyClick {
    /**
     * Target id of the expert, read from the "targetId" extra in initView; it becomes an empty
     * string when the extra is absent, which skips the profile request in initData.
     */
    lateinit var userId: String

    companion object {
        /**
         * Puts the conversation type as a lowercased name plus the expert's id; callPhone
         * upper-cases the type again to look it up as an enum constant.
         */
        fun openTeacherConversation(context: Context, targetId: String) {
            val intent = Intent(context, TeacherConversationActivity::class.java)
            val conversationType = Conversation.ConversationType.PRIVATE.getName().lowercase(Locale.getDefault())
            intent.putExtra("ConversationType", conversationType)
            intent.putExtra("targetId", targetId)
            intent.putExtras(Bundle())
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ImTeacherConversationActivityBinding
    private lateinit var mAdapter: TeacherTagAdapter
    /**
     * Remaining chat credits for this expert, used only while the chat ad flag is on and saved
     * under the "im_chat_count_" key. A rewarded chat ad adds 5, and each non-image send takes
     * one.
     */
    var chatCount = 0
    /**
     * Remaining voice call credits: a rewarded voice ad adds one, each EventAudioFinish takes one
     * while the voice flag is on, and setVoiceBtn saves it under the "im_voice_count_" key.
     */
    private var mVoiceNum = 0
    private lateinit var mViewModel: TeacherConversationVM
    override fun setContentView() {
        translucentStatus()
        StatusBarUtil.setAndroidNativeLightStatusBar(this, false)
        binding = ImTeacherConversationActivityBinding.inflate(layoutInflater)
        setContentView(binding.root, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pairs with the unregister in onDestroy and lets refresh receive EventAudioFinish.
        EventBus.getDefault().register(this)
    }

    override fun initView() {
        userId = intent.getStringExtra("targetId") ?: ""

        // Counts are read only when their flag is on; otherwise they stay 0, and every check on
        // them is guarded by the same flag.
        if (AdStatusHelper.isImChatVideoAd()) {
            chatCount = IMCountSP.getInt("im_chat_count_${userId}", 0)
        }
        if (AdStatusHelper.isImVoiceVideoAd()) {
            mVoiceNum = IMCountSP.getInt("im_voice_count_${userId}", 0)
        }



        // After recreation the fragment manager restores the fragment under the same tag, so
        // adding only when none exists keeps a single conversation fragment.
        if (supportFragmentManager.findFragmentByTag("conversation") == null) {
            supportFragmentManager.beginTransaction().replace(
                R.id.mConversion, ConversationFragment(), "conversation"
            )
                .commitAllowingStateLoss()
        }
        mAdapter = TeacherTagAdapter(this)
        //设置为横向的
        binding.tagRecycler.layoutManager = LinearLayoutManager(this).apply {
            // The expertise tags set in updateUI scroll in one horizontal row.
            orientation = LinearLayoutManager.HORIZONTAL
        }
        binding.tagRecycler.adapter = mAdapter
        binding.icBack.setOnClickListener {
            if (XNClickUtil.isOnDoubleClick()) {
                return@setOnClickListener
            }
            finish()
        }
        // Every tap logs the click, then goes through callPhone, which either loads a voice ad
        // when no credits are left or starts the audio call.
        binding.mCallLayout.setOnClickListener {
            Trace.Builder("chat_click").type("click").page("情感专家")
                .name("下单畅聊点击").commit()
            // Each lookup uses the "conversation" tag given in initView; when no fragment is
            // found, the tap does nothing.
            val fragment = supportFragmentManager.findFragmentByTag("conversation")
            if (fragment != null) {
                callPhone(fragment as ConversationFragment, 0)
            }

        }
        binding.clToInfo.setOnClickListener {
            if (XNClickUtil.isOnDoubleClick()) {
                return@setOnClickListener
            }
            NavigationRoute.goUserCenter(userId)
        }
    }


    /**
     * Saves mVoiceNum and swaps the call icon: with the voice flag on, 2 credits show the call
     * icon and 0 shows the locked one; with the flag off the call icon always shows and nothing is
     * saved.
     */
    private fun setVoiceBtn() {
        if (AdStatusHelper.isImVoiceVideoAd()) {
            IMCountSP.putInt("im_voice_count_${userId}", mVoiceNum)
            if (mVoiceNum > 0) {
                Glide.with(this).load(R.mipmap.ic_voice_call).into(binding.mCallLayout)

            } else {
                Glide.with(this).load(R.mipmap.ic_voice_locked).into(binding.mCallLayout)
            }
        } else {
            Glide.with(this).load(R.mipmap.ic_voice_call).into(binding.mCallLayout)
        }
    }


    /**
     * Only forwards to updateHint, so the hint and the locked view get set once the conversation
     * exists.
     */
    private fun setChatBg() {
        updateHint()
    }

    /**
     * The pageStart event here and the pageEnd event in onPause share one event id, bracketing the
     * time the chat is on screen.
     */
    override fun onStart() {
        super.onStart()
        Trace.Builder("expert_chat_viewpage").type("pageStart").page("情感专家")
            .name("情感专家聊天室页面曝光时长").commit()
    }

    override fun onPause() {
        super.onPause()
        Trace.Builder("expert_chat_viewpage").type("pageEnd").page("情感专家")
            .name("情感专家聊天室页面曝光时长").commit()
    }

    /**
     * Builds a fresh helper around whatever send validator ValidatorUtils holds at call time,
     * which while this screen lives is the one injected in initData; when none is held, the helper
     * comes back empty.
     */
    fun createSendValidator(): ValidatorHelper {
        val validatorHelper = ValidatorHelper.create()
        val iValidator = ValidatorUtils.sendValidator
        if (iValidator != null) {
            validatorHelper.add(iValidator)
        }

        return validatorHelper
    }

    /**
     * Same as createSendValidator but for the image validator, which also spends a chat credit on
     * success.
     */
    fun createImageValidator(): ValidatorHelper {
        val validatorHelper = ValidatorHelper.create()
        val iValidator = ValidatorUtils.imageValidator
        if (iValidator != null) {
            validatorHelper.add(iValidator)
        }
        return validatorHelper
    }

    /**
     * Only a granted reward changes state, adding 5 credits: 0 becomes 5, then updateHint saves
     * it, shows 5 in the hint and hides the locked view. A load failure only shows a network
     * toast.
     */
    private fun loadChatVideoAd() {
        val ad = RewardAd.Builder().position("ad_pos_im_video_chat").source("midas")
            .listener(object : OnRewardAdListener {
                override fun onSendReward() {
                    chatCount += 5
                    updateHint()
                }

                override fun onClose() {
                    super.onClose()
                }

                override fun onFailure(code: Int, msg: String) {
                    super.onFailure(code, msg)
                    ToastUtils.show("请检查网络")
                }
            })
        ad.load()
    }

    /**
     * A granted reward adds one voice credit, saves it and refreshes the icon through setVoiceBtn,
     * then offers the call straight away through showCallPhone.
     */
    private fun loadVoiceVideoAd() {
        val adManager = RewardAd.Builder().position("ad_pos_im_video_voice")
            .source("midas").listener(object : OnRewardAdListener {
                override fun onSendReward() {
                    mVoiceNum++
                    setVoiceBtn()
                    showCallPhone()
                }

                override fun onClose() {
                    super.onClose()

                }

                override fun onFailure(code: Int, msg: String) {
                    super.onFailure(code, msg)
                    ToastUtils.show("请检查网络")
                }
            })
        adManager.load()

    }

    /**
     * Shown after a voice reward; the right button dismisses and runs callPhone, which now passes
     * its credit check, and the left button only dismisses.
     */
    fun showCallPhone() {
        ReusableDialog.Builder(this).addView(R.layout.im_dialog_call)
            .setText(R.id.rightButton, "拨打语音").setText(R.id.leftButton, "知道了")
            .setOnClickListener(
                R.id.rightButton
            ) { dialog: ReusableDialog, view: View? ->
                dialog.dismiss()
                val fragment = supportFragmentManager.findFragmentByTag("conversation")
                if (fragment != null) {
                    callPhone(fragment as ConversationFragment, 0)
                }
            }.setOnClickListener(
                R.id.leftButton
            ) { dialog: ReusableDialog, view: View? -> dialog.dismiss() }.create().show()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // onConversationCreated and clickQuick use the view model, so it has to be set before the
        // fragment reports its conversation.
        mViewModel = ViewModelProvider(this)[TeacherConversationVM::class.java]
        if (userId.isNotEmpty()) {
            mViewModel.getTeacherInfo(userId, object : ICallback<TeacherInfo> {
                override fun onFailure(code: Int, message: String) {
                    super.onFailure(code, message)
                }

                override fun onSuccess(data: TeacherInfo) {
                    // A status of exactly 0 marks the expert account as closed, so a toast is
                    // shown and the screen finishes; a null or any other status shows the profile.
                    if (data.status != null && data.status == 0) {
                        Toast.makeText(
                            this@TeacherConversationActivity, "账号已注销", Toast.LENGTH_SHORT
                        ).show()
                        finish()
                    } else {
                        updateUI(data)
                    }
                }
            })
        }

        // With the voice flag on and no credits this fails and starts a voice ad, so the same tap
        // can earn a credit; it never spends one, which refresh does on EventAudioFinish.
        ValidatorUtils.injectCallValidator(object : IValidator {

            override fun validate(callback: IValidator.ValidateCallback) {
                if (AdStatusHelper.isImVoiceVideoAd()) {
                    if (mVoiceNum > 0) {
                        callback.onSuccess()
                    } else {
                        callback.onFailure(0, "")
                        loadVoiceVideoAd()
                    }
                } else {
                    callback.onSuccess()
                }

            }
        })
        // Used by the interceptor for text, voice, location and sticker messages; it only checks
        // that chatCount is positive and never spends, since charging happens in
        // interceptOnSentMessage. With no credits it fails and starts a chat ad.
        ValidatorUtils.injectSendValidator(object : IValidator {

            override fun validate(callback: IValidator.ValidateCallback) {
                if (AdStatusHelper.isImChatVideoAd()) {
                    if (chatCount > 0) {
                        callback.onSuccess()
                    } else {
                        callback.onFailure(0, "")
                        loadChatVideoAd()
                    }
                } else {
                    callback.onSuccess()
                }
            }
        })

        // Unlike the send validator, this spends a credit itself on success and redraws the hint,
        // so 3 becomes 2; with none left it fails without loading an ad.
        ValidatorUtils.injectImageValidator(object : IValidator {

            override fun validate(callback: IValidator.ValidateCallback) {
                if (AdStatusHelper.isImChatVideoAd()) {
                    if (chatCount > 0) {
                        callback.onSuccess()
                        chatCount--
                        updateHint()
                    } else {
                        callback.onFailure(0, "")
                    }
                } else {
                    callback.onSuccess()
                }
            }
        })
        // The interceptor is global on the RongIM instance, so it first lets through the two
        // custom types and messages for other targets, then applies the credit checks only to this
        // expert.
        RongIM.getInstance().setMessageInterceptor(object : MessageInterceptor {
            //            发送之前拦截
            var canSend = false
            // Returns the negation of canSend, so true, which holds the message back, unless a
            // validator approved. A message to this expert whose type is not among the five listed
            // keeps canSend false and is held back too.
            override fun interceptOnSendMessage(message: Message?): Boolean {
                // FreeChatNtfMessage and ShareMessage pass this hook even for this expert with no
                // credits.
                if (message?.content is FreeChatNtfMessage) {
                    return false
                }
                if (message?.content is ShareMessage) {
                    return false
                }
                if (message?.targetId != userId) {
                    return false
                }
                if (message?.targetId == userId) {
                    // Reset for every message, since this field lives on the one interceptor
                    // object shared by all calls.
                    canSend = false
                    if (message.content as? HQVoiceMessage != null) {
                        // The send validator injected in initData calls back inside validate, and
                        // canSend is read at the return right after verify.
                        val sendValidator = createSendValidator()
                        sendValidator.verify(object : ValidatorHelper.VerifyCallback {
                            override fun onSuccess() {
                                canSend = true
                            }

                            override fun onFailure(code: Int, msg: String) {
                                canSend = false
                            }
                        })
                    } else if (message.content as? TextMessage != null) {
                        val sendValidator = createSendValidator()
                        sendValidator.verify(object : ValidatorHelper.VerifyCallback {
                            override fun onSuccess() {
                                canSend = true
                            }

                            override fun onFailure(code: Int, msg: String) {
                                canSend = false
                            }
                        })
                    } else if (message.content as? LocationMessage != null) {
                        val sendValidator = createSendValidator()
                        sendValidator.verify(object : ValidatorHelper.VerifyCallback {
                            override fun onSuccess() {
                                canSend = true
                            }

                            override fun onFailure(code: Int, msg: String) {
                                canSend = false
                            }
                        })
                    } else if (message.content as? ImageMessage != null) {
                        // Images pass this hook without a check; their credit check lives in the
                        // image validator.
                        canSend = true

                    } else if (message.content as? StickerMessage != null) {
                        val sendValidator = createSendValidator()
                        sendValidator.verify(object : ValidatorHelper.VerifyCallback {
                            override fun onSuccess() {
                                canSend = true
                            }

                            override fun onFailure(code: Int, msg: String) {
                                canSend = false
                            }
                        })
                    }

                }
                return !canSend
            }

            //            发送之后拦截
            override fun interceptOnSentMessage(message: Message?): Boolean {
                // Only FreeChatNtfMessage is exempt after sending, so a ShareMessage sent to this
                // expert is traced and, with the chat flag on, charged.
                if (message?.content is FreeChatNtfMessage) {
                    return false
                }

                if (message?.targetId == userId) {
                    // Trace codes are 0 text, 1 voice, 2 image, 3 sticker and 4 location; any
                    // other content stays 0.
                    var type = 0
                    if (message.content as? HQVoiceMessage != null) {
                        type = 1
                    } else if (message.content as? TextMessage != null) {
                        type = 0
                    } else if (message.content as? LocationMessage != null) {
                        type = 4
                    } else if (message.content as? ImageMessage != null) {
                        type = 2
                    } else if (message.content as? StickerMessage != null) {
                        type = 3
                    }
                    Trace.Builder("expert_message_sending_custom").type("custom").page("情感专家")
                        .name("专家消息发送上报").param("type", type).param("expertid", userId)
                        .param("userid", User.id).commit()
                    // Each successful send to this teacher costs one chat, and the count never
                    // goes below zero. The image validator already took one for an image, so
                    // an image is not charged again here.
                    if (AdStatusHelper.isImChatVideoAd() && message.content !is ImageMessage) {
                        if (chatCount > 0) {
                            chatCount--
                        }
                    }
                    // Saves and redraws; with one credit left, a sent text drops the count to 0
                    // and the locked view appears.
                    updateHint()

                }
                // Always false, so this hook only records and charges.
                return false
            }

            // Incoming messages are never intercepted.
            override fun interceptReceivedMessage(
                message: Message?, left: Int, hasPackage: Boolean, offline: Boolean
            ): Boolean {
                return false
            }


        })
    }

    /**
     * Each EventAudioFinish spends one voice credit while the voice flag is on, never going below
     * zero, then saves the count and redraws the call icon.
     */
    @Subscribe
    fun refresh(event: EventAudioFinish) {
        if (AdStatusHelper.isImVoiceVideoAd()) {
            if (mVoiceNum > 0) {
                mVoiceNum--
            }

        }
        setVoiceBtn()
    }


    fun updateUI(data: TeacherInfo) {
        binding.tvTitle.text = data.nickname
        binding.ivCertification.visibility =
            if (data.isCertification != null && data.isCertification == 1) View.VISIBLE else View.GONE

        binding.tvArea.text = data.area
        binding.tvFans.text = (data.fansNum).toString()
        binding.tvFocus.text = (data.focusNum).toString()
        // A null status counts as 0, resting; 1 is online and 2 is in a call, and any other value
        // leaves the label as it was.
        if ((data.onlineStatus ?: 0) == 0) {
//            休息中
            binding.tvOnlineState.setTextColor(Color.parseColor("#B0B0B0"))
            binding.tvOnlineState.text = "休息中"
            val drawableLeft = resources.getDrawable(R.drawable.im_teacher_rest_bg)
            drawableLeft.setBounds(
                0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight
            )
            binding.tvOnlineState.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null)
        } else if ((data.onlineStatus ?: 0) == 1) {
            //在线
            binding.tvOnlineState.setTextColor(Color.parseColor("#00D889"))
            binding.tvOnlineState.text = "在线"
            val drawableLeft = resources.getDrawable(R.drawable.im_teacher_online_bg)
            drawableLeft.setBounds(
                0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight
            )
            binding.tvOnlineState.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null)
        } else if ((data.onlineStatus ?: 0) == 2) {
//            通话中
            binding.tvOnlineState.text = "通话中"
            binding.tvOnlineState.setTextColor(Color.parseColor("#FF5064"))
            val drawableLeft = resources.getDrawable(R.drawable.im_teacher_busy_bg)
            drawableLeft.setBounds(
                0, 0, drawableLeft.minimumWidth, drawableLeft.minimumHeight
            )
            binding.tvOnlineState.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null)
        }


        // Splits on commas, so "a,b" gives two tags; a null value gives an empty list and an empty
        // string gives one empty tag.
        val split = data.goodAt?.split(",")
        val goods = ArrayList<String>()
        split?.forEach {
            goods.add(it)
        }
        mAdapter.setData(goods)

    }

    /**
     * With the chat flag on it saves chatCount and shows it in the input hint, showing the locked
     * view only at exactly 0; with the flag off it shows the plain hint and always hides the
     * locked view. Routing every change of chatCount through here keeps storage and screen in
     * step.
     */
    fun updateHint() {
        if (AdStatusHelper.isImChatVideoAd()) {
            IMCountSP.putInt("im_chat_count_${userId}", chatCount)
            val fragment = supportFragmentManager.findFragmentByTag("conversation")
            if (fragment != null) {
                (fragment as ConversationFragment).setInputHint("剩余沟通次数${chatCount}")
            }
            if (chatCount == 0) {
                val fragment = supportFragmentManager.findFragmentByTag("conversation")
                if (fragment != null) {
                    (fragment as ConversationFragment).setLockedVisibility(true)
                }
            } else {
                val fragment = supportFragmentManager.findFragmentByTag("conversation")
                if (fragment != null) {
                    (fragment as ConversationFragment).setLockedVisibility(false)
                }
            }
        } else {
            val fragment = supportFragmentManager.findFragmentByTag("conversation")
            if (fragment != null) {
                (fragment as ConversationFragment).setInputHint("请输入聊天内容")
            }
            val fragment2 = supportFragmentManager.findFragmentByTag("conversation")
            if (fragment2 != null) {
                (fragment2 as ConversationFragment).setLockedVisibility(false)
            }
        }
    }

    /**
     * Sets the three validators and the global interceptor back to null, undoing initData, and
     * unregisters from EventBus.
     */
    override fun onDestroy() {
        super.onDestroy()
        ValidatorUtils.injectSendValidator(null)
        ValidatorUtils.injectCallValidator(null)
        ValidatorUtils.injectImageValidator(null)
        RongIM.getInstance().setMessageInterceptor(null)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Called by the fragment once its conversation is ready; the hint, locked view and quick
     * replies are set only from here on, all through the fragment found by tag.
     */
    override fun onConversationCreated() {
        setVoiceBtn()
        setChatBg()

        // Tapping the locked view loads a chat ad, the way to earn credits once they reach 0.
        val fragment = supportFragmentManager.findFragmentByTag("conversation")
        if (fragment != null) {
            (fragment as ConversationFragment).setLockedListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    loadChatVideoAd()
                }

            })
        }



        mViewModel.loadQuickReply(userId, object : ICallback<ArrayList<QuickReplyData>> {
            override fun onSuccess(data: ArrayList<QuickReplyData>) {
                // Higher weights come first, so weights 1, 5 and 3 are listed as 5, 3, 1.
                val list = data.sortedByDescending { it.weights }

                val quickReplies = ArrayList<QuickReply>()

                list.forEach {
                    quickReplies.add(QuickReply(it.title, it.content))
                }

                val fragment = supportFragmentManager.findFragmentByTag("conversation")
                if (fragment != null) {
                    (fragment as ConversationFragment).setQuickReply(quickReplies)
                }

            }

            override fun onFailure(code: Int, message: String) {
                super.onFailure(code, message)

            }
        })

        mViewModel.teacherWelcome(userId)

    }


    /**
     * source is only written to the trace. With the voice flag on and no credits this loads a
     * voice ad and logs a package_purchase_custom event instead of calling; otherwise it clicks
     * the audio plugin registered for this conversation.
     */
    private fun callPhone(fragment: ConversationFragment, source: Int) {
        if (mVoiceNum <= 0 && AdStatusHelper.isImVoiceVideoAd()) {
            loadVoiceVideoAd()
            Trace.Builder("package_purchase_custom").name("套餐购买弹窗曝光").page("情感专家").type("custom")
                .param("source", source).commit()
            return
        }
        val conversationType = intent.getStringExtra("ConversationType")
        if (conversationType != null) {
            // Turns the lowercased extra from openTeacherConversation back into an enum constant
            // name; Locale.US keeps the upper-casing the same whatever the device language.
            val type = Conversation.ConversationType.valueOf(
                conversationType.uppercase(
                    Locale.US
                )
            )
            // Only the first AudioPlugin is clicked; if none is registered, the method ends
            // without a call.
            for (iPluginModule in RongExtensionManager.getInstance().getExtensionConfig()
                .getPluginModules(type, intent.getStringExtra("targetId"))) {
                if (iPluginModule is AudioPlugin) {
                    iPluginModule.onClick(fragment, fragment.getRongExtension(), 1);
                    break
                }
            }
        }

    }

    /**
     * The reply goes out through the view model 1000 ms after the tap, while the click trace below
     * is sent at once.
     */
    override fun clickQuick(targetId: String, message: String) {
        // 延迟1秒发送
        Handler(mainLooper).postDelayed({
            runOnUiThread {
                mViewModel.quickReply(targetId, message)
            }
        }, 1000)


        Trace.Builder("quick_reply_click").type("click").page("情感专家")
            .name("快捷回复点击").commit()
    }

}
