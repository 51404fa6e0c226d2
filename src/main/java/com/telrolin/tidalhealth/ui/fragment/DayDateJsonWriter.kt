/*
 * Writes the stored date string into a JSON object under the key date.
 */
package com.telrolin.tidalhealth.ui.fragment

import org.json.JSONObject

internal class DayDateJsonWriter(private val dateStr: String) : (JSONObject) -> Unit {
    override fun invoke(json: JSONObject) {
        json.put("date", "$dateStr")
    }
}
