/*
 * Single-method callback given the question and answer ids to delete.
 */
package com.renlatra.knowledge.ui.dialog.listener

fun interface KnowledgeBottomDeleteListener {
    fun doDelete(questionId: String?, answerId: String?)
}
