/*
 * Models a food list response: a record list with a total count. Each Edible carries text fields
 * and optional Stage entries.
 */
package com.renlatra.module_eat.repository.remote.resp

class EdibleBean {
    var records: ArrayList<Edible>? = null
    var total: Int? = null

    /**
     * These are Int, while lactationLevel and Stage.level are String, so any comparison must
     * convert one side.
     */
    companion object {
         const val FEW = 0
         const val OK = 1
         const val NOT = -1
    }

    class Edible {
        var categoryId: String? = null
        var characteriStic: String? = null
        var sort: String? = null
        var edibleDescribe: String? = null
        var cover: String? = null
        var canEatFoodId: String? = null
        var name:String? = null
        var alias:String? = null
        var babyMonth : String? = null
        var lactationLevel:String? = null
        var nameHighlight:String? = null
        var aliasHighlight:String? = null
        /**
         * Stays null, not empty, until it is assigned.
         */
        var stageData: ArrayList<Stage>? = null

    }
    class Stage {
        var title: String? = null
        var describe: String? = null
        var level: String? = null
    }


}
