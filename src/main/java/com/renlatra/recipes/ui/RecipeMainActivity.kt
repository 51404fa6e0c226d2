/*
 * Runs the recipe home screen, with a search bar, a first-level category TabLayout tied to a
 * ViewPager of RecipeMainChildFragment pages, and a second-level TabLayout whose chosen
 * sub-category id is pushed into the current page. initData asks RecipeActVM for categories and
 * hot search words, and the observers from initVMObserve rebuild tabs and pages and set a random
 * hot word as the search hint. Selecting a first-level tab restyles it, moves the pager, logs an
 * event and refills the second-level tabs from that category's seconds list. An interstitial ad
 * loads on start according to the date stored in RecipesSP under recipes_ad_date, which the ad
 * listener rewrites whenever an ad is filled.
 */
package com.renlatra.recipes.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Dialog
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.gyf.immersionbar.ImmersionBar
import com.melvabex.common.base.adapter.HomeFgtViewPagerAdapter
import com.melvabex.common.util.AppTimeUtils
import com.melvabex.common.util.TabLayoutViewPagerHelper
import com.melvabex.trackevent.DataFinderFactrory
import com.melvabex.trackevent.basepage.CommonVMTrackActivity
import com.renlatra.common.utils.AdUtils
import com.renlatra.recipes.databinding.RecipesActivityMainBinding
import com.renlatra.recipes.repository.local.RecipesSP
import com.renlatra.recipes.vm.RecipeActVM
import com.minoto.ad.Ad
import com.minoto.ad.AdLog
import com.minoto.ad.OnAdListener
import com.xn.trace.Trace
import java.util.Date

/**
 *精选
 */
@Route(path = "/recipes/recipeMain")
class RecipeMainActivity :
    CommonVMTrackActivity<RecipesActivityMainBinding, RecipeActVM>(),
    View.OnClickListener {
    /**
     * Hot word picked by the hot-search observer; it stays empty until that data arrives, and
     * onClick passes it to the search screen as it is.
     */
    private var mSearchWords: String = ""
    /**
     * Assigned only by the category observer, which replaces it with a fresh list on each
     * emission; the child-tab listeners index it by the pager's current item, one page per
     * first-level tab.
     */
    private lateinit var mFragmenList: ArrayList<Fragment>
    private var mAdapter: HomeFgtViewPagerAdapter? = null

    override fun setPageName(): String {
        return "食谱-首页"
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).titleBar(binding.topbar).init()
        binding.tvTopbarSearch.setOnClickListener(this@RecipeMainActivity)
        initTabView()
        // With no stored date (0) the ad loads at once; otherwise today and the stored day are
        // both formatted as yyyyMMdd strings, and the ad loads only when judgeYYYYMMDD returns -1
        // for them.
        if (RecipesSP.getLong("recipes_ad_date", 0) == 0L) {
            loadAd()
        } else {
            val date = Date(RecipesSP.getLong("recipes_ad_date", 0))
            if (AppTimeUtils.judgeYYYYMMDD(
                    AppTimeUtils.getStrByDate(Date(), AppTimeUtils.YYYYMMDD_FORMAT),
                    AppTimeUtils.getStrByDate(date, AppTimeUtils.YYYYMMDD_FORMAT)
                ) == -1
            ) {
                loadAd()
            }
        }

    }

    override fun initData() {
        // Neither call returns data here; results arrive through the LiveData observers registered
        // in initVMObserve.
        mViewModel.getClassifyDatas()
        mViewModel.getHotSearchDatas()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the search screen logs another exposure.
        Trace.Builder("recipe_custom").name("食谱页面曝光").page("精选食谱").type("custom").commit()
    }

    override fun initVMObserve() {
        super.initVMObserve()
        mViewModel.getClassifyDatas.observe(this) {
            // Reset before the null and size check, so a null or empty list still ends with an
            // adapter of zero pages.
            mFragmenList = arrayListOf()
            it?.let {
                if (it.size > 0) {
                    binding.tbClassfiy.removeAllTabs()
                    it.forEachIndexed { index, recipeClassifyBean ->
                        val mTab = binding.tbClassfiy.newTab()
                        mTab.text = recipeClassifyBean.name.toString()
                        // Passing true for index 0 selects the first tab while it is added, which
                        // fires the first-level onTabSelected listener from initTabView and fills
                        // the second-level tabs for that category.
                        binding.tbClassfiy.addTab(mTab, index == 0)
                        mFragmenList.add(RecipeMainChildFragment()
                            .apply {
                                arguments = Bundle().apply {
                                    putString(RecipeMainChildFragment.Key_Classify,recipeClassifyBean.categoryId.toString())
                                }
                            })
                    }
                }
            }
            mAdapter = HomeFgtViewPagerAdapter(this, mFragmenList)
            binding.vpContent.adapter = mAdapter
            // Keeps every category page alive; with 6 categories the limit is 6, so switching tabs
            // never recreates a child fragment.
            binding.vpContent.offscreenPageLimit = mAdapter?.count!!
            binding.vpContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageSelected(position: Int) {
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
        }

        mViewModel.getHotSearchDatas.observe(this) {
            // A new random word is picked on each emission; a null name gives an empty word after
            // the colon.
            if(it.size>0){
                mSearchWords = it.random().name ?: ""
                binding.tvTopbarSearch.hint = "大家都在搜：$mSearchWords"
            }
        }
    }

    fun initTabView() {
        binding.tbClassfiy.tabMode = TabLayout.MODE_AUTO
        // Cleared before adding so that running initTabView again does not stack duplicate
        // listeners.
        binding.tbClassfiy.clearOnTabSelectedListeners()
        //tablayout和viewpager关联
        TabLayoutViewPagerHelper.bind(binding.tbClassfiy, binding.vpContent)
        binding.tbClassfiy.addOnTabSelectedListener(object : OnTabSelectedListener {
            override fun onTabUnselected(tab: Tab?) {
                // A deselected tab is rebuilt as plain 14dip text (AbsoluteSizeSpan with dip =
                // true), undoing the bold 19dip style set on selection.
                var title: String = tab?.text?.toString()?.trim() ?: ""
                var title_2: String = title.replace("\\s*|\t|\r|\n", "")
                    .replace("<[^>]*>", "");
                val ss = SpannableString(title_2)
                val typefaceNormal = StyleSpan(Typeface.NORMAL)//常规字体
                val textSizeNormalSpan = AbsoluteSizeSpan(14, true)//字体大小
                ss.setSpan(typefaceNormal, 0, title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                ss.setSpan(textSizeNormalSpan, 0, title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                tab?.setText(ss)
            }

            // A selected tab becomes bold 19dip text, e.g. tapping a tab turns its title bold and
            // larger while the previous tab goes back to 14dip.
            override fun onTabSelected(tab: Tab?) {
                var title: String = tab?.text?.toString()?.trim() ?: ""
                var title_2: String = title.replace("\\s*|\t|\r|\n", "")
                    .replace("<[^>]*>", "");
                val ss = SpannableString(title_2)
                val typefaceBold = StyleSpan(Typeface.BOLD)//粗体
                val textSizeNormalSpan = AbsoluteSizeSpan(19, true)//字体大小
                ss.setSpan(typefaceBold, 0, title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                ss.setSpan(textSizeNormalSpan, 0, title.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                tab?.setText(ss)
                // A null tab falls back to position 0, the same fallback used for the category
                // lookup below.
                binding.vpContent.setCurrentItem(tab?.position ?: 0, true)
                DataFinderFactrory.onEvent("recipe_phase_click") {
                    put("phase", tab?.text.toString())
                }
                // Reads the current LiveData list, so the tab position must match the index of the
                // category it was built from.
                val mClassifyBean = mViewModel.getClassifyDatas.value?.get(tab?.position ?: 0)
                //二级分类展示
                mClassifyBean?.seconds.let {
                    // let runs even when the bean or its seconds list is null; old child tabs are
                    // always removed first, and a null or empty list hides the row.
                    binding.tbClassfiyChild.removeAllTabs()
                    if ((it?.size ?: 0) > 0) {
                        binding.tbClassfiyChild.visibility = View.VISIBLE
                        // More than 4 sub-categories scroll, 4 or fewer share the width: 5 gives
                        // MODE_SCROLLABLE, 3 gives MODE_FIXED.
                        if ((it?.size ?: 0) > 4) {
                            binding.tbClassfiyChild.tabMode = TabLayout.MODE_SCROLLABLE
                        } else {
                            binding.tbClassfiyChild.tabMode = TabLayout.MODE_FIXED
                        }
                        it?.forEach { recipeChildClassifyBean ->
                            var mChileTab = binding.tbClassfiyChild.newTab()
                            mChileTab.text = recipeChildClassifyBean.name.toString()
                            // The tag holds the sub-category id that the child-tab listeners hand
                            // to the page; tabs are added unselected, so no id is applied until
                            // one is tapped.
                            mChileTab.tag = recipeChildClassifyBean.categoryId.toString()
                            binding.tbClassfiyChild.addTab(mChileTab, false)
                        }
                    } else {
                        binding.tbClassfiyChild.visibility = View.GONE
                    }
                }
            }

            override fun onTabReselected(tab: Tab?) {
            }
        })

        //默认第一个 tab 选中
        binding.tbClassfiy.getTabAt(0)?.select()

        //二级页面选择效果及事件监听
        binding.tbClassfiyChild.tabMode=TabLayout.MODE_FIXED
        binding.tbClassfiyChild.clearOnTabSelectedListeners()
        binding.tbClassfiyChild.addOnTabSelectedListener(object : OnTabSelectedListener {
            // Tapping the selected child tab toggles its view: first tap selects and applies the
            // id, second tap clears the view state and sends "", third tap applies the id again.
            override fun onTabReselected(tab: Tab?) {
                tab?.view?.let {
                    it.isSelected = !(tab?.view?.isSelected ?: false)
                }
                var mPosition = binding.vpContent.currentItem
                // Guards the pager position against the page list so an index past lastIndex never
                // reaches the list.
                if (mFragmenList.size > 0) {
                    if (mFragmenList.lastIndex >= mPosition) {
                        if (mFragmenList[mPosition] is RecipeMainChildFragment) {
                            if (tab?.view?.isSelected==true) {
                                (mFragmenList[mPosition] as RecipeMainChildFragment).setClassifyChildId(tab?.tag.toString())
                                DataFinderFactrory.onEvent("recipe_sub_phase_click") {
                                    put("sub_phase", tab?.text.toString())
                                    put("phase", binding.tbClassfiy.getTabAt(mPosition)?.text.toString())
                                }
                            } else {
                                (mFragmenList[mPosition] as RecipeMainChildFragment).setClassifyChildId("")
                            }
                        }
                    }
                }
            }

            // Applies the tapped sub-category id to the page currently shown, not to the page that
            // built the tab.
            override fun onTabSelected(tab: Tab?) {
                var mPosition = binding.vpContent.currentItem
                if (mFragmenList.size > 0) {
                    if (mFragmenList.lastIndex >= mPosition) {
                        if (mFragmenList[mPosition] is RecipeMainChildFragment) {
                            (mFragmenList[mPosition] as RecipeMainChildFragment).setClassifyChildId(tab?.tag.toString())
                            DataFinderFactrory.onEvent("recipe_sub_phase_click") {
                                put("sub_phase", tab?.text.toString())
                                // The phase name comes from the first-level tab at the pager's
                                // position, which matches because each page was created alongside
                                // one tab.
                                put("phase", binding.tbClassfiy.getTabAt(mPosition)?.text.toString())
                            }
                        }
                    }
                }
            }

            override fun onTabUnselected(tab: Tab?) {
            }
        })
    }

    /**
     * 获取一级分类名称
     */
    fun getClassifyName():String{
        // When nothing is selected the position is -1, getTabAt returns null, and toString on the
        // null text yields the string "null".
        return binding.tbClassfiy.getTabAt(binding.tbClassfiy.selectedTabPosition)?.text.toString()
    }

    /**
     * 获取二级分类名称
     */
    fun getClassifyChildName():String{
        // Uses each tab view's isSelected, so a child tab toggled off by reselection counts as not
        // selected.
        val tabCount = binding.tbClassfiyChild.tabCount
        if(tabCount>=0){
            var i=0
            // The do-while checks indexes 0 through tabCount inclusive; with 3 tabs it checks 0,
            // 1, 2 and 3, where getTabAt(3) is null and counts as unselected, and with 0 tabs it
            // returns "".
            do {
                var isSelected = binding.tbClassfiyChild.getTabAt(i)?.view?.isSelected ?: false
                if(isSelected){
                    return binding.tbClassfiyChild.getTabAt(i)?.text.toString()
                }
            } while (i++ != tabCount)
        }
        return ""
    }

    override fun onClick(v: View?) {
        when (v) {
            binding.tvTopbarSearch -> {
                // Passes the current hot word under RecipeSearchHotActivity.getKey_words(), an
                // empty string if no hot words have arrived.
                mStartActivity(RecipeSearchHotActivity::class.java, mutableListOf(RecipeSearchHotActivity.getKey_words() to mSearchWords))
                DataFinderFactrory.onEvent("recipe_search_click")
            }
        }
    }

    /**
     * Builds an ad request for the recipes insert-screen position and shows the filled view in a
     * dialog.
     */
    private fun loadAd() {
        Ad.Builder().apply {
            position("ad_pos_recipes_insert_screen")
            listener(object : OnAdListener {
                // Held per listener so onAdClose dismisses exactly the dialog this load opened.
                private var adDialog: Dialog? = null
                override fun onAdManualFill(view: View) {
                    AdLog.log("onAdManualFill:$view")
                    // Stores the fill time before showing the dialog; initView compares this value
                    // on the next start to decide whether to load again.
                    RecipesSP.putLong("recipes_ad_date", System.currentTimeMillis())
                    adDialog = AdUtils.showAdDialog(this@RecipeMainActivity, view) { }
                }

                override fun onAdClose() {
                    adDialog?.dismiss()
                }
            })
        }.load()
    }
}
