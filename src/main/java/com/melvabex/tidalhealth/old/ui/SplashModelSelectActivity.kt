/*
 * Lets the user pick how the app starts: one shared click listener reads the tapped view's tag,
 * clears saved guide data, logs a click event, then sends tags "0" and "1" to the guide flow, "2"
 * to the pre-pregnancy setting page, "3" to a toast and "4" to login. Every time the page resumes,
 * it logs an exposure event, hides the login row for logged-in users, and goes straight to the
 * main page when the user is logged in and MineManager reports setup done.
 */
package com.melvabex.tidalhealth.old.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.melvabex.common.util.ChannelUtils
import com.renlatra.home.RouteFactory
import com.melvabex.tidalhealth.databinding.ActivitySplashModelSelecteBinding
import com.melvabex.tidalhealth.old.guide.GuideFlowActivity
import com.melvabex.tidalhealth.util.guide.GuideDataUtil
import com.melvabex.trackevent.basepage.CommonVMTrackActivity
import com.hjq.toast.ToastUtils
import com.renlatra.common.Session
import com.renlatra.login.ui.LoginUtil
import com.renlatra.mine.MineManager
import com.renlatra.mine.vm.ModelSettingVM
import com.xn.trace.Trace
import com.xn.utils.XNClickUtil

/**
 * 启动模式页
 */
class SplashModelSelectActivity :
    CommonVMTrackActivity<ActivitySplashModelSelecteBinding, ModelSettingVM>() {

    /**
     * A tag outside "0" to "4" still clears guide data and logs the click, but opens nothing.
     */
    private val menuItemOnClickListener = View.OnClickListener { v: View ->
        if (XNClickUtil.isOnDoubleClick(v)) {
            return@OnClickListener
        }
        //清除数据
        GuideDataUtil().removeGuideInfo()

        Trace.Builder("mode_selection_click")
            .name("模式选择点击")
            .page("模式选择页面")
            .type("click")
            .param("button", "${v.tag}")
            .commit()

        val viewTag = v.tag
        if (viewTag == "0") {
            //月经期
            goNextPage(1)
        } else if (viewTag == "1") {
            //孕期模式
            goNextPage(2)
        } else if (viewTag == "2") {
            //孕前模式
            val params: HashMap<String, Any> = HashMap()
            // fromSplash and type 0 are handed to the settings page as route parameters.
            params["fromSplash"] = true
            params["type"] = 0
            RouteFactory.goPageWithParams("/mine/pregnantModelSetting", params)
        } else if (viewTag == "3") {
            //育儿模式
            ToastUtils.show("育儿模式正在开发中，敬请期待~")
        } else if (viewTag == "4") {
            //登录按钮
            LoginUtil.openShanYanLogin(this, 3)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // On the hgm_huawei channel the parenting entry is hidden; INVISIBLE keeps its space in
        // the layout, and its listener is still attached below.
        if (ChannelUtils.getChannelId() == "hgm_huawei") {
            binding.ivChild.visibility = View.INVISIBLE
        }
        binding.smiPeriod.setOnClickListener(menuItemOnClickListener)
        binding.smiPregnant.setOnClickListener(menuItemOnClickListener)
        binding.smiPrePregnant.setOnClickListener(menuItemOnClickListener)
        binding.ivChild.setOnClickListener(menuItemOnClickListener)
        binding.tvLogin.setOnClickListener(menuItemOnClickListener)
    }

    override fun setPageName(): String {
        return "启动模式设置"
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()

        Trace.Builder("mode_selection_custom")
            .name("模式选择曝光")
            .page("模式选择页面")
            .type("custom")
            .commit()

        // Because this runs on every resume, a user who logs in here and is already set up leaves
        // this page on return.
        binding.llLogin.visibility = if (Session.isLogin) View.GONE else View.VISIBLE

        if (Session.isLogin && MineManager.isConfigured()) {
            RouteFactory.goPageWithParams("/app/main", null)
            finish()
        }

    }

    /**
     * type is 1 for period mode and 2 for pregnancy mode; finishing removes this page from the
     * back stack.
     */
    private fun goNextPage(type: Int) {
        val intent = Intent(this, GuideFlowActivity::class.java)
        intent.putExtra("type", type)
        intent.putExtra("isForecase", false)
        startActivity(intent)
        finish()
    }
}
