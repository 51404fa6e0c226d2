/*
 * Runs a paged recipe search for one key word. initView reads the word from the intent, wires the
 * search bar and adds the list, initData starts the first search, and initVMObserve hands each
 * page from the view model to RecipeAdapter. search resets the list for a new word, and load asks
 * for the next page. Every request reads keyWord and the adapter's current size, so those two are
 * the state the methods share.
 */
package com.renlatra.recipes.ui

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
import com.minoto.db.entity.RecipeSearchEntity
import com.renlatra.recipes.adapter.RecipeAdapter
import com.renlatra.recipes.databinding.RecipesActivitySearchBinding
import com.renlatra.recipes.vm.RecipeActVM

/**
 * 食谱搜索结果: recipes whose name or description holds the key word (started with keyWord),
 * the matching characters marked; a new word can be searched from the bar.
 */
@Route(path = "/recipes/recipeSearch")
class RecipeSearchActivity : CommonVMTrackActivity<RecipesActivitySearchBinding, RecipeActVM>() {
    private var keyWord = ""
    private val adapter by lazy { RecipeAdapter(this, "recipe_search_item_click") }

    override fun setPageName(): String = "食谱-搜索-结果"

    override fun initView(savedInstanceState: Bundle?) {
        // Trimmed, so a word of only spaces counts as empty in initData and starts no request.
        keyWord = intent.getIntentStingValue("keyWord").trim()
        val bar = binding.topbar
        bar.etTopbarSearch.setText(keyWord)
        bar.tvTopbarRight.setOnClickListener { finish() }
        bar.ivTopbarClear.setOnClickListener { bar.etTopbarSearch.setText("") }
        bar.etTopbarSearch.setOnEditorActionListener { v, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH && actionId != EditorInfo.IME_NULL) return@setOnEditorActionListener false
            val word = v.text.toString().trim()
            if (word.isEmpty()) {
                ShowToast("请输入搜索内容")
            } else {
                // A non-empty word is saved to the local search history before its request goes
                // out. An empty one only shows a toast and is saved nowhere.
                DBManager.addRecipeSearchBeanTab(RecipeSearchEntity().apply { name = word })
                hideSoftKeyBoard()
                search(word)
            }
            true
        }
        // Reaching the end of the list asks for the next page of the same keyWord.
        adapter.loadMoreListener = { load() }
        // Height 0 with weight 1 makes the list fill whatever the root LinearLayout leaves under
        // the top bar.
        binding.root.addView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@RecipeSearchActivity.adapter
        }, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
    }

    override fun initData() {
        if (keyWord.isEmpty()) {
            ShowToast("请输入搜索内容")
            // With no word, the adapter gets an empty list and total 0 instead of a request.
            adapter.addAllData(arrayListOf(), 0)
        } else search(keyWord)
    }

    override fun initVMObserve() {
        mViewModel.searchRecipeList.observe(this) {
            // A null reply counts as an empty page with total 0.
            adapter.addAllData(it?.records ?: arrayListOf(), it?.total ?: 0)
        }
        // On an error the list is emptied, and the empty view's retry reruns search with the
        // current keyWord.
        mViewModel.handleErrorPage.observe(this) {
            adapter.loadFinish(true)
            adapter.setData(arrayListOf())
            (adapter.emptyView as? QMUIEmptyViewCustom)?.show(it.pageType, it.errorStr) { search(keyWord) }
        }
    }

    private fun search(word: String) {
        keyWord = word
        adapter.keyWord = word
        (adapter.emptyView as? QMUIEmptyViewCustom)?.show(3)
        // Clearing must come before load, because load takes its offset from adapter.getSize(), so
        // a new word starts again at offset 0.
        adapter.clear()
        adapter.loadFinish(false)
        load()
    }

    private fun load() {
        adapter.isLoading = true
        // The paging values are sent as strings. For example, with mLimit 20 and 40 rows already
        // shown, the request carries limit "20" and offset "40".
        mViewModel.searchRecipeList(
            hashMapOf("keyWord" to keyWord, "limit" to "${mViewModel.mLimit}", "offset" to "${adapter.getSize()}")
        )
    }
}
