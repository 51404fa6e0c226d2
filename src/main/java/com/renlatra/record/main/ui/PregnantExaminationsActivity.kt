/*
 * Shows the user's prenatal exam schedule as a list and lets them change exam dates and reminder
 * settings. Data flows from the view model's getPregnantInfo LiveData into initPregnantInfo, which
 * builds a new adapter. Each load first runs listFormat, which tags every exam as past, upcoming
 * or the nearest upcoming one and updates the days-remaining banner. Reminder choices go to
 * modifyReminderTime and are saved to SP as list indices, and edited exam dates go to
 * modifyExaminationsTime. Date changes made on the detail screen cause a refetch through either
 * onActivityResult or the EventBus flag checked in onResume.
 */
package com.renlatra.record.main.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.gyf.immersionbar.ImmersionBar
import com.melvabex.common.base.adapter.DefultRcvAdapterDSL
import com.melvabex.common.base.adapter.setQuickAdapterDSL
import com.melvabex.common.util.CommonUtils
import com.melvabex.common.util.DateUtil
import com.melvabex.common.util.SP
import com.melvabex.trackevent.basepage.CommonVMTrackActivity
import com.hjq.toast.ToastUtils
import com.renlatra.record.R
import com.renlatra.record.databinding.RecordActivityPregnantExaminationsBinding
import com.renlatra.record.main.event.EventPregnantExaminationsDateChanged
import com.renlatra.record.main.repository.remote.resp.PregnantExaminationsBean
import com.renlatra.record.main.repository.remote.resp.PregnantInfoData
import com.renlatra.record.main.vm.PregnantExaminationsVM
import com.renlatra.record.main.widget.dialog.PregnantAlertDialog
import com.renlatra.record.main.widget.dialog.PregnantAlertParams
import com.renlatra.record.main.widget.dialog.PregnantTimeDialog
import com.xn.trace.Trace

import java.util.Calendar

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 孕期产检提醒页
 */
@Route(path = "/record/examinations")
class PregnantExaminationsActivity : CommonVMTrackActivity<RecordActivityPregnantExaminationsBinding, PregnantExaminationsVM>() {

    /**
     * Indices into mAlertMode and mAlertHours: day index 2 is "提前1天" and hour index 10 is "10时".
     */
    private val defaultDayIndex: Int = 2
    private val defaultHourIndex: Int = 10
    /**
     * Passed to the detail screen's startForResult and matched again in onActivityResult.
     */
    private val mRequestCode: Int = -5

    //提醒选项
    private val mAlertMode: List<String> by lazy {
        // The order matters because positions in this list are what get stored in SP and what the
        // alert dialog reports back as pDayIndex.
        listOf("不提醒", "提前2天", "提前1天", "产检当天")
    }

    //提醒对照表
    private val mAlertModeMap: HashMap<String, Int> by lazy {
        // Maps each label to the day offset sent to the server, where -1 means no reminder. The
        // reminder observer looks up the label in reverse to turn a returned offset back into an
        // index.
        hashMapOf(
            "不提醒" to -1,
            "提前2天" to 2,
            "提前1天" to 1,
            "产检当天" to 0
        )
    }

    //提醒时间
    private val mAlertHours: ArrayList<String> by lazy {
        // Builds 24 labels whose index equals the hour, so a picked index can be sent as the hour
        // unchanged.
        val list = ArrayList<String>()
        for (index in 0..23) {
            list.add("${index}时")
        }
        list
    }

    /**
     * Stays null until the first successful load creates an adapter; listFormat checks it to
     * decide between notifying rows and only recording the current position.
     */
    private var mAdapter: DefultRcvAdapterDSL<PregnantExaminationsBean>? = null


    /**
     * Set by the EventBus handler and cleared in onResume, so one refetch happens per return to
     * this screen.
     */
    private var isDateChanged: Boolean = false

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(findViewById<View>(R.id.ll_topbar))
            .statusBarDarkFont(true, 0.2f)
            .init()

        val mTitle = findViewById<TextView>(R.id.tv_topbar_title)
        val mIvRight = findViewById<ImageView>(R.id.iv_topbar_right)
        mTitle.text = "产检助手"

        val mRightParams = mIvRight.layoutParams
        // Sets the right icon to 36dp, converted to pixels for layoutParams.
        val mIconSize = (CommonUtils.dip2px(this, 36F)).toInt()
        mRightParams.width = mIconSize
        mRightParams.height = mIconSize

        mIvRight.setImageResource(R.mipmap.record_ic_birth_insp_asst)
        mIvRight.setOnClickListener {
            showAlertPicker()
        }

        initObserve()
    }

    override fun onResume() {
        super.onResume()

        if (isDateChanged) {
            isDateChanged = false
            mViewModel.getPregnantInfo()
        }

        Trace.Builder("inspection_assistant_custom")
            .name("产检助手列表页面曝光")
            .page(mPageName)
            .type("custom")
            .commit()
    }

    /**
     * 观察各接口返回数据
     * */
    private fun initObserve() {
        // The layout manager is attached once here, before any adapter exists.
        binding.birthIaRv.layoutManager = LinearLayoutManager(this)

        //孕期信息
        mViewModel.getPregnantInfo.observe(this) {
            initPregnantInfo(it)
        }

        //提醒时间修改
        mViewModel.modifyReminderTime.observe(this) { response ->
            if (response.isSuccess) {
                ToastUtils.show("设置成功")
                // Finds the mAlertMode index for the returned day offset; for example, an offset
                // of 1 maps to "提前1天" and saves index 2. An offset missing from the map saves
                // nothing.
                response.data?.days?.let {
                    for (mKeyValue in mAlertModeMap.entries) {
                        if (mKeyValue.value == it) {
                            SP.saveInt(this, SP.SP_EXAMINATIONS_REMIND_DAY, mAlertMode.indexOf(mKeyValue.key))
                        }
                    }

                    //不提醒时状态为0，且不弹通知开启提示
                    val notify = (if (it < 0) 0 else 1)
                    // Only a non-negative offset, which is an active reminder, checks whether
                    // system notifications are enabled.
                    if (notify == 1) {
                        showNotify()
                    }

                    Trace.Builder("inspection_reminder_status_custom")
                        .name("产检提醒状态上报")
                        .page(mPageName)
                        .type("custom")
                        .param("status", notify)
                        .commit()
                }
                response.data?.hours?.let {
                    // The hour is saved as is, and it doubles as the index into mAlertHours.
                    SP.saveInt(this, SP.SP_EXAMINATIONS_REMIND_HOUR, it)
                }
            } else {
                ToastUtils.show("保存失败")
            }
        }

        //产检时间重新设置
        mViewModel.modifyExaminationsTime.observe(this) { response ->
            if (response.isSuccess) {
                mAdapter?.let {
                    // Reuses the adapter's own list, so the new date is written into the shown
                    // item in place, and the affected rows are then redrawn.
                    listFormat(it.data, response.data?.position, response.data?.occurDate)
                }
            } else {
                ToastUtils.show("保存失败")
            }
        }
    }

    /**
     * Does nothing when examinations is null, which leaves any earlier list on screen.
     */
    private fun initPregnantInfo(pregnantInfo: PregnantInfoData) {
        pregnantInfo.examinations?.let { examinationList ->
            listFormat(examinationList)

            binding.birthIaRv.setQuickAdapterDSL(
                R.layout.rcv_item_pregnant_examination_data,
                examinationList
            ) {
                conver { holder, item ->
                    val mTimeBuilder = StringBuilder()
                    // Dates the user did not set themselves get the "预计" prefix.
                    if (!item.isUserDefined()) {
                        mTimeBuilder.append("预计 ")
                    }
                    mTimeBuilder.append(formatExaminationsTime(item.occurDate))

                    holder.setText(R.id.item_pregnant_examination_title, item.title)
                        .setText(R.id.item_pregnant_examination_point, item.point)
                        .setText(R.id.item_pregnant_examination_time, mTimeBuilder)
                        .addOnClickListener(R.id.item_pregnant_examination_root, R.id.item_pregnant_examination_modify)

                    // Reads the state set by listFormat: -2 is the nearest upcoming exam, -1 is a
                    // past exam, and anything else, -3 in practice, is a later upcoming exam.
                    when (item.examinationsState) {
                        // 当前（最近一次）产检
                        -2 -> {
                            holder.setTextColor(R.id.item_pregnant_examination_title, Color.parseColor("#262626"))
                                .setTextColor(R.id.item_pregnant_examination_point, Color.parseColor("#333333"))
                                .setVisible(R.id.item_pregnant_examination_current, true)
                        }
                        // 已过期产检
                        -1 -> {
                            holder.setTextColor(R.id.item_pregnant_examination_title, Color.parseColor("#A5A5A5"))
                                .setTextColor(R.id.item_pregnant_examination_point, Color.parseColor("#A5A5A5"))
                                .setVisible(R.id.item_pregnant_examination_current, false)
                        }
                        else -> {
                            holder.setTextColor(R.id.item_pregnant_examination_title, Color.parseColor("#262626"))
                                .setTextColor(R.id.item_pregnant_examination_point, Color.parseColor("#333333"))
                                .setVisible(R.id.item_pregnant_examination_current, false)
                        }
                    }

                    val mRootParams = holder.getView<View>(R.id.item_pregnant_examination_root).layoutParams
                    if(mRootParams is ViewGroup.MarginLayoutParams) {
                        // Gives only the last row a bottom margin equal to its top margin and
                        // resets every other row to 0, because recycled holders keep their old
                        // params.
                        if(holder.adapterPosition == itemCount - 1) {
                            mRootParams.bottomMargin = mRootParams.topMargin
                        } else {
                            mRootParams.bottomMargin = 0
                        }
                    }
                }

                // Tapping the row opens the detail screen for that position; tapping the modify
                // control opens the date picker.
                setOnItemChildClickListener { adapter, view, position ->
                    (adapter.getItem(position) as? PregnantExaminationsBean)?.let {
                        when (view.id) {
                            R.id.item_pregnant_examination_root -> {
                                PregnantExaminationsDetailActivity.startForResult(this@PregnantExaminationsActivity, position, mRequestCode)
                            }
                            R.id.item_pregnant_examination_modify -> {
                                showTimePicker(position, it)
                            }
                        }
                    }
                }
            }.also {
                // Keeps a typed reference so later date edits and listFormat calls can reach the
                // list and notify rows.
                if (it is DefultRcvAdapterDSL<*>) {
                    mAdapter = it as DefultRcvAdapterDSL<PregnantExaminationsBean>
                }
            }
        }
    }

    //列表格式化
    private var lastExaminationsPosition: Int = 0

    /**
     * Compares yyyy-MM-dd strings as text, which orders them correctly only while every date has
     * this zero-padded form. With position and occurDate it first writes a user-chosen date into
     * that item. It then marks past and upcoming items, picks the earliest upcoming one as
     * current, updates the banner and refreshes only the rows that changed.
     */
    private fun  listFormat(examinationList: List<PregnantExaminationsBean>, position: Int? = null, occurDate: String? = null) {
        val currentDate = DateUtil.formatDateToDay(System.currentTimeMillis(), "-")

        var nextPosition = -1
        // Sorts after any real date, so the first upcoming date found always replaces it.
        var current = "9999-99-99"

        //默认是最近的产检日期
        examinationList.forEachIndexed { index, examination ->
            if (position != null
                && position == index
                && occurDate != null) {
                examination.occurDate = occurDate
                examination.setUserDefined()
            }

            // A missing date sorts before today, so that exam counts as past.
            val date = examination.occurDate ?: "0000-00-00"
            // Dates on or after today are upcoming; among equal earliest dates the first index
            // wins because the test is strictly less-than.
            if(date.compareTo(currentDate) >= 0) {
                // 待产检
                examination.examinationsState = -3

                if(date.compareTo(current) < 0) {
                    nextPosition = index
                    current = date
                }
            } else {
                // 已过期
                examination.examinationsState = -1
            }
        }

        if(nextPosition >= 0) {
            // 当前（最近一次）产检
            examinationList[nextPosition].examinationsState = -2

            // A difference of 0 shows "今日有产检", a positive count shows the number of days left, and
            // a negative result hides the banner.
            val differenceDays = DateUtil.calculateDaysDifference(current, currentDate, "yyyy-MM-dd")
            if (differenceDays == 0L) {
                binding.birthIaDaysRemaining.visibility = View.VISIBLE
                binding.birthIaDaysRemaining.text = "今日有产检"
            } else if (differenceDays > 0L) {
                binding.birthIaDaysRemaining.visibility = View.VISIBLE
                binding.birthIaDaysRemaining.text = "距离下次产检还有${differenceDays}天"
            } else if(differenceDays < 0L) {
                binding.birthIaDaysRemaining.visibility = View.GONE
            }
        } else {
            binding.birthIaDaysRemaining.visibility = View.GONE
        }


        // 如果mAdapter不为空，则执行下面的操作
        mAdapter?.apply {
            // 如果position不为空，则通知ViewHolder数据发生改变
            position?.let {
                // Redraws the edited row so its new date and missing "预计" prefix show.
                notifyItemChanged(it)
            }

            // 如果nextPosition不小于0，则执行下面的操作
            if(nextPosition >= 0) {
                // 如果lastExaminationsPosition不等于nextPosition，则执行下面的操作
                if (lastExaminationsPosition != nextPosition) {
                    // 通知ViewHolder数据发生改变
                    notifyItemChanged(lastExaminationsPosition)
                    // Redraws both the old and the new current row so the current marker moves.
                    notifyItemChanged(nextPosition)

                    lastExaminationsPosition = nextPosition
                }
            }
        }.let {
            // 如果mAdapter为空，则保存lastExaminationsPosition
            if (it == null) {
                // With no adapter yet, only the position is recorded, and it can be -1 when
                // nothing is upcoming.
                lastExaminationsPosition = nextPosition
            }
        }
    }

    //格式化时间
    fun formatExaminationsTime(timestamp: String?): String? {
        // Turns a year-month-day string into a Chinese date with its weekday. Month and day lose
        // any leading zero because they pass through Int, and anything without exactly three parts
        // returns null.
        if (timestamp == null) {
            return null
        }

        val dateArray = timestamp.split("-")
        if (dateArray.isNotEmpty() && dateArray.size == 3) {
            // A non-numeric part makes toInt throw NumberFormatException.
            val year = dateArray[0].toInt()
            val month = dateArray[1].toInt()
            val day = dateArray[2].toInt()

            val calendar = Calendar.getInstance()
            calendar.set(Calendar.YEAR, year)
            // Calendar months start at 0, so January is month 1 minus 1.
            calendar.set(Calendar.MONTH, month - 1)
            calendar.set(Calendar.DAY_OF_MONTH, day)

            // The Calendar is used only to read the weekday of the given date; the time of day it
            // keeps from now does not matter here.
            val week = when (calendar.get(Calendar.DAY_OF_WEEK)) {
                Calendar.MONDAY -> "周一"
                Calendar.TUESDAY -> "周二"
                Calendar.WEDNESDAY -> "周三"
                Calendar.THURSDAY -> "周四"
                Calendar.FRIDAY -> "周五"
                Calendar.SATURDAY -> "周六"
                else -> "周日"
            }

            return "${year}年${month}月${day}日($week)"
        }

        return null
    }

    override fun initData() {
        // Makes the first load, whose result reaches initPregnantInfo through the observer.
        mViewModel.getPregnantInfo()
    }

    //设置提醒时间
    private val mPregnantAlertDialog: PregnantAlertDialog by lazy {
        //设置alert参数
        val pregnantAlertParams = PregnantAlertParams(this, mAlertMode, mAlertHours)
            .setOnPregnantAlertPickListener { pDayIndex, pHourIndex ->
                mAlertModeMap[mAlertMode[pDayIndex]]?.let {
                    mViewModel.modifyReminderTime(it, pHourIndex)
                }
            }

        PregnantAlertDialog(pregnantAlertParams)
    }

    //展示提醒选择
    private fun showAlertPicker() {
        var day  = SP.getInt(this, SP.SP_EXAMINATIONS_REMIND_DAY, defaultDayIndex)
        if (day < 0) {
            day = defaultHourIndex
        }

        val hour = SP.getInt(this, SP.SP_EXAMINATIONS_REMIND_HOUR, defaultHourIndex)
        // The dialog is created lazily once and reused, and each opening preselects the saved
        // indices.
        mPregnantAlertDialog.setDefaultStartIndex(day, hour).show()

        Trace.Builder("inspection_reminder_click").name("产检提醒点击").page(mPageName).type("click").commit()
    }

    override fun onPause() {
        super.onPause()
    }

    //设置修改时间
    private val mPregnantTimeDialog: PregnantTimeDialog by lazy {
        // Skips the request when the exam has no id or the date cannot be formatted. pPosition is
        // sent along so the response can say which row to update.
        val listener = PregnantTimeDialog.OnPregnantTimePickListener { pYear, pMonth, pDayOfMonth, pPosition, pPrenatalExaminationId ->
            pPrenatalExaminationId?.let { id ->
                DateUtil.yearMonthDayFormat(pYear, pMonth, pDayOfMonth)?.let {
                    mViewModel.modifyExaminationsTime(id.toInt(), it, pPosition)
                }
            }
        }

        PregnantTimeDialog(this, listener)
    }

    private fun showTimePicker(position: Int, bean: PregnantExaminationsBean) {
        // Passes the current date so the picker can start there, together with the id and position
        // the listener needs.
        mPregnantTimeDialog.show(bean.prenatalExaminationId, position, bean.occurDate)

        Trace.Builder("inspection_time_click").name("产检时间点击").page(mPageName).type("click").commit()
    }

    override fun setPageName(): String = "产检助手"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Refetches the whole list when the detail screen reports success, since it may have
        // changed dates.
        if (requestCode == mRequestCode && resultCode == Activity.RESULT_OK) {
            mViewModel.getPregnantInfo()
        }
    }


    // 开启通知提醒弹窗
    private fun showNotify() {
        val builder = NotificationManagerCompat.from(this)
        // The prompt appears only while notifications are turned off for the app.
        val isOpened = builder.areNotificationsEnabled()

        if (!isOpened) {
            val dialog = Dialog(this)
            val view = LayoutInflater.from(this).inflate(R.layout.record_dialog_notify, null, true)
            // The two buttons report button 0 for opening settings and 1 for closing, under the
            // same event name.
            view.findViewById<View>(R.id.tv_commit).setOnClickListener {
                CommonUtils.openNotifySetting(view.context)
                dialog.dismiss()
                Trace.Builder("notification_popup_click")
                    .name("通知提醒开启弹窗")
                    .page(mPageName)
                    .type("click")
                    .param("button", 0)
                    .commit()
            }
            view.findViewById<View>(R.id.iv_close).setOnClickListener {
                dialog.dismiss()
                Trace.Builder("notification_popup_click")
                    .name("通知提醒开启弹窗")
                    .page(mPageName)
                    .type("click")
                    .param("button", 1)
                    .commit()
            }
            dialog.setContentView(view)
            // Touching outside does not close the dialog; the user has to choose one of the two
            // buttons.
            dialog.setCanceledOnTouchOutside(false)
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window?.setDimAmount(0.8f)
            dialog.show()

            Trace.Builder("notification_popup_custom")
                .name("通知提醒开启弹窗曝光")
                .page(mPageName)
                .type("custom")
                .commit()
        }
    }

    //Event: 点击详情修改了产检时间
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onExaminationsDateChanged(event: EventPregnantExaminationsDateChanged) {
        // Only sets a flag, so the refetch waits until onResume, when this screen is visible
        // again.
        isDateChanged = true
    }

    override fun EventBusEnabled(): Boolean = true
}
