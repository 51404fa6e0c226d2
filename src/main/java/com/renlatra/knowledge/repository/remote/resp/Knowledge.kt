/*
 * Mutable holder for one knowledge item's text, image, tags and reading count, with a helper that
 * builds a short tag string.
 */
package com.renlatra.knowledge.repository.remote.resp

import android.text.TextUtils
import java.util.ArrayList

class Knowledge {
    var title: String? = null
    var url: String? = null
    var describe: String? = null
    var img: String? = null
    var knowledgeId: String? = null
    var tagList: ArrayList<Tag>? = null
    var readingNum: Int = 0

    // Joins tag names until their total length exceeds 8 characters
    fun getTagsStr(): String {
        val sb = StringBuilder()
        // A null tag list yields an empty string.
        val list = tagList ?: return ""
        val size: Int = list.size
        var lenCount = 0
        for (i in 0 until size) {
            if (!TextUtils.isEmpty(list[i].name)) {
                lenCount += list[i].name!!.length
            }
            // The check runs after adding the current name's length, so the name that pushes the
            // total past 8 is left out: lengths 3, 4, 5 give totals 3, 7, 12, which keeps two
            // names.
            if (lenCount > 8) {
                break
            }
            sb.append(list[i].name)
            sb.append("  ")
        }
        return sb.toString()
    }
}
