/*
 * Both fields stay null until set; EdibleListActivity turns a null stage or name into an empty
 * string.
 */
package com.renlatra.module_eat.repository.remote.resp

/** A life stage of the "can I eat it" pages: its stage key and name. */
class EatFoodLevelBean {
    var stage: String? = null
    var name: String? = null
}
