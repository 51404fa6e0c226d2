/*
 * Keeps mutable global counters and a resume flag in a companion object.
 */
package com.renlatra.tree

class TreeHoleConstants {
    companion object {
        var firstIndex = 0
        var knowFirstIndex = 0

        var everyOther = 4
        var knowEveryOther = 4
        var isOnResume = true
    }
}
