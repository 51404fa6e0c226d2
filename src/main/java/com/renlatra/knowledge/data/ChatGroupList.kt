package com.renlatra.knowledge.data

import com.renlatra.base.vo.IHomeVO
import com.renlatra.knowledge.repository.remote.resp.ChatGroupResp
import com.renlatra.knowledge.vo.IInfoFlow

/**
 * 首页-职场群列表
 */
data class ChatGroupList(val chatGroupList: List<ChatGroupResp>?) : IInfoFlow, IHomeVO
