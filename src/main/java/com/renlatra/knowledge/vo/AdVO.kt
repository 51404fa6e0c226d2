/*
 * Home and info-flow item that records whether an ad is closed.
 */
package com.renlatra.knowledge.vo

import com.renlatra.base.vo.IHomeVO

data class AdVO(
    var isClose: Boolean
) : IInfoFlow, IHomeVO
