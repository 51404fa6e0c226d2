/*
 * Supplies chat user info on demand. getUserInfo starts a server request for the user's profile
 * and returns null at once. When a successful response with data arrives, the profile is converted
 * to a UserInfo and pushed into RongUserInfoManager's cache.
 */
package com.minoto.module.im

import android.net.Uri
import com.renlatra.base.ktx.image
import com.renlatra.mine.repository.MineRepository
import com.renlatra.mine.repository.resp.UserBean
import com.xn.utils.XNLog
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.userinfo.UserDataProvider
import io.rong.imlib.model.UserInfo

private const val TAG = "HealthIMManager"

class HealthIMUserInfoProvider : UserDataProvider.UserInfoProvider {

    override fun getUserInfo(userId: String): UserInfo? {
        XNLog.d(TAG, "$userId load from server...")
        MineRepository().getUserCenterInfo(userId).observeForever {
            if (it.isSuccessful) {
                XNLog.d(TAG, "$userId load from server resp ${it.data?.id} ${it.data?.nickname} ")
                it.data?.let { data ->
                    RongUserInfoManager.getInstance().refreshUserInfoCache(copyToUser(data))
                }
            }
        }

        return null
    }

    private fun copyToUser(user: UserBean?): UserInfo? {
        if (user != null) {
            // Uses the numeric id as a string, the nickname, and the headImg image address as the
            // portrait, or an empty Uri when there is no headImg.
            return UserInfo(user.id.toString(), user.nickname, Uri.parse(user.headImg?.image ?: ""))
        }
        return null
    }
}
