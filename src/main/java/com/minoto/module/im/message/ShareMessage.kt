/*
 * Defines a message content type registered under the tag "Health:Share", which is counted and
 * persisted, and which carries a title, source and url. It travels as an Android Parcel and, for
 * the SDK, as JSON bytes. writeToParcel and the Parcel constructor must keep the same field order,
 * and the keys that encode writes are the ones the byte-array constructor reads. CREATOR lets
 * Android rebuild instances from a Parcel, and obtain builds a fresh one for sending.
 */
package com.minoto.module.im.message

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.xn.utils.XNLog
import io.rong.common.ParcelUtils
import io.rong.imlib.MessageTag
import io.rong.imlib.model.MessageContent
import org.json.JSONException
import org.json.JSONObject

@MessageTag(value = "Health:Share", flag = MessageTag.ISCOUNTED or MessageTag.ISPERSISTED)
class ShareMessage : MessageContent {

    var title = ""
    var source = ""
    var url = ""

    constructor() {}

    /**
     * Reads in exactly the order writeToParcel writes: extra, title, source, url. Changing one
     * side without the other swaps field values.
     */
    constructor(parcel: Parcel) {//实现反序列化
        extra = ParcelUtils.readFromParcel(parcel) //该类为工具类，消息属性
        title = ParcelUtils.readFromParcel(parcel)
        source = ParcelUtils.readFromParcel(parcel)
        url = ParcelUtils.readFromParcel(parcel)
    }

    /**
     * getString throws when a key is missing, and the catch then leaves that field and every later
     * one at their initial values.
     */
    constructor(data: ByteArray) {
        try {
            val jsonObject = JSONObject(String(data))
            title = jsonObject.getString("title")
            source = jsonObject.getString("source")
            url = jsonObject.getString("url")
        } catch (e: Exception) {
            XNLog.e("ShareMessage parse error:$e")
        }
    }

    override fun writeToParcel(parcel: Parcel, p1: Int) {//实现序列化
        ParcelUtils.writeToParcel(parcel, extra)
        ParcelUtils.writeToParcel(parcel, title)
        ParcelUtils.writeToParcel(parcel, source)
        ParcelUtils.writeToParcel(parcel, url)
    }

    override fun encode(): ByteArray? {
        val jsonObject = JSONObject()
        try {
            // extra is written only when it is non-empty, so a message without it encodes just the
            // three share fields.
            if (!TextUtils.isEmpty(extra))
                jsonObject.put("extra", extra)
            jsonObject.put("title", title)
            jsonObject.put("source", source)
            jsonObject.put("url", url)
            return jsonObject.toString().toByteArray()
        } catch (e: JSONException) {
            e.printStackTrace()
            XNLog.e("PokeMessage encode error:$e")
        }
        return null
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ShareMessage> {
        fun obtain(title: String, source: String, url: String): ShareMessage {
            return ShareMessage().apply {
                this.title = title
                this.source = source
                this.url = url
            }
        }

        override fun createFromParcel(parcel: Parcel): ShareMessage {
            return ShareMessage(parcel)
        }

        override fun newArray(size: Int): Array<ShareMessage?> {
            return arrayOfNulls(size)
        }
    }
}
