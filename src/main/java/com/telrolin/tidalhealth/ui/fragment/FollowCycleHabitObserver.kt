/*
 * Receives the followed-cycle habit list, stores the fragment's current date in preferences, logs
 * a view event and opens DialogRecordAddHabit with the list. The dialog's listener turns each
 * committed habit into a requestAddHabit call on the view model. That call gets count, cycle,
 * habit id and time, all as strings, and each commit then shows the main activity's tip view.
 */
package com.telrolin.tidalhealth.ui.fragment

import androidx.lifecycle.Observer
import com.telrolin.common.util.CommonLogUtil as LogUtil
import com.melvabex.common.util.SP as SharedPreferencesUtils
import com.renlatra.habit.repository.remote.resp.HabitBean
import com.melvabex.tidalhealth.main.MainActivity
import com.renlatra.record.main.util.LocalDateUtil
import com.telrolin.tidalhealth.widget.DialogRecordAddHabit
import com.melvabex.trackevent.DataFinderFactrory

internal class FollowCycleHabitObserver(private val fragment: MainRecordFragmentV2) : Observer<List<HabitBean?>?> {
    override fun onChanged(datas: List<HabitBean?>?) {
        LogUtil.e("getFollowCycleHabitList:${datas!!.size}")
        // The current date is saved as a string under SP_TODAY_ADD_HABIT each time a list arrives.
        SharedPreferencesUtils.saveString(fragment.mActivity, SharedPreferencesUtils.SP_TODAY_ADD_HABIT, LocalDateUtil.dateToStr_YMd(fragment.currentDate))
        DataFinderFactrory.onEvent("record_recommend_habit_view")
        DialogRecordAddHabit(fragment.mActivity).run {
            mListen = object : DialogRecordAddHabit.OnButtonListener {
                override fun onCommitAll(d: DialogRecordAddHabit?, datas: List<HabitBean?>) {
                    for (bean in datas) {
                        // Values are built by string templates, so a null bean or field becomes
                        // the text null. Cycle is 0 when the cycle list is null or empty;
                        // otherwise it is the first entry's cycle, e.g. a list whose first cycle
                        // is 7 sends "7".
                        fragment.mViewModel.requestAddHabit(
                            "${bean?.count}",
                            "${if (bean?.cycle?.count() ?: 0 > 0) bean?.cycle?.first()?.cycle else 0}",
                            "${bean?.habitId}",
                            "${bean?.time}"
                        )
                    }
                    (fragment.mActivity as MainActivity).showTipView()
                }

                // One habit is sent with the same four fields as in commit-all, followed by the
                // same tip view.
                override fun onCommitSingle(d: DialogRecordAddHabit?, bean: HabitBean) {
                    fragment.mViewModel.requestAddHabit(
                        "${bean.count}",
                        "${if (bean.cycle?.count() ?: 0 > 0) bean.cycle?.first()?.cycle else 0}",
                        "${bean.habitId}",
                        "${bean.time}"
                    )
                    (fragment.mActivity as MainActivity).showTipView()
                }

            }
            this.show()
            this.datas = datas
        }
    }
}
