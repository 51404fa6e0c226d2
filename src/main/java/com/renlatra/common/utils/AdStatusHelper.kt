/*
 * Answers, for each ad placement, whether that ad may be shown, by reading one field of the shared
 * advertSwitch config. Every query first returns false while advertSwitch is null, then passes its
 * field to isOpen, where any value other than 0 counts as on. The two combined launch queries OR
 * together their pair of per-slot queries. advertSwitch must be assigned before any query can
 * return true.
 */
package com.renlatra.common.utils

object AdStatusHelper {
    /**
     * Held on the singleton object, so one assignment affects every caller for the life of the
     * process; replacing it changes only the answers of later calls.
     */
    var advertSwitch: AdvertSwitch? = null

    /**
     * 是否开启开屏广告。true:开启广告;false:不开启广告
     */
    fun isOpenHotLaunchKpAd(): Boolean {
        // No config means closed, the opposite of isOpen, which treats a missing value as open;
        // this guard is what keeps the two cases apart.
        if (isConfigNull()) {
            return false
        }
        // Example: reqi_kaiping_01 = 0 and reqi_kaiping_02 = 1 give false || true = true; only
        // both being 0 turns the hot-launch ad off. Each inner call repeats the null check.
        return if (isOpenHotLaunchKp1Ad() || isOpenHotLaunchKp2Ad()) true else false
    }

    /**
     * 是否开启（热启动）开屏1广告。true:开启广告;false:不开启广告
     */
    fun isOpenHotLaunchKp1Ad(): Boolean {
        if (isConfigNull()) {
            return false
        }
        // Past the guard advertSwitch is non-null and the field is a non-null Int, so isOpen
        // receives the stored number rather than null.
        return isOpen(advertSwitch?.reqi_kaiping_01)
    }

    /**
     * 是否开启（热启动）开屏2广告。true:开启广告;false:不开启广告
     */
    fun isOpenHotLaunchKp2Ad(): Boolean {
        if (isConfigNull()) {
            return false
        }
        return isOpen(advertSwitch?.reqi_kaiping_02)
    }

    /**
     * 是否开启开屏广告。true:开启广告;false:不开启广告
     */
    fun isOpenColdLaunchKpAd(): Boolean {
        if (isConfigNull()) {
            return false
        }
        // Same pairing as the hot-launch query but over lengqi_kaiping_01 and lengqi_kaiping_02;
        // with the AdvertSwitch defaults of 0 both are off and this returns false.
        return if (isOpenColdLaunchKp1Ad() || isOpenColdLaunchKp2Ad()) true else false
    }

    /**
     * 是否开启（冷启动）开屏1广告。true:开启广告;false:不开启广告
     */
    fun isOpenColdLaunchKp1Ad(): Boolean {
        if (isConfigNull()) {
            return false
        }
        return isOpen(advertSwitch?.lengqi_kaiping_01)
    }

    /**
     * 是否开启（冷启动）开屏2广告。true:开启广告;false:不开启广告
     */
    fun isOpenColdLaunchKp2Ad(): Boolean {
        if (isConfigNull()) {
            return false
        }
        return isOpen(advertSwitch?.lengqi_kaiping_02)
    }

    /**
     * 是否开启主页插屏广告。true:开启广告;false:不开启广告
     */
    fun isOpenMainPageAd(): Boolean {
        if (isConfigNull()) {
            return false
        }
        return isOpen(advertSwitch?.shouye_chaping)
    }

    /**
     * 是否开启登出页广告。true:开启广告;false:不开启广告
     */
    fun isOpenLogoutAd(): Boolean {
        if (isConfigNull()) {
            return false
        }
        return isOpen(advertSwitch?.tuichu_xinxiliu)
    }

    /**
     * 是否开启问答详情广告。true:开启广告;false:不开启广告
     */
    fun isOpenQuestionAd(): Boolean {
        if (isConfigNull()) {
            return false
        }
        return isOpen(advertSwitch?.wenda_xiangqing)
    }

    /**
     * 是否开启我的页信息流广告。true:开启广告;false:不开启广告
     */
    fun isMineFragmentAd(): Boolean {
        if (isConfigNull()) {
            return false
        }
        return isOpen(advertSwitch?.wode_xxl)
    }

    /**
     * 是否开启问答页信息流广告。true:开启广告;false:不开启广告
     */
    fun isQuestionListAd(): Boolean {
        if (isConfigNull()) {
            return false
        }
        return isOpen(advertSwitch?.wenda_xxl)
    }

    /**
     * 是否开启八卦版块信息流页广告。true:开启广告;false:不开启广告
     */
    fun isKnowListAd(): Boolean {
        if (isConfigNull()) {
            return false
        }
        return isOpen(advertSwitch?.bagua_bkxxl)
    }

    /**
     * 是否开启分类页插屏广告。true:开启广告;false:不开启广告
     */
    fun isScreenAd(): Boolean {
        if (isConfigNull()) {
            return false
        }
        return isOpen(advertSwitch?.xqy_cp)
    }

    /**
     * 是否开启健康讲师视频广告。true:开启广告;false:不开启广告
     */
    fun isHealthVideoAd(): Boolean {
        if (isConfigNull()) {
            return false
        }
        return isOpen(advertSwitch?.jkfx_js)
    }

    /**
     * 是否开启IM文字聊天广告。true:开启广告;false:不开启广告
     */
    fun isImChatVideoAd(): Boolean {
        if (isConfigNull()) {
            return false
        }
        return isOpen(advertSwitch?.slwz_js)
    }

    /**
     * 是否开启IM语音聊天广告。true:开启广告;false:不开启广告
     */
    fun isImVoiceVideoAd(): Boolean {
        if (isConfigNull()) {
            return false
        }
        return isOpen(advertSwitch?.slyy_js)
    }

    /**
     * 是否开启首页文章视频广告。true:开启广告;false:不开启广告
     */
    fun isHomeArticleVideoAd(): Boolean {
        if (isConfigNull()) {
            return false
        }
        return isOpen(advertSwitch?.wz_js)
    }

    /**
     * 是否开启朋友圈文章视频广告。true:开启广告;false:不开启广告
     */
    fun isChatRoomArticleVideoAd(): Boolean {
        if (isConfigNull()) {
            return false
        }
        return isOpen(advertSwitch?.qnwz_js)
    }

    /**
     * 开关值缺失时视为开启，只有 0 表示关闭
     */
    private fun isOpen(key: Int?): Boolean {
        // Example: 1, 2 or -1 give true, 0 gives false, null gives true.
        return key == null || key != 0
    }

    /**
     * Single not-configured check used at the top of every public query.
     */
    private fun isConfigNull(): Boolean {
        return advertSwitch == null
    }
}
