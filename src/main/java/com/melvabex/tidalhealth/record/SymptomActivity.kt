/*
 * Shows the symptom picker for one record. initData decodes a HealthBean from the intent's JSON
 * extra and lists its symptom groups. The toolbar's save button collects every item marked as
 * recorded and submits their ids through the view model for the intent's selected date. A
 * successful submit posts an EventSymptomEvent on the EventBus and closes the screen. Save reads
 * isRecord from the same symptom objects that were passed to the adapter.
 */
package com.melvabex.tidalhealth.record

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.melvabex.common.config.INTENTKEY_MAPPARAM
import com.melvabex.common.config.INTENTKEY_SELECT_TIME
import com.melvabex.common.config.getIntentStingValue
import com.melvabex.tidalhealth.R
import com.melvabex.tidalhealth.databinding.ActivityRecordSymptomBinding
import com.melvabex.tidalhealth.record.adapter.SymptomAdapter
import com.melvabex.tidalhealth.record.repository.remote.resp.HealthBean
import com.melvabex.tidalhealth.util.makeGone
import com.melvabex.tidalhealth.util.makeVisible
import com.melvabex.trackevent.basepage.CommonVMTrackActivity
import com.renlatra.service.record.EventSymptomEvent
import com.minoto.http.utils.GsonUtils

import org.greenrobot.eventbus.EventBus

class SymptomActivity : CommonVMTrackActivity<ActivityRecordSymptomBinding, SymptomActVM>() {
    /**
     * Stays null when the intent carries no JSON, so save then submits an empty id list and an
     * empty type string.
     */
    private var healthBean: HealthBean? = null
    override fun initView(savedInstanceState: Bundle?) {
        initToolBar()
    }

    private fun initToolBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .init()
        val textView = findViewById<TextView>(R.id.tv_topbar_title)
        val leftBtn = findViewById<TextView>(R.id.tv_topbar_left)
        val rightBtn = findViewById<TextView>(R.id.tv_topbar_right)
        leftBtn.makeVisible()
        // Hides the back icon and shows the left text button in its place.
        findViewById<View>(R.id.iv_topbar_back).makeGone()
        leftBtn.text = "取消"
        rightBtn.text = "保存"
        textView.text = "症状"
        leftBtn.setTextColor(Color.parseColor("#FF868686"))
        rightBtn.setTextColor(Color.parseColor("#FFFF5064"))
        binding.toolbar.setBackgroundColor(Color.WHITE)
        setSupportActionBar(binding.toolbar)
        // The !! relies on setSupportActionBar having just installed the toolbar as the action
        // bar.
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        rightBtn.setOnClickListener {
            val strings = arrayListOf<String>()
            // Both lambdas use it, and the inner it is a symptom item. Only items with isRecord
            // true add their id, so two groups with one recorded item each give a two-element
            // list.
            healthBean?.symptoms?.forEach {
                it.list?.forEach {
                    if (it.isRecord) {
                        strings.add(it.physiologicalStateId.toString())
                    }
                }
            }
            // Type falls back to an empty string when the bean or its type is null. The remark is
            // passed as an empty string, so it is sent rather than omitted.
            mViewModel?.requestAddSingleLoadingHealth(
                healthBean?.`type`?.toString() ?: "",
                getIntentStingValue(intent, INTENTKEY_SELECT_TIME),
                "",
                strings
            )
        }
    }

    override fun initData() {
        val stringValue = getIntentStingValue(intent, INTENTKEY_MAPPARAM)
        // An empty or missing extra skips both parsing and adapter setup, which leaves the list
        // empty.
        if (!TextUtils.isEmpty(stringValue)) {
            healthBean = GsonUtils.fromJson(
                stringValue,
                HealthBean::class.java
            )
            binding.mRecyclerView.layoutManager = LinearLayoutManager(this)
            // Attaching the adapter is deferred with post, so it runs on a later pass of the
            // main-thread loop.
            binding.mRecyclerView.post {
                binding.mRecyclerView.adapter = SymptomAdapter(healthBean?.symptoms, null)
            }
        }
        // Registered whether or not a bean was parsed, and tied to this activity's lifecycle.
        // Every successful submit notifies listeners and closes this screen.
        mViewModel?.requestAdd?.observe(this) {
            EventBus.getDefault().post(EventSymptomEvent())
            finish()
        }
    }

    override fun setPageName(): String {
        return "症状"
    }
}
