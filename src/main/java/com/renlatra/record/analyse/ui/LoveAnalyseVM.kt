/*
 * Builds a day-by-day series from startDate to endDate out of the records the repository returns,
 * and tags each day with a stage computed by getData. Callers set startDate, endDate, cycle and
 * menesure before calling getLoveAnalyseDatas_2, because both the loop bounds and the stage
 * windows read them at that moment. The result, or the failure code and message, is published on
 * loveAnalyseDatas.
 */
package com.renlatra.record.analyse.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.melvabex.common.util.AppTimeUtils
import com.renlatra.record.analyse.repository.RecordRepository
import com.renlatra.record.analyse.vo.LoveAnalyseBean
import com.renlatra.record.analyse.vo.LoveAnalyseVO
import com.xn.framework.vo.Resource

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class LoveAnalyseVM : ViewModel() {

    private val repository = RecordRepository()

    val loveAnalyseDatas = MutableLiveData<Resource<LoveAnalyseVO>>()

    /**
     * This format is shared by the loop and getData; formatting and then parsing with it drops the
     * time of day, so dates compare by calendar day.
     */
    private val dateFormatYMD: SimpleDateFormat by lazy { SimpleDateFormat("yyyy-MM-dd") }

    var startDate:Date = Date()

    var endDate:Date = Date()

    var cycle:Int = 0

   var menesure = 0



    fun getLoveAnalyseDatas_2(){
        repository.requesLoveAnalyseDatas().observeForever {
            if(it.isSuccessful){

                val records = arrayListOf<LoveAnalyseBean>()
                val recordList = LoveAnalyseVO();

                val calendar = Calendar.getInstance()
                calendar.setTime(startDate)

                // With no records, no days are generated and an empty LoveAnalyseVO is still
                // published as success.
                if ((it.data as LoveAnalyseVO).records.size>0) {

                 // 逐日生成 startDate 到 endDate 之间的数据，没有记录的日期补默认值
                 while (AppTimeUtils.judgeYYYYMMDD(dateFormatYMD.format(calendar.time),
                         dateFormatYMD.format(endDate)) >= 0
                ) {

                   var  isHasData = false



                // Every record that falls on the current day adds its own bean, so two records on
                // one day give two entries for that day.
                for ( item in (it.data as LoveAnalyseVO).records) {
                    if (dateFormatYMD.format(dateFormatYMD.parse(item.makeLoveDate)) == dateFormatYMD.format(calendar.time)) {
                     val   mBean = LoveAnalyseBean(dateFormatYMD.format(dateFormatYMD.parse(item.makeLoveDate)), item.pregnancyProbability,getData(item.makeLoveDate))
                        records.add(mBean)
                        isHasData = true
                    }
                }

                if(!isHasData){
                    // Days without a record get probability 1 and their stage from getData.
                    val   mBean = LoveAnalyseBean(dateFormatYMD.format(calendar.time),1,getData(dateFormatYMD.format(calendar.time)))
                    records.add(mBean)
                }


                     calendar.add(Calendar.DATE, 1)
                }
                recordList.records.addAll(records)

                }


                loveAnalyseDatas.value = Resource.success(recordList)
            }else{
                loveAnalyseDatas.value = Resource.fail(it.code,it.msg)
            }
        }
    }


    /**
     * 按 startDate、cycle、menesure 推算 current 当天所处的阶段，返回 0、1 或 2
     */
    fun getData(current:String): Int {

        val calendarTemp = Calendar.getInstance()
        calendarTemp.setTime(startDate)
        // Worked example: with cycle 28 the window below runs from day 9 to day 18 after startDate
        // (28 minus 19, then 28 minus 10), with both ends checked inclusively.
        calendarTemp.add(Calendar.DATE, cycle)
        val calculateTime = dateFormatYMD.parse(dateFormatYMD.format(calendarTemp.time))

        val calendarNextStart = Calendar.getInstance()
        calendarNextStart.setTime(startDate)
        // With menesure 5 this is day 4 after startDate. The first check returns 0 whenever
        // judgeYYYYMMDD of current against it is non-negative, and because it runs before the
        // window check, it wins on days where both match.
        calendarNextStart.add(Calendar.DATE, menesure - 1)
        val nextStartTime = dateFormatYMD.parse(dateFormatYMD.format(calendarNextStart.time))

        val calendar = Calendar.getInstance()
        calendar.setTime(calculateTime)
        calendar.add(Calendar.DATE, -19)
        val ovulationStartTime = calendar.time

        calendar.add(Calendar.DATE, 9)
        val ovulationEndTime = calendar.time

        if (AppTimeUtils.judgeYYYYMMDD(dateFormatYMD.format(dateFormatYMD.parse(current)),
                dateFormatYMD.format(nextStartTime)) >= 0) {
            return 0
        } else if (AppTimeUtils.judgeYYYYMMDD(dateFormatYMD.format(dateFormatYMD.parse(current)),
                dateFormatYMD.format(ovulationStartTime)) <= 0 && AppTimeUtils.judgeYYYYMMDD(
                dateFormatYMD.format(dateFormatYMD.parse(current)),
                dateFormatYMD.format(ovulationEndTime)) >= 0) {
            return 1
        } else {
            return 2
        }

    }



}
