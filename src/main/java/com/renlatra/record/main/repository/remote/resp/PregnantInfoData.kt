/*
 * Describes one pregnancy record with its start and birth dates and its examination list, and
 * passes between components as a Parcelable.
 */
package com.renlatra.record.main.repository.remote.resp

import android.os.Parcel
import android.os.Parcelable

class PregnantInfoData() : Parcelable {

    var prenatalId: Int? = 0
    var timestamp: Long? = 0L
    var startDate: String? = null
    var birthDate: String? = null
    var examinations: List<PregnantExaminationsBean>? = null


    /**
     * Reads in the same order writeToParcel writes: id, startDate, birthDate, timestamp,
     * examinations. Changing only one side misreads every later field.
     */
    constructor(parcel: Parcel) : this() {
        prenatalId = parcel.readValue(Int::class.java.classLoader) as? Int
        startDate = parcel.readString()
        birthDate = parcel.readString()
        timestamp = parcel.readValue(Long::class.java.classLoader) as? Long
        // A null list written by writeTypedList reads back as null. Each item goes through
        // PregnantExaminationsBean's own parcel code, so its examinationsState is reset.
        examinations = parcel.createTypedArrayList(PregnantExaminationsBean.CREATOR)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(prenatalId)
        parcel.writeString(startDate)
        parcel.writeString(birthDate)
        parcel.writeValue(timestamp)
        parcel.writeTypedList(examinations)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PregnantInfoData> {
        override fun createFromParcel(parcel: Parcel): PregnantInfoData {
            return PregnantInfoData(parcel)
        }

        override fun newArray(size: Int): Array<PregnantInfoData?> {
            return arrayOfNulls(size)
        }
    }
}
