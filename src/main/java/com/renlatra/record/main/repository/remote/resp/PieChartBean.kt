/*
 * One ring-chart arc: a date label with its start and end angles.
 */
package com.renlatra.record.main.repository.remote.resp

class PieChartBean {
    var dateStr: String = ""
    var startAngle: Float = 0f
    var endAngle: Float = 0f
}
