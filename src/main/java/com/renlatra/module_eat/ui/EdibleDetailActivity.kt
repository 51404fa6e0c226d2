/*
 * Shows the detail page for one food item, looked up by the "id" intent extra. Once the observers
 * are registered, the view model is asked for the item, and the result fills the cover image, the
 * name, the alias and a list of stage verdicts. A failed load swaps in an error view whose retry
 * repeats the same request. While the header collapses, the toolbar title fades in from the list's
 * offset.
 */
package com.renlatra.module_eat.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvabex.common.config.getIntentStingValue
import com.melvabex.common.factory.ImageLoadFactory
import com.melvabex.common.sdk_expande.qmui.QMUIEmptyViewCustom
import com.melvabex.common.util.CommonUtils
import com.melvabex.common.widget.ReferAdapter
import com.melvabex.trackevent.basepage.CommonVMTrackActivity
import com.renlatra.module_eat.R
import com.renlatra.module_eat.databinding.EatActivityEdibleDetailBinding
import com.renlatra.module_eat.repository.remote.resp.EdibleBean.Stage
import com.renlatra.module_eat.vm.EdibleActVM

@Route(path = "/eat/edibleDetail")
class EdibleDetailActivity :
    CommonVMTrackActivity<EatActivityEdibleDetailBinding, EdibleActVM>() {
    /**
     * Falls back to an empty string when the intent or extra is absent, so id is never null and
     * the request in initVMObserve is sent on every start.
     */
    private val id by lazy {
        intent?.getIntentStingValue("id") ?: ""
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Kept visible until the first detail arrives; it is hidden again when the detail observer
        // runs.
        binding.qevcView.visibility = VISIBLE
        binding.ivBack.setOnClickListener {
            finish()
        }

        binding.rvContent.apply {
            layoutManager = LinearLayoutManager(context)
            // The label is needed because inside apply a bare adapter would resolve to the
            // RecyclerView's own property.
            adapter = this@EdibleDetailActivity.adapter
        }
        binding.rscl.run {
            bgdColor = Color.WHITE
            init(16f, 16f, 0f, 0f)
        }

        binding.llHead.apply {
            // The first callback records the list's starting y in deltaY. The title's alpha then
            // ramps from 0 to 1 over the first 10 px that the list rises above half that start.
            // For example, with deltaY 600, y 300 gives 0, y 295 gives 0.5, and y 290 or less
            // gives 1.
            addOnOffsetChangedListener { layout, i ->
                if (deltaY == 0F) {
                    deltaY = binding.rvContent.y

                }
                binding.tvTitle.alpha = if (deltaY / 2 - binding.rvContent.y < 0) {
                    0F
                } else if ((deltaY / 2 - binding.rvContent.y) > 10) {
                    1F
                } else {
                    (deltaY / 2 - binding.rvContent.y) / 10
                }

            }
        }
    }

    override fun initVMObserve() {
        mViewModel.run {

            getFoodDetail.observe(this@EdibleDetailActivity) {
                binding.qevcView.visibility = GONE
                it.run {
                    ImageLoadFactory.display(
                        this@EdibleDetailActivity,
                        cover,
                        binding.ivImage
                    )
                    binding.tvName.text = name
                    alias?.let { str ->
                        binding.tvAlias.text = "别名：$str"
                    }
                    binding.tvTitle.text = name
                    // A null stage list is passed as an empty list.
                    adapter.addAllData(stageData ?: arrayListOf())
                }
            }
            handleErrorPage.observe(this@EdibleDetailActivity) {
                // The retry callback rebuilds the request from the same id.
                binding.qevcView.show(it.pageType, it.errorStr) {
                    mViewModel.getFoodDetail(HashMap<String, Any>().apply {
                        put("id", id)
                    })

                }
                binding.qevcView.visibility = VISIBLE

            }
            id?.let { mViewModel.getFoodDetail(HashMap<String, Any>().apply {
                put("id",it)
            })
            }


        }
    }

    override fun initData() {


    }

    /**
     * A value of 0 means the list's starting y has not been recorded yet.
     */
    private var deltaY = 0F

    private val adapter by lazy {
        EDAdapter(this)
    }

    inner class EDAdapter(context: Context) : ReferAdapter<Stage>(context) {
        init {
            // A placeholder handed to the base adapter as its emptyView.
            emptyView = QMUIEmptyViewCustom(context).apply {
                show(3)
            }
        }

        override fun itemLayoutId(): Int? {
            return R.layout.eat_item_edible_detail
        }

        override fun convert(holder: ReferHolder, data: Stage) {
            // The divider is shown only on the row whose stage equals the list's last element.
            holder.findView<View>(R.id.divider).visibility =
                if (data == list.last()) {
                    VISIBLE
                } else {
                    GONE
                }

            holder.findView<TextView>(R.id.tv_name).text = data.title ?: ""
            holder.findView<TextView>(R.id.tv_content).text = data.describe
            holder.findView<TextView>(R.id.tv_tag).let {
                // Rows are recycled, so the text is cleared before the level decides it. A null or
                // unknown level takes the else branch and gets no icon.
                it.text = ""
                when (data.level?.toInt()) {
                    1 -> {
                        it.setTextColor(Color.parseColor("#58DC81"))
                        it.text = "能吃"
                        ContextCompat.getDrawable(it.context, R.drawable.eat_ic_main_item_ok)
                    }
                    0 -> {
                        it.text = "少吃"
                        it.setTextColor(Color.parseColor("#FFAE4D"))
                        ContextCompat.getDrawable(it.context, R.drawable.eat_ic_main_item_few)
                    }
                    -1 -> {
                        it.text = "不能吃"
                        it.setTextColor(Color.parseColor("#FF829F"))
                        ContextCompat.getDrawable(it.context, R.drawable.eat_ic_main_item_not)

                    }
                    else -> {
                        null
                    }
                }.let { drawable ->
                    it.compoundDrawablePadding = CommonUtils.dip2px(it.context, 4f).toInt()
                    // setCompoundDrawables uses the drawable's own bounds, so the icon is sized
                    // here to 14 dp square.
                    drawable?.setBounds(
                        0,
                        0,
                        CommonUtils.dip2px(it.context, 14f).toInt(),
                        CommonUtils.dip2px(it.context, 14f).toInt()
                    )
                    // A null drawable clears any icon left over from a recycled row.
                    it.setCompoundDrawables(drawable, null, null, null)
                }
            }
        }
    }

    /**
     * Gives the tracking base activity the name for this page.
     */
    override fun setPageName(): String {
        return "能不能吃详情页面"
    }

}
