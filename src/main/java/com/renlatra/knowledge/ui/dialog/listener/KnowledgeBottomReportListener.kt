/*
 * Single-method callback to report a question or answer, given its list position.
 */
package com.renlatra.knowledge.ui.dialog.listener

fun interface KnowledgeBottomReportListener {
    fun doReport(questionId: String?, answerId: String?, position: Int)
}
