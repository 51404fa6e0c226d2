/*
 * Builds the ShanYan one-key authorization page: layout and styling, the two privacy agreements, a
 * centred "手机登录" text that opens mobile login, and a ThirdView row of third-party buttons. The
 * agreement checkbox reaches ThirdView through ShanYanUtil's action listener. A third-party click
 * goes ahead only when ThirdView reports agreement, and then it starts OneKeyThirdLoginActivity
 * with the clicked button's type. The mobile-login route instead carries the type given to
 * getConfig. Each call creates a new ThirdView and registers a new action listener.
 */
package com.renlatra.login.ui

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat.getColor
import androidx.core.content.ContextCompat.getDrawable
import com.alibaba.android.arouter.launcher.ARouter
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig
import com.hjq.toast.ToastUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.renlatra.base.network.API
import com.renlatra.login.R
import com.renlatra.login.shanyan.ShanYanUtil
import com.renlatra.login.third.WbAuthUtils
import com.xn.trace.Trace

/**
 * 闪验唤起界面的配置信息
 */
object ShanYanConfig {
    /**
     * 获取配置信息
     * @param   context 上下文
     * @param   type    登录类型
     */
    fun getConfig(context: Context, type : Int) : ShanYanUIConfig {
        //闪验授权页配置
        val config = ShanYanUIConfig.Builder()
            //导航栏颜色
            .setNavColor(Color.TRANSPARENT)
            //背景图片
            .setAuthBGImgPath(getDrawable(context, R.mipmap.bg_login))
            //logo图片
            .setLogoImgPath(getDrawable(context, R.mipmap.icon_login_launch))
            //logo尺寸
            .setLogoWidth(123)
            .setLogoHeight(61)
            //logo的y轴偏移量
            .setLogoOffsetY(28)
            //手机号码的y轴偏移量
            .setNumFieldOffsetY(161)
            //手机号码的字体大小
            .setNumberSize(32)
            //手机号码的字体粗体
            .setNumberBold(true)
            //导航栏不透明
            .setAuthNavTransparent(false)
            //导航栏标题
            .setNavText("")
            //标题粗体
            .setNavTextBold(false)
            //返回键偏移
            .setNavReturnBtnOffsetX(12)
            //导航栏标题大小
            .setNavTextSize(18)
            //导航栏标题颜色
            .setNavTextColor(getColor(context, R.color.color_1E1E1E))
            //登录按钮图片
            .setLogBtnImgPath(getDrawable(context, R.drawable.shape_btn_full_gradient_theme_color))
            //登录按钮文字
            .setLogBtnText("一键登录")
            //登录按钮高度
            .setLogBtnHeight(52)
            //登录按钮y轴偏移
            .setLogBtnOffsetY(230)
            //登录按钮宽度
            .setLogBtnWidth(315)
            //用户协议
            .setAppPrivacyOne(context.getString(R.string.policydialog_user), API.HTML_XIEYI_USER)
            .setAppPrivacyTwo(context.getString(R.string.policydialog_private), API.HTML_XIEYI_PRIVATE)
            //协议大小
            .setPrivacyTextSize(14)
            //协议颜色
            .setAppPrivacyColor(getColor(context, R.color.color_343333), getColor(context, R.color.color_343333))
            //勾选框图片
            .setUncheckedImgPath(getDrawable(context, R.mipmap.icon_agree_uncheck))
            .setCheckedImgPath(getDrawable(context, R.mipmap.icon_agree_checked))
            //勾选框大小
            .setCheckBoxWH(18, 18)
            .setCheckBoxMargin(0, 0, 12, 0)
            //服务协议toast
            .setPrivacyCustomToastText("请先勾选同意${context.getString(R.string.policydialog_user)}和${context.getString(R.string.policydialog_private)}")
            //协议文字
            .setPrivacyText("同意", " ", " ", "", "并授权${context.getString(R.string.app_name)}获取本机号码")
            //协议默认不勾选
            .setPrivacyState(false)
            //运营商协议放在最后
            .setOperatorPrivacyAtLast(true)
            //是否隐藏slogan
            .setSloganHidden(true)
        //添加一个中间的view
        val centCenterView = TextView(context)
        // MATCH_PARENT width with Gravity.CENTER centres the text horizontally. The 306 top margin
        // goes through dp2px so its offset scales with screen density.
        val layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(0, QMUIDisplayHelper.dp2px(context, 306), 0, 0)
        centCenterView.layoutParams = layoutParams
        centCenterView.gravity = Gravity.CENTER
        centCenterView.textSize = 14f
        centCenterView.setTextColor(getColor(context, R.color.color_343333))
        centCenterView.text = "手机登录"
        // On click, the handler logs the trace, opens /login/mobileLogin with the type passed to
        // getConfig and then closes the authorization page so the user does not come back to it.
        config.addCustomView(centCenterView, true, false) { _, _ ->
           //点击手机登录
            Trace.Builder("textmessage_click")
                .name("手机号登录页")
                .page("登录注册")
                .type("click")
                .commit()
            ARouter.getInstance().build("/login/mobileLogin")
                .withInt("type", type).navigation()
            ShanYanUtil.finishAuthActivity()
        }
        val thirdView = ThirdView(context)
        WbAuthUtils.init(context, "YOUR_WEIBO_APP_KEY")
        //监听勾选返回
        ShanYanUtil.setActionListener { action, status, _ ->
            if (action == 2) {
                thirdView.setIsAgree(status == 1)
            }
        }
        //设置第三方登录事件
        thirdView.setThirdClickListener(object : ThirdView.ThirdClickListener {
            // This type parameter shadows getConfig's type, so the clicked button's own type is
            // used for the trace and the login.
            override fun onClickListener(type: Int) {
                if(!thirdView.isAgree()) {
                    // The text repeats setPrivacyCustomToastText, so both unchecked paths show the
                    // same prompt.
                    ToastUtils.show("请先勾选同意${context.getString(R.string.policydialog_user)}和${context.getString(R.string.policydialog_private)}")
                } else {

                    Trace.Builder("shanyan_quick_login_click")
                        .name("闪验页面三方快捷方式登录点击")
                        .page("登录注册")
                        .type("click")
                        .param(
                            "name",type)
                        .commit()

                    // The starter adds FLAG_ACTIVITY_NEW_TASK, so the context held by getConfig
                    // can start the activity even if it is not an Activity.
                    OneKeyThirdLoginActivity.startOtherLoginActivity(context, type)
                }
            }
        })
        // 相对布局的第三方按钮
        config.setRelativeCustomView(
            thirdView,
            false,
            0,
            0,
            0,
            20,
            null
        )
        // The config is built after both custom views are attached.
        return config.build()
    }

}
