/*
 * Habit category; both fields are nullable, so readers supply their own defaults.
 */
package com.renlatra.habit.repository.remote.resp

/**
 * A habit category: type is what the habit lists are asked for, title the tab's text.
 */
class ClassifyBean {
    var type: Int? = 0
    var title: String? = ""
}
