package com.renlatra.knowledge.repository.remote.resp

/**
 * A page of the knowledge list: its items are under "list".
 */
data class DataList<T>(val list: ArrayList<T>?)
