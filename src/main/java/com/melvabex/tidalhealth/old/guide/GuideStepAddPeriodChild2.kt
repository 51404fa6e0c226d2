/*
 * Guide page that asks how many weeks ago the last period began and turns the wheel choice into
 * start and end dates. init attaches the cached week picker and, in forecast mode, a skip link.
 * The commit button either calls addPeriod directly or first sends a reset request, and the
 * observer of that request's result then calls addPeriod. addPeriod saves the dates through
 * MineManager and moves on at once, or, when logged in, only after addPeriodSuccess reports true.
 * onVisible plays a one-time intro animation.
 */
package com.melvabex.tidalhealth.old.guide

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnGlobalLayoutListener
import androidx.core.content.ContextCompat
import cn.qqtheme.framework.picker.SinglePicker
import com.melvabex.common.util.CommonUtils
import com.melvabex.common.util.DateUtil
import com.melvabex.tidalhealth.R
import com.melvabex.tidalhealth.databinding.FragmentGuideStepAddPeriodChild2Binding
import com.melvabex.tidalhealth.main.MainActivity
import com.renlatra.record.main.util.LocalDateUtil
import com.melvabex.trackevent.DataFinderFactrory
import com.melvabex.trackevent.basepage.CommonVMTrackFragment
import com.renlatra.common.Session
import com.renlatra.mine.MineManager
import com.xn.utils.XNClickUtil
import java.time.LocalDate
import java.time.format.DateTimeFormatter

class GuideStepAddPeriodChild2 : CommonVMTrackFragment<FragmentGuideStepAddPeriodChild2Binding, GuideHomeActVM>() {
    /**
     * Set once the intro animation has started, so later onVisible calls and layout passes do not
     * replay it.
     */
    var anim = false
    var picker: SinglePicker<String>? = null
    /**
     * Null until setListener is called; every navigation call uses ?. so nothing moves without it.
     */
    var mListener: GuideStepAddPeriodOnNextListen? = null
    fun setListener(listener: GuideStepAddPeriodOnNextListen) {
        mListener = listener
    }

    override fun init(view: View) {
        binding.tvBack.setOnClickListener {
            if (XNClickUtil.isOnDoubleClick()) {
                return@setOnClickListener
            }
            DataFinderFactrory.onEvent("ob_record_mc_forget_click") {
                put("button","1")
            }
            mListener?.goNextFragment(0)
        }
        // The picker is cached, so its view may still sit in a parent from an earlier view; a View
        // with a parent cannot be added again, so it is detached first and the same view is then
        // added to llContent.
        showWeekPicker().apply {
            this.parent?.run {
                (this as ViewGroup).removeView(this@apply)
            }
        }
        binding.llContent.addView(showWeekPicker())
        mActivity.run {
        // The skip link opens MainActivity and finishes this activity, so back does not return
        // here.
        if (intent.getBooleanExtra("isForecase", false)){
            binding.tvTopbarRight.visibility = View.VISIBLE
            binding.tvTopbarRight.text = "跳过"
            binding.tvTopbarRight.setOnClickListener{
                mActivity.mStartActivity(MainActivity::class.java)
                mActivity.finish()
            }

        } }
    }

    override fun initData(savedInstanceState: Bundle?) {

        binding.tvCommit.setOnClickListener{
            if (XNClickUtil.isOnDoubleClick()) {
                return@setOnClickListener
            }
            val isForecase = mActivity.intent.getBooleanExtra("isForecase", false);
            // This path sends a reset request with the first day of last month as yyyy-MM-dd, or
            // an empty string if formatting gives null; addPeriod then runs from the observer
            // below.
            if (isForecase){
                mViewModel.requestResetOBPeriod( DateUtil.format(DateUtil.getStartDayOfMonth(LocalDateUtil.dateToStr_YM(LocalDate.now().minusMonths(1))), "yyyy-MM-dd")?:"")
            }else{
                addPeriod()
            }
        }
        mViewModel.requestResetOBPeriod.observe(this){
            addPeriod()
        }
        mViewModel.addPeriodSuccess.observe(this) {
            // Only a true result advances; false keeps the user on this page.
            if (it) mListener?.goNextFragment(100)
        }

    }
    fun addPeriod(){
        // Without a picker, index 0, the one-week-ago item, is used.
        val index = picker?.selectedIndex?:0
        DataFinderFactrory.onEvent("ob_record_mc_forget_click") {
            put("button","0")
            // Index 2 (三周前, the default) is logged as week -3.
            put("week",-1 - index) }

        // Monday of the week that lies (index + 1) weeks back
        val startPeriodDay = LocalDate.now().minusWeeks((index+1).toLong()).let {
            // Example: on a Wednesday with index 2, three weeks back is a Wednesday, dayOfWeek 3,
            // so 2 days are subtracted.
            val weekOfDayTime = LocalDate.now().minusWeeks((index+1).toLong()).dayOfWeek.value - 1
            it.minusDays(weekOfDayTime.toLong())
        }
        // The end is inclusive: a menstrual length of 5 from a Monday start gives the Friday.
        val endPeriodDay = startPeriodDay.plusDays((MineManager.currentPeriod.menstrual - 1).toLong())
        val dateSTr = startPeriodDay.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        val dateTypr = endPeriodDay.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))
        // The period is kept here and, when logged in, sent to the server; the push step follows
        // once that request succeeds.
        MineManager.savePeriod(MineManager.currentPeriod.apply { lastPeriodStart = dateSTr; lastPeriodEnd = dateTypr })
        if (Session.isLogin()) mViewModel.requestAddPeriod(dateSTr, dateTypr, "") else mListener?.goNextFragment(100)
    }

    fun showWeekPicker(): View {
        if (picker == null) {
            picker = SinglePicker(
                mActivity,
                arrayOf("一周前", "两周前", "三周前", "四周前", "五周前", "六周前", "七周前", "八周前", "九周前", "十周前")
            ) as SinglePicker<String>
            picker!!.setGravity(Gravity.CENTER)
            picker!!.setCycleDisable(false)
            picker!!.setDividerVisible(false)
            picker!!.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.base_window_bg_white))
            picker!!.setTextColor(Color.parseColor("#1E1E1E"), Color.parseColor("#B3B3B3"))
            picker!!.setTextSize(24)
            // Committing without scrolling records three weeks back, index 2.
            picker!!.setSelectedItem("三周前")
            picker!!.setOnItemPickListener { index, item ->

            }
        }
        return picker!!.contentView
    }

    override fun onVisible() {
        super.onVisible()
        showFragment()
        Log.e("AAAA", " ========================== onVisible2")
    }

    fun  showFragment(){
        DataFinderFactrory.onEvent("ob_record_mc_forget_view")
        super.onVisible()
        if (!anim) {
            binding.ll.alpha = 0f
            // Height 0 means the title is not laid out yet, so its y and height would be wrong in
            // startAnim; the listener stays registered, hence the inner check.
            if (binding.tvTitle.height == 0) {
                binding.tvTitle.viewTreeObserver.addOnGlobalLayoutListener(OnGlobalLayoutListener {
                    if (!anim) {
                        startAnim(binding.tvTitle, binding.ll)
                        anim = true
                    }
                })
            } else {
                startAnim(binding.tvTitle, binding.ll)
                anim = true
            }
        }
    }

    fun startAnim(title: View, content: View) {
        val disappearScaleXAnim = ObjectAnimator.ofFloat(title, "scaleX", 8f, 1f)
        val disappearScaleYAnim = ObjectAnimator.ofFloat(title, "scaleY", 8f, 1f)
        // Offset toward mid-screen: screen 2000, y 200, height 100 gives 1000 - 100 - 50 = 850 px.
        val value = CommonUtils.getScreenHeight(mActivity) / 2f - title.y / 2 - title.height / 2
        // Equal start and end values hold the title at that offset while it shrinks from 8x over
        // 400 ms.
        val disappearTranslationY = ObjectAnimator.ofFloat(title, "translationY", value, value)
        val animatorSet = AnimatorSet()
        animatorSet.play(disappearScaleXAnim).with(disappearScaleYAnim).with(disappearTranslationY)
        animatorSet.duration = 400
        animatorSet.start()
        val hoverBackTranslationY = ObjectAnimator.ofFloat(title, "translationY", value, 0f).setDuration(300)
        // Starts after the shrink ends and slides the title back by 900 ms.
        hoverBackTranslationY.startDelay = 600
        hoverBackTranslationY.start()
        contentAnim(content)
    }

    private fun contentAnim(content: View) {
        val alphaAnim = ObjectAnimator.ofFloat(content, "alpha", 0f, 1f)
        val translationYAnim = ObjectAnimator.ofFloat(content, "translationY", 100f, 0f)
        val animatorSet = AnimatorSet()
        animatorSet.play(alphaAnim).with(translationYAnim)
        animatorSet.duration = 500
        // Content fades in and rises 100 px from 700 to 1200 ms.
        animatorSet.startDelay = 700
        animatorSet.start()
    }
}
