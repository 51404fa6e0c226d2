/*
 * Holds the signed-in user's token and profile in private fields and mirrors each one to
 * preferences under its own key. setLoginInfo writes all fields from a server entity, reloads them
 * through init and posts a login event. The session and user objects read those same fields live,
 * and init hands them to Session and User only when the token and user id are both non-empty.
 */
package com.renlatra.login

import com.chuanglan.shanyan_sdk.OneKeyLoginManager
import com.renlatra.common.ISession
import com.renlatra.common.IUser
import com.renlatra.common.Session
import com.renlatra.common.User
import com.renlatra.login.repository.remote.resp.UserInfoEntity
import com.renlatra.service.login.EventLoginOut
import com.renlatra.service.login.LoginEvent
import com.xn.framework.App
import com.xn.utils.PrefsAccessor
import com.xn.utils.XNLog
import org.greenrobot.eventbus.EventBus

object LoginManager {

    private var token = ""
    private var userId = ""
    private var nickName = ""
    private var avatar = ""
    /**
     * Gender 2 is the default wherever no value is stored or given, including after logout.
     */
    private var gender = 2
    private var phone = ""

    fun init() {
        // The token, user id, name, avatar, gender and phone are reloaded from preferences.
        token = PrefsAccessor.getInstance(App.getContext()).getString("token", "")
        userId = PrefsAccessor.getInstance(App.getContext()).getString("userId", "")
        phone = PrefsAccessor.getInstance(App.getContext()).getString("phone", "")
        nickName = PrefsAccessor.getInstance(App.getContext()).getString("name", "")
        avatar = PrefsAccessor.getInstance(App.getContext()).getString("avatar", "")
        gender = PrefsAccessor.getInstance(App.getContext()).getInt("gender", 2)
        // A logout by either object empties one of these, so a later init skips the injection.
        if (token.isNotEmpty() && userId.isNotEmpty()) {
            Session.inject(session)
            User.inject(user)
        }
    }


    /**
     * The token type is always empty and the expiry always 0; only the token itself is live.
     */
    val session: ISession = object : ISession {
        override fun getTokenType(): String {
            return ""
        }

        override fun getToken(): String {
            return token
        }

        override fun getExpiresIn(): Long {
            return 0
        }

        // Clears only the token and its stored key; the user id and profile stay in memory and in
        // preferences.
        override fun logout() {
            token = ""
            PrefsAccessor.getInstance(App.getContext()).remove("token")
        }
    }


    @JvmField
    val user: IUser = object : IUser {
        override fun id(): String {
            return userId
        }

        override fun name(): String {
            return nickName
        }

        override fun avatar(): String {
            return avatar
        }

        override fun gender(): Int {
            return gender
        }

        override fun introduction(): String {
            return ""
        }

        override fun mobile(): String {
            return phone
        }

        // Resets the in-memory profile to empty strings and gender 2 but removes only the userId
        // key from preferences, so phone, name, avatar and gender stay stored.
        override fun logout() {
            userId = ""
            phone = ""
            nickName = ""
            avatar = ""
            gender = 2
            PrefsAccessor.getInstance(App.getContext()).remove("userId")
            EventBus.getDefault().post(EventLoginOut())
        }
    }

    fun getUser(): IUser = user

    fun setToken(token: String) {
        this.token = token
        PrefsAccessor.getInstance(App.getContext())
            .saveString("token", token)
    }

    fun setUserId(userId: String) {
        this.userId = userId
        PrefsAccessor.getInstance(App.getContext())
            .saveString("userId", userId)
    }

    fun setPhone(phone: String) {
        this.phone = phone
        PrefsAccessor.getInstance(App.getContext())
            .saveString("phone", phone)
    }


    fun setName(name: String) {
        nickName = name
        PrefsAccessor.getInstance(App.getContext())
            .saveString("name", name)
    }

    fun setAvatar(avatar: String) {
        this.avatar = avatar
        PrefsAccessor.getInstance(App.getContext())
            .saveString("avatar", avatar)
    }

    fun setGender(gender: Int) {
        this.gender = gender
        PrefsAccessor.getInstance(App.getContext())
            .saveInt("gender", gender)
    }

    /**
     * A null entity or a null field stores empty strings and gender 2; for example, token "t" with
     * a null user id saves both values, yet init skips the injection and no LoginEvent is posted.
     */
    fun setLoginInfo(userInfoEntity: UserInfoEntity?) {
        setToken(userInfoEntity?.token ?: "")
        setUserId(userInfoEntity?.userId ?: "")
        setPhone(userInfoEntity?.phone ?: "")
        setName(userInfoEntity?.nickname ?: "")
        setAvatar(userInfoEntity?.avatar ?: "")
        setGender(userInfoEntity?.gender ?: 2)
        init()
        if (token.isNotEmpty() && userId.isNotEmpty()) {
            EventBus.getDefault().post(LoginEvent())
        }
    }

    /**
     * The SDK callback only logs its result code and message under the tag shanyan; it reports
     * nothing back to the caller.
     */
    fun initShanYan(shanyanAppid: String) {
        OneKeyLoginManager.getInstance().init(App.getContext(), shanyanAppid) { i, s ->
            XNLog.d("shanyan", "code:$i msg:$s")
        }
    }
}
