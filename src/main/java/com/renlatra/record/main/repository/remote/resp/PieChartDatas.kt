/*
 * Groups the arcs of one ring-chart part; partId takes one of the PART_ID values in the companion,
 * and isChecked marks selection.
 */
package com.renlatra.record.main.repository.remote.resp

class PieChartDatas {
    var dateList: ArrayList<PieChartBean> = ArrayList()
    var partId: Int = 0//对应空心饼图实体类
    var isChecked: Boolean? = false//是否选中

    companion object {
        val PART_ID_PERIOD = 1//月经期
        val PART_ID_BEAUTY = 2//精华期
        val PART_ID_SPORT = 3//爱运动
        val PART_ID_PRE = 4//经前期
    }
}
