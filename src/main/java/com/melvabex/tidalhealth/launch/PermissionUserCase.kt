/*
 * Wraps a one-shot runtime permission request for phone state and external storage, remembering in
 * SP that it was asked.
 */
package com.melvabex.tidalhealth.launch

import android.Manifest
import android.app.Activity

import com.melvabex.common.util.SP

import pub.devrel.easypermissions.EasyPermissions

class PermissionUserCase(private val context : Activity) {

    fun hasRequested() : Boolean {
        return SP.getBoolean(context, SP.SP_REQUEST_PERSSION, false)
    }

    fun requestPermissions() {
        // Marked before prompting, so hasRequested is true whatever the user answers.
        SP.saveBoolean(context, SP.SP_REQUEST_PERSSION, true)
        EasyPermissions.requestPermissions(context, "权限申请提示：\n设备权限:用于关联用户数据\n拒绝权限可能导致部分功能无法正常使用！", REQUEST_CODE_PERMISSION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    companion object {
        const val REQUEST_CODE_PERMISSION = 123
    }

}
