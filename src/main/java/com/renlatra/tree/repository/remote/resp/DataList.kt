package com.renlatra.tree.repository.remote.resp

/**
 * One page of a list reply; result holds the page's items.
 */
data class DataList<T>(val result: List<T>? = null)
