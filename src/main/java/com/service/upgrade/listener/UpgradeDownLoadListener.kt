/*
 * Callbacks for an upgrade download's start, progress, finish and error, plus messages to show.
 */
package com.service.upgrade.listener

interface UpgradeDownLoadListener {
    fun downlaodError()
    fun downloadProgress(currentOffset: Long, totalLength: Long)
    fun downlaodFinsh()
    fun downloadStart()
    fun downloadToast(msg: String?)
}
