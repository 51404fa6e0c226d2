/*
 * Holds record row type codes; itemType is fixed at 600, matching TYPE_WEIGHT.
 */
package com.melvabex.tidalhealth.record.adapter

class RecordMultiItem {
    val TYPE_AUNT = 10
    val TYPE_MAKE_LOVE = 300
    val TYPE_PHYSIOLOGICAL_SYMPTOMS = 400
    val TYPE_TEMPERATURE = 500
    val TYPE_WEIGHT = 600
    val TYPE_MOOD = 700

    val itemType = 600
}
