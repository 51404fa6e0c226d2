/*
 * Parcelable order for a chat consultation with an expert, with helpers that turn raw fields into
 * display text. Parcel data carries no field names, so the Parcel constructor must read the same
 * fields in the same order that writeToParcel writes them. CREATOR rebuilds instances through that
 * constructor. Status codes drive isPayUn, isCanUse and getState, and chatType decides whether
 * getNumByType shows a duration or a count.
 */
package com.renlatra.mine.repository.resp

import android.os.Parcel
import android.os.Parcelable

class OrderInfo() : Parcelable {
    var id: String = ""
    var expertHeadImg: String? = null
    var expertName: String? = null
    var expertId: String = ""
    var chatType: Int = 1 // 2 is voice
    var status: Int = 0 //1 待支付，2已取消，3已支付，4已过期，5已使用
    var nums: Long = 0
    var price: String? = null
    var expireDesc: String? = null
    var expertGoodAt: String? = null
    var number: String? = null
    var createTime: String? = null
    var surplusNums: String? = null
    var remainingPaymentTime: Long = 0

    constructor(parcel: Parcel) : this() {
        expertHeadImg = parcel.readString()
        expertName = parcel.readString()
        chatType = parcel.readInt()
        status = parcel.readInt()
        nums = parcel.readLong()
        expireDesc = parcel.readString()
        surplusNums = parcel.readString()
        price = parcel.readString()
        expertGoodAt = parcel.readString()
        number = parcel.readString()
        createTime = parcel.readString()
        // readString can return null, but id and expertId are non-null, so a null value becomes an
        // empty string.
        id = parcel.readString() ?: ""
        expertId = parcel.readString() ?: ""
        remainingPaymentTime = parcel.readLong()
    }

    fun isTypeVoice(): Boolean {
        return chatType == 2
    }

    fun getNumByType(): String {
        return if (isTypeVoice()) {
            // For voice orders, nums is read as seconds: 125 gives "2分钟5秒", and 120 gives just
            // "2分钟".
            val min = nums / 60
            val sec = nums % 60
            if (sec == 0L) "${min}分钟" else "${min}分钟${sec}秒"
        } else {
            "$nums" + "次"
        }
    }

    fun isPayUn(): Boolean {
        return status == 1
    }

    fun isCanUse(): Boolean {
        return status == 3
    }

    fun getPrice(big: Boolean): String {
        // Splits on the dot: "52.38" gives "52" and ".38", and "49.5" gives ".5" with no padding.
        // Without a dot, the fraction is ".00".
        val split = price.toString().split(".")
        return if (big) {
            if (split.isNotEmpty()) split[0] else price.toString()
        } else {
            if (split.isNotEmpty() && split.size > 1) "." + split[1]
            else ".00"
        }
    }

    /**
     * 1 待支付，2已取消，3已支付，4已过期，5已使用
     */
    fun getState(): String {
        // Any code outside 1 to 5 maps to an empty string.
        return when (status) {
            1 -> {
                "待付款"
            }
            2 -> {
                "已取消"
            }
            3 -> {
                "已付款"
            }
            4 -> {
                "已过期"
            }
            5 -> {
                "已使用"
            }
            else -> ""
        }
    }

    /**
     * This order must match the Parcel constructor exactly. Changing only one side shifts every
     * later value into the wrong field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(expertHeadImg)
        parcel.writeString(expertName)
        parcel.writeInt(chatType)
        parcel.writeInt(status)
        parcel.writeLong(nums)
        parcel.writeString(expireDesc)
        parcel.writeString(surplusNums)
        parcel.writeString(price)
        parcel.writeString(expertGoodAt)
        parcel.writeString(number)
        parcel.writeString(createTime)
        parcel.writeString(id)
        parcel.writeString(expertId)
        parcel.writeLong(remainingPaymentTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderInfo> {
        override fun createFromParcel(parcel: Parcel): OrderInfo {
            return OrderInfo(parcel)
        }

        override fun newArray(size: Int): Array<OrderInfo?> {
            return arrayOfNulls(size)
        }
    }


}
