/*
 * Keeps push-related strings in one shared key/value map. Notification-click handling and
 * GTUtil.formatData write into the shared instance.
 */
package com.melvabex.tidalhealth.push

/**
 * 存取推送数据
 */
class GTData {
    val data: HashMap<String, String> = HashMap<String, String>()

    fun put(key: String, value: String) {
        data[key] = value
    }

    operator fun get(key: String): String? {
        return data[key]
    }

    fun remove(key: String): String? {
        return data.remove(key)
    }

    fun clear() {
        data.clear()
    }

    companion object {
        /**
         * Single shared store; put overwrites any earlier value under the same key.
         */
        val instance: GTData = GTData()
    }
}
