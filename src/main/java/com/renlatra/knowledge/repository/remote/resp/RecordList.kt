package com.renlatra.knowledge.repository.remote.resp

/**
 * A page of the question and answer lists: its items are under "records".
 */
data class RecordList<T>(val records: List<T>?)
