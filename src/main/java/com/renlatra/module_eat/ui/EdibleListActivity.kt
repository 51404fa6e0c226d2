/*
 * Lists foods in two modes chosen by the level extra. With level empty, it loads categories
 * through typeVM and pages the foods of a category from mViewModel, using the number of rows
 * already shown as the offset. With a level, it loads stages, fetches the food groups of one stage
 * and keeps only the groups of that level as one unpaged list. The chip rows are rebuilt when
 * their data arrives and are recoloured from categoryId or stage. reload clears the adapter and
 * load fetches the next part. Errors from either view model end loading and show a retry view.
 */
package com.renlatra.module_eat.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.melvabex.common.config.getIntentStingValue
import com.melvabex.common.sdk_expande.qmui.QMUIEmptyViewCustom
import com.melvabex.trackevent.basepage.CommonVMTrackActivity
import com.renlatra.module_eat.R
import com.renlatra.module_eat.dapter.EdibleAdapter
import com.renlatra.module_eat.databinding.EatActivityEdibleBinding
import com.renlatra.module_eat.repository.remote.resp.EatFoodLevelBean
import com.renlatra.module_eat.repository.remote.resp.FoodType
import com.renlatra.module_eat.vm.EatMainActVM
import com.renlatra.module_eat.vm.EdibleActVM
import com.xn.utils.DensityUtil

/**
 * 能不能吃列表, started two ways: with categoryId (the foods of a category; the category row on
 * top switches category, the list pages on) or, from a stage's "更多", with level and stageType
 * (all foods of that level at that stage; the stage row switches stage). Each food shows its level
 * per stage; pulling the list down reloads it.
 */
@Route(path = "/eat/edibleTypeList")
class EdibleListActivity : CommonVMTrackActivity<EatActivityEdibleBinding, EdibleActVM>() {
    private var categoryId = ""
    private var stage = ""
    /**
     * Empty means category mode. This value chooses the title, which chip row shows, and the
     * source that load uses.
     */
    private val level by lazy { intent.getIntentStingValue("level") }
    private var categories = listOf<FoodType>()
    private var stages = listOf<EatFoodLevelBean>()
    private val typeVM by lazy { ViewModelProvider(this)[EatMainActVM::class.java] }
    private val adapter by lazy { EdibleAdapter(this, "eat_list_item_click") }
    private val limit = 20

    override fun setPageName(): String = "能不能吃-分类列表"

    override fun initView(savedInstanceState: Bundle?) {
        categoryId = intent.getIntentStingValue("categoryId")
        binding.topbar.ivTopbarBack.setOnClickListener { finish() }
        stage = intent.getIntentStingValue("stageType")
        // Empty, "0" and "-1" each have their own title; any other level, for example "1", takes
        // the last one.
        binding.topbar.tvTopbarTitle.text = when {
            level.isEmpty() -> "能不能吃"
            level == "0" -> "什么少吃"
            level == "-1" -> "什么不能吃"
            else -> "什么能吃"
        }
        // Only one chip row is visible: categories in category mode, stages in level mode.
        binding.llEdible.visibility = if (level.isEmpty()) View.VISIBLE else View.GONE
        binding.llPeriod.visibility = if (level.isEmpty()) View.GONE else View.VISIBLE
        val list = RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@EdibleListActivity.adapter
        }
        // Load-more calls load again, which in level mode asks for the whole stage list once more.
        adapter.loadMoreListener = { load() }
        binding.rvContent.addHeadView()
        binding.rvContent.addContentView(list)
        // A pull-down may start only when the list is already scrolled to its top.
        binding.rvContent.startOpen = { !list.canScrollVertically(-1) }
        binding.rvContent.referData = { reload() }
    }

    override fun initData() {
        // Only the chip data for the current mode is requested. The first list load runs at once,
        // before any chip exists.
        if (level.isEmpty()) typeVM.getClassifyDatas() else typeVM.getTabDatas()
        reload()
    }

    override fun initVMObserve() {
        typeVM.getClassifyDatas.observe(this) {
            categories = it ?: arrayListOf()
            binding.llEdible.removeAllViews()
            // Chips are added in category order, so child i of llEdible belongs to categories[i];
            // markCategory relies on this.
            categories.forEach { type ->
                binding.llEdible.addView(chip(type.name ?: "").apply {
                    setOnClickListener {
                        // A null id becomes empty, which marks no chip and loads with an empty
                        // categoryId.
                        categoryId = type.canEatFoodCategoryId ?: ""
                        markCategory()
                        reload()
                    }
                })
            }
            // Marks the chip matching the starting categoryId once the row exists.
            markCategory()
        }
        typeVM.getTabDatas.observe(this) {
            stages = it ?: arrayListOf()
            binding.llPeriod.removeAllViews()
            stages.forEach { s ->
                binding.llPeriod.addView(chip(s.name ?: "").apply {
                    setOnClickListener {
                        stage = s.stage ?: ""
                        markStage()
                        reload()
                    }
                })
            }
            markStage()
        }
        typeVM.getEatListDatas.observe(this) { groups ->
            binding.rvContent.loadFinish()
            // Keeps only the groups whose level equals the extra and flattens their nested lists.
            // With groups at levels "1" and "0" and level "1", only the first group's foods
            // remain.
            val foods = ArrayList(groups.filter { it.level == level }.flatMap { it.datas.flatten() })
            // The list size is passed as the total, so the whole stage arrives as one page.
            adapter.addAllData(foods, foods.size)
        }
        mViewModel.getEdibleList.observe(this) {
            binding.rvContent.loadFinish()
            // A null answer adds nothing and passes 0 as the total.
            adapter.addAllData(it?.records ?: arrayListOf(), it?.total ?: 0)
        }
        // Both view models report errors the same way. The list is emptied, marked finished, and
        // the empty view retries with reload.
        listOf(mViewModel, typeVM).forEach { vm ->
            vm.handleErrorPage.observe(this) {
                binding.rvContent.loadFinish()
                adapter.loadFinish(true)
                adapter.setData(arrayListOf())
                (adapter.emptyView as? QMUIEmptyViewCustom)?.show(it.pageType, it.errorStr) { reload() }
            }
        }
    }

    /**
     * Chips are plain TextViews padded 10 dp at the sides and 5 dp at top and bottom.
     */
    private fun chip(word: String) = TextView(this).apply {
        text = word
        textSize = 13f
        val pad = DensityUtil.dip2px(context, 10f)
        setPadding(pad, pad / 2, pad, pad / 2)
    }

    /** Colours the chosen category and names it in the title. */
    private fun markCategory() {
        // If categoryId matches no category, no chip is coloured and the title keeps its
        // level-based text.
        categories.forEachIndexed { i, type ->
            val chosen = type.canEatFoodCategoryId == categoryId
            (binding.llEdible.getChildAt(i) as TextView).setTextColor(
                ContextCompat.getColor(this, if (chosen) R.color.themeColor else R.color.base_text_color_gray_5656)
            )
            // A category with a null name leaves the title blank.
            if (chosen) binding.topbar.tvTopbarTitle.text = type.name
        }
    }

    private fun markStage() {
        // Child i of llPeriod belongs to stages[i], as the observer adds them in that order.
        stages.forEachIndexed { i, s ->
            (binding.llPeriod.getChildAt(i) as TextView).setTextColor(
                ContextCompat.getColor(this, if (s.stage == stage) R.color.themeColor else R.color.base_text_color_gray_5656)
            )
        }
    }

    /**
     * Resets before the first request, so load counts its offset from the emptied list.
     */
    private fun reload() {
        (adapter.emptyView as? QMUIEmptyViewCustom)?.show(3)
        adapter.clear()
        adapter.loadFinish(false)
        load()
    }

    private fun load() {
        adapter.isLoading = true
        // Level mode sends no limit or offset; the stage's whole list is asked for each time.
        if (level.isNotEmpty()) return typeVM.getEatListDatas(stage)
        // With 40 foods shown, the next request is limit 20, offset 40.
        mViewModel.getEdibleList(
            hashMapOf("categoryId" to categoryId, "limit" to "$limit", "offset" to "${adapter.getSize()}")
        )
    }
}
