package com.renlatra.home.vo

import com.renlatra.base.vo.IHomeVO

/**
 * Placeholder row for the question list while the feed loads.
 */
data class QuestionLoadingHomeVO(val name: String) : IHomeVO
