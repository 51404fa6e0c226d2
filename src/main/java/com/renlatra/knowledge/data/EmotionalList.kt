package com.renlatra.knowledge.data

import com.renlatra.base.vo.IHomeVO
import com.renlatra.knowledge.repository.remote.resp.EmotionalResp
import com.renlatra.knowledge.vo.IInfoFlow

/**
 * 首页-情感专区
 */
data class EmotionalList(val emotionalList: List<EmotionalResp>?) : IInfoFlow, IHomeVO
