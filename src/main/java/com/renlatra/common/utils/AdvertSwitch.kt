package com.renlatra.common.utils

import java.io.Serializable

/**
 *  广告对象
 */
class AdvertSwitch:Serializable {
    /**
     * 问答详情
     */
    var wenda_xiangqing = 0

    /**
     * 主页插屏0.不开启广告  1.开启广告
     */
    var shouye_chaping = 0

    /**
     * 退出信息流0.不开启广告  1.开启广告
     */
    var tuichu_xinxiliu = 0

    /**
     * 我的页信息流广告 0.不开启广告  1.开启广告
     */
    var wode_xxl = 0

    /**
     * 问答页信息流广告0.不开启广告  1.开启广告
     */
    var wenda_xxl = 0

    /**
     * 八卦版块信息流页广告
     */
    var bagua_bkxxl = 0

    /**
     * 分类页插屏广告
     */
    var xqy_cp = 0

    /**
     * 健康讲师视频广告
     */
    var jkfx_js = 0

    /**
     * IM文字聊天广告
     */
    var slwz_js = 0

    /**
     * IM语音聊天广告
     */
    var slyy_js = 0

    /**
     * 首页文章视频广告
     */
    var wz_js = 0

    /**
     * 朋友圈文章视频广告
     */
    var qnwz_js = 0

    /**
     * 开屏请求1
     */
    var reqi_kaiping_01 = 0

    /**
     * 开屏请求2
     */
    var reqi_kaiping_02 = 0

    /**
     * 冷启动开屏请求1
     */
    var lengqi_kaiping_01 = 0

    /**
     * 冷启动开屏请求2
     */
    var lengqi_kaiping_02 = 0
}
