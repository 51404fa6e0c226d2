/*
 * A search entry screen that lists recent and hot recipe keywords and opens RecipeSearchActivity
 * with the chosen keyword under "keyWord", with no transition animation. A keyword can come from
 * typing, the keyboard search action, or tapping a keyword chip. Recent searches are read through
 * the view model's getLastSearchDatas LiveData, which is reloaded on every onResume and after
 * history is cleared. Hot words are requested once in initData. The keyboard search action and
 * chip taps add an entry to the recent-search table through DBManager; the jump made while typing
 * does not.
 */
package com.renlatra.recipes.ui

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
import com.renlatra.recipes.R
import com.renlatra.recipes.databinding.RecipesActivitySearchHotBinding
import com.renlatra.recipes.vm.RecipeActVM
import com.minoto.db.DBManager
import com.minoto.db.entity.RecipeSearchEntity
import com.xn.utils.DensityUtil

/**
 * 食谱热搜页
 */
@Route(path = "/recipes/recipeSearchHot")
class RecipeSearchHotActivity : CommonVMTrackActivity<RecipesActivitySearchHotBinding, RecipeActVM>(),
    View.OnClickListener {
    /**
     * The fallback keyword, shown in the hint and searched when the search action fires with an
     * empty box. It is taken from the intent extra and replaced by a random hot word only if that
     * leaves it empty.
     */
    private var mSearchWords=""
    companion object{
        /**
         * Callers should get this key through getKey_words so the extra is put under the same
         * string that is read here.
         */
        private const val Key_words="Key_worsd"
        fun getKey_words():String{
            return Key_words
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f)
            .titleBar(binding.clTopbar).init()


        binding.tvClose.setOnClickListener(this)
        binding.ivClearHistory.setOnClickListener(this)
        mSearchWords = intent.getIntentStingValue(Key_words)
        // The hint is set here and again once hot data arrives, because mSearchWords may only be
        // filled then.
        binding.etTopbarSearch.hint = "大家都在搜："+mSearchWords
        binding.etTopbarSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            // Any non-blank change jumps at once, so the first typed character opens the results
            // page. When onResume calls setText(""), this watcher fires too, but the blank check
            // stops a jump.
            override fun afterTextChanged(s: Editable?) {
                val trim = s.toString().trim()
                if (trim.isNotBlank()){
                    // 输入内容后跳转搜索结果页并传入关键词
                    mStartActivity(
                        RecipeSearchActivity::class.java, mutableListOf(
                            Pair("keyWord", trim.toString())
                        )
                    )
                    overridePendingTransition(0, 0)
                    hideSoftKeyBoard()
                }
            }

        })
        // Unspecified is handled along with search, for keyboards that send no action code.
        // Returning true consumes the event, and any other action returns false so it gets its
        // default handling.
        binding.etTopbarSearch.setOnEditorActionListener { view, i, keyEvent ->
            when (i) {
                // 点击软键盘 搜索 键的时候 跳转下个页面 传值关键词
                EditorInfo.IME_ACTION_UNSPECIFIED,
                EditorInfo.IME_ACTION_SEARCH ->{
                    val trim = view.text.toString().trim()
                    if (trim.isNotEmpty()) {
                        mStartActivity(
                            RecipeSearchActivity::class.java, mutableListOf(
                                Pair("keyWord", trim)
                            )
                        )
                        overridePendingTransition(0, 0)
                        // 点击键盘存数据
                        val recipeSearchEntity=RecipeSearchEntity()
                        recipeSearchEntity.name=trim
                        DBManager.addRecipeSearchBeanTab(recipeSearchEntity)
                    }else{
                        mStartActivity(
                            RecipeSearchActivity::class.java, mutableListOf(
                                Pair("keyWord", mSearchWords.toString())
                            )
                        )
                        overridePendingTransition(0, 0)
                        // 点击键盘存数据
                        val recipeSearchEntity=RecipeSearchEntity()
                        recipeSearchEntity.name=mSearchWords
                        DBManager.addRecipeSearchBeanTab(recipeSearchEntity)
                    }
                    hideSoftKeyBoard()
                    return@setOnEditorActionListener true
                }
                else -> {
                    return@setOnEditorActionListener false
                }
            }
        }

        // Each emission rebuilds the chips, and removeAllViews runs first so that repeated reloads
        // do not stack duplicates. An empty list only hides the section.
        mViewModel.getLastSearchDatas.observe(this){
            if (it.size>0){
                binding.llLastSearch.visibility=View.VISIBLE
                binding.qflLast.removeAllViews()
                it.forEach { entity->
                    binding.qflLast.addView(getTextView(entity))
                }
            }else{
                binding.llLastSearch.visibility=View.GONE
            }
        }

        mViewModel.getHotSearchDatas.observe(this) {
            if (it.size>0){
                // For example, with no intent keyword and hot names [A, B], the hint becomes A or
                // B at random. A null name gives an empty string.
                if (mSearchWords.isEmpty()  ) mSearchWords=it.random().name ?: ""
                binding.etTopbarSearch.hint = "大家都在搜："+mSearchWords
                binding.llHotSearch.visibility=View.VISIBLE
                binding.qflHot.removeAllViews()
                it.forEach { entity->
                    binding.qflHot.addView(getTextView(entity,true))
                }
            }else{
                binding.llHotSearch.visibility=View.GONE
            }

        }

        binding.etTopbarSearch.requestFocus()
        openKeyBoard(binding.etTopbarSearch)
    }

    /**
     * Builds one keyword chip with 12dp horizontal and 7dp vertical padding, converted to pixels.
     * The text stays on one line, capped at 10 ems and ellipsized at the end. isHotSearch must not
     * be passed as null, because the click handler unwraps it with !!.
     */
    fun getTextView(recipeEntity: RecipeSearchEntity,isHotSearch:Boolean?=false):TextView{
        val textView=TextView(this)
        val marginTop=DensityUtil.dip2px(this,7f)
        val marginLeft=DensityUtil.dip2px(this,12f)
        textView.setPadding(marginLeft,marginTop,marginLeft,marginTop)
        textView.text=recipeEntity.name.toString()
        textView.setBackgroundResource(R.drawable.recipes_shape_main_search_bg_gray)
        textView.setTextColor(ContextCompat.getColor(this,R.color.base_text_color_gray_5656))
        textView.maxLines=1
        textView.textSize=12f
        textView.maxEms=10
        textView.ellipsize=TextUtils.TruncateAt.END
        textView.setOnClickListener {
            // 关键词点击
            mStartActivity(
                RecipeSearchActivity::class.java, mutableListOf(
                    Pair("keyWord", recipeEntity.name.toString())
                )
            )
            overridePendingTransition(0, 0)
            // 点击存数据
            val recipeSearchEntity=RecipeSearchEntity()
            // A fresh entity that carries only the name is saved, not the tapped entity itself.
            recipeSearchEntity.name=recipeEntity.name
            DBManager.addRecipeSearchBeanTab(recipeSearchEntity)

            // Only hot-word chips send the tracking event; recent-search chips do not.
            if (isHotSearch!!) {
                DataFinderFactrory.onEvent("recipe_search_hot_click") {
                    this.put("name", recipeEntity.name.toString())
                }
            }
        }
        return textView
    }


    override fun initData() {
        mViewModel.getHotSearchDatas()
    }



    override fun onResume() {
        super.onResume()
        // Clears the box when returning from the results page, so the page comes back empty.
        binding.etTopbarSearch.setText("")

        mViewModel.getLastSearchData()


    }
    /**
     * Overridden so that closing, like every navigation here, uses no animation.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, 0)
    }
    override fun onClick(v: View?) {
        when (v) {
            binding.tvClose -> {
                finish()
            }
            // A confirmation dialog is shown first. The right button clears the table and then
            // reloads, so the observer can redraw the recent section, while the left button only
            // dismisses.
            binding.ivClearHistory ->{
               ReusableDialog.Builder(this)
                    .addView(R.layout.base_dialog_confirm1)
                    .setText(R.id.tv_content, "确认删除最近搜索记录吗？")
                    .setTextColor(R.id.rightButton, ContextCompat.getColor(this, R.color.themeColor))
                    .setOnClickListener(R.id.leftButton) { dialog, view ->
                        dialog.dismiss()
                    }
                    .setOnClickListener(R.id.rightButton) { dialog, view ->
                        DBManager.clearRecipeSearch()
                        mViewModel.getLastSearchData()
                        dialog.dismiss()
                    }
                    .create()
                    .show()
            }
        }
    }



    /**
     * The page name given to the tracking base activity.
     */
    override fun setPageName(): String {
        return "食谱-搜索-热搜"
    }
}
