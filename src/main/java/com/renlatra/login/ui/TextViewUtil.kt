/*
 * Extension functions that build the text of a TextView or CheckBox by appending each string in a
 * list as its own styled SpannableString. This lets one line mix colours, bold, underline and
 * separate tap targets. Each piece is styled over its whole length and appended in list order. A
 * piece's index picks its colour from the same index and is the value passed to the click
 * callback. With clicks enabled, colour comes from the ClickableSpan's draw state instead of a
 * ForegroundColorSpan, and the view gets LinkMovementMethod so taps reach the spans.
 */
package com.renlatra.login.ui

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.View
import android.widget.CheckBox
import android.widget.TextView

import androidx.core.content.ContextCompat

/**
 * Example: colorString ["Agree to ", "Terms"] with clicks on calls clicksActions(1) when "Terms"
 * is tapped. If colors is given, it needs an entry for every index. clicksEnable must not be null,
 * because it is unwrapped with !!.
 */
fun TextView.addSpans(
        colorString: List<String>?,
        colors: List<Int>? = null,
        clicksEnable: Boolean? = false,
        clicksActions: ((Int) -> Unit)? = {}
) {
    colorString?.forEachIndexed { index, s ->
        val string = SpannableString(s)
        //设置形式
        colors?.also {
            // With clicks enabled, the colour is set in updateDrawState below instead, so only one
            // of the two colour paths applies.
            if (!clicksEnable!!) {
                string.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colors[index])), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        if (clicksEnable!!) {
            string.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            clicksActions?.invoke(index)
                        }

                        // The base ClickableSpan sets link colour and underline first. These lines
                        // then replace the colour with colors[index] when a list is given, and
                        // turn off the underline and shadow.
                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            colors?.also {
                                ds.color = ContextCompat.getColor(context, colors[index])
                            }
                            ds.isUnderlineText = false
                            ds.clearShadowLayer()
                        }
                    },
                    0,
                    s.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // Without LinkMovementMethod, the TextView does not pass touches to ClickableSpans, so
            // onClick would never run.
            movementMethod = LinkMovementMethod.getInstance()
        }

        // append keeps any text already in the view, so calling this twice shows both lists one
        // after the other.
        append(string)
    }
}

/**
 * Same as TextView.addSpans, except that showLine can also underline the clickable pieces.
 */
fun CheckBox.addSpans(
        colorString: List<String>?,
        colors: List<Int>? = null,
        clicksEnable: Boolean? = false,
        showLine: Boolean? = false,
        clicksActions: ((Int) -> Unit)? = {}
) {
    colorString?.forEachIndexed { index, s ->
        val string = SpannableString(s)
        //设置形式
        colors?.also {
            if (!clicksEnable!!) {
                string.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colors[index])), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        if (clicksEnable!!) {
            string.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            clicksActions?.invoke(index)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            colors?.also {
                                ds.color = ContextCompat.getColor(context, colors[index])
                            }
                            ds.isUnderlineText = false
                            ds.clearShadowLayer()
                        }
                    },
                    0,
                    s.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // showLine is read only for clickable pieces and must be non-null there. The
            // ClickableSpan turns underlining off, so any underline comes from this separate
            // UnderlineSpan.
            if (showLine!!) {
                string.setSpan(UnderlineSpan(), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            movementMethod = LinkMovementMethod.getInstance()
        }

        append(string)
    }
}

/**
 * Like TextView.addSpans, but every piece is also bold, and showLine underlines a piece whether or
 * not it is clickable.
 */
fun TextView.addBoldSpans(
        colorString: List<String>?,
        colors: List<Int>? = null,
        clicksEnable: Boolean? = false,
        showLine: Boolean? = false,
        clicksActions: ((Int) -> Unit)? = {}
) {
    colorString?.forEachIndexed { index, s ->
        val string = SpannableString(s)
        //设置形式
        colors?.also {
            if (!clicksEnable!!) {
                string.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colors[index])), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        if (clicksEnable!!) {
            string.setSpan(
                    object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            clicksActions?.invoke(index)
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            colors?.also {
                                ds.color = ContextCompat.getColor(context, colors[index])
                            }
                            ds.isUnderlineText = false
                            ds.clearShadowLayer()
                        }
                    },
                    0,
                    s.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            movementMethod = LinkMovementMethod.getInstance()
        }
        if (showLine!!) {
            string.setSpan(UnderlineSpan(), 0, s.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // INCLUSIVE_EXCLUSIVE lets bold spread to text inserted at the piece's start, unlike the
        // other spans here.
        string.setSpan(StyleSpan(Typeface.BOLD), 0, s.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        append(string)
    }
}
