/*
 * Reports whether each ad placement is enabled, using the shared, mutable AdvertSwitch in
 * advertSwitch. Every query returns false until a switch has been assigned. After that, a
 * placement is on unless its field is exactly 0, so a null field counts as enabled. The hot-launch
 * and cold-launch checks join their two slot checks with OR.
 */
package com.melvabex.tidalhealth.ad

import com.melvabex.tidalhealth.record.repository.remote.resp.AdvertSwitch

object AdStatusHelper {
    /**
     * Must be assigned before any query can return true. Setting it back to null turns every
     * placement off again.
     */
    var advertSwitch: AdvertSwitch? = null
    fun isOpenHotLaunchKpAd(): Boolean {
        if (isConfigNull()) return false
        // True if either slot is on. The inner calls repeat the null-config check.
        return isOpenHotLaunchKp1Ad() || isOpenHotLaunchKp2Ad()
    }

    fun isOpenHotLaunchKp1Ad(): Boolean {
        if (isConfigNull()) return false
        return isOpen(advertSwitch?.reqi_kaiping_01)
    }

    fun isOpenHotLaunchKp2Ad(): Boolean {
        if (isConfigNull()) return false
        return isOpen(advertSwitch?.reqi_kaiping_02)
    }

    fun isOpenColdLaunchKpAd(): Boolean {
        if (isConfigNull()) return false
        return isOpenColdLaunchKp1Ad() || isOpenColdLaunchKp2Ad()
    }

    fun isOpenColdLaunchKp1Ad(): Boolean {
        if (isConfigNull()) return false
        return isOpen(advertSwitch?.lengqi_kaiping_01)
    }

    fun isOpenColdLaunchKp2Ad(): Boolean {
        if (isConfigNull()) return false
        return isOpen(advertSwitch?.lengqi_kaiping_02)
    }

    fun isOpenMainPageAd(): Boolean {
        if (isConfigNull()) return false
        return isOpen(advertSwitch?.shouye_chaping)
    }

    fun isOpenLogoutAd(): Boolean {
        if (isConfigNull()) return false
        return isOpen(advertSwitch?.tuichu_xinxiliu)
    }

    fun isOpenQuestionAd(): Boolean {
        if (isConfigNull()) return false
        return isOpen(advertSwitch?.wenda_xiangqing)
    }

    fun isMineFragmentAd(): Boolean {
        if (isConfigNull()) return false
        return isOpen(advertSwitch?.wode_xxl)
    }

    fun isQuestionListAd(): Boolean {
        if (isConfigNull()) return false
        return isOpen(advertSwitch?.wenda_xxl)
    }

    fun isKnowListAd(): Boolean {
        if (isConfigNull()) return false
        return isOpen(advertSwitch?.bagua_bkxxl)
    }

    fun isScreenAd(): Boolean {
        if (isConfigNull()) return false
        return isOpen(advertSwitch?.xqy_cp)
    }


    /**
     * Null means on, 0 means off, and any other value means on. For example, null→true, 0→false,
     * 1→true, -1→true.
     */
    private fun isOpen(key: Int?): Boolean {
        return if (key == null) true else key != 0
    }

    private fun isConfigNull(): Boolean {
        return advertSwitch == null
    }
}
