/*
 * Lets the user tick symptoms for one health record and save them. initData parses the record
 * passed as JSON in the intent and lists its symptom groups. The toolbar's save button gathers the
 * ids of every ticked item and sends them to the view model with the record type and the selected
 * time. When the add request reports back, the screen posts an EventSymptomEvent and closes.
 */
package com.renlatra.record.main.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.melvabex.common.config.INTENTKEY_MAPPARAM
import com.melvabex.common.config.INTENTKEY_SELECT_TIME
import com.melvabex.common.config.getIntentStingValue
import com.melvabex.trackevent.basepage.CommonVMTrackActivity
import com.renlatra.record.R
import com.renlatra.record.databinding.RecordActivitySymptomBinding
import com.renlatra.record.main.adapter.SymptomAdapter
import com.renlatra.record.main.repository.remote.resp.HealthBean
import com.renlatra.record.main.vm.SymptomActVM
import com.renlatra.service.record.EventSymptomEvent
import com.minoto.http.utils.GsonUtils

import org.greenrobot.eventbus.EventBus

@Route(path = "/record/symptom")
class SymptomActivity : CommonVMTrackActivity<RecordActivitySymptomBinding, SymptomActVM>() {

    /**
     * Stays null when no JSON extra was passed; saving then sends an empty id list and an empty
     * type.
     */
    private var healthBean: HealthBean? = null

    override fun initView(savedInstanceState: Bundle?) {
        initToolBar()
    }


    private fun initToolBar() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init()
        val tvTitle = findViewById<TextView>(R.id.tv_topbar_title)
        val tvLeft = findViewById<TextView>(R.id.tv_topbar_left)
        val tvRight = findViewById<TextView>(R.id.tv_topbar_right)
        tvLeft.visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_topbar_back).visibility = View.GONE
        tvLeft.text = "取消"
        tvRight.text = "保存"
        tvTitle.text = "症状"
        tvLeft.setTextColor(Color.parseColor("#FF868686"))
        tvRight.setTextColor(Color.parseColor("#FFFF5064"))
        binding.toolbar.setBackgroundColor(Color.WHITE)
        setSupportActionBar(binding.toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        // Walks each group and each of its items, skipping null groups; for example, two groups
        // with items 5 and 7 ticked send the ids "5" and "7" as strings.
        tvRight.setOnClickListener { v: View? ->
            val reCordIds = ArrayList<String>()
            healthBean?.let {
                it.symptoms?.forEach {
                    it?.list?.forEach {
                        if (it.isRecord) reCordIds.add("${it.physiologicalStateId}")
                    }
                }
            }
            val timeSelct = getIntentStingValue(intent, INTENTKEY_SELECT_TIME)
            mViewModel?.run {
                // A null type is sent as an empty string, and the third argument is always empty
                // here.
                requestAddSingleLoadingHealth(healthBean?.type?.toString()
                        ?: "", timeSelct, "", reCordIds)
            }
        }
    }

    override fun initData() {
        val txtMapParam = getIntentStingValue(intent, INTENTKEY_MAPPARAM)
        if (!TextUtils.isEmpty(txtMapParam)) {
            healthBean = GsonUtils.fromJson(txtMapParam, HealthBean::class.java)
            binding.let {
                it.mRecyclerView.layoutManager = LinearLayoutManager(this)
                // The adapter is attached in a posted task after the layout manager is set, so the
                // list fills on a later pass of the main thread's message queue.
                it.mRecyclerView.post {
                    it.mRecyclerView.adapter = SymptomAdapter(healthBean?.symptoms, null)
                }
            }
        }
        mViewModel?.let {
            // Any value emitted here, whatever its content, posts the event and finishes the
            // screen.
            it.requestAdd?.observe(this, {
                EventBus.getDefault().post(EventSymptomEvent())
                finish()
            })
        }

    }


    override fun setPageName() = "症状"
}
