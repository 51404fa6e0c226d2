/*
 * Lets the user switch the stored environment type, open any typed scheme, and run preset routes
 * or local resets from a list. initView sets up the top bar and the search box. The top-bar popup
 * saves the chosen environment as 1–4, logs out and exits the app. initData builds a list from
 * getDatas, where route rows open their value and other rows run a reset picked by exact title.
 * Above the list sits a header of chips for request headers and IDs; tapping a chip or
 * long-pressing a row's value copies it.
 */
package com.melvabex.tidalhealth.dev

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.melvabex.common.base.adapter.setQuickAdapterDSL
import com.melvabex.common.util.ActivityUtil
import com.melvabex.common.util.CleanCacheUtil
import com.melvabex.common.util.SP
import com.melvabex.tidalhealth.R
import com.melvabex.tidalhealth.Track
import com.melvabex.tidalhealth.databinding.ActivityBetaDatasBinding
import com.melvabex.tidalhealth.network.HttpRequestUtil
import com.melvabex.tidalhealth.push.GTFactory
import com.melvabex.tidalhealth.util.ClipboardUtils
import com.melvabex.trackevent.basepage.CommonVMTrackActivity
import com.hjq.toast.ToastUtils
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.qmuiteam.qmui.skin.QMUISkinManager
import com.qmuiteam.qmui.widget.QMUIFloatLayout
import com.qmuiteam.qmui.widget.popup.QMUIPopups
import com.qmuiteam.qmui.widget.popup.QMUIQuickAction
import com.renlatra.common.Session
import com.renlatra.common.User
import com.renlatra.home.RouteFactory
import com.umeng.commonsdk.UMConfigure
import com.xn.utils.DensityUtil

@Route(path = "/app/betaDatas")
class BetaDatasActivity : CommonVMTrackActivity<ActivityBetaDatasBinding, BetaVM>() {

    /**
     * Shortcut used for every color lookup in this screen; color is a color resource id, not a
     * color value.
     */
    fun Context.getColorCompat(color: Int): Int = ContextCompat.getColor(this, color)

    /**
     * The same title is also set on the top bar in initView.
     */
    override fun setPageName() = "APP快捷入口"

    override fun initView(savedInstanceState: Bundle?) {

        val titlebar = this.findViewById<View>(R.id.topbar)
        // Pads the top bar under the status bar and asks for dark status-bar icons; 0.2f is the
        // darkening applied where dark icons are not supported.
        ImmersionBar.with(this).titleBar(titlebar).statusBarDarkFont(true, 0.2f).init()
        this.findViewById<TextView>(R.id.tv_topbar_title).text = "APP快捷入口"

        // Array position is the stored value minus one, so stored values must stay within 1..4.
        val env = arrayOf("本地环境", "测试环境", "预生产", "线上环境")
        // 环境类型从 1 开始存储
        val curSave = SP.getInt(this, SP.SP_Key_EnvironmentType, 3)

        // Rounds and outlines the search box container, 5dp corner radius.
        binding.llSearch.setRadius(DensityUtil.dip2px(this, 5f))
        binding.llSearch.setBorderColor(getColorCompat(R.color.base_line_color_gray_d1d1d1))

        val tvRight = titlebar.findViewById<TextView>(R.id.tv_topbar_right)
        // With no saved value the default 3 maps to env[2], the third label.
        tvRight.text = "当前-${env[curSave - 1]}"
        tvRight.setTextColor(getColorCompat(R.color.themeColor))
        tvRight.setOnClickListener {
            // Each popup action is a 56dp by 56dp cell, kept 20dp clear of the screen edges.
            val action = QMUIPopups.quickAction(this, DensityUtil.dip2px(this, 56f), DensityUtil.dip2px(this, 56f))
                    .shadow(true)
                    .skinManager(QMUISkinManager.defaultInstance(this))
                    .edgeProtection(DensityUtil.dip2px(this, 20f))
            // One action per environment; picking the first (index 0) stores 1, matching the
            // 1-based rule above.
            env.forEachIndexed { index, s ->
                action.addAction(QMUIQuickAction.Action()
                        .icon(R.mipmap.ic_main_navbar_habit_on)
                        .text(s)
                        .onClick { _, _, _ ->
                            action.dismiss()
                            ToastUtils.show("已选择${s},请重新打开App")
                            titlebar.findViewById<TextView>(R.id.tv_topbar_right).text = "当前-$s"
                            SP.saveInt(this@BetaDatasActivity, SP.SP_Key_EnvironmentType, index + 1)
                            // Clears the session before exit, so the next launch starts signed out
                            // in the new environment.
                            Session.logout()
                            // The 1500 ms delay leaves the toast on screen before the process
                            // exits.
                            this@BetaDatasActivity.postDelayed({
                                ActivityUtil.exitApp()
                            }, 1500L)
                        }) //需要多个按钮时多次调用即可
            }
            action.show(it)
        }

        binding.tvSearch.setOnClickListener {
            // The typed text is used as a scheme as-is, with no trimming.
            val text = binding.tvDesc.text.toString()
            if (text.isNotEmpty()) {
                try {
                    // Failures from a malformed scheme are caught here and only reported by toast.
                    RouteFactory.goPageWithScheme(text)
                } catch (e: Exception) {
                    e.printStackTrace()
                    ToastUtils.show("窝草！ 直接崩溃了")
                }
            } else {
                // Empty input shows the field's hint as the toast text.
                ToastUtils.show(this@BetaDatasActivity.binding.tvDesc.hint.toString())
            }
            // Runs after both branches, so the keyboard closes whether or not a route was tried.
            hideSoftKeyBoard()
        }
    }

    override fun initData() {
        initRecycleView()
    }

    fun initRecycleView() {
        binding.rcvList.layoutManager = LinearLayoutManager(this)
        // Rows come from getDatas in order; mAdapter is kept for attaching the header at the end.
        val mAdapter = binding.rcvList.setQuickAdapterDSL(R.layout.rcv_item_betadatas, getDatas()) {
            conver { helper, item ->
                helper.getView<QMUILinearLayout>(R.id.ll_root).apply {
                    radius = DensityUtil.dip2px(this@BetaDatasActivity, 5f)
                }
                helper.setText(R.id.tv_title, item.title)
                        .setText(R.id.tv_desc, item.value)

                // Entries built without the route type get the "execute" label in the blue color.
                if (item.type == AppBetaBean.TYPE_ROUTE) {
                    helper.setText(R.id.tv_right, "访问").setTextColor(R.id.tv_right, getColorCompat(R.color.themeColor))
                } else {
                    helper.setText(R.id.tv_right, "执行").setTextColor(R.id.tv_right, getColorCompat(R.color.themeColorBlue))
                }

                // Registering these child views is what lets the child click and long-click
                // listeners below receive taps on them.
                helper.addOnLongClickListener(R.id.tv_desc)
                helper.addOnClickListener(R.id.tv_right)
            }

            setOnItemChildClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as AppBetaBean
                // Only the right-hand button acts; taps elsewhere in the row do nothing.
                if (view.id == R.id.tv_right) {
                    if (item.type == AppBetaBean.TYPE_ROUTE) {
                        RouteFactory.goPageWithScheme(item.value)
                    } else {
                        // Matches on the exact title string, so a non-route entry whose title has
                        // no branch here does nothing when tapped.
                        when (item.title) {
                            "清理App数据并退出" -> {
                                // Clears preferences, session and cache, then exits after 1000 ms
                                // so the toast can show.
                                SP.clear(this@BetaDatasActivity)
                                Session.logout()
                                CleanCacheUtil.clearTotalCache(this@BetaDatasActivity)
                                ToastUtils.show("执行成功")
                                this@BetaDatasActivity.postDelayed({
                                    ActivityUtil.exitApp()
                                }, 1000L)
                            }
                            "重置所有标记" -> {
                                // Clears preferences only; unlike the branch above it neither logs
                                // out nor exits.
                                SP.clear(this@BetaDatasActivity)
                                ToastUtils.show("执行成功")
                            }
                            "重置首次添加习惯" -> {
                                SP.saveBoolean(this@BetaDatasActivity, SP.SP_HOME_SHOW_ADDHEALTH_TIP, false)
                                ToastUtils.show("执行成功")
                            }
                            "重置姨妈期习惯推荐" -> {
                                SP.saveString(this@BetaDatasActivity, SP.SP_TODAY_ADD_HABIT, "")
                                ToastUtils.show("执行成功")
                            }
                            "重置选择经期、周期长度" -> {
                                // Both flags are reset together so the period and cycle length
                                // choices are asked for again.
                                SP.saveBoolean(this@BetaDatasActivity, SP.SP_HAS_SET_PERIOD, false)
                                SP.saveBoolean(this@BetaDatasActivity, SP.SP_HAS_SET_CYCLE, false)
                                ToastUtils.show("执行成功")
                            }
                        }
                    }
                }
            }

            setOnItemChildLongClickListener { adapter, view, position ->
                val item = adapter.getItem(position) as AppBetaBean
                if (view.id == R.id.tv_desc) {
                    ClipboardUtils.copyText(this@BetaDatasActivity, item.value)
                    ToastUtils.show("已复制到粘贴板")
                }
                // Returning true consumes the long press so it is not also treated as a click.
                true
            }

        }

        // Insertion order is kept, so chips show request headers first, then the fixed keys; a
        // fixed key equal to a header name overwrites that header's value.
        val dataMap = mutableMapOf<String, String>().apply {
            // Header values are converted with toString.
            this.putAll(HttpRequestUtil.getHttpHeads().mapValues { it.value.toString() })
            this["编译时间"] = "2022-01-14 17:01:06"
            this["用户Id"] = User.id.toString()
            this["XNPlush-UUId"] = Track.uuid().toString()
            this["友盟-ID"] = UMConfigure.getUMIDString(this@BetaDatasActivity).toString()
            this["个推-ClientId"] = GTFactory.getClientId(this@BetaDatasActivity).toString()
        }

        val layout = QMUIFloatLayout(this).apply {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitting the wrapped
            // chips.
            layoutParams = ViewGroup.LayoutParams(-1, -2)
            this.setChildHorizontalSpacing(DensityUtil.dip2px(this@BetaDatasActivity, 5f))
            this.setChildVerticalSpacing(DensityUtil.dip2px(this@BetaDatasActivity, 10f))
            val hp = DensityUtil.dip2px(this@BetaDatasActivity, 16f)
            val vp = DensityUtil.dip2px(this@BetaDatasActivity, 10f)
            setPadding(hp, vp, hp, vp)
        }
        // One chip per map entry, laid out left to right and wrapped to new lines by the float
        // layout.
        for (mutableEntry in dataMap) {
            val textView = TextView(this).apply {
                val itemPadding = DensityUtil.dip2px(this@BetaDatasActivity, 2f)
                setPadding(itemPadding, itemPadding, itemPadding, itemPadding)
                text = " ${mutableEntry.key}:${mutableEntry.value} "
                setBackgroundResource(R.drawable.sel_rect_full_white_radio_20)
                setTextColor(getColorCompat(R.color.base_text_color_black_1e1e))

                // Long values are cut to one line at 370dp with an ellipsis; only the display is
                // shortened.
                maxWidth = DensityUtil.dip2px(this@BetaDatasActivity, 370f)
                maxLines = 1
                ellipsize = TextUtils.TruncateAt.END

                setOnClickListener {
                    // Copies the full " key:value " text, spaces included, not just the visible
                    // ellipsized part.
                    ClipboardUtils.copyText(this@BetaDatasActivity, text.toString())
                    ToastUtils.show("已复制到粘贴板")
                }
            }
            layout.addView(textView)
        }
        // Places the chip block above the first list row.
        mAdapter.setHeaderView(layout)
    }

    /**
     * List order is display order; titles of non-route entries must match the title branches in
     * the click handler exactly.
     */
    fun getDatas(): ArrayList<AppBetaBean> {
        return arrayListOf<AppBetaBean>().apply {
            add(AppBetaBean("食谱-首页", "health:///recipes/recipeMain", AppBetaBean.TYPE_ROUTE))
            add(AppBetaBean("能不能吃-首页", "health:///eat/edibleMain", AppBetaBean.TYPE_ROUTE))
            add(AppBetaBean("能不能吃-商品详情", "health:///eat/edibleDetail?id=22", AppBetaBean.TYPE_ROUTE))
            add(AppBetaBean("跳转小程序", "health:///app/miniProgram?userName=gh_xxxxxxxxxxxx", AppBetaBean.TYPE_ROUTE))
            add(AppBetaBean("本地js交互联调", "http://192.168.126.117:8000/rh5/#/plan", AppBetaBean.TYPE_ROUTE))
            add(AppBetaBean("线上js交互联调", "http://h5-staging.example/rh5/#/plan", AppBetaBean.TYPE_ROUTE))
            add(AppBetaBean("跳转OB流程", "请点击右侧“执行”按钮"))
            add(AppBetaBean("重置姨妈期习惯推荐", "请点击右侧“执行”按钮"))
            add(AppBetaBean("重置首次添加习惯", "请点击右侧“执行”按钮"))
            add(AppBetaBean("重置选择经期、周期长度", "请点击右侧“执行”按钮"))
            add(AppBetaBean("重置所有标记", "请点击右侧“执行”按钮"))
            add(AppBetaBean("清理App数据并退出", "请点击右侧“执行”按钮"))
            add(AppBetaBean("跳转首页圆盘", "native://launchapp?path=homeCyclePage", AppBetaBean.TYPE_ROUTE))

            // The params query value carries a whole habit object as inline JSON.
            add(AppBetaBean("添加习惯", "health:///app/habitSetting?params={\"habitId\":7,\"type\":0,\"name\":\"瘦腿\",\"describe\":\"瘦腿计划\",\"cover\":\"https://cdn.example/habit-image/2021/4/21/kvTtWMI6xj瘦腿@2x (1).png\",\"coverBackgroundColor\":\"#FFF5F5\",\"time\":\"08:30:00\",\"meTime\":null,\"pushMsg\":null,\"guide\":[],\"video\":\"\",\"url\":\"\",\"cycle\":[{\"title\":\"每天\",\"cycle\":0},{\"title\":\"1天\",\"cycle\":1},{\"title\":\"7天\",\"cycle\":7},{\"title\":\"10天\",\"cycle\":10}],\"count\":1,\"customCount\":false,\"isShowGuide\":false,\"isShowCustom\":true,\"customImage\":\"\",\"follow\":false,\"checkIn\":false,\"habitsRecordDateList\":null,\"continueDays\":null}", AppBetaBean.TYPE_ROUTE))
        }
    }

}
