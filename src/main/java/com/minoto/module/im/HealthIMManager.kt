/*
 * Sets up and drives the app's Rong IM session as a singleton. init configures the SDK once with
 * an environment-chosen app key. It registers custom message types and their views, user lookup,
 * extensions, routes and image loading, and then tries a first connection. The object also listens
 * on EventBus: it reconnects with the stored token on login, and it clears that token and logs out
 * on logout. The token is kept in preferences under "imToken". HealthIMConnectCallback saves a
 * refetched token there and may call connect again with a lower retry count.
 */
package com.minoto.module.im

import android.app.Application
import android.content.Context
import com.renlatra.common.Session
import com.renlatra.service.login.EventLoginOut
import com.renlatra.service.login.LoginEvent
import com.minoto.module.im.emotion.CustomStickerExtensionModule
import com.minoto.module.im.message.FreeChatNtfMessage
import com.minoto.module.im.message.FreeChatNtfMessageProvider
import com.minoto.module.im.message.FreeChatPackageMessage
import com.minoto.module.im.message.FreeChatPackageMessageProvider
import com.minoto.module.im.message.JoinChatRoomNtfMessage
import com.minoto.module.im.message.JoinChatRoomNtfMessageProvider
import com.minoto.module.im.message.ShareMessage
import com.minoto.module.im.message.ShareMessageItemProvider
import com.minoto.module.im.ui.ChatRoomActivity
import com.minoto.module.im.ui.TeacherConversationActivity
import com.xn.framework.App
import com.xn.framework.env.AbstractHost
import com.xn.utils.PrefsAccessor
import com.xn.utils.XNLog
import io.rong.callkit.RongCallModule
import io.rong.imkit.IMCenter
import io.rong.imkit.RongIM
import io.rong.imkit.config.RongConfigCenter
import io.rong.imkit.conversation.extension.DefaultExtensionConfig
import io.rong.imkit.conversation.extension.MessageHook
import io.rong.imkit.conversation.extension.RongExtensionManager
import io.rong.imkit.userinfo.RongUserInfoManager
import io.rong.imkit.utils.RouteUtils
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import io.rong.imlib.model.MessageContent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

object HealthIMManager {

    /**
     * Local and dev builds reuse the QA key; only release builds get the release key.
     */
    private val appKey = object : AbstractHost() {
        override fun local(): String {
            return qa()
        }

        override fun dev(): String {
            return qa()
        }

        override fun qa(): String {
            return QA_APP_KEY
        }

        override fun release(): String {
            return RELEASE_APP_KEY
        }
    }

    private const val TAG = "HealthIMManager"

    /**
     * Runs when the object is first accessed, so login and logout events are only received from
     * then on.
     */
    init {
        EventBus.getDefault().register(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: LoginEvent) {
        // The stored token may still be empty here if none was saved earlier; a new token is
        // fetched only through the callback's token-error path.
        connect(findToken())
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogout(event: EventLoginOut) {
        // The token is removed first so that a later tryConnect on app start does not reuse it.
        removeToken()
        RongIM.getInstance().logout()
    }

    fun init(application: Application) {
        initPush()
        // The SDK is initialized before tryConnect, so the first connect goes to an initialized
        // client.
        RongIM.init(application, appKey.host(), true)
        tryConnect()
        initCustomMessageConfig()
        initUserInfoProvider()
        initExtensionModule()
        initConversation()

        RongConfigCenter.featureConfig().kitImageEngine = HealthIMKitImageEngine()
        RongIM.getInstance().setVoiceMessageType(IMCenter.VoiceMessageType.HighQuality)

        //分享链接转为分享消息
        MessageHook.inject(HealthIMMessageHook())
    }

    private fun tryConnect() {
        val imToken = findToken()
        XNLog.d(TAG, "tryConnect imToken:$imToken")
        // Connects when a token is stored, or when the session is logged in even with an empty
        // token, in which case connect gets an empty string; with neither, nothing happens.
        if (imToken.isNotEmpty() || Session.isLogin()) {
            connect(imToken)
        }
    }

    /**
     * Each token-error retry in HealthIMConnectCallback passes one less than the count it holds,
     * so the default of 3 allows up to three token refetches in a row.
     */
    fun connect(token: String, retryCount: Int = 3) {
        XNLog.d(TAG, "connect token:$token")
        RongIM.connect(token, 0, HealthIMConnectCallback(retryCount))
    }

    fun joinChatRoom(context: Context, roomId: String, roomTitle: String) {
        // Re-points the conversation route to ChatRoomActivity; initConversation registers
        // TeacherConversationActivity for the same type, and ChatRoomActivity's destroy or a failed
        // join points it back there.
        RouteUtils.registerActivity(
            RouteUtils.RongActivityType.ConversationActivity,
            ChatRoomActivity::class.java
        )
        // Joins an existing room only; the callback either opens the conversation or restores the
        // default route.
        RongIMClient.getInstance()
            .joinExistChatRoom(roomId, 10, HealthIMJoinChatRoomCallback(context, roomId, roomTitle))
    }

    private fun initExtensionModule() {
        RongExtensionManager.getInstance().setExtensionConfig(DefaultExtensionConfig())
        RongExtensionManager.getInstance().registerExtensionModule(RongCallModule())
        RongExtensionManager.getInstance().registerExtensionModule(CustomStickerExtensionModule())
    }

    private fun initCustomMessageConfig() {
        // The four custom content classes are registered with the client, and one item provider
        // per class is added for the conversation screen.
        val list = ArrayList<Class<out MessageContent?>>()
        list.add(FreeChatPackageMessage::class.java)
        list.add(FreeChatNtfMessage::class.java)
        list.add(ShareMessage::class.java)
        list.add(JoinChatRoomNtfMessage::class.java)
        RongIMClient.registerMessageType(list)
        RongConfigCenter.conversationConfig()
            .addMessageProvider(FreeChatPackageMessageProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(ShareMessageItemProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(FreeChatNtfMessageProvider())
        RongConfigCenter.conversationConfig().addMessageProvider(JoinChatRoomNtfMessageProvider())
    }

    private fun initUserInfoProvider() {
        // Unknown users are looked up through HealthIMUserInfoProvider, which fills the kit's
        // cache later, once the server replies.
        RongUserInfoManager.getInstance().setUserInfoProvider(HealthIMUserInfoProvider(), true)
    }

    private fun initPush() {
        IMPush.initPush()
    }

    /**
     * Sets the default conversation screen; joinChatRoom overrides this same route while a chat
     * room is open.
     */
    private fun initConversation() {
        RouteUtils.registerActivity(
            RouteUtils.RongActivityType.ConversationActivity,
            TeacherConversationActivity::class.java
        )
        RongConfigCenter.conversationConfig()
            .setConversationClickListener(HealthIMConversationClickListener())
        // Read receipts are on for private, group and encrypted conversations only; chat rooms and
        // customer service are left out.
        RongConfigCenter.featureConfig().enableReadReceipt(
            Conversation.ConversationType.PRIVATE,
            Conversation.ConversationType.GROUP,
            Conversation.ConversationType.ENCRYPTED
        )

    }

    internal fun saveToken(token: String) {
        PrefsAccessor.getInstance(App.getContext()).saveString("imToken", token)
    }

    private fun removeToken() {
        PrefsAccessor.getInstance(App.getContext()).remove("imToken")
    }

    private fun findToken(): String {
        // A missing value and a null value both come back as an empty string.
        return PrefsAccessor.getInstance(App.getContext()).getString("imToken", "") ?: return ""
    }

    const val QA_APP_KEY = "YOUR_QA_APP_KEY"
    const val RELEASE_APP_KEY = "YOUR_RELEASE_APP_KEY"

}
