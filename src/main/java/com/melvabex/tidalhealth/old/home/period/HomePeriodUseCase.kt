/*
 * Works out the home screen's period button from the current period kept by `MineManager`,
 * compared with today. `genHomePeriodVO` runs a `PeriodParser` to choose the label and the
 * recommend and editable flags, and it stores the operation a click should perform.
 * `getPeriodOperation` and `getPeriodType` return whatever that last call stored, so
 * `genHomePeriodVO` must run first. `hasRecordRateOfFlow`, changed by its setter or by
 * `offline()`, changes the branches taken.
 */
package com.melvabex.tidalhealth.old.home.period

import com.melvabex.tidalhealth.old.home.period.vo.HomePeriodVO
import com.renlatra.mine.MineManager
import com.renlatra.record.main.repository.local.PeriodParser
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class HomePeriodUseCase {

    companion object {
        // 记录大姨妈来了操作
        const val OPERATION_PERIOD_NEW_OR_UPDATE = 1

        // 删除大姨妈来了操作信息
        const val OPERATION_PERIOD_DELETE = 2

        // 大姨妈走了操作
        const val OPERATION_PERIOD_END = 3
    }

    /**
     * Day-precision pattern; every stored period date is parsed with it, so comparisons are at the
     * level of whole days.
     */
    private val format = SimpleDateFormat("yyyy-MM-dd")
    /**
     * Stays new-or-update until `genHomePeriodVO` assigns something else.
     */
    private var operation: Int = OPERATION_PERIOD_NEW_OR_UPDATE

    fun nowDateStr(): String {
        return format.format(Date())
    }

    /**
     * 是否录入月经流量，默认是：true
     */
    private var hasRecordRateOfFlow = true

    fun setHasRecordRateOfFlow(hasRecordRateOfFlow: Boolean) {
        this.hasRecordRateOfFlow = hasRecordRateOfFlow
    }

    /**
     * 离线情况
     */
    fun offline() {
        hasRecordRateOfFlow = false
    }

    fun genHomePeriodVO(): HomePeriodVO {
        // 当前经期
        val currentPeriod = MineManager.getCurrentPeriod()
        // 当前日期
        val nowDay = nowDateStr()
        // 当前日期
        val nowDate = format.parse(nowDay)!!
        val rememberParser = PeriodParser(nowDate, currentPeriod)
        rememberParser.parse()
        // 当前状态
        val periodStatus = rememberParser.startPeriodDate.time != nowDate.time

        var text = "大姨妈来了"
        var isRecommend = false
        var isEditable = false

        if (periodStatus) {
            // 大姨妈来了
            if (rememberParser.isPeriodHasCome()) {
                // In both unfilled-flow branches the operation is left unchanged and keeps its
                // value from an earlier call.
                if (!hasRecordRateOfFlow) {
                    // 未填写，优先处理
                    isRecommend = true
                } else {
                    // Throws a `ParseException` if `lastPeriodEnd` does not match `yyyy-MM-dd`.
                    if (nowDate.time == format.parse(currentPeriod.lastPeriodEnd)!!.time) {
                        // 在大姨妈结束当天，可点击
                        operation = OPERATION_PERIOD_NEW_OR_UPDATE
                        isEditable = true
                        text = "大姨妈走了"
                    } else {
                        // 如果大姨妈已经来了，但是却没有说走，算走了
                        operation = OPERATION_PERIOD_END
                        text = "大姨妈走了"
                    }
                }
            } else {
                // The period has not come, so the button is neither recommended nor editable.
                operation = OPERATION_PERIOD_NEW_OR_UPDATE
            }
        } else {
            // 大姨妈没来
            if (!hasRecordRateOfFlow) {
                // 未填写，优先处理
                isRecommend = true
            } else {
                // The start date is today and flow has been recorded, so a click removes that
                // entry.
                operation = OPERATION_PERIOD_DELETE
                isEditable = true
            }
        }
        var allowModify = false
        // `allowModify` is false only if today is past `endPeriodDate` and `days` returns 4 or
        // less; for example, 3 gives false and 5 gives true.
        if (nowDate.time > rememberParser.endPeriodDate.time) {
            if (rememberParser.days(rememberParser.endPeriodDate, nowDate) > 4) {
                allowModify = true
            }
        } else {
            allowModify = true
        }
        val homePeriodVO = HomePeriodVO(
            rememberParser.periodInfo(),
            rememberParser.forecastInfo(),
            text,
            isRecommend,
            isEditable,
            allowModify
        )
        return homePeriodVO
    }

    val recordChoiceStartDate: Date
        @Throws(ParseException::class)
        get() {
            val calendar = Calendar.getInstance()
            // Adds five calendar days to the stored period end, rolling into the next month when
            // needed, and throws if that end cannot be parsed.
            calendar.time = format.parse(MineManager.getCurrentPeriod().lastPeriodEnd)!!
            calendar.add(Calendar.DATE, 5)
            return calendar.time
        }

    fun getPeriodStart(): String {
        return MineManager.getCurrentPeriod().lastPeriodStart
    }

    fun getPeriodStartDate(): Date {
        // Throws a `ParseException` when the stored start is not in `yyyy-MM-dd` form.
        return format.parse(getPeriodStart())!!
    }

    fun getPeriodOperation(): Int {
        return operation
    }

    fun getPeriodType(): String {
        // Returns "1" only for the delete operation and "0" for both other operations.
        return if (operation == OPERATION_PERIOD_DELETE) {
            "1"
        } else {
            "0"
        }
    }
}
