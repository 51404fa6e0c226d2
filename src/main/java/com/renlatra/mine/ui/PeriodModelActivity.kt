/*
 * Screen where the user picks a cycle length and a period length, then switches the stored record
 * mode to the one in fromTag. The two values live only as "N天" text in tvCycle and tvMenstrual.
 * The wheel bottom sheets write that text, and syncModel and saveLocalData parse it back to
 * integers. If a session is logged in, saving goes through ModelSettingVM and local state is
 * written only in the success callback; otherwise it is written straight through MineManager.
 * Either way the result is stored, EventModeSwitch is posted and the activity finishes. When
 * MineManager.model is 3, saving first opens a pregnancy-record sheet whose reset and delete paths
 * each end in syncModel once their own step succeeds.
 */
package com.renlatra.mine.ui

import com.alibaba.android.arouter.facade.annotation.Route

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout
import com.github.gzuliyujiang.wheelview.widget.WheelView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gyf.immersionbar.ImmersionBar
import com.renlatra.base.ICallback
import com.renlatra.base.utils.MyProgressUtils
import com.renlatra.common.Session
import com.renlatra.login.ui.LoginUtil
import com.renlatra.mine.MineManager
import com.renlatra.mine.R
import com.renlatra.mine.databinding.MineActivityPeriodModelBinding
import com.renlatra.mine.vm.ModelSettingVM
import com.renlatra.service.login.EventModeSwitch
import com.xn.framework.App
import com.xn.framework.ui.BaseActivity
import com.xn.trace.Trace
import com.xn.utils.PrefsAccessor
import com.xn.utils.XNClickUtil
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap

@Route(path = "/mine/PeriodModelSetting")
class PeriodModelActivity : BaseActivity() {
    private lateinit var binding: MineActivityPeriodModelBinding
    private lateinit var mModelSettingVM: ModelSettingVM
    /**
     * Kept as a field, together with resetDialog, so the syncModel success callback can dismiss
     * whichever sheet is still showing before the activity finishes.
     */
    private var pregantDialog: BottomSheetDialog? = null
    private var resetDialog: BottomSheetDialog? = null
    /**
     * After initView this is 0 when the extra is absent or empty. It stays 1 when the extra is not
     * numeric, because the exception is only caught and printed. No trace event in onResume or the
     * save click matches 0.
     */
    private var fromTag = 1// 1经期模式  2备孕
    /**
     * Written as "yyyy-MM-dd" by the reset sheet's confirm button and read by
     * updateLocalPregantDate, so it only holds a value after that sheet has been confirmed.
     */
    private var selectDate = ""
    /**
     * Only sent as the "source" parameter of the page-exposure trace in onResume; 2 when the
     * caller passes no "type" extra.
     */
    private var type = 2
    override fun setContentView() {
        binding = MineActivityPeriodModelBinding.inflate(layoutInflater)
        setContentView(binding.root, true)
    }

    override fun initView() {
        type = intent.getIntExtra("type", 2)
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
        setTitle("经期设置")
        try {
            fromTag = if (intent?.getStringExtra("fromTag").isNullOrEmpty()) 0
            else Integer.parseInt(intent?.getStringExtra("fromTag"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        binding.tvSure.text = "保存"
        // Fall back to a 28-day cycle and 5-day period when nothing is stored yet
        binding.tvCycle.text = StringBuilder().append(
            if (MineManager.period.cycle == 0) 28 else MineManager.period.cycle
        ).append("天").toString()
        binding.tvMenstrual.text = StringBuilder().append(
            if (MineManager.period.menstrual == 0) 5 else MineManager.period.menstrual
        ).append("天").toString()
        binding.qmuiCycle.setOnClickListener(itemOnClickListener)
        binding.qmuiMenstrual.setOnClickListener(itemOnClickListener)
        binding.tvSure.setOnClickListener(itemOnClickListener)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mModelSettingVM = ViewModelProvider(this).get(ModelSettingVM::class.java)
    }

    override fun titleCenter() = true

    /**
     * Clears both the due date and its id before switching mode, so the record is gone locally
     * even if the following server mode request fails.
     */
    private fun deleteLocalPregantDate() {
        MineManager.pregnancy.apply {
            childbirthDate = ""
            childbirthId = 0
            MineManager.savePregnancy(this)
        }
        syncModel()
    }

    /**
     * Only the date changes; childbirthId is kept so later delete or finish requests still refer
     * to the same record.
     */
    private fun updateLocalPregantDate() {
        MineManager.pregnancy.apply {
            childbirthDate = selectDate
            MineManager.savePregnancy(this)
        }
    }

    /**
     * The preference flag is written before any network call, so it is set even when the server
     * request below fails. Both branches end in saveLocalData, which closes the screen.
     */
    private fun syncModel() {
        PrefsAccessor.getInstance(App.getContext()).saveBoolean("period_is_setted", true)
        if (Session.isLogin()) {
            MyProgressUtils.showProgressDialog(this)
            // The mode sent to the server is fromTag as given, including 0 when no tag was passed.
            val model: Int = fromTag
            // Parses the displayed text, not MineManager.period, so whatever the wheel sheet last
            // wrote is what gets sent; "5天" becomes 5.
            val menstrual = Integer.parseInt(
                binding.tvMenstrual.text.toString()
                    .replace("天", "")
            )
            val cycle = Integer.parseInt(
                binding.tvCycle.text.toString()
                    .replace("天", "")
            )
            mModelSettingVM.requestSetModel(model, menstrual, cycle, null,
                object : ICallback<HashMap<String, Any>> {
                    // Dialogs are dismissed before saveLocalData calls finish, so no sheet is left
                    // attached to a finishing activity.
                    override fun onSuccess(t: HashMap<String, Any>) {
                        pregantDialog?.dismiss()
                        resetDialog?.dismiss()
                        saveLocalData()
                        MyProgressUtils.closeProgressDialog()
                    }

                    // On failure only the progress dialog is closed. The screen stays open and
                    // nothing but the preference flag has been stored.
                    override fun onFailure(code: Int, msg: String) {
                        super.onFailure(code, msg)
                        MyProgressUtils.closeProgressDialog()
                    }

                })
        } else {
            saveLocalData()
        }
    }

    /**
     * Also reached directly when logged out, so the parse rules match syncModel: the text must be
     * digits followed by "天". For example, "28天" becomes cycle 28.
     */
    private fun saveLocalData() {
        MineManager.saveModel(fromTag)
        MineManager.currentPeriod.apply {
            cycle = Integer.parseInt(
                binding.tvCycle.text.toString()
                    .replace("天", "")
            )
            menstrual = Integer.parseInt(
                binding.tvMenstrual.text.toString()
                    .replace("天", "")
            )
            MineManager.savePeriod(this)
        }
        // Posted before finish so subscribers learn of the new mode while this screen is still
        // going away.
        EventBus.getDefault().post(EventModeSwitch())
        finish()
    }

    /**
     * A shared listener for both rows and the save button. The double-click check drops rapid
     * repeat taps, so only one sheet or one save runs per tap burst.
     */
    private val itemOnClickListener = View.OnClickListener { view ->
        if (XNClickUtil.isOnDoubleClick(view)) return@OnClickListener
        when (view.id) {
            R.id.qmui_cycle -> {
                // dialogType 1 selects the 21–35 day cycle list; the current text is passed so the
                // wheel can preselect it.
                showMenstrualDialog(1, binding.tvCycle.text.toString())
            }
            R.id.qmui_menstrual -> {
                showMenstrualDialog(0, binding.tvMenstrual.text.toString())
            }
            R.id.tv_sure -> {
                // With model 3 the save button never calls syncModel directly. The pregnancy sheet
                // decides between reset and delete, and both of those paths call syncModel later.
                if (MineManager.model == 3) {
                    showPregantDialog()
                } else {
                    // The click trace matches fromTag only for 1 and 2; for 0, syncModel still
                    // runs with no trace.
                    when (fromTag) {
                        1 -> {
                            Trace.Builder("start_menstruation_click")
                                .name("开启经期模式模式按钮点击")
                                .page("经期模式设置")
                                .type("click")
                                .commit()
                        }
                        2 -> {
                            Trace.Builder("start_pregnancy_preparation_click")
                                .name("开启备孕模式按钮点击")
                                .page("备孕模式设置")
                                .type("click")
                                .commit()
                        }
                    }
                    syncModel()
                }
            }
        }
    }

    /**
     * Exposure is traced on every resume, not just once, so returning from another screen logs it
     * again.
     */
    override fun onResume() {
        super.onResume()
        when (fromTag) {
            1 ->
                Trace.Builder("period_setting_custom")
                    .name("经期模式设置页面曝光")
                    .page("经期模式设置")
                    .type("custom").param("source", type)
                    .commit()
            2 ->
                Trace.Builder("pregnancy_preparation_settings_custom")
                    .name("备孕模式设置页面曝光")
                    .page("备孕模式设置")
                    .type("custom").param("source", type)
                    .commit()
        }
    }

    /**
     * dialogType 0 means period length (2–8 days, written to tvMenstrual); any other value means
     * cycle length (21–35 days, written to tvCycle).
     */
    private fun showMenstrualDialog(dialogType: Int, title: String) {
        val dialog = BottomSheetDialog(this)
        val view: View = View.inflate(this, R.layout.mine_bottom_sheet_dialog_mentual, null)
        val wheelView: WheelView = view.findViewById<View>(R.id.wheel_view) as WheelView
        val ivSure: ImageView = view.findViewById<View>(R.id.iv_sure) as ImageView
        val ivClose: ImageView = view.findViewById<View>(R.id.iv_close) as ImageView
        view.findViewById<TextView>(R.id.tv_title).text =
            if (dialogType == 0) "选择经期天数" else "选择月经周期"
        wheelView.setData(
            if (dialogType == 0) arrayListOf(
                "2天",
                "3天",
                "4天",
                "5天",
                "6天",
                "7天",
                "8天"
            ) else
                arrayListOf(
                    "21天",
                    "22天",
                    "23天",
                    "24天",
                    "25天",
                    "26天",
                    "27天",
                    "28天",
                    "29天",
                    "30天",
                    "31天",
                    "32天",
                    "33天",
                    "34天",
                    "35天"
                )
        )

        // Preselect the wheel item matching the currently shown value
        if (title.isNotEmpty()) {
            // Stays 0 when the title matches no item. For example, a stored cycle of 40 shows as
            // "40天", is not in the list, and the wheel opens on "21天".
            var position = 0
            wheelView.data.forEachIndexed { index, s ->
                if (s == title) {
                    position = index
                }
            }
            wheelView.defaultPosition = position
        }
        ivSure.setOnClickListener {
            if (dialogType == 0) {
                // The wheel items are the same "N天" strings, so the text keeps the format that
                // syncModel and saveLocalData parse.
                binding.tvMenstrual.text = wheelView.currentItem.toString()
            } else {
                binding.tvCycle.text = wheelView.currentItem.toString()
            }
            dialog.dismiss()
        }
        ivClose.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(view)
        // Makes the sheet's container transparent, so only the inflated layout's own background is
        // drawn; the same step is repeated for the other two sheets.
        val mDialogBehavior = dialog.window!!
            .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        mDialogBehavior.setBackgroundResource(android.R.color.transparent)
        dialog.show()
    }

    /**
     * A new dialog replaces the field on each call, so the field always refers to the most
     * recently opened pregnancy sheet.
     */
    private fun showPregantDialog() {
        pregantDialog = BottomSheetDialog(this)
        val view: View = View.inflate(this, R.layout.mine_bottom_sheet_dialog_pregant, null)
        val tvTitle: TextView = view.findViewById<TextView>(R.id.tv_title)
        val tvDesc: TextView = view.findViewById<TextView>(R.id.tv_desc)
        val tvReset: TextView = view.findViewById<TextView>(R.id.tv_reset)
        val tvDelete: TextView = view.findViewById<TextView>(R.id.tv_delete)
        val tvCancle: TextView = view.findViewById<TextView>(R.id.tv_cancle)
        // Stays empty when fromTag is neither 1 nor 2, so the description shows no mode name.
        var modelName = ""
        when (fromTag) {
            1 -> {
                modelName = "记经期"
            }
            2 -> {
                modelName = "备孕中"
            }
            else -> {}
        }
        tvTitle.text = "请管理当前孕期记录(预产期${MineManager.pregnancy.childbirthDate})"
        tvDesc.text = "操作后将开启${modelName}模式"
        tvReset.setOnClickListener {
            // Reset closes this sheet before opening the date sheet, so only one bottom sheet is
            // on screen at a time.
            if (XNClickUtil.isOnDoubleClick()) return@setOnClickListener
            Trace.Builder("manage_pregnancy_click").name("孕期记录管理弹窗")
                .page("怀孕模式设置").param("button", 0).type("click").commit()
            pregantDialog?.dismiss()
            showResetDialog()
        }
        tvDelete.setOnClickListener {
            if (XNClickUtil.isOnDoubleClick()) return@setOnClickListener
            Trace.Builder("manage_pregnancy_click").name("孕期记录管理弹窗")
                .page("怀孕模式设置").param("button", 1).type("click").commit()
            // When logged in, the local record is cleared only after the server confirms the
            // delete; when logged out, it is cleared at once. Both paths continue to syncModel.
            if (Session.isLogin()) {
                MyProgressUtils.showProgressDialog(this)
                mModelSettingVM.requestDeleteChildDay(
                    MineManager.pregnancy.childbirthId,
                    MineManager.pregnancy.childbirthDate,
                    object : ICallback<HashMap<String, Any>> {
                        override fun onSuccess(t: HashMap<String, Any>) {
                            deleteLocalPregantDate()
                            MyProgressUtils.closeProgressDialog()
                        }

                        override fun onFailure(code: Int, msg: String) {
                            super.onFailure(code, msg)
                            MyProgressUtils.closeProgressDialog()
                            // Only this exact server message ends the session and opens the login
                            // flow with 3; any other failure just closes the progress dialog and
                            // leaves this sheet open.
                            if ("预产期日期冲突" == msg) {
                                Session.logout()
                                LoginUtil.openShanYanLogin(
                                    this@PeriodModelActivity,
                                    3
                                )
                            }
                        }

                    })
            } else {
                deleteLocalPregantDate()
            }
        }
        tvCancle.setOnClickListener {
            Trace.Builder("manage_pregnancy_click").name("孕期记录管理弹窗")
                .page("怀孕模式设置").param("button", 2).type("click").commit()
            pregantDialog?.dismiss()
        }
        pregantDialog?.setContentView(view)
        val mDialogBehavior = pregantDialog?.window!!
            .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        mDialogBehavior.setBackgroundResource(android.R.color.transparent)
        pregantDialog?.show()
    }

    /**
     * The reset sheet lets the user pick a new date for the current pregnancy record and then
     * saves it before switching mode.
     */
    private fun showResetDialog() {
        resetDialog = BottomSheetDialog(this)
        val view: View =
            View.inflate(this, R.layout.mine_bottom_sheet_dialog_reset_pregant, null)
        val ivSure: ImageView = view.findViewById<ImageView>(R.id.iv_sure)
        val mDateWheelLayout: DateWheelLayout =
            view.findViewById(R.id.mDateWheelLayout)
        val ivClose: ImageView = view.findViewById<ImageView>(R.id.iv_close)
        // Assumes childbirthDate is "yyyy-MM-dd"; an empty stored date falls back to today, and a
        // malformed one makes parse throw before the dialog appears.
        val oldDate =
            if (MineManager.pregnancy.childbirthDate.isNullOrEmpty()) Date()
            else SimpleDateFormat("yyyy-MM-dd").parse(MineManager.pregnancy.childbirthDate)
        // Selectable range starts 280 days before the due date and ends today
        val calendar = Calendar.getInstance()
        // With an empty stored date, oldDate is now, so the range runs from 280 days before today
        // up to today.
        calendar.time = oldDate
        calendar.add(Calendar.DATE, -280)
        val startValue = DateEntity()
        startValue.year = calendar[Calendar.YEAR]
        // Calendar months start at 0 and DateEntity months start at 1, hence the +1 here and for
        // the end and default values.
        startValue.month = calendar[Calendar.MONTH] + 1
        startValue.day = calendar[Calendar.DAY_OF_MONTH]
        val endValue = DateEntity()
        val startCalendar = Calendar.getInstance()
        startCalendar.time = Date()
        endValue.year = startCalendar[Calendar.YEAR]
        endValue.month = startCalendar[Calendar.MONTH] + 1
        endValue.day = startCalendar[Calendar.DAY_OF_MONTH]
        mDateWheelLayout.setRange(startValue, endValue)
        // The wheel opens on today, the last day of the allowed range.
        val defaultValue = DateEntity()
        val calendar1 = Calendar.getInstance()
        calendar1.time = Date()
        defaultValue.year = calendar1[Calendar.YEAR]
        defaultValue.month = calendar1[Calendar.MONTH] + 1
        defaultValue.day = calendar1[Calendar.DAY_OF_MONTH]
        mDateWheelLayout.setDefaultValue(defaultValue)
        // These only change the labels on the wheel; the selected values stay plain integers.
        mDateWheelLayout.setDateFormatter(object : DateFormatter {
            override fun formatYear(year: Int): String {
                return "${year}年"
            }

            override fun formatMonth(month: Int): String {
                return "${month}月"
            }

            override fun formatDay(day: Int): String {
                return "${day}日"
            }
        })
        ivSure.setOnClickListener {
            if (XNClickUtil.isOnDoubleClick()) return@setOnClickListener
            // Zero-padding keeps the stored string in the "yyyy-MM-dd" form that this sheet parses
            // next time. For example, month 3 and day 7 become "03" and "07".
            val month =
                if (mDateWheelLayout.selectedMonth < 10) "0" + mDateWheelLayout.selectedMonth
                else "" + mDateWheelLayout.selectedMonth
            val day =
                if (mDateWheelLayout.selectedDay < 10) "0" + mDateWheelLayout.selectedDay
                else "" + mDateWheelLayout.selectedDay
            selectDate = "${mDateWheelLayout.selectedYear}-${month}-${day}"
            // When logged in, the new date is stored locally only after the server accepts it;
            // when logged out, it is stored directly. Both paths then run syncModel, which saves
            // the mode and finishes.
            if (Session.isLogin()) {
                MyProgressUtils.showProgressDialog(this)
                mModelSettingVM.requestFinishChildDay(
                    MineManager.pregnancy.childbirthId,
                    selectDate,
                    object : ICallback<HashMap<String, Any>> {
                        override fun onFailure(code: Int, msg: String) {
                            super.onFailure(code, msg)
                            MyProgressUtils.closeProgressDialog()
                            // The same conflict message handling as the delete path: log out and
                            // reopen login with 3. The selected date is not kept locally.
                            if ("预产期日期冲突" == msg) {
                                Session.logout()
                                LoginUtil.openShanYanLogin(
                                    this@PeriodModelActivity,
                                    3
                                )
                            }
                        }

                        override fun onSuccess(t: HashMap<String, Any>) {
                            updateLocalPregantDate()
                            syncModel()
                            MyProgressUtils.closeProgressDialog()
                        }

                    })
            } else {
                updateLocalPregantDate()
                syncModel()
            }
        }
        // Closing discards the selection. selectDate keeps its previous value only if an earlier
        // confirm set it.
        ivClose.setOnClickListener {
            resetDialog?.dismiss()
        }
        resetDialog?.setContentView(view)
        val mDialogBehavior = resetDialog?.window!!
            .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        mDialogBehavior.setBackgroundResource(android.R.color.transparent)
        resetDialog?.show()
    }
}
