/*
 * Turns the start/end date pairs of a HomePageDatas into pie chart segments in a fixed order:
 * period, beauty golden week, sport golden week, pre-period. Each pair is expanded by DateUtil
 * into a list of day strings, and each day is wrapped in a PieChartBean under that segment's part
 * id. The same HomePageDatas object is changed in place and returned. Helpers supply sample ranges
 * and convert between LocalDate and yyyy-MM-dd text.
 */
package com.renlatra.record.main.widget.piechart

import com.melvabex.common.util.DateUtil
import com.renlatra.record.main.repository.remote.resp.HomePageDatas
import com.renlatra.record.main.repository.remote.resp.PieChartBean
import com.renlatra.record.main.repository.remote.resp.PieChartDatas
import java.text.ParseException
import java.time.LocalDate
import java.time.format.DateTimeFormatter

/**
 * @description：饼状图数据处理
 */
object PieChartDataUtil {

    /**
     * 获取饼状图 所需日期数据（包括各个区块的日期集合）
     */
    @Throws(ParseException::class)
    fun getPieChartData(data: HomePageDatas): HomePageDatas {
        // Clearing first stops repeated calls from piling up segments. If pieChartDatas is null,
        // this and every add below are skipped, so the result carries no segments.
        data.pieChartDatas?.clear()

        //1.处理经期
        val periodStartToEnd = DateUtil.getDatesWithStart_End(data.periodStart ?: "", data.periodEnd ?: "")
        // Missing start or end values reach DateUtil as empty strings.
        val periodDatas = PieChartDatas().apply {
            this.partId = PieChartDatas.PART_ID_PERIOD
            for (item in periodStartToEnd) {
                val pieChartBean = PieChartBean().apply {
                    this.dateStr = item
                }
                // Days are kept only when the segment's dateList is non-null.
                this.dateList?.add(pieChartBean)
            }
        }
        // Add order sets list indexes: 0 period, 1 beauty, 2 sport, 3 pre-period.
        data.pieChartDatas?.add(periodDatas)

        //2.美容黄金周
        val beautyGoldenWeekDatas =
            DateUtil.getDatesWithStart_End(data.beautyGoldenWeekStart ?: "", data.beautyGoldenWeekEnd ?: "")
        val beautyGoldenWeekInfo = PieChartDatas().apply {
            this.partId = PieChartDatas.PART_ID_BEAUTY
            for (item in beautyGoldenWeekDatas) {
                val pieChartBean = PieChartBean().apply {
                    this.dateStr = item
                }
                this.dateList?.add(pieChartBean)
            }
        }
        data.pieChartDatas?.add(beautyGoldenWeekInfo)

        //3.运动黄金周
        val movementGoldenWeekDatas =
            DateUtil.getDatesWithStart_End(data.movementGoldenWeekStart ?: "", data.movementGoldenWeekEnd ?: "")
        val movementGoldenWeekInfo = PieChartDatas().apply {
            this.partId = PieChartDatas.PART_ID_SPORT
            for (item in movementGoldenWeekDatas) {
                val pieChartBean = PieChartBean().apply {
                    this.dateStr = item
                }
                this.dateList?.add(pieChartBean)
            }
        }
        data.pieChartDatas?.add(movementGoldenWeekInfo)

        //4.经前
        val prePeriodStartToEnd =
            DateUtil.getDatesWithStart_End(data.prePeriodStart ?: "", data.prePeriodEnd ?: "")
        val prePeriodInfo = PieChartDatas().apply {
            this.partId = PieChartDatas.PART_ID_PRE
            for (item in prePeriodStartToEnd) {
                val pieChartBean = PieChartBean().apply {
                    this.dateStr = item
                }
                this.dateList?.add(pieChartBean)
            }
        }
        data.pieChartDatas?.add(prePeriodInfo)

        return data
    }

    /**
     * Fills only the start/end fields with back-to-back ranges of 7, 6 and 7 inclusive days, for
     * example 09 to 15 is 7. Pass the result through getPieChartData to get segments.
     */
    fun getPieChartTestDatas(): HomePageDatas {
        val data = HomePageDatas()
        data.periodStart = "2021-04-09"
        data.periodEnd = "2021-04-15"
        data.beautyGoldenWeekStart = "2021-04-16"
        data.beautyGoldenWeekEnd = "2021-04-22"
        data.movementGoldenWeekStart = "2021-04-23"
        data.movementGoldenWeekEnd = "2021-04-28"
        data.prePeriodStart = "2021-04-29"
        data.prePeriodEnd = "2021-05-05"

        return data
    }

    fun dateToStr(date: LocalDate): String = date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"))

    /**
     * The pattern needs two-digit months and days, so "2021-4-9" throws DateTimeParseException
     * while "2021-04-09" parses.
     */
    fun strToDate(dateStr: String): LocalDate = LocalDate.parse(dateStr, DateTimeFormatter.ofPattern("yyyy-MM-dd"))
}
