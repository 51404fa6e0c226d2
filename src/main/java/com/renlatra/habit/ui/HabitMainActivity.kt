/*
 * Hosts one MainHabitFragment and may show an ad dialog for position "ad_pos_habit", gated by a
 * date kept in HabitSP under "habit_ad_date". initView loads an ad when no date is stored, or when
 * judgeYYYYMMDD on today's date and the stored one returns -1. The listener writes today's date
 * only on a manual fill, so a load that never fills leaves the stored date as it was and the next
 * launch loads again.
 */
package com.renlatra.habit.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Dialog
import android.os.Bundle
import android.view.View
import com.melvabex.common.util.AppTimeUtils
import com.melvabex.trackevent.basepage.CommonVMTrackActivity
import com.renlatra.common.utils.AdUtils
import com.renlatra.habit.R
import com.renlatra.habit.databinding.HabitActivityBinding
import com.renlatra.habit.local.HabitSP
import com.minoto.ad.Ad
import com.minoto.ad.AdLog
import com.minoto.ad.OnAdListener
import com.xn.trace.Trace
import java.text.SimpleDateFormat
import java.util.Date

@Route(path = "/habit/newPage")
class HabitMainActivity : CommonVMTrackActivity<HabitActivityBinding, MainHabitVM>() {
    private val dateFormatYMD by lazy {
        SimpleDateFormat("yyyy-MM-dd")
    }
    private lateinit var singleFragment: MainHabitFragment
    override fun initView(savedInstanceState: Bundle?) {
        singleFragment = MainHabitFragment()
        // commitNow attaches the fragment synchronously, before the ad check below runs.
        supportFragmentManager.beginTransaction().replace(R.id.frame, singleFragment)
            .commitNow()
        val date = HabitSP.getString("habit_ad_date", "")
        if (date.isNullOrEmpty()) {
            loadAd()
        } else {
            // Example: with "habit_ad_date" empty, the branch above loads at once; otherwise only
            // a -1 result triggers a load.
            if (AppTimeUtils.judgeYYYYMMDD(dateFormatYMD.format(Date()), HabitSP.getString("habit_ad_date", "")) == -1) {
                loadAd()
            }
        }
    }


    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        Trace.Builder("habit_custom")
            .name("习惯打卡页面曝光")
            .page("习惯打卡")
            .type("custom")
            .commit()
    }


    private fun loadAd() {
        Ad.Builder().position("ad_pos_habit").listener(object : OnAdListener {
            // Kept in the listener so onAdClose can dismiss the dialog that onAdManualFill opened;
            // it stays null if no fill happened.
            var adDialog: Dialog? = null
            override fun onAdManualFill(view: View) {
                AdLog.log("onAdManualFill:$view")
                HabitSP.putString("habit_ad_date", dateFormatYMD.format(Date()))
                adDialog = AdUtils.showAdDialog(this@HabitMainActivity, view) { }
            }

            override fun onAdClose() {
                adDialog?.dismiss()
            }
        }).load()
    }

    override fun setPageName(): String {
        return "习惯打卡"
    }
}
