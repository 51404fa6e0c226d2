/*
 * A FileProvider that logs when the system creates it and then runs FileProvider's own onCreate.
 */
package com.telrolin.common.provider

import androidx.core.content.FileProvider
import com.telrolin.common.util.CommonLogUtil as LogUtil

class SDKInitProvider : FileProvider() {

    override fun onCreate(): Boolean {
        LogUtil.e("SDKInitProvider")
        return super.onCreate()
    }

    fun initSdk() {
    }


}
