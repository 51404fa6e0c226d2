package com.renlatra.knowledge.data

import com.renlatra.base.vo.IHomeVO
import com.renlatra.knowledge.vo.IInfoFlow

/**
 * 八卦闲聊-分区标题（正在热聊、在线顾问、热门内容）
 */
data class GossipCategoryTag(val tag: String) : IInfoFlow, IHomeVO
