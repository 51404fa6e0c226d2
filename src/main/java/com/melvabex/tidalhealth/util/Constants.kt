/*
 * Holds a preference key for the first-install flag, start ids and type codes for repeated rate
 * and pain records, and an app id value.
 */
package com.melvabex.tidalhealth.util

class Constants {
    companion object {

        /**
         * 账号登录中第一次安装
         * */
        const val SP_FIRST_INSTALL = "sp_first_install"

        /**
         * 主任务表重复事件ID 起始id
         * */
        const val RECORD_RATE_ID_START=129
        const val RECORD_TYPE_RATE=100

        /**
         * 数值表重复事件id 起始id
         * */
        const val RECORD_PAIN_ID_START=134
        const val RECORD_TYPE_PAIN=200

         val SHANYAN_AppId = "YOUR_SHANYAN_APP_ID"
    }
}
