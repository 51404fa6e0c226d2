/*
 * Searches foods by a key word and pages the results into one EdibleAdapter, which also receives
 * the word. initData runs the first search from the keyWord extra. A word sent from the search bar
 * is saved in the search history and replaces the current word. search resets the list, and load
 * asks for 20 rows from an offset equal to the rows already shown.
 */
package com.renlatra.module_eat.ui

import android.os.Bundle
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.melvabex.common.config.getIntentStingValue
import com.melvabex.common.sdk_expande.qmui.QMUIEmptyViewCustom
import com.melvabex.trackevent.basepage.CommonVMTrackActivity
import com.minoto.db.DBManager
import com.minoto.db.entity.EatSearchEntity
import com.renlatra.module_eat.dapter.EdibleAdapter
import com.renlatra.module_eat.databinding.EatActivitySearchBinding
import com.renlatra.module_eat.vm.EdibleActVM

/**
 * 能不能吃搜索结果: foods whose name or alias holds the key word (started with keyWord), the
 * matching characters marked; a new word can be searched from the bar.
 */
@Route(path = "/eat/edibleSearch")
class EdibleSearchActivity : CommonVMTrackActivity<EatActivitySearchBinding, EdibleActVM>() {
    private var keyWord = ""
    private val limit = 20
    private val adapter by lazy { EdibleAdapter(this, "eat_search_item_click") }

    override fun setPageName(): String = "能不能吃-搜索-结果"

    override fun initView(savedInstanceState: Bundle?) {
        // Trimmed, so a word made only of spaces counts as empty.
        keyWord = intent.getIntentStingValue("keyWord").trim()
        val bar = binding.topbar
        bar.etTopbarSearch.setText(keyWord)
        bar.tvTopbarRight.setOnClickListener { finish() }
        bar.ivTopbarClear.setOnClickListener { bar.etTopbarSearch.setText("") }
        // Only the search action or IME_NULL, as sent by an Enter key, runs a search; other
        // actions return false and fall through.
        bar.etTopbarSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_NULL) return@setOnEditorActionListener false
            val word = v.text.toString().trim()
            if (word.isEmpty()) {
                ShowToast("请输入搜索内容")
            } else {
                // Only non-empty words reach the history, and they are saved before the search
                // starts.
                DBManager.addEatSearchTab(EatSearchEntity().apply { name = word })
                hideSoftKeyBoard()
                search(word)
            }
            // Returns true for the empty word too, so the action is consumed after the toast.
            true
        }
        adapter.loadMoreListener = { load() }
        // The list fills the height left in the root, through weight 1 with zero height.
        binding.root.addView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@EdibleSearchActivity.adapter
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
    }

    override fun initData() {
        // With no word, the adapter gets an empty result with total 0 and no request is sent.
        if (keyWord.isEmpty()) {
            ShowToast("请输入搜索内容")
            adapter.addAllData(arrayListOf(), 0)
        } else search(keyWord)
    }

    override fun initVMObserve() {
        mViewModel.searchEdibleList.observe(this) {
            adapter.addAllData(it?.records ?: arrayListOf(), it?.total ?: 0)
        }
        mViewModel.handleErrorPage.observe(this) {
            // The retry searches keyWord, which search has already set to the latest word.
            adapter.loadFinish(true)
            adapter.setData(arrayListOf())
            (adapter.emptyView as? QMUIEmptyViewCustom)?.show(it.pageType, it.errorStr) { search(keyWord) }
        }
    }

    private fun search(word: String) {
        // Stored so that load, paging and retry all use the new word.
        keyWord = word
        // The adapter gets the word too, and needs it to mark the matching characters.
        adapter.keyWord = word
        (adapter.emptyView as? QMUIEmptyViewCustom)?.show(3)
        adapter.clear()
        adapter.loadFinish(false)
        load()
    }

    private fun load() {
        adapter.isLoading = true
        mViewModel.searchEdibleList(
            hashMapOf("keyWord" to keyWord, "limit" to "$limit", "offset" to "${adapter.getSize()}")
        )
    }
}
