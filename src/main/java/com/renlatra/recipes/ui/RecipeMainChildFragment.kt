/*
 * Shows a five-column grid of tags and a paged recipe list for one classify id and child id, both
 * read from the fragment arguments. init wires observers on the ViewModel's LiveData and builds
 * both adapters. onVisible, setClassifyChildId, load-more and the error retry start the requests.
 * Each list response goes through PagingUtil, which uses the page counter mHomePageNum to choose
 * whether to replace, append or end the list. That counter lives in the ViewModel and is shared by
 * every path: it goes up after each response and is reset to 0 before a fresh load.
 */
package com.renlatra.recipes.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvabex.common.base.adapter.getBaseQuickAdapter
import com.melvabex.common.base.adapter.setQuickAdapterDSL
import com.melvabex.common.factory.ImageLoadFactory
import com.melvabex.common.factory.QMUIFactory
import com.melvabex.common.sdk_expande.qmui.QMUIEmptyViewCustom
import com.melvabex.trackevent.DataFinderFactrory
import com.melvabex.trackevent.basepage.CommonVMTrackFragment
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.QMUIFloatLayout
import com.renlatra.recipes.R
import com.renlatra.recipes.databinding.RecipesFragmentMainChildBinding
import com.renlatra.recipes.helper.PagingUtil
import com.renlatra.recipes.repository.remote.resp.RecipeBean
import com.renlatra.recipes.repository.remote.resp.RecipeTagsBean
import com.renlatra.recipes.vm.RecipeActVM

class RecipeMainChildFragment :
    CommonVMTrackFragment<RecipesFragmentMainChildBinding, RecipeActVM>() {
    companion object {
        /**
         * Argument bundle keys read in init; a missing key leaves the matching id empty.
         */
        val Key_Classify = "classifyId"
        val Key_ClassifyChild = "classifyChildId"
    }


    /**
     * Both ids are sent with every tag and list request, and mClassifyChildId can later be swapped
     * by setClassifyChildId.
     */
    var mClassifyId = ""
    var mClassifyChildId = ""
    /**
     * Created in initRecycleView; until then the safe calls in the observers do nothing.
     */
    var mEmptyView: QMUIEmptyViewCustom? = null

    override fun init(view: View) {
        // A null bundle and a missing key both end up as an empty string.
        mClassifyId = arguments?.getString(Key_Classify, "") ?: ""
        mClassifyChildId = arguments?.getString(Key_ClassifyChild, "") ?: ""
        QMUIFactory.setRadiusAndShadow(mActivity, binding.qmuiList, 12, 8)

        // On error, load-more is marked as failed and the empty view shows the error. Its retry
        // restarts the list from page number 0 with the current ids.
        mViewModel.handleErrorPage.observe(this) {
            binding.rcvContent.getBaseQuickAdapter<RecipeBean>()?.loadMoreFail()
            mEmptyView?.show(it.pageType, it.errorStr) {
                mViewModel.mHomePageNum = 0
                mViewModel.requestHomeListDatas(mClassifyId, mClassifyChildId)

            }
        }

        mViewModel.requestHomeListDatas.observe(this) { data ->
            var adapter = binding.rcvContent.getBaseQuickAdapter<RecipeBean>()
            adapter?.let { adapter ->
                // page count from the total; at least one page when there are any records
                var pageCount = (data?.total ?: 0) / mViewModel.mLimit
                if (pageCount == 0) {
                    pageCount = if ((data?.total ?: 0) > 0) 1 else 0
                }
                // LoadFirst replaces the list and Loading appends to it. LoadEnd appends and
                // switches off further load-more. Any other type leaves the adapter as it is.
                when (PagingUtil.getPagingType(mViewModel.mHomePageNum, pageCount)) {
                    PagingUtil.PagingType.LoadFirst -> {
                        adapter.loadMoreComplete()
                        adapter.replaceData(data?.records!!)
                    }

                    PagingUtil.PagingType.Loading -> {
                        adapter.loadMoreComplete()
                        adapter.addData(data?.records!!)
                    }

                    PagingUtil.PagingType.LoadEnd -> {
                        adapter.loadMoreEnd()
                        adapter.addData(data?.records!!)
                    }

                    else -> {

                    }
                }
                // Advanced after every response, including the else branch, so the next paging
                // decision sees the following page number.
                mViewModel.mHomePageNum++
                if (adapter.data.size <= 0) {
                    // Shows the empty view when the adapter holds no rows after this response.
                    mEmptyView?.show(3)
                }
            }
        }
        mViewModel.getTagsDatas.observe(this) { data ->
            var adapter = binding.rcvClassify.getBaseQuickAdapter<RecipeTagsBean>()
            adapter?.replaceData(data)
            // Posted rather than run inline, so the grid's bottom is read on a later pass and not
            // straight after replaceData.
            mActivity.postDelayed({
                var bgTop = binding.rcvClassify.bottom
                setBgViewTop(bgTop)
            }, 0)
        }
        initRecycleView()
        initClassifyRCV()

    }

    fun setBgViewTop(topPx: Int) {
        // Puts the background 70dp above the grid's bottom. For example, a bottom of 400px at 2x
        // density gives 400 - 140 = 260; a bottom of 100px would go negative and is clamped to 0.
        var realTop = topPx - QMUIDisplayHelper.dpToPx(70)
        var realTopNumber = if (realTop <= 0) 0 else realTop
        with(binding) {
            // Assigning the params back makes the view use the new margin; the cast expects a
            // ConstraintLayout parent.
            viewBg.layoutParams = (viewBg.layoutParams as ConstraintLayout.LayoutParams).apply {
                setMargins(0, realTopNumber, 0, 0)
            }
        }
    }

    override fun onVisible() {
        super.onVisible()
        // load the first page only once
        if (isFirst) {
            // Cleared before the requests, so later onVisible calls do not reload the data.
            isFirst = false
            mViewModel.getTagsDatas(mClassifyId, mClassifyChildId)
            mViewModel.requestHomeListDatas(mClassifyId, mClassifyChildId)
        }
    }

    fun setClassifyChildId(classifyChildId: String) {
        // Reset first, so the reloaded list is handled as a new first page and does not append to
        // the old category.
        mViewModel.mHomePageNum = 0
        mClassifyChildId = classifyChildId
        mViewModel.getTagsDatas(mClassifyId, mClassifyChildId)
        mViewModel.requestHomeListDatas(mClassifyId, mClassifyChildId)

    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    fun initClassifyRCV() {
        // Five tags per row.
        binding.rcvClassify.layoutManager = GridLayoutManager(mActivity, 5)
        binding.rcvClassify.setQuickAdapterDSL(
            R.layout.recipes_rcv_item_classify_act,
            mutableListOf<RecipeTagsBean>()
        ) {
            conver { helper, item ->
                ImageLoadFactory.display(
                    mActivity, item.cover ?: "",
                    helper.getView(R.id.iv_item_icon), R.mipmap.ic_imageholder
                )

                helper.setText(R.id.tv_item_desc, item.name)
            }
            // Opens the recipe list for this category and tag, then logs the click. phase and
            // sub_phase are added only when the host is RecipeMainActivity and the name is not
            // empty.
            setOnItemClickListener { adapter, view, position ->
                val data = adapter.getItem(position) as RecipeTagsBean
                mActivity.mStartActivity(
                    RecipeListActivity::class.java,
                    mutableListOf("categoryId" to "$mClassifyId", "tagId" to "${data.tagId}")
                )

                DataFinderFactrory.onEvent("recipe_category_click") {
                    put("category", "${data.name}")

                    var main = mActivity
                    if (main is RecipeMainActivity && main.getClassifyName().isNotEmpty()) {
                        put("phase", "${main.getClassifyName()}")
                    }
                    var main2 = mActivity
                    if (main2 is RecipeMainActivity && main2.getClassifyChildName().isNotEmpty()) {
                        put("sub_phase", "${main2.getClassifyChildName()}")
                    }
                }
            }
        }
    }

    /**
     * Set to false by onVisible after the first load.
     */
    var isFirst = true

    fun initRecycleView() {
        binding.rcvContent.layoutManager =
            LinearLayoutManager(mActivity)

        var baseQuickAdapter = binding.rcvContent.setQuickAdapterDSL(
            R.layout.recipes_rcv_item_act,
            mutableListOf<RecipeBean>()
        ) {
            conver { helper, item ->
                ImageLoadFactory.display(
                    mActivity, item.cover ?: "",
                    helper.getView(R.id.iv_item_icon), R.mipmap.ic_imageholder
                )
                helper.setText(R.id.tv_item_title, "${item.name}")
                // Shows the pv count followed by a fixed suffix.
                helper.setText(R.id.tv_item_desc, "${item.pv}浏览")
                var cycles = helper.getView<QMUIFloatLayout>(R.id.qfl_cycles)
                // Row views are reused, so cells from the previously bound recipe must be removed
                // before new ones are added.
                cycles.removeAllViews()
                item.tags?.forEachIndexed { index, cycle ->
                    if (!cycle.name.isNullOrBlank()) {
                        var cell = View.inflate(context, R.layout.recipes_rcv_item_flag_tv, null)
                        cell.findViewById<TextView>(R.id.tv_item_cell_desc).text =
                            "${cycle.name}"
                        var icon = cell.findViewById<ImageView>(R.id.iv_item_cell_icon)
                        icon.visibility = View.VISIBLE
                        // the last tag hides its separator icon
                        if (index == item.tags?.lastIndex) {
                            icon.visibility = View.INVISIBLE
                        }
                        cycles.addView(cell)
                    }
                }
            }
            // Opens the detail screen with foodId and logs the click, using the same phase rules
            // as the tag grid.
            setOnItemClickListener { adapter, view, position ->
                val data = adapter.getItem(position) as RecipeBean
                mActivity.mStartActivity(
                    RecipeDetailActivity::class.java,
                    mutableListOf("id" to "${data.foodId}")
                )

                DataFinderFactrory.onEvent("recipe_feed_item_click") {
                    put("name", "${data.name}")

                    var main = mActivity
                    if (main is RecipeMainActivity && main.getClassifyName().isNotEmpty()) {
                        put("phase", "${main.getClassifyName()}")
                    }
                    var main2 = mActivity
                    if (main2 is RecipeMainActivity && main2.getClassifyChildName().isNotEmpty()) {
                        put("sub_phase", "${main2.getClassifyChildName()}")
                    }
                }

            }
        }
        mEmptyView = QMUIEmptyViewCustom(mActivity)
        // Shows the error and no-data states, since this list has no other empty placeholder.
        baseQuickAdapter.setEmptyView(mEmptyView)
        // Each load-more asks for the next page with the current ids. The response observer
        // decides whether to append or end.
        baseQuickAdapter.setOnLoadMoreListener {
            mViewModel.requestHomeListDatas(mClassifyId, mClassifyChildId)
        }
    }
}
