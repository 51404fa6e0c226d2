/*
 * Holds an optional level and a nested list of Edible rows that starts empty.
 */
package com.renlatra.module_eat.repository.remote.resp

class EatMainListDatas {
    var level: String? = null
    var datas: ArrayList<ArrayList<EdibleBean.Edible>> = arrayListOf()
}
