/*
 * Shows a routed page that lists third-party SDKs, with each one's purpose, data types and link.
 * initView sets up the status bar and a fixed title. initData then builds the list from a
 * hard-coded set of entries, with an explanatory text header above it. Tapping a row passes that
 * row's url to RouteFactory.
 */
package com.melvabex.tidalhealth.webview

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.melvabex.common.base.adapter.setQuickAdapterDSL
import com.melvabex.tidalhealth.R
import com.melvabex.tidalhealth.databinding.ActivitySDKListInfoBinding
import com.melvabex.trackevent.basepage.CommonVMTrackActivity
import com.renlatra.home.RouteFactory
import com.renlatra.record.main.repository.remote.resp.SDKBean
import com.xn.utils.DensityUtil

@Route(path = "/app/sdklist")
class SDKListInfoActivity : CommonVMTrackActivity<ActivitySDKListInfoBinding, SDKListInfoVM>() {
    override fun initView(savedInstanceState: Bundle?) {
        val mTopBar = findViewById<View>(R.id.topbar)
        // titleBar lets ImmersionBar offset the top bar for the status bar. The 0.2f is the alpha
        // it uses when dark status-bar icons are not supported.
        ImmersionBar.with(this)
            .titleBar(mTopBar)
            .statusBarDarkFont(true, 0.2f)
            .init()
        val tvTitle = findViewById<TextView>(R.id.tv_topbar_title)
        tvTitle.text = "第三方SDK使用规则"
    }

    override fun initData() {
        initRecycleView()
    }

    fun initRecycleView() {
        binding.rcvList.layoutManager = LinearLayoutManager(this)
        // Each row fills four TextViews. The last three add a fixed label prefix in front of goal,
        // permission and url.
        val adapter = binding.rcvList.setQuickAdapterDSL(R.layout.rcv_item_sdklistinfo, getSDKList()) {
            conver { holder, item ->
                holder.setText(R.id.tv_title, item.title)
                    .setText(R.id.tv_goal, "使用目的：${item.goal}")
                    .setText(R.id.tv_permission, "数据类型：${item.permission}")
                    .setText(R.id.tv_url, "官网链接：${item.url}")
            }

            // The clicked item is cast to SDKBean, and only its url is used for routing.
            setOnItemClickListener { adapter, v, position ->
                val item = adapter.getItem(position) as SDKBean
                RouteFactory.goPageWithScheme(item.url)
            }
        }
        // The header view is created in code, so its spacing is converted from dp to px here. It
        // uses 5dp of extra line spacing and 20dp of padding on every side.
        val tvDes = TextView(this@SDKListInfoActivity).apply {
            setLineSpacing(DensityUtil.dip2px(this@SDKListInfoActivity, 5f).toFloat(), 1f)
            val padding = DensityUtil.dip2px(this@SDKListInfoActivity, 20f)
            setPadding(padding, padding, padding, padding)
            // The app name is filled in from a string resource, so the text follows whatever
            // app_name holds.
            text = "为保障${getString(R.string.app_name)}App相关功能的实现与应用安全稳定的运行，我们可能会接入由第三方提供的软件开发包（SDK）实现相关目的。\n" +
                    "我们会对合作方获取信息的软件工具开发包（SDK）进行严格的安全监测，以保护数据安全。\n" +
                    "我们对接入的相关第三方SDK在目录中列明。\n" +
                    "请注意，第三方SDK可能因为其版本升级、策略调整等原因导致数据处理类型存在一定变化，请以其公示的官方说明为准。"
            setTextColor(ContextCompat.getColor(this@SDKListInfoActivity, R.color.base_text_color_black_1e1e))
        }
        // As the adapter header, this text sits above the first SDK row and scrolls with the list.
        adapter.setHeaderView(tvDes)
    }

    /**
     * Builds a new list of nine fixed entries on each call; nothing is loaded from a server.
     */
    fun getSDKList(): ArrayList<SDKBean> {
        return arrayListOf(
            SDKBean("微信开放平台SDK", "接入微信开放平台SDK，支持微信分享", "设备标识信息", "https://open.weixin.qq.com/"),
            SDKBean("DataFinderSDK", "统计分析", "设备标识信息", "https://datarangers.com.cn/"),
            SDKBean("友盟SDK", "统计分析", "设备标识信息", "https://mobile.umeng.com/"),
            SDKBean("个推推送SDK", "推送消息", "设备标识信息，应用列表", "https://www.getui.com/"),
            SDKBean("小米PUSH", "推送消息", "设备标识信息", "https://dev.mi.com/console/appservice/push.html"),
            SDKBean("VIVO PUSH", "推送消息", "设备标识信息", "https://dev.vivo.com.cn/documentCenter/doc/365"),
            SDKBean("OPPO PUSH", "推送消息", "设备标识信息", "https://open.oppomobile.com/wiki/doc#id=10196"),
            SDKBean("魅族PUSH", "推送消息", "设备标识信息", "https://open.flyme.cn/open-web/views/push.html"),
            SDKBean("华为PUSH", "推送消息", "设备标识信息", "https://developer.huawei.com/consumer/cn/hms/huawei-pushkit")
        )
    }

    /**
     * Fixed page name returned through the tracking base class override.
     */
    override fun setPageName(): String {
        return "SDK信息列表"
    }
}
