/*
 * Shows one stage's food-advice list, one card per advice level, each card holding a horizontally
 * snapping inner list of pages with up to three food rows per page. The stage id and name come
 * from the fragment arguments; the stage id drives the view model request, and the name is sent
 * with click events. The view model's list LiveData replaces the outer adapter's data, and its
 * error LiveData shows an empty view whose retry repeats the same request. Tapping a card's "more"
 * link or a food row logs an event and then opens a list or detail screen.
 */
package com.renlatra.module_eat.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.melvabex.common.base.adapter.getBaseQuickAdapter
import com.melvabex.common.base.adapter.setQuickAdapterDSL
import com.melvabex.common.factory.ImageLoadFactory
import com.melvabex.common.factory.QMUIFactory
import com.melvabex.common.sdk_expande.qmui.QMUIEmptyViewCustom
import com.melvabex.trackevent.DataFinderFactrory
import com.melvabex.trackevent.basepage.CommonVMTrackFragment
import com.qmuiteam.qmui.layout.QMUIConstraintLayout
import com.qmuiteam.qmui.widget.QMUIFloatLayout
import com.renlatra.module_eat.R
import com.renlatra.module_eat.databinding.EatFragmentMainChildBinding
import com.renlatra.module_eat.repository.remote.resp.EatMainListDatas
import com.renlatra.module_eat.repository.remote.resp.EdibleBean
import com.renlatra.module_eat.vm.EatMainActVM
import com.xn.utils.DensityUtil

import kotlin.jvm.internal.Ref

class EatMainChildFragment : CommonVMTrackFragment<EatFragmentMainChildBinding, EatMainActVM>() {
    /**
     * Created and set as the outer adapter's empty view in initRecycleView; the error observer
     * reaches it through a safe call, so an error arriving before that does nothing.
     */
    var mEmptyView: QMUIEmptyViewCustom? = null
    var mStageId = ""
    var mStageName = ""
    /**
     * Argument keys read in init; a caller building this fragment must put the stage id and stage
     * name under these keys.
     */
    companion object {
        val Key_Stage = "stage"
        val Key_StageName = "stageName"
    }

    override fun init(view: View) {
        // Must run before initData, which requests the list with this id; a missing argument
        // leaves an empty string.
        mStageId = arguments?.getString(Key_Stage, "") ?: ""
        mStageName = arguments?.getString(Key_StageName, "") ?: ""
        mViewModel.handleErrorPage.observe(this, Observer {
            // The retry callback re-requests the same stage, so a reload fills the list through
            // the observer below.
            mEmptyView?.show(it.pageType, it.errorStr) { mViewModel.getEatListDatas(mStageId) }
        })
        mViewModel.getEatListDatas.observe(this, Observer {
            // Replaces the whole outer list, so any earlier cards are dropped rather than merged.
            binding.rcvList.getBaseQuickAdapter<EatMainListDatas>()?.replaceData(it)
        })
        initRecycleView()
    }

    override fun initData(savedInstanceState: Bundle?) {
        mViewModel.getEatListDatas(mStageId)
    }

    fun initRecycleView() {
        binding.rcvList.layoutManager = LinearLayoutManager(mActivity)
        val adapter = binding.rcvList.setQuickAdapterDSL(
            R.layout.eat_rcv_item_fragment,
            arrayListOf<EatMainListDatas>()
        ) {
            conver { helper, itemData ->
                QMUIFactory.setRadiusAndShadow(
                    mActivity,
                    helper.getView(R.id.qll_item_content),
                    radius_dp = 8,
                    shadowElevation = 4,
                    shadowAlpha = 0.9f
                )
                (helper.getView<QMUIConstraintLayout>(R.id.qll_item_content)).setShadowColor(
                    ContextCompat.getColor(
                        mActivity,
                        R.color.color_eat_item_shadow
                    )
                )

                // A card with no pages hides its inner list and never gets the "more" click
                // registered, so the item-child click handler only fires for cards that have data.
                if (itemData.datas.size > 0) {
                    helper.setGone(R.id.rcv_parent, true)
                    helper.addOnClickListener(R.id.tv_desc_more)
                    // The title follows the level: "0" is eat-less, "-1" is cannot-eat, and any
                    // other value is can-eat. The click handlers use the same three-way split for
                    // their tracking tags.
                    when (itemData.level) {
                        "0" -> helper.setText(R.id.tv_item_title, "什么少吃")
                        "-1" -> helper.setText(R.id.tv_item_title, "什么不能吃")
                        else -> helper.setText(R.id.tv_item_title, "什么能吃")
                    }


                    // The outer card is recycled, so its inner RecyclerView is reset first.
                    // PagerSnapHelper.attachToRecyclerView throws if an OnFlingListener is already
                    // set, which is why that listener is cleared before a new helper is attached.
                    helper.getView<RecyclerView>(R.id.rcv_parent).run {
                        this.adapter = null
                        this.removeAllViews()
                        this.onFlingListener = null
                        this.layoutManager = LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false)
                        PagerSnapHelper().attachToRecyclerView(this)
                        setQuickAdapterDSL(R.layout.eat_rcv_item_fragment_child, itemData.datas) {
                            conver { helper, item ->
                                val children = helper.getView<LinearLayout>(R.id.ll_root_child)
                                // Only the last page is wider. For example, with three pages,
                                // pages 0 and 1 are 313dp wide with no padding, and page 2 is
                                // 343dp wide with 16dp of right padding.
                                if (helper.layoutPosition >= data.lastIndex) {
                                    children?.layoutParams =
                                        LinearLayout.LayoutParams(
                                            DensityUtil.dip2px(mActivity, 343f),
                                            -2
                                        )
                                    children?.setPadding(0, 0, DensityUtil.dip2px(mActivity, 16f), 0)
                                } else {
                                    children?.layoutParams =
                                        LinearLayout.LayoutParams(
                                            DensityUtil.dip2px(mActivity, 313f),
                                            -2
                                        )
                                    children?.setPadding(0, 0, 0, 0)
                                }
                                // Page views are recycled, so every row is first hidden and has
                                // its divider restored before the current page's rows are shown.
                                for(index in 0 until children.childCount){
                                    children?.getChildAt(index)?.visibility = View.GONE
                                    children?.getChildAt(index)?.findViewById<View>(R.id.line)?.visibility = View.VISIBLE
                                }
                                // only the first three entries are bound to the child rows
                                item.forEachIndexed { index, data ->
                                    if(index <= 2){
                                        children?.getChildAt(index)?.visibility = View.VISIBLE
                                        setRcvItem(children.getChildAt(index), item[index], itemData.level.toString())
                                        // The divider is hidden only on the row whose index equals
                                        // the page's last index, and only when that index is 0 to
                                        // 2. When a page has more than three entries, all three
                                        // shown rows keep their dividers.
                                        if (index == item.lastIndex) {
                                            children?.getChildAt(index)?.findViewById<View>(R.id.line)?.visibility = View.INVISIBLE
                                        }
                                    }

                                }
                            }
                        }
                    }
                } else {
                    helper.setGone(R.id.rcv_parent, false)
                }
            }
            // Only tv_desc_more is registered, so this is the card's "show all" path. It maps the
            // level to the same few/bad/good tag used for row clicks.
            setOnItemChildClickListener { adapter, view, position ->
                val itemData = adapter.getItem(position) as EatMainListDatas
                when (view.id) {
                    R.id.tv_desc_more -> {
                        val clickFrom = Ref.ObjectRef<String>().apply {
                            element = ""
                            when (itemData.level) {
                                "0" -> element = "few"
                                "-1" -> element = "bad"
                                else -> element = "good"
                            }
                        }
                        DataFinderFactrory.onEvent("eat_feed_all_click") {
                            put("from", clickFrom.element)
                            put("phase", mStageName)
                        }

                        // The level is passed as a string and the stage type is the raw stage id
                        // from the arguments.
                        startActivity(Intent(mActivity, EdibleListActivity::class.java).apply {
                            putExtra("level", itemData.level.toString())
                            putExtra("stageType", mStageId)
                        })
                    }
                }
            }
        }

        mEmptyView = QMUIEmptyViewCustom(mActivity)
        adapter.setEmptyView(mEmptyView)
    }

    /**
     * Binds one food row inside a page: name, alias, cover image, and one cell per stage in
     * stageData. The level is that of the enclosing card and is used only for the click tracking
     * tag.
     */
    fun setRcvItem(helper: View, item: EdibleBean.Edible, level: String) {

        helper.findViewById<TextView>(R.id.tv_item_title).text = item.name.toString()
        helper.findViewById<TextView>(R.id.tv_item_desc).text = item.alias.toString()
        ImageLoadFactory.display(
            mActivity,
            item.cover,
            helper.findViewById<ImageView>(R.id.iv_item_icon),
            R.mipmap.ic_imageholder
        )

        val qfl_cycles = helper.findViewById<QMUIFloatLayout>(R.id.qfl_cycles)
        // The row view is reused across binds, so old stage cells are cleared before new ones are
        // added; without this, cells would pile up.
        qfl_cycles.removeAllViews()
        item.stageData?.forEachIndexed { _, stage ->
            val inflate = mInflater?.inflate(R.layout.eat_rcv_item_act_cycles_tv, null)
            inflate?.findViewById<TextView>(R.id.tv_item_cell_desc)?.let {
                it.text = stage.title
            }
            // The cell icon follows the stage's own level: "-1" shows the not-allowed icon, "0"
            // the eat-less icon, and any other value the ok icon.
            when (stage.level) {
                "-1" -> inflate?.findViewById<ImageView>(R.id.iv_item_cell_icon)
                    ?.setImageResource(R.drawable.eat_ic_main_item_not)
                "0" -> inflate?.findViewById<ImageView>(R.id.iv_item_cell_icon)
                    ?.setImageResource(R.drawable.eat_ic_main_item_few)
                else -> inflate?.findViewById<ImageView>(R.id.iv_item_cell_icon)
                    ?.setImageResource(R.drawable.eat_ic_main_item_ok)
            }

            qfl_cycles.addView(inflate)
        }
        // Logs the item-click event with the food name, the card level tag and the stage name,
        // then opens the detail screen with canEatFoodId as a string.
        helper.setOnClickListener {
            val clickFrom = Ref.ObjectRef<String>().apply {
                element = ""
                when (level) {
                    "0" -> element = "few"
                    "-1" -> element = "bad"
                    else -> element = "good"
                }
            }
            DataFinderFactrory.onEvent("eat_feed_item_click") {
                put("name", item.name.toString())
                put("from", clickFrom.element)
                put("phase", mStageName)
            }

            startActivity(Intent(mActivity, EdibleDetailActivity::class.java).apply {
                putExtra("id", item.canEatFoodId.toString())
            })
        }
    }

}
