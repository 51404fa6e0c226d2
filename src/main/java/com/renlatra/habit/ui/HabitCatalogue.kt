/*
 * Keeps a ViewPager2's category pages and tab titles in step with the view model's category list,
 * and requests each category's habits at most once per list. observe must run first: it installs
 * the page adapter, ties the tabs to the pages and subscribes to the category and error data. The
 * host passes each loaded category to show, which redraws only that page.
 */
package com.renlatra.habit.ui

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.melvabex.common.base.CommonActivity
import com.melvabex.common.base.adapter.registerOnPageChangeCallbackDSL
import com.melvabex.common.base.adapter.setQuickAdapterDSL
import com.melvabex.common.sdk_expande.qmui.QMUIEmptyViewCustom
import com.renlatra.habit.R
import com.renlatra.habit.repository.remote.resp.HabitBean
import com.renlatra.habit.repository.remote.resp.HabitByTypeDatas
import com.xn.utils.XNClickUtil

/**
 * The habit catalogue shared by the empty page and HabitListActivity: one tab and page per category,
 * a page's habits asked for when it is first shown ([load]), a tap on a habit opens its reminder
 * setting.
 */
internal class HabitCatalogue(
    private val activity: CommonActivity<*>,
    private val vm: MainHabitVM,
    private val tabs: TabLayout,
    private val pager: ViewPager2,
    private val emptyView: QMUIEmptyViewCustom,
    private val itemLayout: Int,
    private val load: (Int) -> Unit,
    private val bind: (BaseViewHolder, HabitBean) -> Unit
) {
    /**
     * One entry per category in server order; a page's habits stay null until show fills them.
     */
    private val pages = ArrayList<HabitByTypeDatas>()
    private val titles = ArrayList<String>()
    /**
     * Category types already requested for the current list. The set is cleared along with the
     * list, so a reload asks for every category again.
     */
    private val loaded = HashSet<Int>()

    fun observe(owner: LifecycleOwner) {
        pager.setQuickAdapterDSL(R.layout.rcv_item_habit_empty_parent, pages) {
            conver { helper, page ->
                val list = helper.itemView as RecyclerView
                // Each page is itself a RecyclerView. It gets a fresh layout manager and adapter
                // on every bind, and shows an empty list until its habits arrive.
                list.layoutManager = LinearLayoutManager(activity)
                list.setQuickAdapterDSL(itemLayout, page.habits ?: arrayListOf()) {
                    conver { h, item -> bind(h, item) }
                    setOnItemClickListener { a, _, position ->
                        if (XNClickUtil.isOnDoubleClick()) return@setOnItemClickListener
                        activity.startActivity(
                            android.content.Intent(activity, HabitSettingActivity::class.java)
                                .putExtra(HabitSettingActivity.Key_Params, a.getItem(position) as HabitBean)
                        )
                    }
                }
            }
        }
        // Tab text is read from titles by position, so titles and pages must keep the same length
        // and order.
        TabLayoutMediator(tabs, pager) { tab, i -> tab.text = titles[i] }.attach()
        pager.registerOnPageChangeCallbackDSL { onPageSelected { loadPage(it) } }
        vm.requestHabitClassifyList.observe(owner) { list ->
            pages.clear()
            titles.clear()
            loaded.clear()
            list.forEach {
                pages.add(HabitByTypeDatas().apply { type = it.type })
                titles.add(it.title ?: "")
            }
            pager.adapter?.notifyDataSetChanged()
            // Requests the currently shown page directly, because refreshing the data does not
            // itself select a page.
            loadPage(pager.currentItem)
        }
        vm.handleErrorPage.observe(owner) {
            // Retry re-requests the category list, which reruns the observer above and clears
            // loaded.
            emptyView.show(it.pageType, it.errorStr) { vm.requestHabitClassifyList() }
        }
    }

    /** Shows the habits of one category that [load] asked for. */
    fun show(datas: HabitByTypeDatas) {
        // Matched by type, not by position; a reply for a category that is no longer listed is
        // dropped.
        val i = pages.indexOfFirst { it.type == datas.type }
        if (i < 0) return
        pages[i].habits = datas.habits
        pager.adapter?.notifyItemChanged(i)
    }

    private fun loadPage(i: Int) {
        val type = pages.getOrNull(i)?.type ?: return
        // HashSet.add returns false for a type already present, so load runs once per type. An
        // index past the end returns early.
        if (loaded.add(type)) load(type)
    }
}
