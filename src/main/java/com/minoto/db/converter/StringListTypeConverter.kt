/*
 * Lets Room store a list of strings as one JSON text column through Gson.
 */
package com.minoto.db.converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class StringListTypeConverter {
    private val gson = Gson()

    @TypeConverter
    fun stringToList(str: String?): ArrayList<String> {
        if (str.isNullOrEmpty()) {
            return ArrayList()
        }
        // The TypeToken subclass keeps the ArrayList<String> element type past erasure, so Gson
        // builds a typed list.
        val jsonToList = gson.fromJson<ArrayList<String>>(str, object : TypeToken<ArrayList<String>>(){}.type)
        return jsonToList
    }

    @TypeConverter
    fun listToString(list: ArrayList<String>?): String {
        // Null is stored as empty text, which stringToList reads back as an empty list.
        if (list == null) {
            return ""
        }
        val listToJson = gson.toJson(list)
        return listToJson
    }
}
