package com.renlatra.record.main.repository.remote.resp

/**
 * Explanation link of one record type (physiologicalStateDescribe, keyed by the type as a string).
 */
class LinkBean(var url: String? = null)
