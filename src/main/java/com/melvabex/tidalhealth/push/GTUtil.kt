/*
 * Helpers for the push code: string and phone-number checks, a version lookup, a toast from any
 * thread, and copying a launch intent's push extras into the shared GTData map. formatData is the
 * only one that touches push state. It fills TASKID, MESSAGEID and ACTIONID from the gttask and
 * gtaction extras.
 */
package com.melvabex.tidalhealth.push

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.text.TextUtils
import android.widget.Toast
import java.util.regex.Pattern
import kotlin.jvm.JvmStatic

object GTUtil {
    private val TAG = GTUtil::class.java.name
    const val TASKID = "taskid"
    const val MESSAGEID = "messageid"
    const val ACTIONID = "actionid"
    const val NOTIFICATION = "notification"
    const val EXTRAS = "extras"
    /**
     * A leading plus sign or digit, then one or more digits or hyphens, so the shortest match is
     * two characters, for example "+8".
     */
    private const val MOBILE_NUMBER_CHARS = "^[+0-9][-0-9]+$"
    /**
     * Trims characters at or below a space from both ends, as String.trim does, then checks the
     * length. For example, " \t " gives true and " a " gives false. The loop scans forward until
     * the first visible character, then backward from the end.
     */
    fun isEmpty(str: String?): Boolean {
        if (str == null) {
            return true
        }
        var st = 0
        var end = str.length - 1
        var first = true
        while (st <= end) {
            val c = str[if (first) st else end]
            val tag = c <= ' '
            if (first) {
                if (!tag) {
                    first = false
                } else {
                    st++
                }
            } else {
                if (!tag) break
                end--
            }
        }
        return str.subSequence(st, end + 1).toString().length == 0
    }

    /**
     * 判断是否是合法的手机号码，可以带"+"、"-"、数字
     */
    fun isValidMobileNumber(mobileNumber: String?): Boolean {
        // Null or empty input counts as valid here.
        return TextUtils.isEmpty(mobileNumber) || Pattern.compile(MOBILE_NUMBER_CHARS).matcher(mobileNumber).matches()
    }

    /**
     * 判断是否是合法的标签和别名，支持中文、数字、大小写字母、_、!、@、#、$、&、*、+、=、.、|
     */
    fun isValidTagAndAlias(input: String?): Boolean {
        val TAG_ALIAS_CHARS = "^[\u4e00-\u9fa50-9a-zA-Z_!@#$&*+=.|]+$"
        // A null input is matched as an empty string, so it returns false.
        return Pattern.compile(TAG_ALIAS_CHARS).matcher(input ?: "").matches()
    }

    /**
     * Accepts only printable ASCII, from a space through the tilde. Empty input gives false, and
     * any error while matching gives true.
     */
    private fun isReadableASCII(string: CharSequence): Boolean {
        return if (TextUtils.isEmpty(string)) {
            false
        } else try {
            Pattern.compile("[\\x20-\\x7E]+").matcher(string).matches()
        } catch (e: Throwable) {
            true
        }
    }

    fun getVersion(context: Context): String {
        return try {
            val pi = context.packageManager.getPackageInfo(context.packageName, 0)
            pi.versionName
        } catch (e: PackageManager.NameNotFoundException) {
            "Unknown"
        }
    }

    @JvmStatic
    fun showToast(toast: String?, context: Context?) {
        // Each call starts a new thread. Looper.prepare gives it the message queue that Toast
        // needs, so callers do not have to be on the main thread.
        Thread(Runnable {
            Looper.prepare()
            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show()
            Looper.loop()
        }).start()
    }

    /**
     * format data
     */
    fun formatData(context: Context, intent: Intent): Boolean {
        // Returns false, storing nothing, unless the intent carries an EXTRAS key.
        val b = intent.extras ?: return false
        if (!b.containsKey(EXTRAS)) return false
        if (intent.extras != null) {
            val keys = intent.extras!!.keySet()
            val it: Iterator<String> = keys.iterator()
            while (it.hasNext()) {
                val key = it.next()
                // Every extra is copied as its toString, so a null value is stored as the text
                // "null".
                GTData.instance.put(key, intent.extras!![key].toString())
            }
        }

        val gttask = intent.getStringExtra("gttask")
        if (gttask != null) {
            GTData.instance.put(TASKID, gttask)
            val clientId = GTFactory.getClientId(context)
            val messageId = GTData.instance[MESSAGEID]
            if (TextUtils.isEmpty(messageId)) {
                // Builds a message id when none is stored. For example, gttask "t1" and client id
                // "c9" give "t1c9", and a null client id gives "t1null".
                GTData.instance.put(MESSAGEID, gttask + clientId)
            }
        }

        val gtaction = intent.getStringExtra("gtaction")
        if (gtaction != null) {
            GTData.instance.put(ACTIONID, gtaction)
        }
        return true
    }
}
