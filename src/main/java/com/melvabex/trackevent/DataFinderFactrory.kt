/*
 * Three onEvent overloads take an event id with optional JSON parameters, but their bodies are
 * empty, so calls have no effect.
 */
package com.melvabex.trackevent

import org.json.JSONObject

object DataFinderFactrory {



    fun onEvent(eventId:String,paramsObj:JSONObject.()->Unit) {

    }

    fun onEvent(eventId:String,paramsObj:JSONObject){

    }

    fun onEvent(eventId:String){

    }

}
