/*
 * Holds one reply page. records may stay null, and the counts default to 0.
 */
package com.renlatra.record.analyse.repository.resp

/**
 * One page of a paged list: records of this page, total over all pages.
 */
class RecordList<T> {
    var records: ArrayList<T>? = null
    var total: Int = 0
    var pageNum: Int = 0
    var pageSize: Int = 0
}
