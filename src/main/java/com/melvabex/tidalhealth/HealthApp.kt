/*
 * Configures the app when its process starts and splits setup into two stages. In the main process
 * it first builds the App configuration and then runs preInit for modules that do not wait on
 * policy consent. It runs lazyInit for network, ads, tracking, push, login and IM only when
 * PolicyUserCase reports the user has agreed; otherwise lazyInit is not run from here. Keep-alive
 * and lifecycle setup run in every process. The init block registers the default refresh header
 * and footer factories before onCreate.
 */
package com.melvabex.tidalhealth

import android.app.Application

import androidx.appcompat.app.AppCompatDelegate
import androidx.collection.ArrayMap
import androidx.multidex.MultiDexApplication

import com.alibaba.android.arouter.launcher.ARouter
import com.common.upgrade.TidiUpgradeImp
import com.melvabex.common.util.AppUtil
import com.melvabex.common.util.ChannelUtils
import com.melvabex.tidalhealth.ad.HealthAdLoader
import com.melvabex.tidalhealth.ad.MidasSdk
import com.melvabex.tidalhealth.dev.DevTool
import com.melvabex.tidalhealth.launch.PolicyUserCase
import com.melvabex.tidalhealth.main.MainActivity
import com.melvabex.tidalhealth.network.HeadsInterceptor
import com.melvabex.tidalhealth.network.ResponseInterceptor
import com.melvabex.tidalhealth.network.ResponseResultInterceptor
import com.melvabex.tidalhealth.push.Push
import com.melvabex.tidalhealth.util.Constants
import com.melvabex.tidalhealth.util.lifecycler.AppLifeCycleHelper
import com.hjq.toast.ToastUtils
import com.miterix.PxKeepAliveManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.renlatra.base.network.RequestManager
import com.renlatra.base.oss.OssManager
import com.renlatra.login.LoginManager
import com.renlatra.mine.MineManager
import com.renlatra.record.RecordModule
import com.minoto.ad.AdLoader
import com.minoto.db.DBManager
import com.minoto.http.NetworkInterceptors
import com.minoto.module.im.HealthIMManager
import com.xn.framework.App
import com.xn.framework.AppStateTracker
import com.xn.utils.TimeHelper
import com.xn.utils.XNLog

import io.rong.callkit.RongCallKit

class HealthApp : MultiDexApplication() {

    private val tag = "HealthApp"
    override fun onCreate() {
        super.onCreate()
        // Forces the light theme for the whole app, whatever the system setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        // Only the main process runs this block; every other process of the app skips to the
        // keep-alive lines below.
        if (AppUtil.isMainProcess(this)) {
            // This must come first, because preInit reads the context, version code, channel and
            // debug flag back from App.
            App.init(
                App.Builder(this).setDebug(false)
                    .setChannel(ChannelUtils.getChannel(this))
                    .setVersionCode(16).setVersionName("3.4.0")
                    .setGlobal(ArrayMap<String, String>().also {
                        it["bizCode"] = "chaoxijiankang"
                        it["appId"] = "com.health.besties"
                    })
            )
            AppStateTracker.init(this)
            DevTool.initEnv()
            ToastUtils.init(this)
            // The date in this upload path prefix is computed once, at process start.
            OssManager.init("tidal-health-image/appUpload/${TimeHelper.getDate(System.currentTimeMillis())}/")
            preInit()

            // Without consent, lazyInit does not run here, so the network interceptors, tracking
            // init and other services in it are not set up at this point.
            if (PolicyUserCase(this).isAgree()) {
                lazyInit()
            }

        }
        // These three calls sit outside the main-process check, so they run in every process.
        PxKeepAliveManager.getInstance(this).init(this, true)
        PxKeepAliveManager.getInstance(this).setIsOpenAccountAlive(true)
        AppLifeCycleHelper.initLifeCycle(this)
    }


    private fun preInit() {
        XNLog.d(tag, "preInit")
        AdLoader.inject(HealthAdLoader())
        ARouter.init(App.getContext() as Application?)
        // This is the first use of the Track object, which also registers it on EventBus for login
        // and logout events.
        Track.preInit(this)

        TidiUpgradeImp.getInstance().initUpgrade(
            this,
            App.getVersionCode().toString(),
            App.getChannel(),
            App.isDebug()
        )

        DBManager.init()
        RecordModule.init()
        MineManager.init()
        LoginManager.init()
        XNLog.d(tag, "preInit end")

    }

    fun lazyInit() {
        XNLog.d(tag, "lazyInit")
        // Interceptors are added before the other services in this method start.
        initNetwork()
        MidasSdk.init(this)
        Track.init(this)
        Push.init(this)
        LoginManager.initShanYan(Constants.SHANYAN_AppId)
        HealthIMManager.init(this)
        // Passes MainActivity's class name, as a one-element array, as the main page for
        // RongCallKit.
        RongCallKit.setMainPageActivityClass(arrayOf(MainActivity::class.java.name))
        XNLog.d(tag, "lazyInit end")
    }


    private fun initNetwork() {
        // Two request stacks are set up here, and each gets its own HeadsInterceptor instance.
        // NetworkInterceptors pairs it with ResponseInterceptor, and RequestManager pairs it with
        // ResponseResultInterceptor.
        NetworkInterceptors.addInterceptor(HeadsInterceptor())
        NetworkInterceptors.addInterceptor(ResponseInterceptor())
        RequestManager.addInterceptor(HeadsInterceptor())
        RequestManager.addInterceptor(ResponseResultInterceptor())

    }

    /**
     * Runs when the Application object is constructed, before onCreate. The factories are
     * therefore registered before any SmartRefreshLayout is created. Each layout without its own
     * header gets a CommonHeader, and each one without its own footer gets a ClassicsFooter with a
     * drawable size of 20.
     */
    init {
        //设置全局默认配置（优先级最低，会被其他设置覆盖）
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            layout.setPrimaryColorsId(R.color.windowBackground, android.R.color.white)//全局设置主题颜色
            CommonHeader(context)
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            ClassicsFooter(context).setDrawableSize(20f)
        }

    }

}
