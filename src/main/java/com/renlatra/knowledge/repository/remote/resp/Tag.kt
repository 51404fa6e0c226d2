package com.renlatra.knowledge.repository.remote.resp

/**
 * One tag of a knowledge article.
 */
data class Tag(val name: String?)
