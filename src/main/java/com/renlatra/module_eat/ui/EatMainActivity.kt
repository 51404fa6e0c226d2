/*
 * Builds the "can you eat" home screen: a five-column category grid, a tab strip tied to a pager
 * of child fragments, and search hints filled from view model data, with an interstitial ad at
 * most once a day. initView wires the views and collapsing-header behavior, and initData asks the
 * view model for three data sets. initVMObserve turns each data set into UI, so observers must be
 * in place before the results arrive. Tab styling and pager switching share the TabLayout, which
 * is bound to the pager before the selection listener is added. The last ad fill time is kept in
 * EatSP and read on the next launch.
 */
package com.renlatra.module_eat.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.melvabex.common.base.adapter.HomeFgtViewPagerAdapter
import com.melvabex.common.base.adapter.getBaseQuickAdapter
import com.melvabex.common.base.adapter.setQuickAdapterDSL
import com.melvabex.common.factory.ImageLoadFactory
import com.melvabex.common.util.AppTimeUtils
import com.melvabex.common.util.TabLayoutViewPagerHelper
import com.melvabex.trackevent.DataFinderFactrory
import com.melvabex.trackevent.basepage.CommonVMTrackActivity
import com.renlatra.common.utils.AdUtils
import com.renlatra.module_eat.R
import com.renlatra.module_eat.databinding.EatActivityMainBinding
import com.renlatra.module_eat.repository.local.EatSP
import com.renlatra.module_eat.repository.remote.resp.FoodType
import com.renlatra.module_eat.vm.EatMainActVM
import com.minoto.ad.Ad
import com.minoto.ad.AdLog
import com.minoto.ad.OnAdListener
import com.xn.trace.Trace

import java.util.Date
import kotlin.math.abs

@Route(path = "/eat/edibleMain")
class EatMainActivity : CommonVMTrackActivity<EatActivityMainBinding, EatMainActVM>(),
    View.OnClickListener {
    /**
     * Random hot search word; it is shown as the search box hint and passed to the search screen
     * when either search box is tapped.
     */
    private var mSearchWords = ""
    private var mAdapter: HomeFgtViewPagerAdapter? = null
    /**
     * Rebuilt on every tab data emission, so it only holds the fragments for the latest tab list.
     */
    private lateinit var mFragmenList: ArrayList<Fragment>
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .titleBar(binding.toolbar)
            .init()
        binding.tvBgSearch.setOnClickListener(this)
        binding.tvTopbarSearch.setOnClickListener(this)
        binding.ivBgBack.setOnClickListener(this)
        //滑动监听
        binding.appbarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->

            val offsetRatio = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
            if (offsetRatio == 0.0f) { //完全展开
                binding.toolbar.visibility = View.INVISIBLE
                binding.ivBgBack.visibility = View.VISIBLE
                binding.appbarLayout.setBackgroundColor(Color.parseColor("#F6F6F6"))
                binding.toolbar.alpha = 0.0f
            } else if (offsetRatio == 1.0f) { //完全折叠
                binding.toolbar.visibility = View.VISIBLE
                binding.ivBgBack.visibility = View.INVISIBLE
                binding.appbarLayout.setBackgroundColor(Color.parseColor("#ffffff"))
                binding.toolbar.alpha = 1.0f
            } else { //折叠中
                binding.appbarLayout.setBackgroundColor(Color.parseColor("#F6F6F6"))
                // Only the first partial scroll changes visibility, which keeps the toolbar from
                // being reset on every offset callback.
                if (binding.toolbar.visibility != View.VISIBLE) {
                    binding.toolbar.visibility = View.VISIBLE
                }
                // Triples the ratio and caps it at 1, so the toolbar is fully opaque after a third
                // of the collapse, e.g. 0.2 gives alpha 0.6 and 0.4 gives 1.
                binding.toolbar.alpha = if ((offsetRatio * 3) > 1) 1f else (offsetRatio * 3)
            }
        }
        initClassifyRCV()
        initTabView()
        //插屏广告,每天最多展示一次
        if (EatSP.getLong("eat_ad_date", 0L) == 0L) {
            loadAd()
        } else {
            val showDate: Date =
                Date(EatSP.getLong("eat_ad_date", 0L))
            // Both dates are turned into day strings in the same format before they are compared;
            // only a result of -1 from judgeYYYYMMDD leads to another load, so a timestamp written
            // earlier the same day blocks it.
            if (AppTimeUtils.judgeYYYYMMDD(
                    AppTimeUtils.getStrByDate(
                        Date(),
                        AppTimeUtils.YYYYMMDD_FORMAT
                    ),
                    AppTimeUtils.getStrByDate(
                        showDate,
                        AppTimeUtils.YYYYMMDD_FORMAT
                    )
                ) == -1
            ) {
                loadAd()
            }
        }
    }

    override fun initData() {
        mViewModel.getClassifyDatas()
        mViewModel.getTabDatas()
        mViewModel.getHotSearchDatas()
    }

    override fun onResume() {
        super.onResume()
        Trace.Builder("can_you_eat_custom")
            .name("能不能吃页面曝光")
            .page("能不能吃")
            .type("custom")
            .commit()
    }

    override fun initVMObserve() {
        super.initVMObserve()
        mViewModel.getClassifyDatas.observe(this) {
            binding.rcvClassify.getBaseQuickAdapter<FoodType>()?.replaceData(it)
        }
        // For each tab bean, adds a tab and builds a child fragment whose arguments carry the
        // bean's stage and name, so tab index and page index stay aligned.
        mViewModel.getTabDatas.observe(this) {
            mFragmenList = ArrayList<Fragment>()
            if (it != null && it.size > 0) {
                // Clears old tabs so a repeat emission does not duplicate them.
                binding.tbClassfiy.removeAllTabs()
                it.forEachIndexed { index, baseMainAgeBean ->
                    val tab = binding.tbClassfiy.newTab()
                    tab.text = baseMainAgeBean.name.toString()
                    // Only index 0 is added as selected, which makes the first tab the active one.
                    binding.tbClassfiy.addTab(tab, index == 0)
                    val fragment: EatMainChildFragment = EatMainChildFragment()
                    val bundle = Bundle()
                    bundle.putString(EatMainChildFragment.Key_Stage, baseMainAgeBean.stage.toString())
                    bundle.putString(
                        EatMainChildFragment.Key_StageName,
                        baseMainAgeBean.name.toString()
                    )
                    fragment.arguments = bundle
                    mFragmenList.add(fragment)
                }
            }

            // Adapter and offscreen limit are set after the list is built, so every child fragment
            // is kept alive at the same time.
            mAdapter = HomeFgtViewPagerAdapter(this, mFragmenList)
            binding.vpContent.adapter = mAdapter
            binding.vpContent.offscreenPageLimit = mAdapter?.count!!
            binding.vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }
        mViewModel.getHotSearchDatas.observe(this) {
            // With an empty list, the hints and mSearchWords keep whatever they held before.
            if (it.size > 0) {
                mSearchWords = it.random().name ?: ""
                binding.tvBgSearch.hint = "大家都在搜：" + mSearchWords
                binding.tvTopbarSearch.hint = "大家都在搜：" + mSearchWords
            }
        }
    }

    fun initClassifyRCV() {
        // Five icons per row; items start empty and are filled by replaceData when category data
        // arrives.
        binding.rcvClassify.layoutManager = GridLayoutManager(this, 5)
        binding.rcvClassify.setQuickAdapterDSL(
            R.layout.eat_rcv_item_classify_act,
            ArrayList<FoodType>()
        ) {
            conver { helper, item ->
                ImageLoadFactory.display(
                    this@EatMainActivity,
                    item.cover ?: "",
                    helper.getView(R.id.iv_item_icon), R.mipmap.ic_imageholder
                )
                helper.setText(R.id.tv_item_desc, item.name)
            }
            // Logs the tapped category name, then opens the list screen with the category id as a
            // string extra.
            setOnItemClickListener { adapter, view, position ->
                val bean = adapter.getItem(position) as FoodType
                DataFinderFactrory.onEvent("eat_category_click") {
                    put("name", bean.name.toString())
                }
                startActivity(Intent(this@EatMainActivity,
                    EdibleListActivity::class.java).also {
                    it.putExtra("categoryId",bean.canEatFoodCategoryId.toString())
                })
            }
        }
    }

    fun initTabView() {
        // Listeners are cleared before binding so that a second call does not stack selection
        // handlers.
        binding.tbClassfiy.tabMode = TabLayout.MODE_FIXED
        binding.tbClassfiy.clearOnTabSelectedListeners()
        TabLayoutViewPagerHelper.bind(
            binding.tbClassfiy,
            binding.vpContent
        )
        // Selected tabs are drawn bold at 19 sp and unselected ones normal at 14 sp, both through
        // spans on the tab text.
        binding.tbClassfiy.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                val originTap = tab?.text?.toString()?.trim() ?: ""
                var tabText = originTap.replace("\\s*|\t|\r|\n", "").replace("<[^>]*>", "")
                val style = SpannableString(tabText)
                //字体加粗
                val styleSpan = StyleSpan(Typeface.BOLD)
                // 字体大小(绝对大小,单位sp)
                val sizeSpan = AbsoluteSizeSpan(19, true)
                style.setSpan(styleSpan, 0, originTap.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                style.setSpan(sizeSpan, 0, originTap.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                // Replacing the text with a span each time keeps its size and weight matching the
                // current selection state.
                tab?.text = style
                // A null tab falls back to page 0.
                binding.vpContent.setCurrentItem(tab?.position ?: 0, true)

                DataFinderFactrory.onEvent("eat_phase_click") {
                    // The tab text is read after it was restyled, so the event receives the span's
                    // plain characters.
                    put("phase", tab?.text.toString())
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                val originTap = tab?.text?.toString()?.trim() ?: ""
                var tabText = originTap.replace("\\s*|\t|\r|\n", "").replace("<[^>]*>", "")

                val style = SpannableString(tabText)
                //字体常规
                val styleSpan = StyleSpan(Typeface.NORMAL)
                // 字体大小(绝对大小,单位sp)
                val sizeSpan = AbsoluteSizeSpan(14, true)
                style.setSpan(styleSpan, 0, originTap.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                style.setSpan(sizeSpan, 0, originTap.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                tab?.text = style
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        // Selecting tab 0 here runs the listener once, so the first tab gets its bold style at
        // startup.
        binding.tbClassfiy.getTabAt(0)?.select()
    }

    override fun onClick(v: View?) {
        // Both search boxes, the expanded one and the one in the collapsed toolbar, lead to the
        // same search screen with the current hot word.
        if (v == binding.tvBgSearch || v == binding.tvTopbarSearch) {
            DataFinderFactrory.onEvent("eat_search_click")
            mStartActivity(
                EatSearchHotActivity::class.java,
                mutableListOf(Pair(EatSearchHotActivity.Key_words, mSearchWords))
            )
        } else if (v == binding.ivBgBack) {
            finish()
        }
    }

    /**
     * Page name used by the tracking base activity.
     */
    override fun setPageName(): String {
        return "能不能吃-首页"
    }

    /**
     * 加载广告
     */
    private fun loadAd(){
        // The fill time is saved only in onAdManualFill, so the daily limit counts ads that
        // actually filled, not load attempts.
        Ad.Builder()
            .position("ad_pos_eat_insert_screen")
            .listener(object: OnAdListener {
                // Held so onAdClose can dismiss the dialog opened for the filled ad view.
                private var adDialog: Dialog? = null

                override fun onAdManualFill(view: View) {
                    AdLog.log("onAdManualFill:$view")
                    // Current time in milliseconds, read back in initView as a Date for the
                    // once-a-day check.
                    EatSP.putLong("eat_ad_date", System.currentTimeMillis())
                    adDialog = AdUtils.showAdDialog(this@EatMainActivity, view) {
                    }
                }

                override fun onAdClose() {
                    // Does nothing if the ad closes before any dialog was shown.
                    adDialog?.let {
                        it.dismiss()
                    }
                }
            })
            .load()
    }
}
