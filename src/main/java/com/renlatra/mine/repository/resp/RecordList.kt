/*
 * Holds the items of one page, of any type, in records, which starts as an empty list.
 */
package com.renlatra.mine.repository.resp

import java.util.ArrayList

/**
 * One page of a paged list.
 */
class RecordList<T> {
    var records: ArrayList<T> = ArrayList()
}
