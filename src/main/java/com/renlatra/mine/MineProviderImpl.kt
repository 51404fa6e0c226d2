/*
 * Serves the mine module to other modules under the ARouter path "/mine/provider", reading its
 * state from MineManager. syncData matches local settings with a logged-in user's profile. For a
 * new user, it uploads the local mode, period and due date through MineRepository. For an existing
 * user, it copies the server's values into MineManager without a network call. Results go back
 * through the callback: the existing-user path always reports success, while the upload path
 * reports success or the server message.
 */
package com.renlatra.mine

import com.alibaba.android.arouter.facade.annotation.Route

import android.content.Context
import com.renlatra.base.network.v1.ResponseResult
import com.renlatra.mine.dialog.OrderPayDialog
import com.renlatra.mine.repository.MineRepository
import com.renlatra.service.login.EventModeSwitch
import com.renlatra.service.mine.IMineProvider
import com.renlatra.service.mine.entities.Pregnancy
import com.renlatra.service.mine.entities.UserInfo
import com.renlatra.service.mine.entities.UserSetting
import org.greenrobot.eventbus.EventBus

/**
 * @desc [IMineProvider] 的实现者
 */
@Route(path = "/mine/provider")
class MineProviderImpl : IMineProvider {

    override fun init(context: Context?) {
        super.init(context)
    }

    override fun getModeType(): Int {
        return MineManager.getModel()
    }

    override fun getPregnancy(): Pregnancy {
        return MineManager.getCurrentPregnancy()
    }

    override fun syncData(userInfo: UserInfo, callback: IMineProvider.ModelSettingCallback) {
        // A new user has no server settings yet, so the locally chosen values are sent up instead.
        if (userInfo.isNewUser) {
            MineRepository().modelSetting(
                MineManager.getModel(),
                MineManager.getCurrentPeriod().menstrual,
                MineManager.getCurrentPeriod().cycle,
                MineManager.getCurrentPregnancy().childbirthDate,
                MineManager.getCurrentPeriod().lastPeriodStart,
                MineManager.getCurrentPeriod().lastPeriodEnd
            )
                .observeForever { responseResultBooleanResponseResult: ResponseResult<UserSetting> ->
                    if (responseResultBooleanResponseResult.isSuccessful) {
                        // Only mode 3 stores a pregnancy id. The id comes from the login profile,
                        // not from the UserSetting response, and a null id is stored as 0.
                        if (MineManager.getModel() == 3) { //正式模式同步 pregnantId
                            val parse = MineManager.getCurrentPregnancy()
                            parse.childbirthId = userInfo.pregnantId ?: 0
                            MineManager.savePregnancy(parse)
                        }
                        callback.modelSettingSuccessed()
                    } else {
                        callback.modelSettingError(responseResultBooleanResponseResult.msg)
                    }
                }
        } else {
            // A null pregnantId keeps the local id.
            if (userInfo.pregnantId != null) {
                val parse = MineManager.getCurrentPregnancy()
                parse.childbirthId = userInfo.pregnantId!!
                MineManager.savePregnancy(parse)
            }

            // The server's period length, cycle and due date are taken where it sends them; the
            // local ones stay where it sends none (null, or an empty date). Its pregnantId was
            // taken above.
            val periodParse = MineManager.getCurrentPeriod()
            periodParse.menstrual= userInfo.customPeriodAverageDays ?: periodParse.menstrual
            periodParse.cycle= userInfo.customPeriodCycleDays ?: periodParse.cycle
            MineManager.savePeriod(periodParse)

            val pregnancyParse = MineManager.getCurrentPregnancy()
            pregnancyParse.childbirthDate = userInfo.birthDate?.takeIf { it.isNotEmpty() } ?: pregnancyParse.childbirthDate
            pregnancyParse.childbirthId= pregnancyParse.childbirthId
            MineManager.savePregnancy(pregnancyParse)
            // The mode is saved before the event is posted. This way, subscribers that read
            // MineManager on EventModeSwitch see the new mode. When no mode is sent, no event is
            // posted.
            userInfo.mode?.let {
                MineManager.saveModel(it)
                EventBus.getDefault().post(EventModeSwitch())
            }
            callback.modelSettingSuccessed()
        }
    }

    override fun showPayDialog(context: Context?, expertId: String?) {
        // If the context or expertId is null, no dialog is shown.
        if (context != null && expertId != null) {
            OrderPayDialog(context, expertId).show()
        }
    }
}
