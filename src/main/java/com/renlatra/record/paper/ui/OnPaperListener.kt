/*
 * Callbacks the host screen implements: set the toolbar title text, and ask to delete a record by
 * its id.
 */
package com.renlatra.record.paper.ui

interface OnPaperListener {
    fun onReceiveTitle(title: String)

    fun onShowDelete(id: Long)
}
