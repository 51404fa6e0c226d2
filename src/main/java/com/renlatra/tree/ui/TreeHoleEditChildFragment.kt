/*
 * Shows one page of selectable edit tags in a four-column grid. The page kind comes from the
 * "type" argument read in init, and initData fills the list that was handed to the adapter. A tap
 * passes the position to the adapter's notifyRate and then tells the registered OnSelectCallBack.
 */
package com.renlatra.tree.ui

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.melvabex.trackevent.basepage.CommonVMTrackFragment
import com.renlatra.tree.adapter.TreeHoleEditAdapter
import com.renlatra.tree.repository.remote.resp.TreeEditTag
import com.renlatra.tree.util.EditBottomTag
import com.minoto.module.tree.databinding.TreeHoleEditFragmentChildBinding

class TreeHoleEditChildFragment : CommonVMTrackFragment<TreeHoleEditFragmentChildBinding, TreeHoleEditVM>() {
    companion object {
        /**
         * Argument key read in init: 0 picks mood, 1 picks tag, and any other value picks
         * location.
         */
        val KEY_TYPE = "type"
    }

    interface OnSelectCallBack {
        /**
         * onSelect has an empty default body, so an implementer need not override it.
         */
        fun onSelect() {}
    }

    private var type: Int = 0
    private val mEditBottomTagList = ArrayList<TreeEditTag>()
    private var mOnSelectCallBack: OnSelectCallBack? = null
    override fun init(view: View) {
        // If the arguments or the key are missing, this falls back to 0, the mood list.
        type = arguments?.getInt(KEY_TYPE, 0) ?: 0
        initRecycleView()
    }

    override fun initData(savedInstanceState: Bundle?) {
        // 0: mood, 1: tag, anything else: location
        when (type) {
            0 -> {
                mEditBottomTagList.addAll(EditBottomTag.getMoodList())
            }
            1 -> {
                mEditBottomTagList.addAll(EditBottomTag.getTagList())
            }
            else -> {
                mEditBottomTagList.addAll(EditBottomTag.getLocationList())
            }
        }

    }

    private fun initRecycleView() {
        binding.rcvList.layoutManager = GridLayoutManager(mActivity, 4)
        val adapter = TreeHoleEditAdapter(type)
        // The adapter gets the same list object that initData later appends to.
        adapter.setNewData(mEditBottomTagList)
        adapter.setOnItemClickListener { _, _, position ->
            adapter.notifyRate(position)
            // This runs after notifyRate; if no callback was set, nothing else happens.
            mOnSelectCallBack?.onSelect()
        }
        binding.rcvList.adapter = adapter

    }

    /**
     * Only one callback is held, so a second call replaces the first.
     */
    fun setOnSelectCallBack(callback: OnSelectCallBack) {
        mOnSelectCallBack = callback
    }
}
