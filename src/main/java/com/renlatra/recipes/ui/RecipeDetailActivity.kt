/*
 * Shows one recipe's detail page: a header with cover image, name and optional description, then a
 * list of ingredient rows followed by step rows. initVMObserve registers the detail and error
 * observers and then requests the detail using the id from the intent. A detail result hides the
 * empty view, fills the header, and tags each item with type 1 or 2 before handing it to the
 * adapter, which picks each row's layout and binding from that tag. An error result shows the
 * empty view with a retry that repeats the same request, and the title text fades in as the name
 * label scrolls up under the title bar.
 */
package com.renlatra.recipes.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melvabex.common.config.getIntentStingValue
import com.melvabex.common.factory.ImageLoadFactory
import com.melvabex.common.sdk_expande.qmui.QMUIEmptyViewCustom
import com.melvabex.common.util.CommonUtils
import com.melvabex.common.widget.ReferAdapter
import com.melvabex.trackevent.basepage.CommonVMTrackActivity
import com.renlatra.recipes.R
import com.renlatra.recipes.databinding.RecipesActivityDetailBinding
import com.renlatra.recipes.repository.remote.resp.RecipeData
import com.renlatra.recipes.vm.RecipeActVM

@Route(path = "/recipes/recipeDetail")
class RecipeDetailActivity :
    CommonVMTrackActivity<RecipesActivityDetailBinding, RecipeActVM>() {
    /**
     * Falls back to an empty string when the intent or the lookup is null, so the request is still
     * sent with "id" mapped to "".
     */
    private val id by lazy {
        intent?.getIntentStingValue("id") ?: ""
    }
    private val adapter by lazy { RDAdapter(this) }
    override fun setPageName(): String {
        return "食谱详情页面"
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The empty view covers the content from the start and is hidden only when detail data
        // arrives.
        binding.qevcView.visibility = View.VISIBLE
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.rvContent.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@RecipeDetailActivity.adapter
        }
        binding.rscl.apply {
            bgdColor = Color.WHITE
            init(16f, 16f, 0f, 0f)
        }
        // diff is the name label's y, shifted by verticalOffset, minus the title bar's height, so
        // it measures how far the label sits below the bar.
        binding.llHead.addOnOffsetChangedListener { _, verticalOffset ->
            val diff =
                binding.tvName.y + verticalOffset - binding.clTitle.height
            // Maps diff over a 10-pixel band: diff 12 gives alpha 0, diff 4 gives 1 - 0.4 = 0.6,
            // and diff -3 gives 1.
            val res = if (diff > 10f) {
                0f
            } else if (diff < 0) {
                1f
            } else {
                1 - diff / 10f
            }
            binding.tvTitle.alpha = res
        }
    }

    override fun initData() {

    }

    override fun initVMObserve() {
        mViewModel.getRecipeDetail.observe(this) {
            binding.qevcView.visibility = View.GONE
            ImageLoadFactory.display(this, it.cover, binding.ivImage)
            binding.tvName.text = it.name
            // The description and icon change only when a description exists; otherwise they keep
            // whatever state the layout gives them.
            if (!it.describe.isNullOrEmpty()) {
                binding.tvDesc.text = it.describe
                binding.ivIcon.visibility = View.VISIBLE
            }
            binding.tvTitle.text = it.name

            // Ingredients are added before steps, so all type-1 rows come first and the last row
            // is a step whenever steps exist. A null list becomes an empty one, and each item's
            // type is set in place because getViewType reads it.
            adapter.addAllData((it.ingredients ?: arrayListOf<RecipeData.RecipeItem>())
                .run {
                    forEach {
                        it.type = 1
                    }
                    this
                })
            adapter.addAllData((it.step ?: arrayListOf<RecipeData.RecipeItem>())
                .run {
                    forEach {
                        it.type = 2
                    }
                    this
                })
        }
        mViewModel.handleErrorPage.observe(this) {
            // The retry callback reissues the request with the same id.
            binding.qevcView.show(it.pageType, it.errorStr) {
                mViewModel.getRecipeDetail(hashMapOf("id" to id))
            }
            binding.qevcView.visibility = View.VISIBLE
        }
        // Sent only after both observers are registered, so neither the result nor an error is
        // missed.
        mViewModel.getRecipeDetail(hashMapOf("id" to id))
    }


    inner class RDAdapter(context: Context) : ReferAdapter<RecipeData.RecipeItem>(context) {

        init {
            emptyView = QMUIEmptyViewCustom(context).apply {
                show(3)
            }
        }

        inner class StepHolder(v: View) : ReferHolder(v) {
        }

        inner class IngredientHolder(v: View) : ReferHolder(v) {
        }


        override fun getViewType(position: Int): Int {
            // Reads the tag set in initVMObserve (1 for ingredients, 2 for steps); an item with a
            // null type falls back to the base adapter's view type.
            return list[position].type?.toInt() ?: super.getViewType(position)
        }

        @Suppress("DuplicatedCode")
        override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Only types 1 and 2 get the detail layouts; any other type gets the base adapter's
            // holder.
            return when (viewType) {
                1 -> {
                    IngredientHolder(
                        LayoutInflater.from(context).inflate(
                            R.layout.recipes_item_detail_ingredients,
                            parent,
                            false
                        )
                    )
                }
                2 -> {
                    StepHolder(
                        LayoutInflater.from(context).inflate(
                            R.layout.recipes_item_detail_step,
                            parent,
                            false
                        )
                    )
                }
                else -> {
                    super.onCreateHolder(parent, viewType)
                }
            }
        }

        override fun convert(holder: ReferHolder, data: RecipeData.RecipeItem) {
            if (holder is IngredientHolder) {
                // The comparison with false is true only when subs is non-null and has at least
                // one entry.
                holder.findView<View>(R.id.cl_ingredients).visibility =
                    if (data.subs?.isNullOrEmpty() == false) View.VISIBLE else View.GONE
                holder.findView<TextView>(R.id.tv_ingredient_name).text = data.name ?: ""
                holder.findView<LinearLayout>(R.id.ll_ingredient).apply {
                    // Views are reused across rows, so earlier children are cleared before one
                    // child is inflated per sub entry, each reading its "name" and "dosage" keys
                    // with "" when a key is absent.
                    removeAllViews()
                    data.subs?.forEach {
                        addView(
                            LayoutInflater.from(this.context).inflate(
                                R.layout.recipes_item_detail_ingredients_child,
                                null
                            ).apply {
                                findViewById<TextView>(R.id.tv_name).text = it["name"] ?: ""
                                findViewById<TextView>(R.id.tv_weight).text = it["dosage"] ?: ""
                            }
                        )
                    }
                }
            }
            if (holder is StepHolder) {
                holder.findView<ImageView>(R.id.iv_step_image).visibility =
                    if (!data.img.isNullOrEmpty()) View.VISIBLE else View.GONE
                // The divider shows only on the item equal to the list's last element.
                holder.findView<View>(R.id.divider).visibility =
                    if (data == list.last()) View.VISIBLE else View.GONE
                // The corner radius is 5.26 dp converted to pixels, and the load runs even when
                // img is empty and the view is hidden.
                ImageLoadFactory.displayWithRound(
                    context,
                    data.img,
                    CommonUtils.dip2px(context, 5.26f).toInt(),
                    holder.findView(R.id.iv_step_image)
                )
                holder.findView<TextView>(R.id.tv_step_name).text = data.name ?: ""
                holder.findView<TextView>(R.id.tv_step_content).text = data.describe ?: ""
            }
        }
    }
}
