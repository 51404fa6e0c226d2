/*
 * Lists by category the habits the user has not added yet, reusing HabitCatalogue with an item
 * layout that shows only the icon and name. Each category's habits come from
 * requestUnAddHabitListByClassify, and its replies go to the catalogue's show; initData starts
 * everything by requesting the category list.
 */
package com.renlatra.habit.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.melvabex.common.factory.ImageLoadFactory
import com.melvabex.trackevent.basepage.CommonVMTrackActivity
import com.renlatra.habit.R
import com.renlatra.habit.databinding.HabitListActivityBinding

/**
 * 添加习惯: the habits the user has not added yet, by category; a tap opens the reminder setting,
 * which closes this page once the habit is added.
 */
@Route(path = "/habit/List")
class HabitListActivity : CommonVMTrackActivity<HabitListActivityBinding, MainHabitVM>() {
    private lateinit var catalogue: HabitCatalogue

    override fun initView(savedInstanceState: Bundle?) {
        // Places the top bar below the status bar and uses dark status-bar text.
        ImmersionBar.with(this).titleBar(binding.topbar).statusBarDarkFont(true, 0.2f).init()
        findViewById<TextView>(R.id.tv_topbar_title).text = "添加习惯"
        findViewById<View>(R.id.iv_topbar_back).setOnClickListener { finish() }
        catalogue = HabitCatalogue(this, mViewModel, binding.tbClassfiy, binding.vpContent, binding.viewEmpty,
            R.layout.habitlist_act_rcv_item_content, { mViewModel.requestUnAddHabitListByClassify(it) }) { helper, item ->
            ImageLoadFactory.display(this, item.cover, helper.getView(R.id.iv_icon))
            helper.setText(R.id.tv_desc, item.name ?: "")
        }
        // Runs before initData's request, so the adapter and observers exist when the category
        // list arrives.
        catalogue.observe(this)
        mViewModel.requestUnAddHabitListByClassify.observe(this) { catalogue.show(it) }
    }

    override fun initData() {
        mViewModel.requestHabitClassifyList()
    }

    override fun setPageName(): String {
        return "添加习惯"
    }
}
