/*
 * Single-method callback for refresh events; being a fun interface, it accepts a lambda.
 */
package com.xn.recyclerview.core

fun interface OnRefreshListener {
    fun onRefresh()
}
