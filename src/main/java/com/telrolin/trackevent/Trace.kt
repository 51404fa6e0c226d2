/*
 * Fans each analytics event out to three trackers: DataFinderFactrory, UMFactory and the
 * TidalHealthXNPlusAPI instance. The keyed form fills a fresh map through the caller's lambda and
 * converts it into a JSONObject and a string map for the first two trackers. Build gathers
 * non-null fields and hands them to that keyed form on commit.
 */
package com.telrolin.trackevent

import org.json.JSONObject

object Trace {

    fun onEvent(eventId: String) {
        DataFinderFactrory.onEvent(eventId)
        UMFactory.onEvent(eventId)
        TidalHealthXNPlusAPI.getInstance().onCustom(eventId,null)
    }

    fun onEvent(eventId: String, map: (HashMap<String, Any?>) -> Unit) {
        val jsonObject = JSONObject()
        val tempMap = HashMap<String, String>()
        val hashMap = HashMap<String, Any?>()
        map.invoke(hashMap)
        // Null values are skipped; UMFactory receives the values as strings.
        for ((key, value) in hashMap) {
            if (value == null) continue
            jsonObject.put(key, value)
            tempMap[key] = value.toString()
        }
        DataFinderFactrory.onEvent(eventId, jsonObject)
        UMFactory.onEvent(eventId, tempMap)
        // This tracker gets the caller's lambda itself, not the filtered map built above.
        TidalHealthXNPlusAPI.getInstance().onEvent(eventId,map)
    }

    class Build constructor(var eventId:String) {

        /**
         * Holds only non-null values because every setter skips null, and a repeated key
         * overwrites the earlier value.
         */
        private val params: HashMap<String, Any> = HashMap()

        fun name(name:String?) : Build {
            name?.let {
                params["name"] = it
            }
            return this
        }

        fun type(type:String?) : Build {
            type?.let {
                params["type"] = it
            }
            return this
        }

        fun page(page:String?) : Build {
            page?.let {
                params["page"] = it
            }
            return this
        }
        fun params(key:String,value : Any?) : Build {
            value?.let {
                this.params[key] = value
            }
            return this
        }
        fun commit(){
            // A builder with no parameters sends nothing, so Build("x").commit() records no event.
            if (params.isEmpty()) return
            onEvent(eventId,{ it.putAll(params) })
        }
    }
}
