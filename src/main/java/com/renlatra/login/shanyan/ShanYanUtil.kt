/*
 * Thin Kotlin wrappers over the OneKeyLoginManager singleton, each forwarding its arguments and
 * passing the SDK's status and result callbacks unchanged to lambdas. The object keeps no state of
 * its own. Config, listeners and fetched phone info live in the SDK instance, so calls such as
 * setConfig or setActionListener affect every later call made through it.
 */
package com.renlatra.login.shanyan

import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.chuanglan.shanyan_sdk.tool.ShanYanUIConfig

object ShanYanUtil {
    fun getPhoneInfo(callback: (status: Int, result: String) -> Unit) {
        OneKeyLoginManager.getInstance().getPhoneInfo{status, result ->
            callback(status,result)
        }
    }

    fun openLoginAuth(isFinish: Boolean,
                      onLoginStatus: (status: Int, result: String) -> Unit,
                      onKeyLoginClick: (status: Int, result: String) -> Unit) {
        // onLoginStatus is wired to the SDK's first listener argument and onKeyLoginClick to the
        // trailing one, while isFinish passes through as given.
        OneKeyLoginManager.getInstance().openLoginAuth(isFinish,{status, result ->
            onLoginStatus(status,result)
        }) { status, result ->
            onKeyLoginClick(status, result)
        }
    }

    fun finishAuthActivity() {
        OneKeyLoginManager.getInstance().finishAuthActivity()
    }

    fun setActionListener(callback: (actionType: Int, status: Int, result: String) -> Unit) {
        OneKeyLoginManager.getInstance().setActionListener { actionType, status, result ->
            callback(actionType, status, result)
        }
    }

    fun setLoadingVisibility(visibility: Boolean) {
        OneKeyLoginManager.getInstance().setLoadingVisibility(visibility)
    }

    fun setCheckBoxValue(isChecked: Boolean) {
        OneKeyLoginManager.getInstance().setCheckBoxValue(isChecked)
    }

    fun setConfig(builder1: ShanYanUIConfig) {
        // The second theme argument is always passed as null.
        OneKeyLoginManager.getInstance().setAuthThemeConfig(builder1, null)
    }

    fun startAuthentication(callback: (status: Int, result: String) -> Unit){
        OneKeyLoginManager.getInstance().startAuthentication{status, result ->
            callback(status,result)
        }
    }
}
