/*
 * Hosts the prenatal-examination detail page as a single fragment, picking the fragment's position
 * from the launch intent and timing page exposure with paired trace events. Launches through
 * startForResult mark the origin as "list" and carry a position, while other launches carry only a
 * "code" extra.
 */
package com.renlatra.record.main.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import com.gyf.immersionbar.ImmersionBar
import com.melvabex.common.config.getIntentIntegerValue
import com.melvabex.trackevent.basepage.CommonVMTrackActivity
import com.renlatra.record.R
import com.renlatra.record.databinding.RecordActivityPregnantExaminationsDetailBinding
import com.renlatra.record.main.vm.PregnantExaminationsVM
import com.xn.trace.Trace

@Route(path = "/record/pregnantExaminationsDetail")
class PregnantExaminationsDetailActivity : CommonVMTrackActivity<RecordActivityPregnantExaminationsDetailBinding, PregnantExaminationsVM>() {
    /**
     * Must stay equal to the literal keys that startForResult writes, because that companion
     * function cannot read these instance fields.
     */
    private val KEY_FROM = "key_from"
    private val KEY_POSITION = "key_position"

    companion object{
        fun startForResult(activity : Activity, position : Int, requestCode : Int){
            val intent = Intent(activity, PregnantExaminationsDetailActivity::class.java)
            intent.putExtra("key_position",position)
            intent.putExtra("key_from", "list")
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Paired with the pageEnd event in onPause under the same event id, so each visible stretch is
     * bounded by a start record and an end record.
     */
    override fun onResume() {
        super.onResume()
        Trace.Builder("inspection_details_viewpage")
            .type("pageStart")
            .page("产检详情")
            .name("产检详情曝光时长")
            .commit()
    }

    override fun onPause() {
        super.onPause()
        Trace.Builder("inspection_details_viewpage")
            .type("pageEnd")
            .page("产检详情")
            .name("产检详情曝光时长")
            .commit()
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(findViewById(R.id.ll_topbar))
            .statusBarDarkFont(true, 0.2f)
            .init()
        findViewById<TextView>(R.id.tv_topbar_title).text = "产检详情"
        // After recreation the fragment manager restores the detail fragment itself.
        if (savedInstanceState != null) return

        // A null origin means the activity was not opened through startForResult, so the position
        // comes from the "code" extra instead; for example, a code of -1 is clamped to 0 before
        // the fragment is built.
        val from = intent.getStringExtra(KEY_FROM)
        if(from == null){
            val id = getIntentIntegerValue(intent, "code")
            supportFragmentManager.beginTransaction().add(R.id.pregnant_detail_container, PregnantExaminationsDetailFragment.getInstance(if(id < 0) 0 else  id)).commit()
        }else{
            // startForResult always sets both extras, so this default of 0 is used only when the
            // position extra is absent.
            val position = intent.getIntExtra(KEY_POSITION, 0)
            supportFragmentManager.beginTransaction().add(R.id.pregnant_detail_container, PregnantExaminationsDetailFragment.getInstance(position)).commit()
        }
    }

    override fun initData() {
    }

    override fun setPageName(): String = "产检详情"
}
