/*
 * Lets the user set a habit's reminder plan: how many times a day, a reminder time in quarter-hour
 * steps, and a repeat cycle. The habit arrives as a HabitBean intent extra, and initData uses it
 * to build the cycle radio buttons and fill in the starting time. initView wires the clicks and
 * observes the view model's add-habit result. Pressing commit reads the count, the checked cycle's
 * tag and the time text, then calls mViewModel.requestAddHabit. When the result arrives, the
 * observer reports tracking events, posts EventAddedHabits, and closes both this screen and
 * HabitListActivity. Both the picker and the commit step rely on tvTipTime holding "HH:mm" text.
 */
package com.renlatra.habit.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import cn.qqtheme.framework.picker.DoublePicker
import cn.qqtheme.framework.util.DateUtils
import cn.qqtheme.framework.widget.WheelView
import com.gyf.immersionbar.ImmersionBar
import com.melvabex.common.config.getIntentBooleanValue
import com.melvabex.common.config.getIntentSerializableValue
import com.melvabex.common.config.getIntentStingValue
import com.melvabex.common.factory.QMUIFactory
import com.melvabex.common.util.ActivityUtil
import com.melvabex.common.util.AppUtil
import com.melvabex.trackevent.DataFinderFactrory
import com.melvabex.trackevent.basepage.CommonVMTrackActivity
import com.hjq.toast.ToastUtils
import com.renlatra.habit.Notify
import com.renlatra.habit.R
import com.renlatra.habit.databinding.HabitSettingActivityBinding
import com.renlatra.habit.event.EventAddedHabits
import com.renlatra.habit.repository.remote.resp.HabitBean
import com.xn.trace.Trace
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 习惯提醒设置页
 */
@Route(path = "/habit/setting")
class HabitSettingActivity: CommonVMTrackActivity<HabitSettingActivityBinding, MainHabitVM>(),
    View.OnClickListener {
    /**
     * Set by initData from the Key_Params extra. It stays null when that extra is missing, so
     * later reads use the safe-call operator.
     */
    var mPageDatas: HabitBean? = null
    var isFromHome:Boolean = false
    /**
     * Intent extra keys that callers use to start this page. Key_Cycle_Name and Key_Cycle_Residue
     * work as a pair: both must be present to add the extra cycle option.
     */
    companion object {

        val Key_Params = "params"
        val Key_From_Home = "from_home"
        val Key_Cycle_Name = "cycle_name" //周期名称
        val Key_Cycle_Residue = "cycle_residue"
        val Key_From_Home_Name = "Key_From_Home_Name"
    }
    /**
     * A new picker is created each time showTimePicker runs.
     */
    var picker: DoublePicker? = null
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(findViewById<View>(R.id.topbar))
            .statusBarDarkFont(true, 0.2f)
            .init()
        findViewById<TextView>(R.id.tv_topbar_title).text = "设置提醒计划"
        isFromHome = getIntentBooleanValue(intent, Key_From_Home)
        QMUIFactory.setRadiusAndShadow(this, binding.clContent, 16)
        binding.ivDayTimesMinus.setOnClickListener(this)
        binding.ivDayTimesPlus.setOnClickListener(this)
        binding.llTipTime.setOnClickListener(this)
        binding.tvCommit.setOnClickListener(this)
        // Runs on every emission of requestAddHabit; the emitted value itself is ignored. The
        // order is: report tracking, post EventAddedHabits for listeners, then close the screens.
        mViewModel.requestAddHabit.observe(this) { it ->
            Trace.Builder("habit_add_custom") //习惯添加成功上报
                .name("习惯添加成功上报")
                .page("习惯")
                .type("custom")
                .param("name",mPageDatas?.name.toString()).commit()
            DataFinderFactrory.onEvent("set_habit_notification") {
                put("times_per_day", binding.tvDayTimes.text.toString())
                put("remind_time", binding.tvTipTime.text.toString())
                // Reads the same checked radio button that commit used. Its tag holds the cycle
                // value sent to the server.
                val id = binding.qflCycles.checkedRadioButtonId
                val radioButton = binding.qflCycles.findViewById<RadioButton>(id)
                put("consecutive_days", radioButton.tag.toString())
                put("habit_name",mPageDatas?.name.toString())

                if(getIntentStingValue(intent, Key_From_Home_Name).isNotBlank()){
                    put("resource_page",getIntentStingValue(intent, Key_From_Home_Name))
                }
                val cycleName = getIntentStingValue(intent, Key_Cycle_Name)
                if(!TextUtils.isEmpty(cycleName)){
                    put("visual_period",cycleName)
                }
                // Maps the habit type to a report label: 1 is video, 2 is web page, 3 is content,
                // and anything else, including a null bean, is normal.
                put("habit_type", when(mPageDatas?.type){
                    1-> "视频"
                    2-> "网页"
                    3-> "内容"
                    else-> "普通"
                })
            }
            EventBus.getDefault().post(EventAddedHabits())
            // If notifications are off, closing is deferred to the callback passed to
            // Notify.showNotify. If they are on, both activities close right away.
            if (!checkPushPerimission()) {
                Notify.showNotify(this@HabitSettingActivity,true){
                    ActivityUtil.finishActivity(HabitListActivity::class.java)
                    finish()
                }
            } else {
                ActivityUtil.finishActivity(HabitListActivity::class.java)
                finish()
            }
        }
    }

    /**
     * 判断是否开启推送权限
     */
    fun checkPushPerimission(): Boolean {
        // Checks whether the app's notifications are enabled at the app level in system settings.
        val notify = NotificationManagerCompat.from(this)
        return notify.areNotificationsEnabled()
    }

    override fun onResume() {
        super.onResume()
        Trace.Builder("set_reminder_custom").name("设置提醒计划页曝光").page("习惯").type("custom").commit()
    }

    override fun initData() {
        val pageDatas = getIntentSerializableValue(intent, Key_Params)
        // With no habit extra, the method shows a toast and stops, leaving the cycle list, the
        // time and the title unfilled.
        if (pageDatas == null) {
            ToastUtils.show("页面数据为空，请稍后重试")
            return
        }
        // The cast throws if the extra is some other Serializable type.
        mPageDatas = pageDatas as HabitBean
        var cycle_residue = getIntentStingValue(intent, Key_Cycle_Residue)
        var cycle_name = getIntentStingValue(intent, Key_Cycle_Name)
        // The extra cycle button is added only when both extras are non-empty. Because it is added
        // before the habit's own cycles, it becomes child 0 and is checked by default below.
        if (cycle_residue.isNotEmpty() &&  cycle_name.isNotEmpty()){
            val radioButton =
                layoutInflater.inflate(R.layout.item_rg_habit_setting_cycle_first, binding.root, false) as RadioButton
            radioButton.text = cycle_name
            radioButton.tag = cycle_residue
            binding.qflCycles.addView(radioButton)
        }
        mPageDatas?.let { habit ->
            val timeSdf = SimpleDateFormat("HH:mm:ss")
            // 优先使用用户自己设置的时间
            val date: Date = timeSdf.parse((if (habit.meTime.isNullOrEmpty()) habit.time else habit.meTime).toString())
            // %tR formats the time as 24-hour HH:mm, so "07:30:00" shows as "07:30". That is the
            // form the picker splits and commit extends.
            binding.tvTipTime.text = String.format("%tR", date)
            habit.cycle?.forEachIndexed { i, data ->
                val radioButton =
                    layoutInflater.inflate(
                        R.layout.item_rg_habit_setting_cycle_normal,
                        binding.root,
                        false
                    ) as RadioButton
                radioButton.text = data.title
                radioButton.tag = data.cycle
                // The id is set to the cycle's position in the list, so checkedRadioButtonId can
                // later be resolved with findViewById.
                radioButton.id = i
                binding.qflCycles.addView(radioButton)
            }
        }
        // Checking the first button means commit finds a checked cycle whenever at least one
        // button exists.
        if (binding.qflCycles.childCount > 0) {
            val rad = binding.qflCycles.getChildAt(0) as RadioButton
            rad.isChecked = true
        }
        binding.tvCoverTitle.text = "设置“${mPageDatas?.name}”提醒时间吧~"
    }


    override fun onClick(v: View?) {
        when (v) {
            binding.ivDayTimesMinus -> handleTvDayTimes(-1)
            binding.ivDayTimesPlus -> handleTvDayTimes(1)
            binding.llTipTime -> showTimePicker()
            binding.tvCommit -> {
                Trace.Builder("set_habit").type("click").commit()
                val timesPerDay = binding.tvDayTimes.text.toString()
                val id = binding.qflCycles.checkedRadioButtonId
                val radioButton = binding.qflCycles.findViewById<RadioButton>(id)
                // The tag is either the Key_Cycle_Residue value or the cycle field of an entry in
                // the habit's cycle list.
                val consecutiveDays = radioButton.tag.toString()
                val habitId = mPageDatas?.habitId.toString()
                // The displayed HH:mm gets seconds appended, for example "08:15" becomes
                // "08:15:00", to match the HH:mm:ss format that initData parses.
                val remindTime = binding.tvTipTime.text.toString() + ":00"
                mViewModel.requestAddHabit(
                    timesPerDay,
                    consecutiveDays,
                    habitId,
                    remindTime
                )
            }
        }
    }

    fun showTimePicker() {
        // Hours run 00 to 23, each zero-padded to two digits so they match the %tR text.
        val hours: MutableList<String> = ArrayList()
        for (i in 0..23) {
            hours.add(DateUtils.fillZero(i))
        }
        // Only quarter-hour minutes are offered.
        val minutes: MutableList<String> = ArrayList()
        minutes.add("00")
        minutes.add("15")
        minutes.add("30")
        minutes.add("45")
        picker = DoublePicker(this, hours, minutes)
        picker?.let { picker->
            picker.setGravity(Gravity.BOTTOM)
            picker.setAnimationStyle(R.style.Animation_Design_BottomSheetDialog)
            picker.setFirstLabel("", ":")
            picker.setSecondLabel("", "")
            picker.setLabelTextColor(Color.parseColor("#262626"))
            val dividerConfig = WheelView.DividerConfig()
            dividerConfig.setColor(ContextCompat.getColor(this,R.color.base_line_color_gray_c8c8))
            dividerConfig.setAlpha(140)
            picker.setDividerConfig(dividerConfig)
            picker.setDividerVisible(false)
            //topbar
            picker.setBackgroundColor(ContextCompat.getColor(this,R.color.base_window_bg_white))
            picker.setTopLineVisible(true)
            picker.setTopHeight(48)
            picker.setTopLineColor(ContextCompat.getColor(this,R.color.base_line_color_gray_f3f3))
            picker.setTopLineHeight(1)
            picker.setTitleText("")
            picker.setTitleTextColor(Color.parseColor("#262626"))
            picker.setTitleTextSize(12)
            picker.setCancelTextColor(Color.parseColor("#737373"))
            picker.setCancelTextSize(16)
            picker.setSubmitTextColor(Color.parseColor("#FF5064"))
            picker.setSubmitTextSize(16)
            picker.setTextSize(20)
            picker.setTextColor(Color.parseColor("#262626"), Color.parseColor("#B3B3B3"))
            // The chosen wheel indices are turned back into "HH:mm" text. That text is what commit
            // later sends.
            picker.setOnPickListener { left, right -> binding.tvTipTime.text = hours[left] + ":" + minutes[right] }
            val time = binding.tvTipTime.text.toString()
            val splits = time.split(":")
            // The wheels start at the current time. For example, "07:30" selects indices 7 and 2.
            // A minute that is not in the list, such as "07:20", falls back to index 0, which is
            // "00". Text that does not split into two parts starts at 00:00.
            if (splits.size == 2) {
                var leftIndex = hours.indexOf(splits[0])
                var rightIndex = minutes.indexOf(splits[1])
                if (leftIndex < 0) {
                    leftIndex= 0
                }
                if (rightIndex < 0) {
                    rightIndex= 0
                }
                picker.setSelectedIndex(leftIndex, rightIndex)
            } else {
                picker.setSelectedIndex(0, 0)
            }
            picker.show()
        }
    }

    fun handleTvDayTimes(num: Int) {
        // Unparseable text counts as 0. Adding num and clamping keeps the count at 1 or more with
        // no upper limit: pressing minus at "1" gives 0, which is clamped back to 1.
        var dayTime = AppUtil.parseInt(binding.tvDayTimes.text.toString()) ?: 0
        dayTime += num
        dayTime = if (dayTime < 1) 1 else dayTime
        binding.tvDayTimes.text = "" + dayTime
    }

    override fun setPageName(): String {
        return "习惯设置页面"
    }
}
