/*
 * Holds the user's mode, period and pregnancy plan in memory as one shared object, backed by
 * MineLocalDataSource. init loads all three from local storage and registers the feedback route.
 * Until init runs, the getters return fresh objects and mode 2. Each save method sets the
 * in-memory value and then writes it to storage.
 */
package com.renlatra.mine

import com.renlatra.mine.repository.local.MineLocalDataSource
import com.renlatra.mine.router.LeaveDispatch
import com.renlatra.service.mine.entities.Period
import com.renlatra.service.mine.entities.Pregnancy
import com.xn.router.NRouter

object MineManager {
    /**
     * This stays 2 until init or saveModel replaces it.
     */
    var modelType: Int = 2

    /** The current mode, period and pregnancy, as most callers read them. */
    val model: Int
        /**
         * The JvmName annotations rename the property getters. Without them, the generated
         * getModel() and getCurrentPeriod() would clash on the JVM with the functions of the same
         * names below.
         */
        @JvmName("currentModel") get() = modelType
    val currentPeriod: Period
        @JvmName("currentPeriod") get() = period
    val currentPregnancy: Pregnancy
        @JvmName("currentPregnancy") get() = pregnancy

    // 月经周期
    var period: Period = Period()

    // 备孕信息
    var pregnancy: Pregnancy = Pregnancy()

    private val localDataSource = MineLocalDataSource()

    /**
     * @desc 初始化
     */
    fun init() {
        period = localDataSource.loadPeriod()
        pregnancy = localDataSource.loadPregnancy()
        modelType = localDataSource.loadModel()
        // 路由转发
        NRouter.addSupport("/mine/feedback", LeaveDispatch::class.java)
    }

    /**
     * @desc 获取当前的月经周期
     */
    fun getCurrentPeriod(): Period {
        // This returns the shared object itself. A caller that changes it changes the in-memory
        // state at once, but nothing is stored until savePeriod is called.
        return period
    }

    /**
     * @desc 保存月经周期
     */
    fun savePeriod(period: Period) {
        this.period = period
        localDataSource.savePeriod(period)
    }

    /**
     * @desc 获取当前的备孕计划
     */
    fun getCurrentPregnancy(): Pregnancy {
        return pregnancy
    }

    /**
     * @desc 保存备孕模式的状态
     */
    fun savePregnancy(pregnancy: Pregnancy) {
        this.pregnancy = pregnancy

        localDataSource.savePregnancy(pregnancy)
    }

    fun isConfigured(): Boolean = modelType != 0

    fun getModel(): Int {
        return modelType
    }

    /**
     * @desc 保存模式
     */
    fun saveModel(model: Int) {
        this.modelType = model
        localDataSource.saveModel(model)
    }

    /**
     * @desc 退出登录
     */
    fun cancellation() {
        // Only local storage is cleared here. The in-memory fields keep their values.
        localDataSource.cancellation()
    }
}
