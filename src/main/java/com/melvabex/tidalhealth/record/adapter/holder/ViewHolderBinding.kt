/*
 * Contract for filling a holder's views from one item and payloads.
 */
package com.melvabex.tidalhealth.record.adapter.holder

interface ViewHolderBinding<T> {
    fun bindData(data: T, payloads: MutableList<Any>)
}
