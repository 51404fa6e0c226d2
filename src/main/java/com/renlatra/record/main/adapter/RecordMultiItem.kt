/*
 * Holds integer type codes for record list entries, and itemType is fixed at the weight code, 600.
 */
package com.renlatra.record.main.adapter

class RecordMultiItem {

    //姨妈气
    val TYPE_AUNT = 10

    //生理症状
    val TYPE_PHYSIOLOGICAL_SYMPTOMS = 400
    val TYPE_TEMPERATURE = 500
    val TYPE_WEIGHT = 600
    val TYPE_MOOD = 700
    val itemType : Int= TYPE_WEIGHT
    //爱爱
    val TYPE_MAKE_LOVE = 300
}
