/*
 * Price lists for voice and online consultations. Each PriceItem formats its own amount and
 * quantity for display. Here chatType is a string, and only "1" means online.
 */
package com.renlatra.mine.repository.resp

import android.text.TextUtils
import java.util.ArrayList

class OrderPriceInfo {
    var voiceList: ArrayList<PriceItem>? = null //语音
    var onlineList: ArrayList<PriceItem>? = null // 在线

    class PriceItem {
        var id: String? = null
        var userId: String? = null
        var chatType: String? = null
        var nums: Long = 0
        var price: Float = 0.0f

        /**
         * 判断是否是在线咨询
         */
        fun isOnLineAsk(): Boolean {
            // A null chatType never equals "1", so it is handled as voice.
            return TextUtils.equals(chatType, "1")
        }

        /**
         * 获取次数或者时间
         */
        fun getNumByType(): String {
            return if (isOnLineAsk()) {
                "$nums" + "次"
            } else {
                val min = nums / 60
                val sec = nums % 60
                if (sec == 0L) "${min}分钟" else "${min}分钟${sec}秒"
            }
        }

        fun getPriceDelete(): Float {
            // Doubles the price, so 30.0 gives 60.0.
            return price * 2
        }

        /**
         * //返回整数或小数部分，例如 52.38   "52" ".38"
         */
        fun getPrice(big: Boolean): String {
            // Float text is split on the dot: 52.5 prints as "52.5", so the whole part is "52".
            val split = price.toString().split(".")
            return if (big) {
                if (split.isNotEmpty()) split[0] else ""
            } else {
                if (split.size > 1 && split[1].isNotEmpty()) {
                    // A one-digit fraction gets a trailing zero: "5" becomes ".50", and "38" stays
                    // ".38".
                    if (split[1].length < 2) "." + split[1] + "0" else "." + split[1]
                } else {
                    ".00"
                }
            }
        }


    }
}
