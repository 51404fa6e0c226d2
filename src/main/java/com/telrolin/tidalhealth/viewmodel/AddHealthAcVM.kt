/*
 * View model for the record screen that loads a day's health indicators, saves indicator
 * selections and adds, edits or deletes period date ranges through healthRetrofitApi. Each request
 * is observed on the main thread, and its result is published to a MutableLiveData field that the
 * screen observes. Period editing runs in two steps: refreshCycleDatas places the selected date
 * among the cycles held in getAllPeriodDatas and fills currentCycle, upCycle and nextCycle.
 * refreshPeriod then reads those three fields to decide whether to end, shorten, delete, add or
 * move a period. It works either through requestAddPeriod or by editing the cached list in place.
 * refreshPeriod needs getAllPeriodDatas to already hold data, or it changes nothing.
 */
package com.telrolin.tidalhealth.viewmodel

import android.text.TextUtils
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.MutableLiveData
import com.alibaba.fastjson.JSONArray
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import com.melvabex.common.util.AppUtil
import com.melvabex.common.base.CommonActivity
import com.telrolin.common.factory.EventBusFactoty
import com.melvabex.common.util.SP as SharedPreferencesUtils
import com.renlatra.common.dialog.ReusableDialog
import com.renlatra.record.main.repository.remote.resp.AllPeriodDatas
import com.renlatra.habit.repository.remote.resp.HabitBean
import com.renlatra.record.main.repository.remote.resp.HealthBean
import com.renlatra.record.main.repository.remote.resp.HealthDatas
import com.renlatra.record.main.repository.remote.resp.PeriodBean
import com.telrolin.library_model.bean.PeriodInfoBean
import com.renlatra.service.record.EventAddedPeriod
import com.telrolin.tidalhealth.R
import com.telrolin.tidalhealth.ui.fragment.MainRecordFragmentV2
import com.renlatra.record.main.util.LocalDateUtil
import com.renlatra.record.main.widget.piechart.HomePieCharView
import com.melvabex.trackevent.DataFinderFactrory
import com.telrolin.trackevent.UMFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.json.JSONException
import org.json.JSONObject

class AddHealthAcVM : MainHomeVM() {

    /**
     * Set only by refreshCycleDatas, which clears all three cycle fields on each call;
     * refreshPeriod reads them right afterwards, so their values belong to the most recent
     * selected date.
     */
    var currentCycle: PeriodBean? = null
    var upCycle: PeriodBean? = null
    var nextCycle: PeriodBean? = null
    /**
     * Set on each refreshPeriod call, used as the owner of its tip and confirm dialogs and for
     * postDelayed, and cleared in onCleared so the view model drops the activity reference.
     */
    var mContext: CommonActivity<*>? = null

    //requestHealthDetail
    val requestHealthDetail = MutableLiveData<HealthDatas>()

    /**
     * Both period and default groups have their isPeriodDatas flag set, so observers can tell them
     * apart after the lists are merged in HealthDatas. Every item starts with isChecked equal to
     * its server isRecord value.
     */
    fun requestHealthDetail(date: String, periodType: String) {
        val hashMap = HashMap<String, String>()
        hashMap["date"] = date
        hashMap["periodType"] = periodType
        healthRetrofitApi.requestHealthDetail(hashMap)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { t ->
                    t?.data?.period?.let { periods ->
                        for (period in periods) {
                            // Groups under period are flagged true and groups under default are
                            // flagged false.
                            period.isPeriodDatas = true
                            period?.list?.let {
                                for (item in it) {
                                    // A null isRecord counts as not recorded, so the checkbox
                                    // starts cleared.
                                    item.isChecked = item.isRecord ?: false
                                }
                            }
                        }
                    }

                    t?.data?.default?.let { defaults ->
                        for (defaultItem in defaults) {
                            defaultItem.isPeriodDatas = false
                            defaultItem?.list?.let {
                                for (item in it) {
                                    item.isChecked = item.isRecord ?: false
                                }
                            }
                        }
                    }
                    // Posted after both loops, so observers only ever see items with isChecked
                    // already set.
                    requestHealthDetail.value = t.data
                },
                Consumer { t ->
                    showErrorToast(t)
                    // A failure shows a toast and the error page; requestHealthDetail keeps its
                    // previous value.
                    showErrorPage(t)
                }
            )
    }

    //保存指标
    val requestAddHealth = MutableLiveData<Any?>()

    /**
     * jsonStr is sent as the single "data" field; saveHealthData builds it as an object keyed by
     * date.
     */
    fun requestAddHealth(jsonStr: String) {
        val hashMap = HashMap<String, String>()
        hashMap["data"] = jsonStr
        healthRetrofitApi.requestAddHealth(hashMap)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { t ->
                    requestAddHealth.value = t.data
                },
                Consumer { showErrorToast(it) }
            )
    }

    //保存单个指标
    fun requestAddSingleHealth(
        type: String,
        date: String,
        physiologicalStateId: String,
        remake: String? = null
    ) {
        // Shares the requestAddHealth LiveData with the bulk save, so one observer handles both
        // kinds of save.
        val hashMap = HashMap<String, Any>()
        hashMap["date"] = date
        hashMap["type"] = type
        hashMap["physiologicalStateId"] = physiologicalStateId
        // The remake key is left out entirely when no remark is given, rather than being sent as
        // null.
        if (remake != null) {
            hashMap["remake"] = remake
        }
        healthRetrofitApi.requestAddSingleHealth(hashMap)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer { requestAddHealth.value = it.data },
                Consumer { showErrorToast(it) }
            )

    }

    /**
     * Set to true on success and false on failure, so the screen can react to either outcome.
     * requestAddPeriod carries the server payload only on success.
     */
    val addPeriodSuccess = MutableLiveData<Boolean>()
    val requestAddPeriod = MutableLiveData<Any?>()

    //添加月经
    fun requestAddPeriod(
        startDate: String, endDate: String, periodId: String,
        needLoadinAllDatas: Boolean? = false
    ) {
        val hashMap = HashMap<String, String>()
        // An empty periodId sends no periodId key, which is how a new period is created;
        // refreshPeriod passes "" for that case.
        if (periodId.isNotEmpty()) {
            hashMap["periodId"] = periodId
        }
        hashMap["startDate"] = startDate
        hashMap["endDate"] = endDate
        // type is "0" only when both dates are present. For example, the delete call from
        // refreshPeriod passes ("", "", id), so it is sent with type "1".
        val type = if (startDate.isNotEmpty() && endDate.isNotEmpty()) "0" else "1"
        hashMap["type"] = type
        healthRetrofitApi.requestAddPeriod(hashMap)
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer {
                    // The event is posted before the LiveData updates, so other subscribers hear
                    // of the change even when this screen's observers are gone.
                    EventBusFactoty.post(EventAddedPeriod())
                    requestAddPeriod.value = it.data
                    addPeriodSuccess.value = true
                    if (needLoadinAllDatas ?: false) {
                        // Only the add-new-period path in refreshPeriod passes true here, to
                        // reload the full period list after the server creates the record.
                        getAllPeriodDatas()
                    }
                },
                Consumer {
                    showErrorToast(it)
                    addPeriodSuccess.value = false
                }
            )
    }

    /**
     * Runs in up to three passes, each skipped once any cycle field is found. First it looks for a
     * cycle whose periodDays contains the date. Next it looks for a gap between two neighbouring
     * cycles. Last it falls back to the first or last cycle. Example: for cycles [A, B, C] with
     * the date inside B, currentCycle is B, upCycle is A and nextCycle is C.
     */
    fun refreshCycleDatas(datas: AllPeriodDatas, currentDate: LocalDate) {
        upCycle = null
        currentCycle = null
        nextCycle = null
        val cycles = datas.list
        // The loop does not stop at a match, so if the date appears in several cycles the last one
        // wins. A match at index 0 leaves upCycle null.
        cycles?.forEachIndexed { index, periodbeanItem ->
            if (periodbeanItem.periodDays.contains(LocalDateUtil.dateToStr_YMd(currentDate))) {
                currentCycle = periodbeanItem
                if (index > 0) upCycle = cycles[index - 1]
                if (index < cycles.lastIndex) nextCycle = cycles[index + 1]
            }
        }
        // Each pair of neighbouring cycles is checked against the sign of LocalDateUtil.between,
        // using the end of the earlier cycle and the start of the later one; a matching pair
        // becomes upCycle and nextCycle.
        if (upCycle == null && currentCycle == null && nextCycle == null) {
            //如果没有找到选中的周期，则将当前日期为中间点，找前后周期
            cycles?.forEachIndexed { index, periodbeanItem ->
                if (index + 1 <= cycles.lastIndex) {
                    val nextPeriod = cycles[index + 1]
                    // The !! on strToDate makes this pass throw if a date string cannot be parsed.
                    if (LocalDateUtil.between(
                            currentDate,
                            LocalDateUtil.strToDate(periodbeanItem.periodEnd ?: "")!!
                        ) >= 0
                        &&
                        LocalDateUtil.between(
                            currentDate,
                            LocalDateUtil.strToDate(nextPeriod.periodStart ?: "")!!
                        ) <= 0
                    ) {
                        upCycle = periodbeanItem
                        nextCycle = cycles[index + 1]

                    }
                }

            }
        }
        //前后月经周期，首月经之前为首月经，尾月经之后为尾月经。
        if (upCycle == null && currentCycle == null && nextCycle == null) {
            // An empty list returns from the method here, leaving all three fields null.
            cycles?.let {
                if (it.isEmpty()) return
                val startFirstDate =
                    LocalDateUtil.strToDate(it?.firstOrNull()?.periodStart ?: "")!!
                // Per the comment above, a date outside the first cycle on this side makes only
                // nextCycle the first cycle.
                if (LocalDateUtil.between(currentDate, startFirstDate) < 0) {
                    nextCycle = it.firstOrNull()
                }
                // The last cycle must have a periodEnd, or the !! throws. A date beyond it makes
                // upCycle the last cycle.
                if (LocalDateUtil.between(
                        currentDate,
                        LocalDateUtil.strToDate(it.lastOrNull()?.periodEnd!!)!!
                    ) > 0
                ) {
                    upCycle = it.lastOrNull()
                }
            }

        }
    }

    /**
     * Returns the switch state the caller should show. It returns switchChecked when the change is
     * accepted. It returns its negation when the method refuses: no cached data, removing the only
     * record, or a period too close on both sides. With saveToServer false, edits go straight into
     * the cached list and are republished at the end. With it true, they go through
     * requestAddPeriod.
     */
    fun refreshPeriod(
        context: CommonActivity<*>,
        selectedDate: LocalDate,
        switchBtn: SwitchCompat,
        saveToServer: Boolean
    ): Boolean {
        mContext = context
        val switchChecked = switchBtn.isChecked
        val currentDateStr = selectedDate.format(
            DateTimeFormatter.ofPattern("yyyy-MM-dd")
        )
        val datas = getAllPeriodDatas.value
        // With no cached period data, nothing is changed and the switch is flipped back.
        if (datas == null) return !switchChecked
        val cycles = datas?.list
        refreshCycleDatas(datas, selectedDate)
        //在周期中
        if (currentCycle != null) {
            if (currentCycle!!.periodDays.contains(currentDateStr)) {
                //在第一天
                if (currentCycle!!.periodDays.indexOf(currentDateStr) == 0) {
                    // Turning off the first day of the only remaining cycle is refused with a
                    // two-second tip.
                    if (!switchChecked && (cycles?.size ?: 0) == 1) {
                        val dialog = QMUITipDialog.Builder(mContext)
                            .setIconType(4)
                            .setTipWord("至少需要保留一条经期记录哦~").create()
                        dialog.show();
                        mContext?.postDelayed(
                            { dialog.dismiss(); }, 2000
                        );
                        return !switchChecked
                    }
                    //取消第一天， 删除
                    if (!switchChecked) {

                        if (saveToServer) {
                            // Turning off a cycle's first day deletes the whole cycle. Both dates
                            // are empty, so the request goes out as type "1" with the cycle's id.
                            requestAddPeriod("", "", currentCycle?.periodId.toString())
                        } else {
                            // Removes the cycle from the list inside datas, which
                            // handlePeriodDatas later republishes.
                            cycles?.remove(currentCycle!!)
                        }
                    }
                }
                //设置本条记录为结束时间
                else {
                    // Turning on a later day inside the cycle makes that day the new period end.
                    if (switchChecked) {
                        if (saveToServer) {
                            requestAddPeriod(
                                currentCycle?.periodStart ?: "",
                                currentDateStr,
                                currentCycle?.periodId.toString()
                            )
                        } else {
                            cycles?.let {
                                it[it.indexOf(currentCycle)]?.periodEnd = currentDateStr
                            }
                        }
                    } else {
                        if (saveToServer) {
                            // Turning off a later day ends the cycle the day before. For example,
                            // a period from the 1st to the 6th turned off on the 4th ends on the
                            // 3rd.
                            val currentDate =
                                LocalDateUtil.strToDate(currentDateStr)!!.minusDays(1)
                            requestAddPeriod(
                                currentCycle?.periodStart ?: "",
                                LocalDateUtil.dateToStr_YMd(currentDate),
                                currentCycle?.periodId.toString()
                            )
                        } else {
                            cycles?.let {
                                it[it.indexOf(currentCycle)]?.periodEnd = LocalDateUtil.dateToStr_YMd(
                                    LocalDateUtil.strToDate(currentDateStr)!!.minusDays(
                                        1
                                    )
                                )
                            }
                        }
                    }
                }
            }
        } else {
            //不在周期中, 无经期记录
            //距前后结束最新不超过5天
            if (LocalDateUtil.betweenAbs(
                    selectedDate, LocalDateUtil.strToDate(upCycle?.periodEnd ?: "1971-01-01")!!
                ) < 5 &&
                LocalDateUtil.betweenAbs(
                    selectedDate, LocalDateUtil.strToDate(nextCycle?.periodStart ?: "2100-01-01")!!
                ) >= 5
            ) {
                //标记结束
                if (switchChecked) {
                    // This branch runs when the date is less than 5 days from upCycle's end and at
                    // least 5 from nextCycle's start. Switching it on stretches upCycle to end on
                    // the selected date. A missing cycle is measured against the far-off fallback
                    // dates, so it counts as distant.
                    upCycle?.let {
                        if (saveToServer) {
                            requestAddPeriod(
                                it.periodStart ?: "", currentDateStr, upCycle?.periodId.toString()
                            )
                        } else {
                            cycles?.let { it1 ->
                                it1[it1.indexOf(it)]?.periodEnd = currentDateStr
                            }
                        }
                    }
                }
            } else {  //距离前后最新不少于5天
                // When both neighbours are under 5 days away, switching on is refused with a
                // two-second tip and the switch is flipped back.
                if (LocalDateUtil.betweenAbs(
                        selectedDate, LocalDateUtil.strToDate(upCycle?.periodEnd ?: "1971-01-01")!!
                    ) < 5 &&
                    LocalDateUtil.betweenAbs(
                        selectedDate,
                        LocalDateUtil.strToDate(nextCycle?.periodStart ?: "2100-01-01")!!
                    ) < 5
                //距离前后结束最新均少于5天
                ) {
                    // In this both-near case, switching off needs no action and falls through to
                    // the final return.
                    if (switchChecked) {
                        //提示
                        val dialog = QMUITipDialog.Builder(mContext)
                            .setIconType(4)
                            .setTipWord("您的姨妈来得这么频繁是不是记错了？\n如要记录当日月经，可修改临近经期哦~").create()
                        dialog.show();
                        mContext?.postDelayed(
                            { dialog.dismiss(); }, 2000
                        );
                        return !switchChecked
                    }
                } else {
                    //upCycle===beforeCycle(参考的),nextCycle=== afterCycle

                    //距离前后经期都较远：以选中日期为开始，按平均经期天数新增一条经期
                    if (LocalDateUtil.betweenAbs(
                            selectedDate,
                            LocalDateUtil.strToDate(upCycle?.periodEnd ?: "1971-01-01")!!
                        ) >= 5 &&
                        LocalDateUtil.betweenAbs(
                            selectedDate,
                            LocalDateUtil.strToDate(nextCycle?.periodStart ?: "2100-01-01")!!
                        ) >= 10
                    ) {
                        // Reached when upCycle is at least 5 days away and nextCycle at least 10.
                        // A new period starts on the selected date and lasts mPeriodAverageDays
                        // days. For example, an average of 5 sets the end 4 days later. This case
                        // is sent to the server only, with a reload afterwards.
                        if (switchChecked) {
                            val startDate = currentDateStr
                            val periodId = ""
                            val endDate =
                                LocalDateUtil.dateToStr_YMd(
                                    selectedDate.plusDays((mPeriodAverageDays - 1).toLong())
                                )
                            if (saveToServer) {
                                requestAddPeriod(startDate, endDate, periodId, true)
                            }
                        }
                    }
                    //将下一次经期的开始日提前至当前日期
                    if (LocalDateUtil.betweenAbs(
                            selectedDate,
                            LocalDateUtil.strToDate(upCycle?.periodEnd ?: "1971-01-01")!!
                        ) >= 5 &&
                        LocalDateUtil.betweenAbs(
                            selectedDate,
                            LocalDateUtil.strToDate(nextCycle?.periodStart ?: "2100-01-01")!!
                        ) < 10
                    ) {
                        // When nextCycle starts within 10 days, saving to the server first asks
                        // for confirmation. Confirming moves nextCycle's start to the selected
                        // date and keeps its end and id.
                        if (switchChecked && saveToServer) {
                            ReusableDialog.Builder(mContext)
                                .addView(R.layout.dialog_confirm)
                                .setText(
                                    R.id.tv_content,
                                    "你已于${nextCycle?.periodStart}标记了月经开始日，确定将月经开始日提前至${currentDateStr}吗？"
                                )
                                .setOnClickListener(R.id.rightButton) { dialog, view ->
                                    dialog.dismiss()
                                    requestAddPeriod(
                                        currentDateStr,
                                        nextCycle?.periodEnd ?: "",
                                        nextCycle?.periodId.toString()
                                    )
                                }
                                .setOnClickListener(R.id.leftButton) { dialog, view ->
                                    dialog.dismiss()
                                    // Cancelling turns the switch back off, because the dialog is
                                    // shown only when switchChecked is true.
                                    switchBtn.isChecked = switchChecked.not()
                                }
                                .create()
                                .show()
                        } else {

                            // Any other combination of flags rewrites nextCycle's start in the
                            // cached list instead of calling the server.
                            cycles?.let { it1 ->
                                it1[it1.indexOf(nextCycle)]?.periodStart = currentDateStr
                            }
                            switchBtn.isChecked = switchChecked
                        }

                    }
                }
            }
        }

        //本地刷新经期数据
        if (!saveToServer) {
            // Only local edits republish the cached data. Server edits rely on the request's own
            // results and on reloads.
            getAllPeriodDatas.value = handlePeriodDatas(datas)
        }
        // Reached for every accepted change, including cases where no branch changed anything.
        return switchChecked
    }

    //跟随经期习惯
    val getFollowCycleHabitList = MutableLiveData<List<HabitBean>?>()

    fun requestFollowCycleHabit() {
        val hashMap = HashMap<String, String>()
        // The period type comes from the static field on HomePieCharView, so it reflects whatever
        // that view last stored.
        hashMap["type"] = "${HomePieCharView.mTodayPeriodType}"
        healthRetrofitApi.requestFollowCycleHabit(hashMap)
            .doOnSubscribe { showLoading() }
            .doFinally { hideLoading() }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                Consumer {
                    // Empty or null results are not posted, so observers keep the previous habit
                    // list.
                    if ((it.data?.size ?: 0) > 0) getFollowCycleHabitList.value = it.data
                },
                Consumer { showErrorToast(it) }
            )
    }

    @Throws(JSONException::class)
    fun saveHealthData(
        dateStr: String,
        datas: ArrayList<HealthBean>
    ) {
        // typeStatus uses org.json for the tracking event, while the request body uses fastjson.
        val typeStatus=JSONObject()
        UMFactory.onEvent("Finish_Health")
        val data = com.alibaba.fastjson.JSONObject()
        val recordArray = JSONArray()
        for (bean in datas) {
            // Groups with a null list are skipped and get no typeStatus entry.
            for (item in bean.list ?: continue) {
                // Items with either of these two ids are saved by their remake value rather than
                // by their checkbox. Blank values and "0.00" are treated as not recorded.
                if (item.physiologicalStateId == MainRecordFragmentV2.tizhongId || item.physiologicalStateId ==
                        MainRecordFragmentV2.tiwenId
                ) {
                    // A recorded value sets its group's status to "1". For other items, "0" is
                    // written only when the group has no entry yet, so once a group is "1" it
                    // stays "1". For example, an unchecked item followed by a checked one ends at
                    // "1".
                    if (!TextUtils.isEmpty(item.remake) && "0.00" != item.remake) {
                        val recordObj = com.alibaba.fastjson.JSONObject()
                        recordObj["physiologicalStateIdRecordId"] = item.physiologicalStateId
                        recordObj["remake"] = item.remake
                        recordArray.add(recordObj)
                        typeStatus.put(bean.typeName.toString(), "1")
                    }else{
                        // Without the has check, a later empty item would overwrite a "1" already
                        // written for the group.
                        if(!typeStatus.has(bean.typeName))typeStatus.put(bean.typeName.toString(), "0")
                    }
                } else if (item.isChecked) {
                    val recordObj = com.alibaba.fastjson.JSONObject()
                    recordObj["physiologicalStateIdRecordId"] = item.physiologicalStateId
                    recordArray.add(recordObj)
                    typeStatus.put(bean.typeName.toString(), "1")
                }else{
                    if(!typeStatus.has(bean.typeName))typeStatus.put(bean.typeName.toString(), "0")
                }
            }
        }
        // The payload is one object mapping the date to its list of records. Its JSON text is what
        // requestAddHealth sends as "data".
        data.put(dateStr, recordArray)
        // The per-group status map is sent to tracking before the save request is made, so it is
        // reported even if the save fails.
        DataFinderFactrory.onEvent("record_detail_save", typeStatus)
        val json = JSONArray()
        json.add(data)  //只传对象
        val value = data.toJSONString()
        this.requestAddHealth(value)
    }

    /**
     * Builds five fixed legend entries for the period chart and publishes them. The first two are
     * always checked and cannot be toggled. The last three take their checked state from the
     * selection string saved in shared preferences.
     */
    fun getPeriodInfoDatas() {
        val periodInfo = ArrayList<PeriodInfoBean>()
        val datasStr = SharedPreferencesUtils.getString(
            AppUtil.getContext(),
            SharedPreferencesUtils.SP_PERIOD_SELECTED_DATAS,
            ""
        )
        // Entries are added in a fixed order, which observers receive unchanged.
        periodInfo.add(
            PeriodInfoBean().apply {
                title = "月经期"
                checked = true
                imageRes = R.mipmap.ic_record_lengend_period
                desc =
                    "从经血流出的第一天计算，约7天，大多数女性出血天数在3~5天，少于2天或超过8天属于不正常。总出血量约为20~60毫升。"
                enabled =false
            })
        periodInfo.add(
            PeriodInfoBean().apply {
                title = "预测经期"
                checked = true
                imageRes = R.mipmap.ic_record_lengend_future
                desc = "根据你填写过的历史经期，我们将智能推算出你的下次经期，称为预测经期。"
                enabled =false
            })
        periodInfo.add(
            PeriodInfoBean().apply {
                title = "易孕期"
                // With nothing saved, this entry defaults to checked. Otherwise it is checked if
                // the saved string contains its title as a substring.
                checked =if (datasStr.isEmpty()) true else datasStr.contains("易孕期")
                imageRes = R.mipmap.ic_record_lengend_ovulation
                desc =
                    "排卵日，也就是卵子排出的的那天。月经正常的情况下，女性排卵期是从下次月经第一天开始算，倒数14天为排卵日，排卵日的前5天和后4天加一起称为排卵期。"
            })
        periodInfo.add(
            PeriodInfoBean().apply {
                title = "安全期"
                checked =  if (datasStr.isEmpty()) true else datasStr.contains("安全期")
                imageRes = R.mipmap.ic_record_lengend_safe
                desc =
                    "安全期分为排卵前和后安全期。月经最后1天到排卵期开始前3天的时间段为排卵前安全期。排卵期结束后的第1天到下次月经前一天为排卵后安全期（注：安全期也不是绝对安全哦~）"
            })
        periodInfo.add(
            PeriodInfoBean().apply {
                title = "经前期"
                // Unlike the two entries above, this one defaults to unchecked when nothing is
                // saved.
                checked =  if (datasStr.isNotEmpty()) datasStr.contains("经前期") else false
                imageRes = R.mipmap.ic_record_lengend_pre
                desc =
                    "排卵期之后，一般是是月经前一周左右时间，此时雌激素分泌大量下降，血清素分泌增多，睾酮和孕激素也急剧上升。"
            })
        getPeriodInfoDatas.value = periodInfo
    }

    val getPeriodInfoDatas = MutableLiveData<ArrayList<PeriodInfoBean>>()

    override fun onCleared() {
        super.onCleared()
        // The activity reference is dropped after the superclass has cleaned up, so pending dialog
        // callbacks no longer reach a destroyed screen through this field.
        mContext = null
    }

}
