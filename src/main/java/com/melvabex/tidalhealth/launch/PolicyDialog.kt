/*
 * Builds the privacy-policy prompt: a Builder collects optional confirm and cancel labels with
 * their listeners, and create() inflates a fixed layout into a dialog with the MyDialog style.
 * create() sets the title, wires each button or hides it, then builds the main text by appending
 * gray runs and tappable agreement links in order. It also fills a second fixed block about
 * collected data and permissions. Configure the Builder before calling create(), which reads its
 * fields once.
 */
package com.melvabex.tidalhealth.launch

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.melvabex.common.util.ChannelUtils
import com.melvabex.tidalhealth.R
import com.renlatra.base.network.API
import com.renlatra.home.RouteFactory
import com.renlatra.login.ui.addSpans
import com.xn.utils.XNClickUtil

/**
 * @Description: 隐私政策弹框
 */
class PolicyDialog : Dialog {

    constructor(context: Context) : super(context)

    constructor(context: Context, themeResId: Int) : super(context, themeResId)

    /**
     * Holds the button setup until create(); each setter stores a label and its listener together
     * and returns the same Builder so calls can be chained.
     */
    class Builder(private val context: Context) {

        private var positiveButtonText: String? = null
        private var negativeButtonText: String? = null

        private var positiveButtonClickListener: DialogInterface.OnClickListener? = null
        private var negativeButtonClickListener: DialogInterface.OnClickListener? = null

        fun setPositiveButton(
            positiveButtonText: Int,
            listener: DialogInterface.OnClickListener
        ): Builder {
            // getText returns a CharSequence, so the resource must be a plain, unstyled string; a
            // styled resource is not a String and this cast throws.
            this.positiveButtonText = context.getText(positiveButtonText) as String
            positiveButtonClickListener = listener
            return this
        }

        fun setPositiveButton(
            positiveButtonText: String,
            listener: DialogInterface.OnClickListener
        ): Builder {
            this.positiveButtonText = positiveButtonText
            positiveButtonClickListener = listener
            return this
        }

        fun setNegativeButton(
            negativeButtonText: Int,
            listener: DialogInterface.OnClickListener
        ): Builder {
            // Same rule as the confirm label: the resource must be plain text for the String cast
            // to succeed.
            this.negativeButtonText = context.getText(negativeButtonText) as String
            negativeButtonClickListener = listener
            return this
        }

        fun setNegativeButton(
            negativeButtonText: String,
            listener: DialogInterface.OnClickListener
        ): Builder {
            this.negativeButtonText = negativeButtonText
            negativeButtonClickListener = listener
            return this
        }

        fun create(): PolicyDialog {
            // instantiate the dialog with the custom Theme
            val inflater =
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialog = PolicyDialog(context, R.style.MyDialog)
            // The non-null assertion throws if the dialog has no window; the transparent drawable
            // stops the window painting its own background behind the layout.
            var dialogWindow = dialog.window!!
            dialogWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // The new LinearLayout serves only as a parent for resolving the root's layout params;
            // attachToRoot is false, so the view is not added to it.
            val layout: View = inflater.inflate(R.layout.dialog_permission_confirm, LinearLayout(context), false)
            dialog.setContentView(layout)
            val title = "温馨提示"

            layout.findViewById<TextView>(R.id.tv_title).text = title
            layout.findViewById<TextView>(R.id.tv_title)
                .setTextColor(ContextCompat.getColor(context, R.color.base_text_color_black_1e1e))

            // set the confirm button
            if (positiveButtonText != null) {
                layout.findViewById<TextView>(R.id.rightButton).text = positiveButtonText
                // The wrapped listener receives this dialog and BUTTON_POSITIVE, like a standard
                // DialogInterface callback; nothing here dismisses the dialog, so the listener
                // must do that.
                if (positiveButtonClickListener != null) {
                    layout.findViewById<TextView>(R.id.rightButton)
                        .setOnClickListener { positiveButtonClickListener!!.onClick(dialog, DialogInterface.BUTTON_POSITIVE) }
                }
            } else {
                // if no confirm button just set the visibility to INVISIBLE
                layout.findViewById<View>(R.id.rightButton).visibility = View.INVISIBLE
            }
            // set the cancel button
            if (negativeButtonText != null) {
                layout.findViewById<TextView>(R.id.leftButton).text = negativeButtonText
                if (negativeButtonClickListener != null) {
                    // Negative counterpart: the listener gets BUTTON_NEGATIVE, and dismissal is
                    // again left to it.
                    layout.findViewById<TextView>(R.id.leftButton)
                        .setOnClickListener { negativeButtonClickListener!!.onClick(dialog, DialogInterface.BUTTON_NEGATIVE) }
                }
            } else {
                // if no cancel button just set the visibility to INVISIBLE
                layout.findViewById<View>(R.id.leftButton).visibility = View.INVISIBLE
            }
            // Runs are appended in order, so the steps below set how the sentence reads: lead-in,
            // user agreement link, separator, privacy link, an optional third link, then the
            // closing sentence.
            val tv_content = layout.findViewById<TextView>(R.id.tv_content)
            tv_content.isClickable = true
            tv_content.textSize = 13f
            // Plain runs get a gray ForegroundColorSpan from 0 to their full length, so the color
            // goes with them into tv_content when appended.
            val userText = SpannableString("请您充分阅读并理解")
            userText.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.base_text_color_gray_5656
                    )
                ),
                0,
                userText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tv_content.append(userText)
            // The link text is the user agreement string wrapped in 《》 and given the theme color;
            // the block passed to addSpans returns early when XNClickUtil.isOnDoubleClick() is
            // true, otherwise it routes to the in-app browser with API.HTML_XIEYI_USER as the url.
            tv_content.addSpans(
                mutableListOf("《" + context.getString(R.string.policydialog_user) + "》"),
                mutableListOf(R.color.themeColor),
                true
            ) {
                if (XNClickUtil.isOnDoubleClick()) {
                    return@addSpans
                }
                RouteFactory.goPageWithScheme("health:///app/browser?url=" + API.HTML_XIEYI_USER)
            }
            val disuserText = SpannableString("、")
            disuserText.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.base_text_color_gray_5656
                    )
                ),
                0,
                disuserText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tv_content.append(disuserText)
            // Same pattern as the user agreement link, but the browser url is
            // API.HTML_XIEYI_PRIVATE.
            tv_content.addSpans(
                mutableListOf("《" + context.getString(R.string.policydialog_private) + "》"),
                mutableListOf(R.color.themeColor),
                true
            ) {
                if (XNClickUtil.isOnDoubleClick()) {
                    return@addSpans
                }
                RouteFactory.goPageWithScheme("health:///app/browser?url=" + API.HTML_XIEYI_PRIVATE)
            }
            // The joining character and third link are added only for this exact channel id; for
            // any other channel the text goes straight from the privacy link to the closing
            // sentence.
            if(ChannelUtils.getChannelId() == "tidal_yingyongbao"){
                val disPrivateText = SpannableString("和")
                disPrivateText.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.base_text_color_gray_5656
                        )
                    ),
                    0,
                    disuserText.length,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
                tv_content.append(disPrivateText)
                tv_content.addSpans(
                    mutableListOf("《" + context.getString(R.string.policydialog_sdk) + "》"),
                    mutableListOf(R.color.themeColor),
                    true
                ) {
                    if (XNClickUtil.isOnDoubleClick()) {
                        return@addSpans
                    }
                    RouteFactory.goPageWithScheme("/app/sdklist")
                }
            }

            // Appended last so it follows whichever links were added above.
            val fuText = SpannableString(",我们将按照政策内容使用和保护您的信息。\n点击“同意”按钮代表你已同意前述协议及以下约定。")
            fuText.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.base_text_color_gray_5656
                    )
                ),
                0,
                fuText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tv_content.append(fuText)

            // tv_content2 gets one fixed string with no spans, which replaces any text the layout
            // defined.
            val tv_content2 = layout.findViewById<TextView>(R.id.tv_content2)
            tv_content2.text = "为了向您提供更准确的经期管理、习惯提醒等服务，我们需要收集您的设备信息、经期日期等个人信息。" +
                    "此外，在首次安装时我们会询问您是否授权以下相关权限：\n" +
                    "1、设备权限：关联记录历史经期信息\n" +
                    "2、通知权限：提供习惯提醒服务\n" +
                    "3、储存权限：用户保存用户数据\n" +
                    "上述权限及储存权限均不会默认或者强制开启收集信息。\n" +
                    "您可以在设备的设置功能中选择打开或关闭部分或全部权限，从而允许或拒绝我们收集与使用相应的个人信息。"

            dialog.setContentView(layout)
            return dialog
        }
    }
}
