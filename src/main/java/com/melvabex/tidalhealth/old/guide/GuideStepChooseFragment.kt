/*
 * Shows one onboarding question chosen by type: birth year (0), period length in days (1) or cycle
 * length in days (2), each answered on a wheel picker. init sets the texts, builds the picker
 * through showWeekPicker and wires the skip and next buttons. initData watches the view model for
 * the result of a server save that can finish the cycle step. The chosen value is always min plus
 * the picker's selected index. onVisible starts the entrance animation once, guarded by the anim
 * flag.
 */
package com.melvabex.tidalhealth.old.guide

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView

import androidx.core.content.ContextCompat

import cn.qqtheme.framework.picker.SinglePicker

import com.gyf.immersionbar.ImmersionBar
import com.melvabex.common.util.CommonUtils
import com.melvabex.common.util.SP
import com.melvabex.tidalhealth.R
import com.melvabex.tidalhealth.databinding.FragmentGuideStepChooseBinding
import com.melvabex.trackevent.DataFinderFactrory
import com.melvabex.trackevent.basepage.CommonVMTrackFragment
import com.hjq.toast.ToastUtils
import com.renlatra.common.Session
import com.renlatra.mine.MineManager
import com.renlatra.service.record.EventAddedPeriod
import com.xn.trace.Trace
import com.xn.utils.XNClickUtil

import java.util.Calendar

import org.greenrobot.eventbus.EventBus

/**
 * onNext is the caller's hook for moving to the following step; every call is null-safe, so the
 * fragment also works without it.
 */
class GuideStepChooseFragment(
    var type: Int = 0,
    var onNext: (() -> Unit)? = null
) :
    CommonVMTrackFragment<FragmentGuideStepChooseBinding, GuideHomeActVM>() {
    /**
     * Built on the first call of showWeekPicker and then reused, so the click handlers can
     * dereference it with !! after init.
     */
    var picker: SinglePicker<String>? = null
    /**
     * Set once the entrance animation has started, so later onVisible calls and layout passes
     * don't replay it.
     */
    var anim = false
    /**
     * Evaluated once at construction from the constructor's type; changing type later leaves min
     * and max unchanged. For type 2 the range is 21..35, so selected index 7 maps to 28.
     */
    var min = when (type) {
        0 -> 1970
        1 -> 2
        2 -> 21
        else -> 0
    }
    private var max = when (type) {
        0 -> Calendar.getInstance().get(Calendar.YEAR)
        1 -> 8
        2 -> 35
        else -> 0
    }

    override fun init(view: View) {
        ImmersionBar.with(this).titleBar(view.findViewById<View>(R.id.cl_root))
            .statusBarDarkFont(true, 0.2f).init()
        view.findViewById<View>(R.id.iv_topbar_back).visibility = View.GONE

        val view1 = view.findViewById<TextView>(R.id.tv_topbar_right)
        when (type) {
            0 -> {
                view1.text = "跳过"
                binding.tvTitle.text = "记录你的出生年份"
                binding.tvBefore.text = "放心，我们会保密的~"
                binding.tvHint.text = "我会根据你的年龄和经期为你推荐内容"
                binding.tvCreate.text = "下一步"
            }

            1 -> {
                view1.text = "跳过"
                binding.tvTitle.text = "您的月经大概持续几天？"
                binding.tvCreate.text = "下一步"
            }

            2 -> {
                view1.text = "跳过"
                binding.tvTitle.text = "您的生理周期大概多少天？"
                binding.tvCreate.text = "下一步"
            }
        }

        // A View can have only one parent, so the content view is detached from any earlier
        // container first; otherwise addView would throw when init runs again with the reused
        // picker.
        val view2: View = showWeekPicker()
        if (view2.parent != null) {
            (view2.parent as ViewGroup).removeView(view2)
        }
        binding.llContent.addView(view2)

        view1.setOnClickListener {
            if (XNClickUtil.isOnDoubleClick()) {
                return@setOnClickListener
            }
            // Skip logs button 0 and advances without writing any preference.
            if (view1.text.isNotEmpty()) {
                when (type) {
                    0 -> DataFinderFactrory.onEvent(
                        "ob_record_birthday_click"
                    ) {
                        put("button", "0")
                    }
                    1 -> {
                        Trace.Builder("ob_last_menstruation_custom").name("上次月经日期").page("引导")
                            .type("custom").commit()
                        DataFinderFactrory.onEvent(
                            "ob_record_period_click"
                        ) {
                            put("button", "0")
                        }
                    }
                    2 -> DataFinderFactrory.onEvent(
                        "ob_record_mc_period_click"
                    ) {
                        put("button", "0")
                    }
                }
                onNext?.invoke()
            }
        }
        binding.tvCreate.setOnClickListener {
            if (XNClickUtil.isOnDoubleClick()) {
                return@setOnClickListener
            }
            when (type) {
                0 -> DataFinderFactrory.onEvent(
                    "ob_record_birthday_click"
                ) {
                    put("button", "1")
                    // Example: type 0 starts at 1970, so selected index 27 records birth as 1997.
                    put("birth", (min + picker!!.selectedIndex).toString())
                }
                1 -> {
                    DataFinderFactrory.onEvent(
                        "ob_record_period_click"
                    ) {
                        put("button", "1")
                        put("days", (min + picker!!.selectedIndex).toString())
                    }
                    Trace.Builder("ob_last_menstruation_custom").name("上次月经日期").page("引导")
                        .type("custom").commit()
                    // Marks the period step as done, then advances and broadcasts EventAddedPeriod
                    // so subscribers can refresh.
                    SP.saveBoolean(mActivity, SP.SP_HAS_SET_PERIOD, true)
                    onNext?.invoke()
                    EventBus.getDefault().post(EventAddedPeriod())
                }
                2 -> {
                    DataFinderFactrory.onEvent(
                        "ob_record_mc_period_click"
                    ) {
                        put("button", "1")
                        put("days", (min + picker!!.selectedIndex).toString())
                    }

                    SP.saveBoolean(mActivity, SP.SP_HAS_SET_CYCLE, true)
                    // Logged-in users advance only after the server save, through the
                    // addPeriodSuccess observer in initData. A null lastPeriodStart is sent as an
                    // empty string.
                    if (Session.isLogin()) {
                        mViewModel.requestAddPeriod(
                            MineManager.getCurrentPeriod().lastPeriodStart ?: "",
                            MineManager.getCurrentPeriod().lastPeriodEnd,
                            ""
                        )
                    } else {
                        onNext?.invoke()
                        EventBus.getDefault().post(EventAddedPeriod())
                    }

                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        mViewModel.handleErrorPage.observe(this, {
            ToastUtils.show(it.errorStr)
        })
        // Only a true value advances; a false one leaves the user on this step.
        mViewModel.addPeriodSuccess.observe(this,{
            if (it){
                onNext?.invoke()
                EventBus.getDefault().post(EventAddedPeriod())
            }
        })
    }

    private fun showWeekPicker(): View {
        if (picker == null) {
            val data: MutableList<String> = ArrayList()
            var suffix = ""
            // Day steps label entries with 天 because setSelectedItem below is given a label
            // string, so the defaults must use the same format.
            if (type == 1 || type == 2) {
                suffix = "天"
            }
            var count = min
            while (count <= max) {
                data.add("${count}$suffix")
                count++
            }
            picker = SinglePicker<String>(mActivity, data)
            picker!!.setGravity(Gravity.CENTER)
            picker!!.setCycleDisable(true)
            picker!!.setDividerVisible(false)
            picker!!.setTextColor(Color.parseColor("#1E1E1E"), Color.parseColor("#B3B3B3"))
            picker!!.setBackgroundColor(ContextCompat.getColor(mActivity, R.color.base_window_bg_white))
            picker!!.setTextSize(24)
        }
        picker?.let {
            var defaultPicker = ""
            // Defaults are 1997 for birth year, or the intent extras PeriodAverageDays (5 when
            // absent) and PeriodCycleLength (28 when absent); 5 becomes the label 5天.
            when (type) {
                0 -> defaultPicker = "1997"
                1 -> defaultPicker = "${
                    mActivity.intent.getIntExtra(
                        "PeriodAverageDays",
                        5
                    )
                }天"
                2 -> defaultPicker = "${
                    mActivity.intent.getIntExtra(
                        "PeriodCycleLength",
                        28
                    )
                }天"
            }
            it.setSelectedItem(defaultPicker)
        }

        return picker!!.contentView
    }

    override fun onVisible() {
        super.onVisible()
        if (!anim) {
            // Content is hidden first so it doesn't show before contentAnim fades it in.
            binding.ll.alpha = 0f
            // A zero height means the title isn't laid out yet, and startAnim needs its y and
            // height, so the start waits for a layout pass; the listener stays registered, but the
            // anim check stops repeats.
            if (binding.tvTitle.height == 0) {
                binding.tvTitle.viewTreeObserver
                    .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            if (!anim) {
                                startAnim(binding.tvTitle, binding.ll)
                                anim = true
                            }
                        }
                    })
            } else {
                startAnim(binding.tvTitle, binding.ll)
                anim = true
            }
        }
    }

    // The title starts enlarged near the screen centre, then slides back into place.
    fun startAnim(title: View, content: View) {
        var animator1 = ObjectAnimator.ofFloat(title, "scaleX", 8f, 1f)
        var animator2 = ObjectAnimator.ofFloat(title, "scaleY", 8f, 1f)
        // Example: screen height 2000, title y 200 and height 60 give 1000 - 100 - 30 = 870
        // pixels.
        var space =
            CommonUtils.getScreenHeight(mActivity) / 2f - title.y / 2 - title.height / 2
        // Holds the title at the offset during the 400 ms scale-down; animator4 then slides it
        // back to 0 between 600 ms and 900 ms.
        var animator3 = ObjectAnimator.ofFloat(title, "translationY", space, space)

        var animatorSet = AnimatorSet()
        animatorSet.play(animator1).with(animator2).with(animator3)
        animatorSet.duration = 400
        animatorSet.start()
        var animator4 = ObjectAnimator.ofFloat(title, "translationY", space, 0f)
            .setDuration(300)
        animator4.startDelay = 600
        animator4.start()

        contentAnim(content)
    }

    private fun contentAnim(content: View) {
        // Content fades in and rises 100 pixels from 700 ms to 1200 ms, starting while the title
        // is still sliding back.
        var objectAnimator1 = ObjectAnimator.ofFloat(content, "alpha", 0f, 1f)
        var objectAnimator2 = ObjectAnimator.ofFloat(content, "translationY", 100f, 0f)
        var animatorSet = AnimatorSet()
        animatorSet.play(objectAnimator1).with(objectAnimator2)
        animatorSet.duration = 500
        animatorSet.startDelay = 700
        animatorSet.start()
    }
}
