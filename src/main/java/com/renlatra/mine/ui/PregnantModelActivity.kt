/*
 * Lets the user pick an expected due date on a date wheel, or work one out in CalcPregnantDialog,
 * and then switches the app into model 3 with that date. The dialog talks back through EventBus:
 * EventJump moves or closes it, and EventSelectPreDate puts a computed date onto the wheel. That
 * is why the activity registers in onCreate and unregisters in onDestroy. Confirming builds
 * selectDate from the wheel and, when logged in, sends it to the server through ModelSettingVM
 * before saveLocalData stores it in MineManager. A date conflict opens a confirmation dialog that
 * updates the existing record instead.
 */
package com.renlatra.mine.ui

import com.alibaba.android.arouter.facade.annotation.Route

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.github.gzuliyujiang.wheelpicker.contract.DateFormatter
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.renlatra.base.ICallback
import com.renlatra.base.utils.MyProgressUtils
import com.renlatra.common.Session
import com.renlatra.common.dialog.ReusableDialog
import com.renlatra.login.ui.LoginUtil
import com.renlatra.mine.MineManager
import com.renlatra.mine.R
import com.renlatra.mine.databinding.MineActivityPregnantModelBinding
import com.renlatra.mine.event.EventJump
import com.renlatra.mine.event.EventSelectPreDate
import com.renlatra.mine.view.CalcPregnantDialog
import com.renlatra.mine.vm.ModelSettingVM
import com.renlatra.service.login.EventModeSwitch
import com.xn.framework.ui.BaseActivity
import com.xn.trace.Trace
import com.xn.utils.XNClickUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@Route(path = "/mine/pregnantModelSetting")
class PregnantModelActivity : BaseActivity() {
    lateinit var binding: MineActivityPregnantModelBinding
    lateinit var mModelSettingVM: ModelSettingVM
    /**
     * Taken when the activity is built and used as the lower bound and starting point of the wheel
     * range, so a screen left open past midnight keeps the earlier day.
     */
    private var startDate: Date = Date()
    /**
     * Date text sent to the server and saved locally, filled from the wheel as year-month-day
     * joined by dashes.
     */
    var selectDate = ""
    /**
     * Stays uninitialised until the calculate button is clicked or a restored dialog fragment is
     * found in onCreate.
     */
    private lateinit var calcPregnantDialog: CalcPregnantDialog
    /**
     * Read from the intent extra "type" (default 2) and only reported as the source of the
     * page-view trace in onResume.
     */
    private var type = 2
    /**
     * When true, a successful save navigates to the main route instead of just finishing.
     */
    private var fromSplash = false
    /**
     * Confirmation dialog for a due-date conflict, kept in a field so the left button can clear
     * it.
     */
    var dialog: ReusableDialog? = null
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // After the activity is recreated, the fragment manager restores a dialog that was
        // showing, so the lateinit is bound to it again and EventBus events still reach a live
        // dialog.
        supportFragmentManager.fragments.filterIsInstance<CalcPregnantDialog>().lastOrNull()?.let {
            calcPregnantDialog = it
        }
        // Registered after super.onCreate so both subscriber methods can receive events for as
        // long as the activity lives.
        EventBus.getDefault().register(this)
    }

    override fun setContentView() {
        binding = MineActivityPregnantModelBinding.inflate(layoutInflater)
        setContentView(binding.root, true)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mModelSettingVM = ViewModelProvider(this)[ModelSettingVM::class.java]
    }

    override fun initView() {
        fromSplash = intent.getBooleanExtra("fromSplash", false)
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
        setTitle("")
        binding.tvSure.setOnClickListener(itemOnClickListener)
        binding.tvCalcExpectedData.setOnClickListener(itemOnClickListener)
        val calendar = Calendar.getInstance()
        type = intent.getIntExtra("type", 2)
        // Selectable due dates run from today to 279 days ahead
        binding.mDateWheelLayout.setRange(DateEntity().apply {
            // The same calendar is reused by the second DateEntity below, so this block must run
            // first to set it to startDate before 279 days are added.
            calendar.time = startDate
            year = calendar.get(Calendar.YEAR)
            month = calendar.get(Calendar.MONTH) + 1
            day = calendar.get(Calendar.DAY_OF_MONTH)
        }, DateEntity().apply {
            // Adds to the calendar left at startDate by the block above, so the upper bound is
            // startDate plus 279 days; calendar months are zero-based, hence the +1.
            calendar.add(Calendar.DAY_OF_MONTH, 280 - 1)
            year = calendar.get(Calendar.YEAR)
            month = calendar.get(Calendar.MONTH) + 1
            day = calendar.get(Calendar.DAY_OF_MONTH)
        })
        // Uses a fresh calendar to reach the same end date, so the wheel opens on the latest
        // selectable day rather than on today.
        binding.mDateWheelLayout.setDefaultValue(DateEntity().apply {
            val calendar1 = Calendar.getInstance()
            calendar1.time = startDate
            calendar1.add(Calendar.DAY_OF_YEAR, 280 - 1)
            year = calendar1.get(Calendar.YEAR)
            month = calendar1.get(Calendar.MONTH) + 1
            day = calendar1.get(Calendar.DAY_OF_MONTH)
        })
        binding.mDateWheelLayout.setDateFormatter(object : DateFormatter {
            override fun formatYear(year: Int): String = "${year}年"
            override fun formatMonth(month: Int): String = "${month}月"
            override fun formatDay(day: Int): String = "${day}日"
        })
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun update(event: EventJump): CalcPregnantDialog {
        // dateStr is an Int here, and -1 means close the dialog; any other value is passed on as
        // the page to show.
        if (event.dateStr == -1) {
            // calcPregnantDialog is assigned when tv_calc_expected_data is clicked or when a shown
            // dialog is restored. An EventJump arriving before that hits an uninitialised lateinit
            // property.
            calcPregnantDialog.dismiss()
        } else {
            calcPregnantDialog.setViewPager(event.dateStr)
        }
        return calcPregnantDialog
    }

    @Throws(ParseException::class)
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updatePreDate(event: EventSelectPreDate): CalcPregnantDialog {
        // An empty date string leaves both the wheel and the dialog untouched.
        if (event.dateStr.isNotEmpty()) {
            binding.mDateWheelLayout.setDefaultValue(DateEntity().apply {
                val calendar = Calendar.getInstance()
                // The text must match the pattern with the year, month and day characters; any
                // other text throws ParseException, which the @Throws annotation declares.
                calendar.time = SimpleDateFormat("yyyy年MM月dd日").parse(event.dateStr)
                year = calendar.get(Calendar.YEAR)
                month = calendar.get(Calendar.MONTH) + 1
                day = calendar.get(Calendar.DAY_OF_MONTH)
            })
            // Rebuilds selectDate from what the wheel now shows; a month below 10 gets a leading
            // zero, so 4 becomes "04".
            selectDate =
                "${binding.mDateWheelLayout.selectedYear}-${if (binding.mDateWheelLayout.selectedMonth < 10) "0${binding.mDateWheelLayout.selectedMonth}" else binding.mDateWheelLayout.selectedMonth}-${binding.mDateWheelLayout.selectedDay}"
            calcPregnantDialog.dismiss()
        }
        return calcPregnantDialog
    }

    private val itemOnClickListener = View.OnClickListener {
        // Repeated taps are ignored so the request and the dialog are not started twice.
        if (XNClickUtil.isOnDoubleClick(it)) return@OnClickListener
        when (it.id) {
            R.id.tv_sure -> {
                // Both month and day are zero-padded, so month 3 and day 7 give "-03-07" after the
                // year.
                selectDate =
                    "${binding.mDateWheelLayout.selectedYear}-${if (binding.mDateWheelLayout.selectedMonth < 10) "0${binding.mDateWheelLayout.selectedMonth}" else binding.mDateWheelLayout.selectedMonth}-${if (binding.mDateWheelLayout.selectedDay < 10) "0${binding.mDateWheelLayout.selectedDay}" else binding.mDateWheelLayout.selectedDay}"
                Trace.Builder("start_pregnancy_click")
                    .name("开启预产期模式按钮点击")
                    .page("怀孕模式设置")
                    .type("click")
                    .commit()
                // A logged-in user saves to the server first and locally only on success; a
                // logged-out user saves locally only.
                if (Session.isLogin) {
                    MyProgressUtils.showProgressDialog(this)
                    // Mode 3 is the same value saveLocalData later stores through
                    // MineManager.saveModel(3).
                    mModelSettingVM.requestSetModel(3, null, null, selectDate, object : ICallback<HashMap<String, Any>>{
                        override fun onSuccess(t: HashMap<String, Any>) {
                            MyProgressUtils.closeProgressDialog()
                            t?.let {
                                val pregnancy = MineManager.pregnancy
                                // The map value is cast to Double and then truncated to Int; any
                                // other type there throws ClassCastException inside this callback.
                                pregnancy.childbirthId = (it["pregnantId"] as Double).toInt()
                                MineManager.savePregnancy(pregnancy)
                            }
                            saveLocalData()
                        }
                        override fun onFailure(code: Int, msg: String) {
                            super.onFailure(code, msg)
                            MyProgressUtils.closeProgressDialog()
                            // Only this exact server message opens the conflict dialog; every
                            // other failure just shows the message as a toast.
                            if ("预产期日期冲突" == msg) {
                                // The dialog is rebuilt on every conflict, so its text carries the
                                // current wheel date.
                                dialog = null
                                if (dialog == null) {
                                    dialog = ReusableDialog.Builder(this@PregnantModelActivity)
                                        .addView(R.layout.base_dialog_confirm1)
                                        .setText(
                                            R.id.tv_content,
                                            "确认预产期设置为${binding.mDateWheelLayout.selectedYear}年${binding.mDateWheelLayout.selectedMonth}月${binding.mDateWheelLayout.selectedDay}日吗？确认后将删除冲突历史孕期记录"
                                        )
                                        .setText(R.id.tv_title, "请确认预产期")
                                        .setText(R.id.rightButton, "确认设置")
                                        .setText(R.id.leftButton, "重新选择")
                                        .setTextColor(
                                            R.id.rightButton,
                                            resources.getColor(R.color.base_logout_sure_color)
                                        )
                                        .setTextColor(
                                            R.id.leftButton,
                                            resources.getColor(R.color.base_text_color_gray_a5a5)
                                        )
                                        .setOnClickListener(R.id.rightButton) { dialog, _ ->
                                            selectDate =
                                                "${binding.mDateWheelLayout.selectedYear}-${if (binding.mDateWheelLayout.selectedMonth < 10) "0${binding.mDateWheelLayout.selectedMonth}" else binding.mDateWheelLayout.selectedMonth}-${if (binding.mDateWheelLayout.selectedDay < 10) "0${binding.mDateWheelLayout.selectedDay}" else binding.mDateWheelLayout.selectedDay}"
                                            // Sends the childbirthId already stored in
                                            // MineManager, because on this path the
                                            // requestSetModel success branch never ran to save a
                                            // new one.
                                            mModelSettingVM.requestUpdateChildDay(
                                                MineManager.pregnancy.childbirthId,
                                                selectDate,
                                                object : ICallback<HashMap<String, Any>>{
                                                    override fun onSuccess(t: HashMap<String, Any>) {
                                                        // Inside this callback, dialog is the click
                                                        // listener's parameter, which shadows the activity
                                                        // field.
                                                        dialog?.dismiss()
                                                        saveLocalData()
                                                    }

                                                    override fun onFailure(code: Int, msg: String) {
                                                        super.onFailure(code, msg)
                                                        if ("预产期日期冲突" == msg) {
                                                            // A second conflict on the update logs the session
                                                            // out and opens the login flow with argument 3; the
                                                            // dialog stays open.
                                                            Session.logout()
                                                            LoginUtil.openShanYanLogin(
                                                                this@PregnantModelActivity,
                                                                3
                                                            )
                                                        }
                                                    }

                                                })
                                        }
                                        .setOnClickListener(R.id.leftButton) { dialog, _ -> dialog.dismiss();this@PregnantModelActivity.dialog = null }
                                        .create()
                                }
                                dialog?.show()
                            } else {
                                ToastUtils.show(msg)
                            }
                        }

                    })
                } else {
                    saveLocalData()
                }
            }
            R.id.tv_calc_expected_data -> {
                Trace.Builder("calculate_click")
                    .name("预产期计算")
                    .page("怀孕模式设置")
                    .type("click")
                    .commit()
                calcPregnantDialog = CalcPregnantDialog()
                calcPregnantDialog.show(supportFragmentManager, "")
            }
            else -> {}
        }
    }

    /**
     * Every successful path ends here, whether on the server path, the conflict update or the
     * logged-out path, and the local model and date are written only at this point.
     */
    fun saveLocalData() {
        MineManager.saveModel(3)
        val pregnancy = MineManager.pregnancy
        pregnancy.childbirthDate = selectDate
        MineManager.savePregnancy(pregnancy)
        // Posted after MineManager is updated, so subscribers that react to the mode switch read
        // the new model and date.
        EventBus.getDefault().post(EventModeSwitch())
        if (fromSplash) {
            // The button parameter is model minus 1; with model 3 just saved, it reports 2.
            Trace.Builder("mode_set_successfully_custom")
                .name("模式设置成功上报")
                .page("模式选择页面")
                .type("custom")
                .param("source", "4")
                .param("button", MineManager.model - 1)
                .commit()
            // Coming from the splash screen there is no earlier screen to return to, so the main
            // route is opened instead of finishing.
            ARouter.getInstance().build("/app/main").navigation()
        } else {
            finish()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the calculation dialog or from login reports
        // another page view.
        Trace.Builder("pregnancy_settings_custom")
            .name("怀孕模式设置页面曝光")
            .page("怀孕模式设置")
            .type("custom")
            .param("source", type)
            .commit()
    }
}
