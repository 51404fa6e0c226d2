/*
 * Body for question-save: account mode, text, image URLs and anonymity flag.
 */
package com.renlatra.knowledge.repository.remote.req

data class QuestionSaveRequest(
        val accountMode: Int,
        val content: String,
        val imageUrls: List<String>,
        val isAnonymous: Int,

        )
