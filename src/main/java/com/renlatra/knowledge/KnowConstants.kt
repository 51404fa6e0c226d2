/*
 * Holds mutable, process-wide ad placement settings as companion vars.
 */
package com.renlatra.knowledge

class KnowConstants {
    companion object {

        // 每隔 广告
        var firstIndex = 0
        var everyOther = 4

        var knowFirstIndex = 0
        var knowEveryOther = 4
    }
}
