/*
 * Describes one prenatal examination and lets it pass between Android components as a Parcelable.
 * The parcel constructor must read fields in exactly the order writeToParcel writes them.
 * examinationsState is not written, so a copy read back holds EXAMINATIONS_STATE_NO.
 */
package com.renlatra.record.main.repository.remote.resp

import android.os.Parcel
import android.os.Parcelable

class PregnantExaminationsBean() : Parcelable {
    var prenatalExaminationId: Int? = 0
    var userDefined: Int? = 0 // 1为自定义检查
    var examinationCode: Int? = 0 // 检查编码
    var preWeek: Int? = 0
    var title: String? = ""
    var point: String? = ""
    var examinationsState: Int = EXAMINATIONS_STATE_NO
    var occurDate: String? = null

    constructor(parcel: Parcel) : this() {
        // writeValue also stores null, so readValue followed by as? turns a written null back into
        // null instead of failing.
        prenatalExaminationId = parcel.readValue(Int::class.java.classLoader) as? Int
        occurDate = parcel.readString()
        userDefined = parcel.readValue(Int::class.java.classLoader) as? Int
        examinationCode = parcel.readValue(Int::class.java.classLoader) as? Int
        preWeek = parcel.readValue(Int::class.java.classLoader) as? Int
        title = parcel.readString()
        point = parcel.readString()
    }

    fun setUserDefined() {
        this.userDefined = 1
    }

    /**
     * True only when userDefined equals 1; null or any other code gives false.
     */
    fun isUserDefined(): Boolean {
        return userDefined != null && userDefined == 1
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(prenatalExaminationId)
        parcel.writeString(occurDate)
        parcel.writeValue(userDefined)
        parcel.writeValue(examinationCode)
        parcel.writeValue(preWeek)
        parcel.writeString(title)
        parcel.writeString(point)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is also the Parcelable CREATOR and holds the negative state codes used by
     * examinationsState.
     */
    companion object CREATOR : Parcelable.Creator<PregnantExaminationsBean> {

        const val EXAMINATIONS_STATE_NO = -3 // 非检测周
        const val EXAMINATIONS_STATE_CURRENT = -2 // 当前测试周
        const val EXAMINATIONS_STATE_DONE = -1 // 已经检测
        override fun createFromParcel(parcel: Parcel): PregnantExaminationsBean {
            return PregnantExaminationsBean(parcel)
        }

        override fun newArray(size: Int): Array<PregnantExaminationsBean?> {
            return arrayOfNulls(size)
        }
    }
}
