/*
 * Hosts one PregnantExaminationsDetailFragment in pregnant_detail_container and picks the index it
 * passes from the launching intent. Callers from a list use startForResult, which tags the intent
 * with KEY_FROM and a position. Any other launch reads an integer "code" extra instead. onResume
 * and onPause send matching pageStart and pageEnd trace events under one id, so each visible span
 * of the page is bracketed.
 */
package com.melvabex.tidalhealth.record

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.gyf.immersionbar.ImmersionBar
import com.melvabex.common.config.getIntentIntegerValue
import com.melvabex.tidalhealth.R
import com.melvabex.tidalhealth.databinding.ActivityPregnantExaminationsDetailBinding
import com.melvabex.trackevent.basepage.CommonVMTrackActivity
import com.xn.trace.Trace

/**
 * 产检详情页
 */
class PregnantExaminationsDetailActivity :
    CommonVMTrackActivity<ActivityPregnantExaminationsDetailBinding, PregnantExaminationsVM>() {


    /**
     * Page title reported to the tracking base class; the trace events below use the same text.
     */
    override fun setPageName(): String {
        return "产检详情"
    }

    override fun onResume() {
        super.onResume()
        //页面曝光
        Trace.Builder("inspection_details_viewpage")
            .type("pageStart")
            .page("产检详情")
            .name("产检详情曝光时长")
            .commit()
    }

    /**
     * Fits the status bar to the custom top bar, then adds the detail fragment only on a fresh
     * start.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(findViewById(R.id.ll_topbar))
            .statusBarDarkFont(true, 0.2f)
            .init()
        //topBar
        val tvTopBarTitle: TextView = findViewById(R.id.tv_topbar_title)
        tvTopBarTitle.text = "产检详情"
        // After recreation the fragment manager restores the detail fragment itself.
        if (savedInstanceState != null) return
        // A non-null KEY_FROM marks a launch through startForResult; its value itself is never
        // compared.
        val from = intent.getStringExtra(KEY_FROM)
        if (from == null) {
            var param: Int = getIntentIntegerValue(intent, "code")
            // Negative codes are clamped, so a code of -1 opens index 0.
            if (param < 0)
                param = 0
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.pregnant_detail_container,
                    PregnantExaminationsDetailFragment.getInstance(param)
                ).commit()
        } else {
            // Falls back to 0 when the extra is missing.
            val position = intent.getIntExtra(KEY_POSITION, 0)
            supportFragmentManager.beginTransaction()
                .add(
                    R.id.pregnant_detail_container,
                    PregnantExaminationsDetailFragment.getInstance(position)
                ).commit()
        }
    }

    override fun onPause() {
        super.onPause()
        //页面移除
        Trace.Builder("inspection_details_viewpage")
            .type("pageEnd")
            .page("产检详情")
            .name("产检详情曝光时长")
            .commit()
    }

    override fun initData() {

    }

    companion object {
        private const val KEY_POSITION = "key_position"
        private const val KEY_FROM = "key_from"

        /**
         * Marks the intent as coming from a list and passes position as the fragment's index, then
         * starts it with startActivityForResult under requestCode.
         */
        fun startForResult(activity: Activity, position: Int, requestCode: Int) {
            val intent: Intent =
                Intent(activity, PregnantExaminationsDetailActivity::class.java).apply {
                    putExtra(KEY_POSITION, position)
                    putExtra(KEY_FROM, "list")
                }
            activity.startActivityForResult(intent, requestCode)
        }

    }
}
