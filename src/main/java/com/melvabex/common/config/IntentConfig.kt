package com.melvabex.common.config

import android.content.Intent

import java.io.Serializable

// 启动页面相关
/**
 * url参数的key值
 */
val INTENTKEY_URL = "url"

/**
 * 启动页面时传递参数使用到的key
 */
val INTENTKEY_SELECT_TIME = "select_time"

/**
 * 启动页面时传递参数使用到的key
 */
val INTENTKEY_TYPE = "type"

/**
 * 启动页面时传递参数使用到的key
 */
val INTENTKEY_TITLE = "title"

/**
 * 启动页面时传递参数使用到的key
 */
val INTENTKEY_MAPPARAM = "mapparams"

/**
 * intent 参数存储的key
 */
const val SCHEME_OPTIONS = "options"

// 方法
/**
 * 获取 intent 中传递的参数值
 */

fun Intent.getIntentStingValue(key: String): String {

    // Lookup order is plain extras, then the "options" Bundle, then the query of a VIEW data URI;
    // the first non-empty value wins.
    var result: String? = null
    // 从 extras 中获取参数
    result = getStringExtra(key)

    if (TextUtils.isEmpty(result))
    // 从 options Bundle 中获取参数
        result = getBundleExtra(SCHEME_OPTIONS)?.getString(key, "")

    // 当 H5 页面打开应用时获取参数
    if (TextUtils.isEmpty(result) && Intent.ACTION_VIEW == action)
        // Only intents with ACTION_VIEW read the URI query, so other intents with data set never
        // fall through to it.
        result = data?.getQueryParameter(key)

    // A key missing from all three sources yields "" rather than null.
    return result ?: ""
}

fun Intent.getIntentIntegerValue(key: String): Int {
    var result = -1
    // 从 extras 中获取参数
    result = getIntExtra(key, -1)
    // -1 is the "not found" marker, so a real value of -1 is also treated as missing and looked up
    // again in the next source.
    if (result == -1) {
        // 从 options Bundle 中获取参数
        val str = getBundleExtra(SCHEME_OPTIONS)?.getString(key, "-1")
        try {
            // A non-numeric string is logged and leaves result at -1, so the next source is still
            // tried.
            result = str?.toInt() ?: -1
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }
    if (result == -1 && Intent.ACTION_VIEW == action) {
        val uri = data
        // A missing query key leaves result at -1.
        if (uri != null) try {
            // 当 H5 页面打开应用时获取参数
            result = uri.getQueryParameter(key)?.toInt() ?: -1
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }
    }
    return result

}

/**
 * Unlike the other getters, this reads extras only and returns false when the key is absent.
 */
fun Intent.getIntentBooleanValue(key: String): Boolean {
    // 从 extras 中获取参数
    return getBooleanExtra(key, false)
}

fun Intent.getIntentSerializableValue(key: String): Serializable? {

    var result: Serializable? = null
    // 从 extras 中获取参数
    result = getSerializableExtra(key)

    if (result == null) {
        // 从 options Bundle 中获取参数
        result = getBundleExtra(SCHEME_OPTIONS)?.getSerializable(key)
    }
    return result
}

private typealias TextUtils = android.text.TextUtils
