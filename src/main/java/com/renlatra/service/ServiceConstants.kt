package com.renlatra.service

object ServiceConstants {

    //Tab 配置
    const val KEY_TAB = "key_tab"
    /**
     * Action code sent alongside KEY_TAB to request a tab switch.
     */
    const val ACTION_SWITCH = 20001

    //Im 消息数量
    const val IM_CHAT_COUNT = "im_chat_count"
    const val IM_VOICE_COUNT = "im_voice_count"

    //Tab 配置
    const val TAB_INDEX = 0//首页
    const val TAB_RECORD = 1 //健康记录
    const val TAB_INFO = 2 //社区
    const val TAB_MINE = 3 //我的
}
