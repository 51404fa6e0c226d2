/*
 * Declares the mine module's ARouter provider, which reports the current mode, starts a user-data
 * sync that reports through the nested callback, returns pregnancy data and shows the consultation
 * pay dialog.
 */
package com.renlatra.service.mine

import android.content.Context
import com.alibaba.android.arouter.facade.template.IProvider
import com.renlatra.service.mine.entities.Pregnancy
import com.renlatra.service.mine.entities.UserInfo

interface IMineProvider : IProvider {
    /***
     * 获取当前模式：经期/孕期
     */
    fun getModeType():Int


    /**
     * 开始同步用户数据
     */
    fun syncData(user: UserInfo, callback: ModelSettingCallback)

    /**
     * 获取预产日信息
     */
    fun getPregnancy(): Pregnancy?
    /*
    咨询付费弹窗
    */
    fun showPayDialog(context:Context?,expertId:String?);

    interface ModelSettingCallback {
        fun modelSettingError(msg: String)
        fun modelSettingSuccessed()
    }
    /**
     * Gives IProvider's init an empty body, so implementations need not override it.
     */
    override fun init(context: Context?) {

    }
}
