/*
 * Builds Android InputFilter objects that an EditText applies to each edit, plus the character
 * helpers they use. Each filter gets the incoming chunk source[start, end) and the current text
 * dest. It returns null to accept the chunk as typed, an empty string to reject it, or a
 * replacement. Some filters drop single characters and rebuild the chunk, while others accept or
 * reject the whole chunk. getMaxLength relies on getTextLength, and onlyChinese and hasChinese
 * rely on isChinese.
 */
package com.melvabex.common.util

import android.text.InputFilter
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import java.lang.Character.UnicodeBlock
import java.util.Locale
import java.util.regex.Pattern

object InputFilterUtil {

    /**
     * 百分比输入框过滤器
     */
    fun getPercent(): InputFilter {
        // Limits the text after the first dot to two characters. With dest "12.34" the dot is at
        // index 2, so typing at index 5 is rejected while typing at index 1 is still allowed.
        // Kotlin split is literal and keeps a trailing empty part, so "12." splits into two parts
        // with an empty decimal and passes. A dest with two or more dots splits into more than two
        // parts and is not limited.
        return InputFilter { source, start, end, dest, dstart, dend ->
            if (dest.toString().contains(".")) {
                val di = dest.toString().indexOf(".")
                val strs = dest.toString().split(".").toTypedArray()
                if (strs.size == 2) {
                    val ks = strs[1]
                    if (!TextUtils.isEmpty(ks) && ks.length >= 2) {
                        return@InputFilter if (dstart > di) "" else null
                    }
                }
            }
            null
        }
    }

    /**
     * 过滤特殊字符 "\n","\t","\r"
     */
    fun chartFilter(): InputFilter {
        return InputFilter { source, _, _, _, _, _ ->
            val emoji = Pattern.compile("[\n|\t|\r]")
            val emojiMatcher = emoji.matcher(source.toString())
            if (emojiMatcher.find()) "" else source.toString()
        }
    }

    /**
     * 过滤表情符号
     */
    fun emojiFilter(): InputFilter {
        return InputFilter { source, start, end, dest, dstart, dend ->
            val emoji = Pattern.compile("[^\\u0000-\\uFFFF]")
            val emojiMatcher = emoji.matcher(source.toString())
            if (!emojiMatcher.find()) {
                source.toString()
            } else {
                ""
            }
        }
    }

    /**
     * 过滤空格
     */
    fun getSpaceFilterw(): InputFilter {
        return InputFilter { source, start, end, dest, dstart, dend ->
            val pattern = Pattern.compile(" ")
            var ss = ""
            // Spaces are removed one at a time and every other char is kept in order, so pasting
            // "a b c" yields "abc".
            for (i in 0 until source.length) {
                val tempStr = source[i]
                val matcher = pattern.matcher(tempStr.toString())
                if (!matcher.matches()) {
                    ss += tempStr
                }
            }
            ss
        }
    }

    /**
     * 过滤特殊符号
     */
    fun getSpeChatFilter(): InputFilter {
        return InputFilter { source, start, end, dest, dstart, dend ->
            val pattern =
                Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\" \u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]")
            var ss = ""
            for (i in 0 until source.length) {
                val tempStr = source[i]
                val matcher = pattern.matcher(tempStr.toString())
                if (!matcher.matches()) {
                    ss += tempStr
                }
            }
            ss
        }
    }

    /**
     * 只允许英文、数字、\-@_.
     */
    fun getSpeChatFilterForEMAIL(): InputFilter {
        return InputFilter { source, start, end, dest, dstart, dend ->
            val pattern = Pattern.compile("[-@0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_.]")
            var ss = ""
            for (i in 0 until source.length) {
                val tempStr = source[i]
                val matcher = pattern.matcher(tempStr.toString())
                if (matcher.matches()) {
                    ss += tempStr
                }
            }
            ss
        }
    }

    /**
     * 只允许数字、-
     */
    fun getSpeChatFilterForTEL(): InputFilter {
        return InputFilter { source, start, end, dest, dstart, dend ->
            val pattern = Pattern.compile("[-0-9]")
            var ss = ""
            for (i in 0 until source.length) {
                val tempStr = source[i]
                val matcher = pattern.matcher(tempStr.toString())
                if (matcher.matches()) {
                    ss += tempStr
                }
            }
            ss
        }
    }

    /**
     * 过滤不含数字、字母的输入
     */
    fun getSpeChatFilterForIDCARD(): InputFilter {
        return InputFilter { source, start, end, dest, dstart, dend ->
            val emoji = Pattern.compile("[0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz]")
            val emojiMatcher = emoji.matcher(source.toString())
            // Checks the whole chunk: it is kept unchanged when at least one ASCII letter or digit
            // appears anywhere in it. So "a!" is kept as is, while "!!" is dropped.
            if (emojiMatcher.find()) source.toString() else ""
        }
    }

    /**
     * 过滤特殊符号
     */
    fun getSpeChatFilterForPASSWORD(): InputFilter {
        return InputFilter { source, start, end, dest, dstart, dend ->
            val emoji = Pattern.compile("[-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\" \u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]")
            val emojiMatcher = emoji.matcher(source.toString())
            if (emojiMatcher.find()) source.toString() else ""
        }
    }

    /**
     * 过滤特殊符号
     */
    fun getSpeChatFilterForACOUNT(): InputFilter {
        return InputFilter { source, start, end, dest, dstart, dend ->
            val emoji = Pattern.compile("[-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz_`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~\uff01@#\uffe5%\u2026\u2026&*\uff08\uff09\u2014\u2014+|{}\u3010\u3011\u2018\uff1b\uff1a\" \u201d\u201c\u2019\u3002\uff0c\u3001\uff1f]")
            val emojiMatcher = emoji.matcher(source.toString())
            if (emojiMatcher.find()) source.toString() else ""
        }
    }

    /**
     * 限制最大长度  例如  maxLength = 20；
     */
    fun getMaxLength(maxLength: Int): InputFilter {
        // Length is measured on the whole dest, including any selection the edit will replace.
        // When dest is empty the source is cut to maxLength; otherwise it is cut to the room left.
        // With maxLength 20, a dest of 18 chars and "abcde" pasted, only "ab" is inserted. Null
        // means the edit fits and is taken as typed.
        return InputFilter { source, start, end, dest, dstart, dend ->
            /*It is max length*/
            if (getTextLength(dest.toString()) + getTextLength(source.toString()) > maxLength) {
                /*return empty*/
                if (getTextLength(dest.toString()) >=
                    maxLength
                ) {
                    ""
                } else if (getTextLength(dest.toString()) == 0) {
                    var temp = source.toString()
                    temp = temp.substring(0, maxLength)
                    temp
                } else if (getTextLength(dest.toString()) % 2 == 0) {
                    var temp = source.toString()
                    // The remaining room is kept, for example dest of 14 chars leaves 6 and
                    // keeps 6 source chars; the source is always longer than that here.
                    val maxlength = maxLength - getTextLength(dest.toString())
                    temp = temp.substring(0, maxlength)
                    temp
                } else {
                    var temp = source.toString()
                    val maxlength = maxLength - getTextLength(dest.toString())
                    temp = temp.substring(0, maxlength)
                    temp
                }
            } else null
        }
    }
    /**
     * 计算文本长度
     *
     * @param text
     * @return int
     */
    fun getTextLength(text: String): Int {
        // Adds one per UTF-16 char, so the result equals text.length and an emoji stored as a
        // surrogate pair counts as 2.
        var valueLength = 0

        /*Traverse characters*/
        for (i in 0 until text.length) {
            valueLength += 1
        }
        return valueLength
    }




    /**
     * 大写转小写
     *
     */
    fun toLowerCase(): InputFilter {
        // Returns null, leaving the chunk as is, when source[start, end) holds no uppercase char.
        // Otherwise the whole range is lowercased with the default locale. A Spanned source has
        // its spans copied from offset start onto offset 0 of the new string, so the styling
        // follows the text.
        return InputFilter { source, start, end, dest, dstart, dend ->
            /*Traverse character*/
            for (i in start until end) {
                /*upper case found*/
                if (Character.isUpperCase(source[i])) {
                    val sourceAsChar =
                        CharArray(end - start)
                    /*Add characters to be converted to a new character array*/
                    TextUtils.getChars(source, start, end, sourceAsChar, 0)
                    /*generate a string*/
                    var sourceAsString = String(sourceAsChar)
                    /*capitalized to lowercase*/
                    sourceAsString = sourceAsString.lowercase(Locale.getDefault())
                    if (source is Spanned) {
                        val sp = SpannableString(sourceAsString)
                        TextUtils.copySpansFrom(
                            source,
                            start,
                            end,
                            null,
                            sp,
                            0
                        )
                        return@InputFilter sp
                    } else {
                        return@InputFilter sourceAsString
                    }
                }
            }
            null
        }
    }

    /*Only Chinese characters*/
    fun onlyChinese(): InputFilter {
        return InputFilter { source, start, end, dest, dstart, dend ->
            for (i in start until end) {
                if (!isChinese(source[i])) {
                    return@InputFilter ""
                }
            }
            null
        }
    }

    /**
     * Check if it is Chinese
     */
    fun isChinese(c: Char): Boolean {
        val ub = UnicodeBlock.of(c)
        // Besides the ideograph blocks, the General Punctuation, CJK Symbols and Punctuation, and
        // Halfwidth and Fullwidth Forms blocks also pass, so '“' or the full-width comma counts as
        // Chinese. The === checks work because UnicodeBlock.of returns shared constants.
        return if (ub === UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS || ub === UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS || ub === UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A || ub === UnicodeBlock.GENERAL_PUNCTUATION || ub === UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION || ub === UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS) {
            true
        } else {
            false
        }
    }

    /**
     * Check if you include Chinese
     */
    fun hasChinese(str: String?): Boolean {
        // Null counts as having no Chinese, and the loop stops at the first char that isChinese
        // accepts.
        if (str == null) return false
        val ch = str.toCharArray()
        for (c in ch) {
            if (isChinese(c)) {
                return true
            }
        }
        return false
    }
}
