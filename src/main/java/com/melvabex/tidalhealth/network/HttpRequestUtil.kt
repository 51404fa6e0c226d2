/*
 * Builds the common request headers and a request signature, caching device and user identifiers
 * in memory and in the config SharedPreferences. getHttpHeads collects app, device and login
 * values and cleans strings through getOkHttp3HeadValue. It signs uuid, timestamp, client type and
 * version name with getAppSign and an MD5 hash. The bid, the user-active time and the uuid are
 * resolved from the in-memory field first, then from preferences, and finally from a newly
 * generated value that is written back. Preference writes use commit, so each one blocks until it
 * is stored.
 */
package com.melvabex.tidalhealth.network

import android.Manifest
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.TextUtils

import androidx.core.app.ActivityCompat

import com.renlatra.common.Session
import com.xn.framework.App
import com.xn.framework.env.AbstractHost
import com.xn.utils.XNLog

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.util.TreeMap
import java.util.regex.Matcher
import java.util.regex.Pattern

object HttpRequestUtil {
    var SP_NAME = "config"

    /**
     * 客户活跃时间
     * 时间默认当前时间
     */
    var SP_USER_ACTIVE_TIME = "SP_USER_ACTIVE_TIME"

    var SP_BID = "SP_BID"
    /**
     * A value of -1 means not yet loaded; any positive value is treated as cached for the process.
     */
    var mBid = -1
    private var mUuid = ""
    var mUserActive = -1L
    /**
     * Signing secret chosen per environment through host(); it is appended as the final key= pair
     * of the string that gets hashed.
     */
    private val key: AbstractHost = object : AbstractHost() {
        override fun dev(): String {
            return "SIGN_KEY_PLACEHOLDER"
        }

        override fun qa(): String {
            return "SIGN_KEY_PLACEHOLDER"
        }

        override fun local(): String {
            return "SIGN_KEY_PLACEHOLDER"
        }

        override fun release(): String {
            return "SIGN_KEY_RELEASE_PLACEHOLDER"
        }
    }

    fun getHttpHeads(): HashMap<String, Any> {
        val headers = HashMap<String, Any>()
        // One timestamp feeds both the signature and the timestamp header, so the signed value
        // matches the value sent.
        val timestamp = System.currentTimeMillis().toString()
        headers["versionCode"] = App.getVersionCode().toString()
        headers["versionName"] = App.getVersionName()
        headers["appId"] = App.getParam("appId")
        headers["clientType"] = "android"
        headers["channel"] = getOkHttp3HeadValue(
            App.getChannel())
        headers["osVersion"] = getOkHttp3HeadValue(Build.VERSION.RELEASE)
        headers["osModel"] = getOkHttp3HeadValue(Build.MODEL)
        headers["osBrand"] = getOkHttp3HeadValue(Build.BRAND)
        headers["deviceId"] = getOkHttp3HeadValue(getAndroidID())
        if (Session.isLogin) {
            headers["Authorization"] = getOkHttp3HeadValue(Session.authorization)
        }
        headers["bizCode"] = App.getParam("bizCode")
        // The inner getAppSign builds the sorted parameter map. The outer one joins it into
        // key=value& text ending in key=<secret>, which is hashed to upper-case MD5 hex.
        headers["appSign"] = getOkHttp3HeadValue(string2MD5UpperCase(getAppSign(getAppSign(timestamp))))
        headers["bid"] = getBid()
        headers["userActive"] = userActive
        // Same uuid value that is included in the signature.
        headers["uuid"] = UUID ?: ""
        headers["timestamp"] = timestamp

        return headers
    }

    /**
     * Returns the saved first-active time, or records the current time on first use. That first
     * call returns the new time without caching it, so the next call reads it back from
     * preferences.
     */
    val userActive: Long
        @Synchronized get() {
            if (mUserActive > 0) {
                return mUserActive
            }
            mUserActive = getLong(SP_USER_ACTIVE_TIME, -1)
            if (mUserActive > 0) {
                return mUserActive
            }
            val currentTime = System.currentTimeMillis()
            saveLong(SP_USER_ACTIVE_TIME, currentTime)
            return currentTime
        }

    @Synchronized
    fun getBid(): Int {
        if (mBid > 0) {
            return mBid
        }
        mBid = getInt(SP_BID, -1)
        if (mBid > 0) {
            return mBid
        }
        // getRandom(1, 100) yields 1..99, so the saved bid is positive and the cache checks above
        // succeed next time.
        mBid = getRandom(1, 100)
        saveInt(SP_BID, mBid)
        return mBid
    }

    private fun getRandom(min: Int, max: Int): Int {
        // Returns min plus a value in [0, max - min), so (1, 100) gives 1..99. An empty range
        // returns 0, and a missing SHA1PRNG provider returns min.
        return if (max > min) {
            try {
                val secureRandom = SecureRandom
                    .getInstance("SHA1PRNG")
                min + secureRandom.nextInt(max - min)
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
                min
            }
        } else 0
    }

    private fun getAppSign(params: Map<String, String>?): String {
        return if (params == null) {
            ""
        } else {
            // TreeMap orders keys alphabetically and null values are skipped; for example {uuid=u,
            // timestamp=t} becomes timestamp=t&uuid=u&key=<secret>.
            val map = TreeMap(params)
            val keyIterator = map.keys.iterator()
            val signStringBuilder = StringBuilder()

            while (keyIterator.hasNext()) {
                val key = keyIterator.next()
                val value = params[key]
                if (value != null) {
                    signStringBuilder.append(key).append("=").append(value).append("&")
                }
            }

            signStringBuilder.append("key=").append(key.host())
            signStringBuilder.toString()
        }
    }

    private fun getAppSign(timestamp: String): Map<String, String> {
        val params: MutableMap<String, String> = TreeMap()
        params["uuid"] = UUID ?: ""
        params["timestamp"] = timestamp
        params["clientType"] = "android"
        params["versionName"] = getOkHttp3HeadValue(App.getVersionName())
        return params
    }

    /**
     * Only the low byte of each char is hashed, so ASCII input gives the MD5 of its bytes. The
     * result is 32 upper-case hex characters, or empty for null input or when MD5 is unavailable.
     */
    private fun string2MD5UpperCase(inStr: String?): String {
        if (inStr == null) return ""
        val md5: MessageDigest
        md5 = try {
            MessageDigest.getInstance("MD5")
        } catch (e: Exception) {
            println(e.toString())
            e.printStackTrace()
            return ""
        }
        val byteArray = inStr.toCharArray()
            .map { it.code.toByte() }
            .toByteArray()
        val md5Bytes = md5.digest(byteArray)
        val hexValue = StringBuffer()
        for (md5Byte in md5Bytes) {
            val `val` = md5Byte.toInt() and 0xff
            // Pads bytes below 16 so every byte gives two hex digits, for example 0x0a becomes 0a.
            if (`val` < 16) {
                hexValue.append("0")
            }
            hexValue.append(Integer.toHexString(`val`))
        }
        return hexValue.toString().uppercase()
    }

    /**
     * OkHttp rejects header values containing control or non-ASCII characters. Any char below 0x20
     * other than tab, or at 0x7F or above, therefore replaces the whole value with formatError; a
     * model name of Pixel 7 passes unchanged, while one with Chinese characters does not.
     */
    private fun getOkHttp3HeadValue(value: String): String {
        var value = value
        val len = value.length
        for (i in 0 until len) {
            val c = value[i]
            if (c.code <= '\u001F'.code && c != '\t' || c.code >= '\u007F'.code) {
                value = "formatError"
                break
            }
        }
        value = filterEmoji(value)
        return value
    }

    private fun getAndroidID(): String {
        return Settings.Secure.getString(App.getContext().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }

    /**
     * Resolves a device identifier in this order: memory, the saved uuid preference, ANDROID_ID,
     * the telephony device id when READ_PHONE_STATE is granted, then a random UUID. Each newly
     * found value is saved under uuid, so later process starts stop at the preference.
     */
    private val UUID: String?
        get() {
            if (!TextUtils.isEmpty(mUuid)) {
                return mUuid
            }
            mUuid = getString("uuid", "")
            if (mUuid.length > 0) {
                return mUuid
            }
            val deviceId = getAndroidID()
            if (!TextUtils.isEmpty(deviceId)) {
                saveString("uuid", deviceId)
                return deviceId
            }
            var uuidString: String?
            try {
                val isPermissionGranted = ActivityCompat.checkSelfPermission(
                    App.getContext(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
                val phoneMgr: TelephonyManager
                if (isPermissionGranted) {
                    phoneMgr = App.getContext().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                    uuidString = phoneMgr.deviceId
                } else {
                    uuidString = null
                }
            } catch (e: Exception) {
                // Any exception while reading the telephony id is logged and falls through to a
                // random UUID.
                XNLog.e("e:$e")
                uuidString = null
            }
            if (!TextUtils.isEmpty(uuidString)) {
                saveString("uuid", uuidString ?: "")
                return uuidString
            } else {
                uuidString = java.util.UUID.randomUUID().toString()
                saveString("uuid", uuidString)
                return uuidString
            }
        }

    private fun filterEmoji(source: String): String {
        // Removes characters in the listed ranges and returns input with no match unchanged.
        val pattern: Pattern = Pattern.compile("[\ud83c\udc00-\ud83c\udfff]|[\ud83d\udc00-\ud83d\udfff]|[\u2600-\u27ff]|[\ue000-\uf8ff]", Pattern.UNICODE_CASE or Pattern.CASE_INSENSITIVE)
        val matcher: Matcher = pattern.matcher(source)
        return if (matcher.find()) {
            matcher.replaceAll("")
        } else {
            source
        }
    }

    fun getKey(): String {
        return key.host()
    }

    /**
     * Every persisted value lives in the private preferences file named by SP_NAME.
     */
    private fun sp(): SharedPreferences {
        return App.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
    }

    private fun saveString(key: String?, value: String?) {
        sp().edit().putString(key, value).commit()
    }

    private fun getString(key: String?, defValue: String?): String {
        return sp().getString(key, defValue) ?: ""
    }

    private fun saveInt(key: String?, value: Int) {
        sp().edit().putInt(key, value).commit()
    }

    private fun getInt(key: String?, defValue: Int): Int {
        return sp().getInt(key, defValue)

    }

    private fun saveLong(key: String?, value: Long) {
        sp().edit().putLong(key, value).commit()
    }

    private fun getLong(key: String?, defValue: Long): Long {
        return sp().getLong(key, defValue)
    }
}
