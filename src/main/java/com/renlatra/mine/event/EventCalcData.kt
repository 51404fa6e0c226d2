/*
 * Plain mutable holder for a type, a date string and circle.
 */
package com.renlatra.mine.event

class EventCalcData(var type :Int,
    var dateStr:String,var circle:Int)
