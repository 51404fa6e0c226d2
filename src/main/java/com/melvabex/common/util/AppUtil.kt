/*
 * Collects Android helpers that keep no state of their own: clipboard writes, hex conversion,
 * package and process queries, manifest metadata, device identifiers, and regex checks for ID
 * numbers, phone numbers, email addresses and Chinese text. The numeric parsers share isNumeric
 * and IsDouble as gatekeepers. They return 0 for empty or non-numeric input, and a swallowed
 * NumberFormatException leaves their result null. getAndroidIdLastNum chains
 * DeviceUtil.getAndroidID, getStrLastNum and parseInt to derive one digit. The helpers that take a
 * Context call PackageManager, ActivityManager or other system services directly on it.
 */
package com.melvabex.common.util

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.Uri
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.melvabex.common.BuildConfig
import com.xn.framework.App
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern

object AppUtil {

    /**
     * The application context, or null before App.init has run.
     */
    fun getContext(): Context? = try {
        App.getContext()
    } catch (e: IllegalStateException) {
        null
    }


    /**
     * 复制内容到剪切板
     *
     * @param content
     */
    fun putStringToClipboard(context: Activity, content: String) {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 将文本内容放到系统剪贴板里。
        val cd = ClipData.newPlainText("text", content)
        cm.setPrimaryClip(cd)
    }


    /**
     * Each byte is masked with 0xFF to its unsigned value 0..255, and single-digit results get a
     * leading 0, so every byte maps to two uppercase characters; for example, byte 10 gives 'a',
     * which is padded to '0A', and byte -1 gives 'FF'. Null input gives null and empty input gives
     * ''.
     */
    fun bytesToHexString(bArray: ByteArray?): String? {
        if (bArray == null) return null
        if (bArray.size == 0) return ""
        val sb = StringBuffer(bArray.size)
        var sTemp: String
        for (i in bArray.indices) {
            sTemp = Integer.toHexString(0xFF and bArray[i].toInt())
            if (sTemp.length < 2) sb.append(0)
            sb.append(sTemp.uppercase())
        }
        return sb.toString()
    }

    /**
     * 大写十六进制字符串转字节数组，长度为奇数或含非法字符时返回null
     */
    fun hexStringToBytes(hexString: String): ByteArray? {
        if (hexString.length % 2 != 0) return null
        val length = hexString.length / 2
        val d = ByteArray(length)
        for (i in 0 until length) {
            val pos = i * 2
            val high = charToByte(hexString[pos])
            val low = charToByte(hexString[pos + 1])
            if (high < 0 || low < 0) return null
            // Each pair packs its first digit into the high four bits, so '4A' gives (4 shl 4) or
            // 10 = 74; values above 127 wrap to negative bytes through toByte.
            d[i] = (high.toInt() shl 4 or low.toInt()).toByte()
        }
        return d
    }

    /**
     * indexOf returns -1 for any character outside the uppercase table, including lowercase a-f,
     * and hexStringToBytes tests for that -1.
     */
    private fun charToByte(c: Char): Byte {
        return "0123456789ABCDEF".indexOf(c).toByte()
    }

    fun getVersionName(context: Context): String? {
        val packageManager = context.packageManager
        // Looks up the app's own package; versionName may be null when the manifest sets none.
        val packageInfo: PackageInfo = packageManager.getPackageInfo(context.packageName, 0)
        return packageInfo.versionName
    }

    /**
     * 获取配置文件中填写的内容
     *
     * @param context 上下文
     * @param key     key值
     * @return key对应的值
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppMetaData(context: Context, key: String): String {
        // A blank key short-circuits to an empty string. An absent metaData bundle or a missing
        // key also leaves the result empty, and any stored value, whether number, boolean or
        // string, is converted with toString.
        if (TextUtils.isEmpty(key)) {
            return ""
        }
        var value = ""
        val info = context.packageManager.getApplicationInfo(
            context.packageName,
            PackageManager.GET_META_DATA
        )
        if (info.metaData != null) {
            val obj = info.metaData[key]
            if (obj != null) {
                value = obj.toString()
            }
        }
        return value
    }

    fun getCurrentDateTime(formatStr: String): String {
        val timeInMillis = System.currentTimeMillis()
        // A new formatter is built on each call from the caller's pattern, so an invalid pattern
        // throws IllegalArgumentException here; format receives the millisecond count as a Number.
        val formatter = SimpleDateFormat(formatStr, Locale.CHINA)
        return formatter.format(timeInMillis).toString()
    }

    fun getDeviceId(context: Context): String {
        var deviceId = ""
        // The telephony ID is read only when READ_PHONE_STATE is granted to this package. A denial
        // and a SecurityException from the getter both fall back to the same fixed placeholder, so
        // callers can't tell those cases apart.
        val isAllGranted =
            context.packageManager.checkPermission(
                Manifest.permission.READ_PHONE_STATE,
                context.packageName
            ) == PackageManager.PERMISSION_GRANTED
        if (isAllGranted) {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            deviceId = try {
                telephonyManager.deviceId
            } catch (e: SecurityException) {
                "123456"
            }
        } else {
            // 未获得读取手机状态权限时使用默认值
            deviceId = "123456"
        }
        return deviceId
    }


    /**
     * 校验身份证号：17位数字加一位数字或X
     *
     * @param name
     * @return boolean
     */
    fun checkIdCard(name: String): Boolean {
        // matches() applies the pattern to the whole input, so only strings of exactly 18
        // characters that begin with 17 digits can pass.
        val pattern = "^\\d{17}[\\d|X]\$"
        val pattern2 = Pattern.compile(pattern)
        val matcher = pattern2.matcher(name)
        return matcher.matches()
    }

    /**
     * 手机号码有效性校验
     *
     * @param mobiles
     * @return
     */
    fun isMobileNO(mobiles: String): Boolean {
        // Requires eleven characters, all digits, starting with 1; the lookahead rejects the one
        // string made of eleven 1s.
        val pattern = "^(?!1{11})1[0-9]{10}\$"
        val matcher = Pattern.compile(pattern).matcher(mobiles)
        return matcher.matches()
    }

    /**
     * 判断当前环境当是测试环境还是发布环境
     */
    fun IsDebug(): Boolean {
        return BuildConfig.BUILD_TYPE == "release"
    }

    /**
     * 邮箱有效性校验
     *
     * @param emailAddress
     * @return
     */
    fun checkEmailAddress(emailAddress: String): Boolean {
        // The local part may hold only letters, digits, '_' and '-', so an address with a dot
        // before '@' fails; the final label must be 2-4 letters or 1-3 digits.
        val pattern =
            "^([a-zA-Z0-9_\\-]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$"
        val matcher = Pattern.compile(pattern).matcher(emailAddress)
        return matcher.matches()
    }

    /**
     * 字符串转长整型
     *
     * @param value
     * @return
     */
    fun parseLong(value: String?): Long? {
        var num: Long? = null
        try {
            // Null, empty and non-numeric text give 0. Text that is numeric only as a double, such
            // as '1.5' or '1e3', passes isNumeric but makes toLong throw, and the swallowed
            // exception leaves the result null.
            if (value != null && "" != value) {
                if (isNumeric(value)) {
                    num = value.toLong()
                } else {
                    num = 0
                }
            } else {
                num = 0
            }
        } catch (e: NumberFormatException) {
        }
        return num
    }

    /**
     * 字符串是否包含中文
     *
     * @param str 待校验字符串
     * @return true 包含中文字符 false 不包含中文字符
     */
    fun isContainChinese(str: String?): Boolean {
        val p = Pattern.compile("[\u4E00-\u9FA5]")
        // A null str is matched as an empty string.
        val m = p.matcher(str ?: "")
        return if (m.find()) {
            true
        } else {
            false
        }
    }

    /**
     * 字符串转双精度
     *
     * @param value
     * @return
     */
    fun parseDouble(value: String?): Double? {
        var num: Double? = null
        try {
            if (!TextUtils.isEmpty(value)) {
                num = if (isNumeric(value!!) || IsDouble(value)) {
                    value.toDouble()
                } else {
                    0.0
                }
            } else {
                num = 0.0
            }
        } catch (e: NumberFormatException) {
        }
        return num
    }


    /**
     * 字符串转整型
     *
     * @param value
     * @return
     */
    fun parseInt(value: String?): Int? {
        var num: Int? = null
        try {
            if (!TextUtils.isEmpty(value)) {
                // Follows the same rules as parseLong: '1.5', or a number beyond Int range, passes
                // isNumeric but makes toInt throw and yields null, while non-numeric text yields
                // 0.
                num = if (isNumeric(value!!)) {
                    value.toInt()
                } else {
                    0
                }
            } else {
                num = 0
            }
        } catch (e: NumberFormatException) {
        }
        return num
    }

    /**
     * 判断是否为双精度类型
     */
    fun isNumeric(str: String): Boolean {
        return try {
            str.toDouble()
            true
        } catch (e: Exception) {
            false
        }
    }

    /**
     * 判断是否为浮点
     */
    fun IsFloat(str: String): Boolean {
        // Every alternative demands at least one non-zero digit, so '0' and '0.0' fail while '10'
        // passes.
        val pattern =
            Pattern.compile("^(([0-9]+.[0-9]*[1-9][0-9]*)|([0-9]*[1-9][0-9]*.[0-9]+)|([0-9]*[1-9][0-9]*))$")
        val match = pattern.matcher(str)
        return if (match.matches() == false) {
            false
        } else {
            true
        }
    }

    /**
     * 判断是否为浮点
     */
    fun IsDouble(str: String): Boolean {
        // Every part of the pattern is optional, so the empty string, a lone sign or a lone '.'
        // all match.
        val pattern = Pattern.compile("^[+-]?\\d*[.]?\\d*\$")
        val match = pattern.matcher(str)
        return if (match.matches() == false) {
            false
        } else {
            true
        }
    }


    /**
     * 校验包名以及包的哪个页面
     */
    fun checkAppInstalled(context: Context, pkg: String, cls: String): Boolean {
        val pm: PackageManager = context.packageManager
        val launchIntent = Intent()
        launchIntent.component = ComponentName(pkg, cls)
        // The intent names an explicit component, so the query can return only that activity; a
        // non-empty result means the given package and class resolve on the device.
        val apps = pm.queryIntentActivities(launchIntent, PackageManager.MATCH_ALL)
        return apps.size > 0
    }

    /**
     * // 判断是否有安装app
     */
    fun isInstalled(context: Context, packageName: String): Boolean {
        val pm = context.packageManager
        // Gathers the names of every package returned by getInstalledPackages and searches that
        // list linearly for an exact match.
        val packageInfos = pm.getInstalledPackages(0)
        val pckName = ArrayList<String>()
        for (i in packageInfos.indices) {
            pckName.add(packageInfos[i].packageName)
        }
        return pckName.contains(packageName)
    }

    /**
     * 如果没有安装 跳转到应用商店搜索app
     */
    fun openApp(context: Activity, packageName: String) {
        if (isInstalled(context, packageName)) {
            // An installed package with no launch intent is silently skipped; the negative request
            // code means no result comes back to this activity.
            val intent = context.packageManager.getLaunchIntentForPackage(packageName) ?: return
            context.startActivityForResult(intent, -1)
        } else {
            // Otherwise the app views a market: URI; if no app handles that scheme, startActivity
            // throws ActivityNotFoundException.
            val uri = Uri.parse("market://details?id=$packageName")
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(intent)
        }
    }


    /**
     * 判断是否是有中文
     */
    fun isChinese(str: String): Boolean {
        // Tests each character on its own against the U+4E00 to U+9FA5 range and stops at the
        // first hit; an empty string gives false.
        val pattern = Pattern.compile("[\u4e00-\u9fa5]+")
        if (str.length > 0) {
            for (i in 0 until str.length) {
                if (pattern.matcher("" + str[i]).matches()) {
                    return true
                }
            }
        }
        return false
    }

    fun isEnglish(charaString: String): Boolean {
        // The '*' quantifier lets the empty string match, and only ASCII letters are accepted.
        return charaString.matches("^[a-zA-Z]*".toRegex())
    }

    /**
     * 检查当前进程名是否是package name
     */
    fun isMainProcess(context: Context?): Boolean {
        // Returns true only when the running process name equals the package name, so secondary
        // processes named with a ':suffix' return false.
        return if (context == null || context.packageName == null) {
            false
        } else context.packageName == getCurProcessName(context)
    }

    private fun getCurProcessName(context: Context?): String {
        if (context == null) {
            return ""
        }
        val myPid: Int = android.os.Process.myPid()
        val mActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Finds this process among the running ones by pid; if no pid matches, the result is an
        // empty name.
        for (appProcess in mActivityManager.runningAppProcesses) {
            if (appProcess != null && appProcess.pid == myPid) {
                return appProcess.processName
            }
        }
        return ""
    }

    fun isTopProcessName(context: Context?): Boolean {
        if (context != null) {
            try {
                val am = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                val processes: List<ActivityManager.RunningAppProcessInfo>? = am.getRunningAppProcesses()
                if (null != processes && !processes.isEmpty()) {
                    for (process in processes) {
                        // Only a process whose importance is exactly IMPORTANCE_VISIBLE and whose
                        // name equals the hard-coded name counts; any exception while querying is
                        // printed and treated as false.
                        if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_VISIBLE) { //判断是否可见
                            if ("com.geek.luck.calendar.app" == process.processName) { //判断包名是否在前台
                                return true
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return false
    }

    fun getAppShortName(): String {
        return "Health"
    }

    /**
     * 取AndroidId中最后一位数字
     */
    fun getAndroidIdLastNum(context: Context): Int {
        // IDs that are blank or no longer than three characters give 0. Otherwise the last digit
        // found from the end is parsed; when there is none, getStrLastNum returns the first
        // character, which parseInt turns into 0 unless it is itself a digit. For example, 'ab3f'
        // gives 3.
        var num = 0
        try {
            val androidId = DeviceUtil.getAndroidID(context)
            if (androidId.isNotBlank() && androidId.length > 3) {
                num = parseInt(getStrLastNum(androidId)) ?: 0
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
        return num
    }


    /**
     * 从末尾查找第一个数字字符，找不到时返回首字符，空串返回"0"
     */
    fun getStrLastNum(str: String): String {
        var num = "0"
        // Walks from the last index down: 'a1b' checks 'b', then stops at '1'. Each character
        // examined is printed to standard output.
        for (j in str.length - 1 downTo 0) {
            val sub = str[j].toString()
            println(sub)
            if (isNum(sub) || j == 0) {
                num = sub
                break
            }
        }
        return num
    }

    /**
     * 判断一个字符串是否为数字
     *
     * @param str
     * @return
     */
    fun isNum(str: String?): Boolean {
        // The '*' quantifier allows zero digits, so the empty string counts as a number; callers
        // in this file pass single characters.
        val numStr = "[0-9]*"
        val p = Pattern.compile(numStr)
        val m = p.matcher(str)
        return m.matches()
    }


}
