/*
 * Holds the average period length and cycle length, with past cycles in list and predicted ones in
 * forecast.
 */
package com.renlatra.record.main.repository.remote.resp

import java.io.Serializable

class PeriodData : Serializable {
    var averageDays: Int = 0//平均月经天数
    var cycleDays: Int = 0//平均月经周期
    var forecast: ArrayList<PeriodBean> = ArrayList()
    var list: ArrayList<PeriodBean> = ArrayList()

}
