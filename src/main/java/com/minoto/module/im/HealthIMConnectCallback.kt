/*
 * Handles the result of an IM connect attempt. Success and every error are logged. A token-expired
 * or token-incorrect error with retries left fetches a new token and reconnects through
 * HealthIMManager.connect with the count lowered by one. Starting from the default of 3, the chain
 * stops once a callback holds 0.
 */
package com.minoto.module.im

import com.minoto.module.im.repository.IMRepository
import com.xn.utils.XNLog
import io.rong.imlib.RongIMClient

private const val TAG = "HealthIMManager"

class HealthIMConnectCallback(private val retryCount: Int) : RongIMClient.ConnectCallback() {

    override fun onSuccess(t: String) {
        XNLog.d(TAG, "connect onSuccess:$t")
    }

    override fun onError(e: RongIMClient.ConnectionErrorCode) {
        XNLog.d(TAG, "connect onError:${e.name}")
        if ((e == RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_EXPIRE || e == RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT) && retryCount > 0) {
            IMRepository().loadImToken().observeForever {
                if (it.isSuccessful) {
                    XNLog.d(TAG, "loadImToken success:${it.data}")
                    it.data?.let { token ->
                        HealthIMManager.saveToken(token)
                        HealthIMManager.connect(token, retryCount - 1)
                    }
                } else {
                    XNLog.d(TAG, "loadImToken fail ${it.msg}")
                    // On a failed load, any token still present in the response is used for the
                    // retry but is not saved.
                    it.data?.let { token ->
                        HealthIMManager.connect(token, retryCount - 1)
                    }
                }
            }
        }
    }

    override fun onDatabaseOpened(code: RongIMClient.DatabaseOpenStatus?) {

    }
}
