/*
 * Shows text unchanged when it fits within maxChars. Longer text is cut to maxChars characters,
 * followed by an ellipsis and the home_more string, and only that string is coloured.
 */
package com.renlatra.home.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.renlatra.home.R

/**
 * Tip text cut to a few lines, ending in a coloured "更多" that invites the tap opening the full page.
 */
class MoreTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatTextView(context, attrs, defStyle) {

    var maxChars = 40

    fun setCustomText(text: String?) {
        val body = text ?: ""
        // With maxChars at 40, a 40-character text shows in full, while a 41-character text
        // becomes its first 40 characters, then …, then the coloured text.
        if (body.length <= maxChars) {
            setText(body)
            return
        }
        val more = context.getString(R.string.home_more)
        val s = SpannableStringBuilder(body.substring(0, maxChars)).append("…").append(more)
        // The span covers only the last more.length characters, so the ellipsis keeps the normal
        // colour.
        s.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.home_accent)),
            s.length - more.length, s.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        setText(s)
    }
}
