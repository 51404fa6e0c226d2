/*
 * Builds Android InputFilter instances for text fields. Each factory returns a new lambda that
 * Android calls with the inserted range of source and the current dest text: returning null keeps
 * the insert as typed, "" drops it, and any other text replaces it. The lambdas keep no state
 * between calls. getMaxLength counts length with getTextLength, and onlyChinese and hasChinese
 * test each char with isChinese. When several filters are set on one view, they run in array
 * order, and each sees the previous filter's output.
 */
package com.renlatra.mine.utils

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import java.lang.Character.UnicodeBlock
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern

object  InputFilterUtil {

    // Rejects input after the decimal point once two decimal digits are present.
    fun getPercent(): InputFilter? {
        return InputFilter { source, start, end, dest, dstart, dend ->
            var dotpos = -1
            if (dest.toString().contains(".")) {
                dotpos = dest.toString().indexOf(".")
                // Kotlin split keeps a trailing empty part, so "12." gives two parts with an empty
                // fraction and is never capped; text with two dots gives three parts and is not
                // filtered.
                if (dest.toString().split(".").size == 2) {
                    val tempStr = dest.toString().split(".")[1]
                    if (!TextUtils.isEmpty(tempStr) && tempStr.length >= 2) {
                        // With dest "3.14", dstart 4 returns "" and blocks a third decimal, while
                        // dstart 1 returns null so digits can still go before the dot.
                        return@InputFilter if (dstart <= dotpos) {
                            null
                        } else ""
                    }
                }
            }
            null
        }
    }


    // Trims the inserted text when the combined length would exceed maxLength.
    fun getMaxLength(maxLength: Int): InputFilter? {
        // Lengths come from the whole source and dest strings; start, end and the dest span
        // dstart..dend are not taken into account.
        return InputFilter { source, start, end, dest, dstart, dend ->
            if (getTextLength(dest.toString()) + getTextLength(source.toString()) > maxLength) {
                // At maxLength or more existing chars, every overflowing insert is dropped entirely.
                return@InputFilter if (getTextLength(dest.toString()) >= maxLength) {
                    ""
                } else if (getTextLength(dest.toString()) == 0) {
                    // Any insert that pushes the total past maxLength gets cut to the room left
                    // under maxLength.
                    source.toString().substring(0, maxLength)
                } else if (getTextLength(dest.toString()) % 2 == 0) {
                    // With maxLength 10, a 7-char dest and source "abcdef", 13 > 10, so only "abc"
                    // is kept; the odd-length branch below returns the same prefix.
                    source.toString().substring(0, maxLength - getTextLength(dest.toString()))
                } else {
                    source.toString()
                        .substring(0, maxLength - getTextLength(dest.toString()))
                }
            }
            null
        }
    }


    /**
     * Counts one per UTF-16 char, so the result equals text.length and a surrogate-pair emoji
     * counts as 2.
     */
    fun getTextLength(text: String): Int {
        var valueLength = 0
        for (i in text.indices) {
            val chinese = text[i]
            valueLength++
        }
        return valueLength
    }

    /**
     * Because punctuation and full-width blocks are included, "，" and "—" also count; half of a
     * surrogate pair falls in a surrogate block and does not.
     */
    fun isChinese(c: Char): Boolean {
        val ub = UnicodeBlock.of(c)
        return ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS
                || ub == UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS
                || ub == UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A
                || ub == UnicodeBlock.GENERAL_PUNCTUATION
                || ub == UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION
                || ub == UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS
    }

    fun hasChinese(str: String?): Boolean {
        if (str == null) return false
        val ch = str.toCharArray()
        return ch.any { isChinese(it) }
    }

    fun chartFilter(): InputFilter {
        return InputFilter { source, _, _, _, _, _ ->
            val regEx = "[\n|\t|\r]"
            val p: Pattern = Pattern.compile(regEx)
            val m: Matcher = p.matcher(source.toString())
            var s = source.toString()
            if (m.find()) {
                s = ""
            }
            s
        }
    }

    fun emojiFilter(): InputFilter {
        return InputFilter { source, start, end, dest, dstart, dend ->
            var emoji3 = "[^\\u0000-\\uFFFF]"

            val p: Pattern = Pattern.compile(emoji3)
            val m: Matcher = p.matcher(source.toString())
            var s = source.toString()
            if (m.find()) {
                s = ""
            }
            s
        }
    }

    fun getSpaceFilterw(): InputFilter {
        return InputFilter { source, _, _, _, _, _ ->
            val speChat = " "
            val pattern: Pattern = Pattern.compile(speChat)
            val sb = StringBuffer()
            // Only the ASCII space is removed, so "a b c" becomes "abc"; tabs are kept.
            for (index in source) {
                val matcher: Matcher = pattern.matcher(index.toString())
                if (!matcher.matches()) {
                    sb.append(index);
                }
            }
            sb.toString()
        }
    }

    fun getSpeChatFilter(): InputFilter {
        return InputFilter { source, _, _, _, _, _ ->
            val speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：\" ”“’。，、？]"
            val pattern: Pattern = Pattern.compile(speChat)
            val sb = StringBuffer()
            for (index in source) {
                val matcher: Matcher = pattern.matcher(index.toString())
                if (!matcher.matches()) {
                    sb.append(index);
                }
            }
            sb.toString()
        }
    }

    fun getSpeChatFilterForEMAIL(): InputFilter {
        return InputFilter { source, _, _, _, _, _ ->
            val speChat = "[-@0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_.]"
            val pattern: Pattern = Pattern.compile(speChat)
            val sb = StringBuffer()
            for (index in source) {
                val matcher: Matcher = pattern.matcher(index.toString())
                if (matcher.matches()) {
                    sb.append(index);
                }
            }
            sb.toString()
        }
    }

    fun getSpeChatFilterForTEL(): InputFilter {
        return InputFilter { source, _, _, _, _, _ ->
            val speChat = "[-0-9]";
            val pattern: Pattern = Pattern.compile(speChat)
            val sb = StringBuffer()
            for (index in source) {
                val matcher: Matcher = pattern.matcher(index.toString())
                if (matcher.matches()) {
                    sb.append(index);
                }
            }
            sb.toString()
        }
    }

    fun getSpeChatFilterForIDCARD(): InputFilter {
        return InputFilter { source, _, _, _, _, _ ->
            val regEx = "[0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz]"
            val p: Pattern = Pattern.compile(regEx)
            // A single ASCII letter or digit anywhere keeps the whole insert, so "a中" passes and
            // "中" becomes ""; an empty source, as in a deletion, also returns "".
            val m: Matcher = p.matcher(source.toString())
            var s = ""
            if (m.find()) {
                s = source.toString()
            }
            s
        }
    }

    fun getSpeChatFilterForPASSWORD(): InputFilter {
        return InputFilter { source, _, _, _, _, _ ->
            val regEx =
                "[-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_`~!@#\$%" +
                        "^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：\" ”“’。，、？]"
            val p: Pattern = Pattern.compile(regEx)
            // Same whole-or-nothing rule with a wider class: "中1" passes whole, "中" is dropped.
            val m: Matcher = p.matcher(source.toString())
            var s = ""
            if (m.find()) {
                s = source.toString()
            }
            s
        }
    }

    fun getSpeChatFilterForACOUNT(): InputFilter {
        return InputFilter { source, _, _, _, _, _ ->
            val regEx =
                "[-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_`~!@#\$%" +
                        "^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：\" ”“’。，、？]"
            val p: Pattern = Pattern.compile(regEx)
            val m: Matcher = p.matcher(source.toString())
            var s = ""
            if (m.find()) {
                s = source.toString()
            }
            s
        }
    }

    fun toLowerCase(): InputFilter {
        return InputFilter { source, start, end, dest, dstart, dend ->
            for (i in start until end) {
                val c: Char = source[i]
                if (Character.isUpperCase(c)) {
                    val targetC = CharArray(end - start)
                    TextUtils.getChars(source, start, end, targetC, 0)
                    val targetStr = String(targetC)
                    val result = targetStr.lowercase(Locale.getDefault())
                    return@InputFilter if (source is Spanned) {
                        val sp = SpannableString(result)
                        // Spans of the source range are copied onto the new text at offset 0, so
                        // they survive the replacement.
                        TextUtils.copySpansFrom(source, start, end, null, sp, 0)
                        sp
                    } else {
                        result
                    }
                }
            }
            null
        }
    }

    fun onlyChinese(): InputFilter {
        return InputFilter { source, start, end, _, _, _ ->
            run {
                // One non-matching char rejects the whole insert, so "中a" gives ""; an empty range
                // skips the loop and returns null.
                for (i in start until end) {
                    if (!isChinese(source[i])) {
                        return@InputFilter ""
                    }
                }
                null
            }
        }
    }
}
