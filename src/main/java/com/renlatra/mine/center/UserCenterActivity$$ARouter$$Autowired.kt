/*
 * Copies the launching intent's "userId" extra into UserCenterActivity.mUserId, and keeps the
 * field's current value when the intent has no extras.
 */
package com.renlatra.mine.center

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `UserCenterActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        val self = target as UserCenterActivity
        this.serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // The default argument to getString keeps the old value when the key is absent.
        self.mUserId =if (self.intent.extras == null) self.mUserId else self.intent.extras!!.getString("userId", self.mUserId)
    }
}
