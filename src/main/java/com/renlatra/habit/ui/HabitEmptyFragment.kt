/*
 * Shows the whole habit catalogue with add buttons while the user has no habit. init builds a
 * HabitCatalogue that loads each category through requestHabitListByClassify and passes the
 * replies to show. The category list is requested only when the parent calls handleDatas. An
 * EventAddedHabits event makes the parent scroll to its content page.
 */
package com.renlatra.habit.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.melvabex.common.factory.ImageLoadFactory
import com.melvabex.trackevent.basepage.CommonVMTrackFragment
import com.renlatra.habit.R
import com.renlatra.habit.databinding.FragmentMainHabitEmptyBinding
import com.renlatra.habit.event.EventAddedHabits
import com.renlatra.habit.repository.remote.resp.HabitPageType
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * MainHabitFragment's page while the user has no habit: the whole catalogue by category, each habit
 * with its add button; once one is added the pager goes back to the content page.
 */
class HabitEmptyFragment() : CommonVMTrackFragment<FragmentMainHabitEmptyBinding, MainHabitVM>() {
    /**
     * Set only by the secondary constructor; a fragment made with the no-argument constructor has
     * no listener, so the event handler then does nothing.
     */
    var mListen: OnChildFragmentVisable? = null
    private lateinit var catalogue: HabitCatalogue

    constructor(listen: OnChildFragmentVisable) : this() {
        mListen = listen
    }

    override fun init(view: View) {
        view.findViewById<TextView>(R.id.tv_topbar_title).text = "习惯打卡"
        view.findViewById<View>(R.id.iv_topbar_back).setOnClickListener { activity?.finish() }
        catalogue = HabitCatalogue(mActivity, mViewModel, binding.tbClassfiy, binding.rcvContent, binding.viewEmpty,
            R.layout.rcv_item_habit_empty_child, { mViewModel.requestHabitListByClassify(it) }) { helper, item ->
            ImageLoadFactory.display(mActivity, item.cover, helper.getView(R.id.iv_icon))
            helper.setText(R.id.tv_title, item.name ?: "")
                .setText(R.id.tv_desc, item.describe ?: "")
                .setText(R.id.btn_type, if (item.follow == true) "已添加" else "添加")
                .setGone(R.id.ll_status, item.follow == true)
        }
        catalogue.observe(this)
        mViewModel.requestHabitListByClassify.observe(this) { catalogue.show(it) }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    /** Loads the catalogue when the pager turns to this page. */
    fun handleDatas() {
        mViewModel.requestHabitClassifyList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: EventAddedHabits) {
        mListen?.scrollTo(HabitPageType.CONTENT.type)
    }

    override fun EventBusEnabled(): Boolean {
        return true
    }
}
