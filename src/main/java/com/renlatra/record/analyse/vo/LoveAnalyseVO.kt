/*
 * records starts as an empty list, never null.
 */
package com.renlatra.record.analyse.vo

/**
 * The love records of the current cycle (analyse-love-info).
 */
class LoveAnalyseVO {
    var records = ArrayList<LoveAnalyseBean>()
}
