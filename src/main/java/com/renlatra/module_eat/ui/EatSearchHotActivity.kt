/*
 * A search entry page for the eat module that sends any query to EdibleSearchActivity with no
 * transition animation. Queries can come from typing, from the keyboard's search action, or from
 * tapping a recent or hot keyword chip. The view model supplies the hot-search list once in
 * initData and the recent-search list on every onResume. Both lists are shown through LiveData
 * observers that rebuild their flow layouts. Keyboard submits and chip taps also save the keyword
 * through DBManager, so it appears in the recent list when the page resumes.
 */
package com.renlatra.module_eat.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.gyf.immersionbar.ImmersionBar
import com.melvabex.common.config.getIntentStingValue
import com.melvabex.trackevent.DataFinderFactrory
import com.melvabex.trackevent.basepage.CommonVMTrackActivity
import com.renlatra.common.dialog.ReusableDialog
import com.renlatra.module_eat.R
import com.renlatra.module_eat.databinding.EatActivitySearchHotBinding
import com.renlatra.module_eat.vm.EatSearchActVM
import com.minoto.db.DBManager
import com.minoto.db.entity.EatSearchEntity
import com.xn.utils.DensityUtil

/**
 * Callers reach this page through this route and may pass a suggested keyword in the extra named
 * by Key_words.
 */
@Route(path = "/eat/edibleSearchHot")
class EatSearchHotActivity : CommonVMTrackActivity<EatActivitySearchHotBinding, EatSearchActVM>(),
    View.OnClickListener {
    /**
     * Holds the suggested keyword shown in the hint, and is the fallback query when the keyboard
     * search action fires on an empty field.
     */
    private var mSearchWords = ""
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .titleBar(binding.clTopbar)
            .init()
        binding.tvClose.setOnClickListener(this)
        binding.ivClearHistory.setOnClickListener(this)
        mSearchWords = intent.getIntentStingValue(Key_words)
        binding.etTopbarSearch.hint = "大家都在搜：$mSearchWords"
        // Only afterTextChanged acts: any non-blank text, trimmed, immediately opens the result
        // page. This path does not write the keyword to the search history.
        binding.etTopbarSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val keyWord = s.toString().trim()
                if (keyWord.isNotBlank()) {
                    mStartActivity(EdibleSearchActivity::class.java, mutableListOf("keyWord" to keyWord))
                    @Suppress("DEPRECATION")
                    overridePendingTransition(0, 0)
                    hideSoftKeyBoard()
                }
            }
        })
        // Consumes the search or enter action by returning true; any other action returns false so
        // the default handling still runs.
        binding.etTopbarSearch.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            // IME_NULL covers the enter key of a hardware keyboard
            if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_NULL) {
                val keyWord = v.text.toString().trim()
                if (keyWord.isNotEmpty()) {
                    mStartActivity(EdibleSearchActivity::class.java, mutableListOf("keyWord" to keyWord))
                    @Suppress("DEPRECATION")
                    overridePendingTransition(0, 0)
                    val searchEntity = EatSearchEntity()
                    searchEntity.name = keyWord
                    DBManager.addEatSearchTab(searchEntity)
                } else {
                    // With an empty field the hinted keyword is searched and saved instead. For
                    // example, a hint of 'X' submitted on a blank field searches 'X'.
                    mStartActivity(EdibleSearchActivity::class.java, mutableListOf("keyWord" to mSearchWords))
                    @Suppress("DEPRECATION")
                    overridePendingTransition(0, 0)
                    val searchEntity = EatSearchEntity()
                    searchEntity.name = mSearchWords
                    DBManager.addEatSearchTab(searchEntity)
                }
                hideSoftKeyBoard()
                return@OnEditorActionListener true
            }
            false
        })
        // Each emission clears the recent-search layout and adds one chip per entity, so chips are
        // never duplicated; an empty list hides the whole section.
        mViewModel.getLastSearchDatas.observe(this) {
            if (it.isNotEmpty()) {
                binding.llLastSearch.visibility = View.VISIBLE
                binding.qflLast.removeAllViews()
                it.forEach { searchEntity ->
                    binding.qflLast.addView(getTextView(searchEntity))
                }
            } else {
                binding.llLastSearch.visibility = View.GONE
            }
        }
        mViewModel.getHotSearchDatas.observe(this) {
            if (it.isNotEmpty()) {
                // A keyword from the intent takes priority. Only when none was passed is a random
                // hot entry picked, and that pick is kept on later emissions because mSearchWords
                // is then no longer empty.
                if (mSearchWords.isEmpty()) {
                    mSearchWords = it.random().name ?: ""
                }
                binding.etTopbarSearch.hint = "大家都在搜：$mSearchWords"
                binding.llHotSearch.visibility = View.VISIBLE
                binding.qflHot.removeAllViews()
                it.forEach { searchEntity ->
                    binding.qflHot.addView(getTextView(searchEntity, true))
                }
            } else {
                binding.llHotSearch.visibility = View.GONE
            }
        }
        binding.etTopbarSearch.requestFocus()
        openKeyBoard(binding.etTopbarSearch)
    }

    /**
     * Builds one single-line chip capped at 10 ems, with the text ending in an ellipsis. Tapping
     * the chip searches its name and records it in history, the same way a keyboard submit does.
     */
    fun getTextView(searchEntity: EatSearchEntity, isHotSearch: Boolean? = false): TextView {
        val tv = TextView(this)
        var padY = DensityUtil.dip2px(this, 7f)
        var padX = DensityUtil.dip2px(this, 12f)
        tv.setPadding(padX, padY, padX, padY)
        tv.text = searchEntity.name.toString()
        tv.setBackgroundResource(R.drawable.eat_shape_main_search_bg_gray)
        tv.setTextColor(ContextCompat.getColor(this, R.color.base_text_color_gray_5656))
        tv.maxLines = 1
        tv.textSize = 12f
        tv.maxEms = 10
        tv.ellipsize = TextUtils.TruncateAt.END
        tv.setOnClickListener {
            mStartActivity(EdibleSearchActivity::class.java, mutableListOf("keyWord" to searchEntity.name.toString()))
            @Suppress("DEPRECATION")
            overridePendingTransition(0, 0)
            val entity = EatSearchEntity()
            entity.name = searchEntity.name
            DBManager.addEatSearchTab(entity)
            // The !! relies on the default of false; both callers here pass either nothing or
            // true.
            if (isHotSearch!!) {
                DataFinderFactrory.onEvent("eat_search_hot_click")
            }
        }
        return tv
    }

    override fun initData() {
        mViewModel.getHotSearchDatas()
    }

    override fun onResume() {
        super.onResume()
        // Clearing the field when the user returns gives an empty box. The blank text fails the
        // isNotBlank check in afterTextChanged, so this does not start a new search.
        binding.etTopbarSearch.setText("")
        // History is reloaded on every resume so that keywords saved before opening the result
        // page show up when the user comes back.
        mViewModel.getLastSearchDatas()
    }


    /**
     * Suppresses the close animation to match the zero-animation transitions used when opening
     * results.
     */
    @Suppress("DEPRECATION")
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }

    override fun onClick(v: View?) {
        if (v == binding.tvClose) {
            finish()
        } else if (v == binding.ivClearHistory) {
            // Asks for confirmation before the recent-search history is cleared; the left button
            // only closes the dialog.
            ReusableDialog.Builder(this)
                .addView(R.layout.base_dialog_confirm1)
                .setText(R.id.tv_content, "确认删除最近搜索记录吗？")
                .setTextColor(R.id.rightButton, ContextCompat.getColor(this, R.color.themeColor))
                .setOnClickListener(R.id.leftButton) { dialog: ReusableDialog, view: View? ->
                    dialog.dismiss()
                }
                .setOnClickListener(R.id.rightButton) { dialog: ReusableDialog, view: View? ->
                    DBManager.clearEatSearch()
                    // Reloading after the clear lets the observer hide the recent section if the
                    // returned list is empty.
                    mViewModel.getLastSearchDatas()
                    dialog.dismiss()
                }.create().show()
        }
    }

    override fun setPageName(): String {
        return "能不能吃-搜索-热搜"
    }

    companion object {
        /**
         * The extra name under which the suggested keyword is read in initView.
         */
        val Key_words: String = "Key_worsd"
    }
}
