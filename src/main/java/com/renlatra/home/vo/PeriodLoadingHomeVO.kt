package com.renlatra.home.vo

import com.renlatra.base.vo.IHomeVO

/**
 * Placeholder row for the day card while the feed loads.
 */
data class PeriodLoadingHomeVO(val name: String) : IHomeVO
