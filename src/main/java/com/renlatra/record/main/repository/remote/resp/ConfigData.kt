/*
 * Serializable app configuration: advert and feature switches, advert position ids, leave-message
 * wording and a storage bucket host.
 */
package com.renlatra.record.main.repository.remote.resp

import com.renlatra.common.utils.AdvertSwitch
import com.renlatra.mine.vo.FunctionBlockSwitch
import java.io.Serializable

/**
 * Only the two switches and the leave-message config are nullable; the rest start with empty
 * defaults.
 */
class ConfigData: Serializable {

    // 广告开关
    var advertSwitch: AdvertSwitch? = null
    // 功能锁开关
    var functionBlockSwitch: FunctionBlockSwitch? = null
    //广告位id
    var advertPositionJson: AdvertPositionJson = AdvertPositionJson()
    // 留言提示文字
    var leaveMessage: LeaveMessageConfig? = null
    // 存储桶访问主机
    var bucketAccessHost: String = ""

    // 留言提示文字
    class LeaveMessageConfig : Serializable {
        // 留言标题
        var leaveMessageTitle: String = ""
        // 回复人昵称
        var leaveMessageReplyer: String = ""
    }

    /**
     * The config field defaults to an instance whose ids are both empty strings.
     */
    class AdvertPositionJson : Serializable {
        var wenda_xxl: String = ""
        var bagua_bkxxl: String = ""
    }
}
