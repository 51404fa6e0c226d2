/*
 * Single method through which a holder binds one item of type T, given a payload list.
 */
package com.renlatra.record.main.adapter.holder

interface ViewHolderBinding<T> {
    fun bindData(data: T, payloads: MutableList<Any>)
}
