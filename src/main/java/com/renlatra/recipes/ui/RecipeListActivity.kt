/*
 * Builds one RecipeAdapter per stage, keyed by the stage's categoryId as text, and shows each one
 * in a page of vpContent. Stages from getClassifyDatas rebuild the tab row, the adapters and the
 * pager. Selecting a page colours its tab and loads its first page once, and later pages come
 * through each adapter's loadMoreListener. getRecipeList answers are keyed by id, so each goes to
 * its own adapter whichever page is showing; the tag list only supplies the title.
 */
package com.renlatra.recipes.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.melvabex.common.config.getIntentStingValue
import com.melvabex.trackevent.basepage.CommonVMTrackActivity
import com.renlatra.recipes.R
import com.renlatra.recipes.adapter.RecipeAdapter
import com.renlatra.recipes.databinding.RecipesActivityBinding
import com.renlatra.recipes.repository.remote.resp.RecipeClassifyBean
import com.renlatra.recipes.vm.RecipeActVM
import com.xn.utils.DensityUtil

/**
 * 食谱分类列表: the recipes of one tag, a page per stage (the stage row on top switches pages).
 * Started with categoryId (the stage shown first) and tagId.
 */
@Route(path = "/recipes/recipeTypeList")
class RecipeListActivity : CommonVMTrackActivity<RecipesActivityBinding, RecipeActVM>() {
    /**
     * The stage to open first; it is also sent to getTagsDatas.
     */
    private val categoryId by lazy { intent.getIntentStingValue("categoryId") }
    private val tagId by lazy { intent.getIntentStingValue("tagId") }
    private var periods = listOf<RecipeClassifyBean>()
    private val adapters = HashMap<String, RecipeAdapter>()

    override fun setPageName(): String = "食谱-分类列表"

    override fun initView(savedInstanceState: Bundle?) {
        binding.topbar.ivTopbarBack.setOnClickListener { finish() }
        binding.qmEmpty.show(true)
        binding.vpContent.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Swipes and tab taps both end here, since a tab tap only sets currentItem.
            override fun onPageSelected(position: Int) = selectPeriod(position)
        })
    }

    override fun initData() {
        mViewModel.getClassifyDatas()
        mViewModel.getTagsDatas(categoryId, "")
    }

    override fun initVMObserve() {
        // Compared as text, so a non-string tagId still matches; no match leaves the title empty.
        mViewModel.getTagsDatas.observe(this) { tags ->
            binding.topbar.tvTopbarTitle.text = tags?.firstOrNull { "${it.tagId}" == tagId }?.name ?: ""
        }
        mViewModel.getClassifyDatas.observe(this) {
            periods = it ?: arrayListOf()
            binding.qmEmpty.visibility = View.GONE
            binding.llPeriod.removeAllViews()
            // Adapters of earlier stages are dropped together with their rows.
            adapters.clear()
            periods.forEachIndexed { index, period ->
                binding.llPeriod.addView(TextView(this).apply {
                    text = period.name
                    textSize = 14f
                    val pad = DensityUtil.dip2px(this@RecipeListActivity, 12f)
                    setPadding(pad, pad / 2, pad, pad / 2)
                    setOnClickListener { binding.vpContent.currentItem = index }
                })
                // The text form of categoryId is the key for adapters and for load; a null id
                // becomes the text "null".
                val id = "${period.categoryId}"
                adapters[id] = RecipeAdapter(this, "recipe_list_item_click").apply {
                    // getSize is this adapter's own, so paging continues from this stage's row
                    // count.
                    loadMoreListener = { load(id, getSize()) }
                }
            }
            // A new PeriodAdapter makes the pager rebuild its pages for the new stages.
            binding.vpContent.adapter = PeriodAdapter()
            // Opens on the stage matching categoryId, or on the first when none matches, since -1
            // from indexOfFirst is raised to 0.
            val start = periods.indexOfFirst { p -> "${p.categoryId}" == categoryId }.coerceAtLeast(0)
            binding.vpContent.currentItem = start
            // Called directly because setting the page already current, as 0 usually is, fires no
            // page change. When it does fire, the checks in selectPeriod stop a second load.
            selectPeriod(start)
        }
        mViewModel.getRecipeList.observe(this) {
            // A null records list adds nothing, and an answer for an id with no adapter is
            // ignored.
            it.forEach { (id, data) ->
                adapters[id]?.addAllData(data.records ?: arrayListOf(), data.total ?: 0)
            }
        }
        mViewModel.handleErrorPage.observe(this) {
            // Every adapter gets loadFinish(false), not only the one whose request failed.
            adapters.values.forEach { a -> a.loadFinish(false) }
            binding.qmEmpty.visibility = View.VISIBLE
            binding.qmEmpty.show(it.pageType, it.errorStr) {
                binding.qmEmpty.visibility = View.GONE
                // The retry reruns the first-page load of the current stage, under the same checks
                // as a page change.
                selectPeriod(binding.vpContent.currentItem)
            }
        }
    }

    /** Marks the stage in the row and loads its first page once. */
    private fun selectPeriod(position: Int) {
        for (i in 0 until binding.llPeriod.childCount) {
            (binding.llPeriod.getChildAt(i) as TextView).setTextColor(
                ContextCompat.getColor(this, if (i == position) R.color.themeColor else R.color.base_text_color_gray_5656)
            )
        }
        // An out-of-range position or a null categoryId stops here, after the colours are set.
        val id = "${periods.getOrNull(position)?.categoryId ?: return}"
        val adapter = adapters[id] ?: return
        // Loads only a stage with no rows, not finished and with no request open, so returning to
        // a stage reuses its rows.
        if (adapter.getSize() == 0 && !adapter.loadFinished && !adapter.isLoading) {
            // Set here because load itself never sets isLoading.
            adapter.isLoading = true
            load(id, 0)
        }
    }

    private fun load(id: String, offset: Int) {
        // The limit comes from the view model, and tagId is the same for every stage.
        mViewModel.getRecipeList(
            hashMapOf("categoryId" to id, "tagId" to tagId, "limit" to "${mViewModel.mLimit}", "offset" to "$offset")
        )
    }

    inner class PeriodAdapter : PagerAdapter() {
        override fun getCount() = periods.size
        /**
         * Each page object is its RecyclerView itself.
         */
        override fun isViewFromObject(view: View, obj: Any) = view == obj
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            // Each page gets a new RecyclerView over the stage's lasting adapter, so the rows
            // survive the page being destroyed.
            val adapter = adapters["${periods[position].categoryId}"]
            val list = RecyclerView(container.context).apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }
            container.addView(list, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return list
        }

        /**
         * Removes only the page view; its adapter stays in adapters.
         */
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)
    }
}
