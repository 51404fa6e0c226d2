/*
 * Bottom navigation tabs with lookups between a mutable index and value.
 */
package com.renlatra.record.main.repository.remote.resp

/**
 * 底部Nav
 */
enum class BottomNavType(var index: Int? = 0, var value: String?= null) {

    /**
     * No arguments are given, so each tab starts at index 0 with value null.
     */
    CONTENT, // 内容
    HOME,// 首页
    RECORD,// 记录
    HABIT,// 习惯
    MINE,//我的

    ;

    companion object{

        /**
         * Scans in declaration order and returns the first match's value, or null; getIndex
         * mirrors this.
         */
        fun getValue(index: Int): String?{
            for (e in values()){
                if (index == e.index){
                    return e.value
                }
            }
            return null
        }

        fun getIndex(value: String): Int?{
            for (e in values()){
                if (value == e.value){
                    return e.index
                }
            }
            return null
        }

    }

}
