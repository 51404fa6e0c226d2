/*
 * Sets up the Midas ad SDK once per app start and registers every ad position ID with the shared
 * com.minoto.ad.AdConfig. init runs only in the main process. It builds the SDK config from the
 * app IDs stored here, starts MidasAdSdk and attaches an exit listener. It then selects "midas" as
 * the ad source and copies the position-to-ID maps from this object and from each feature module
 * into TideAdConfig.
 */
package com.melvabex.tidalhealth.ad

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Process
import android.widget.Toast
import com.valrivel.assemadbase.config.AdConfig
import com.valrivel.assemadbase.impl.IUnitaryListener
import com.valrivel.assemadproxy.MidasAdSdk
import com.renlatra.habit.HabitAd
import com.renlatra.home.repository.local.HomeAd
import com.renlatra.knowledge.KnowAd
import com.renlatra.mine.MineAd
import com.renlatra.module_eat.EatAd
import com.renlatra.recipes.RecipesAd
import com.renlatra.record.analyse.HealthAnalyseAd
import com.minoto.ad.AdLog
import com.minoto.ad.midas.MidasSource
import com.minoto.module.im.ImAd
import com.xn.framework.App
import com.minoto.ad.AdConfig as TideAdConfig

object MidasSdk {

    /**
     * Read only in init to build the SDK config; changing them after init has run has no effect on
     * the running SDK.
     */
    var MidasAppKey: String = "YOUR_MIDAS_APP_KEY"
    var MidasProduct: String = "YOUR_MIDAS_PRODUCT_ID"

    /**
     * Passed in init as the entrust map values, keyed by the network names.
     */
    var CSJAppId: String = "YOUR_CSJ_APP_ID"
    var YHLAppId: String = "YOUR_YHL_APP_ID"
    var KSAppId: String = "YOUR_KS_APP_ID"
    var BqtAppId: String = "YOUR_BQT_APP_ID"

    var Debug_OpenADId: String = "adpos_7763079601"
    var Release_OpenADId: String = "adpos_3443948901"

    /**
     * Logical position keys for the launcher and for the two keys in AD_POSITION_MAP that
     * HealthAdLoader checks.
     */
    const val AD_POS_LAUNCHER_COLD = "LAUNCHER_AD_POS"
    const val AD_POS_LAUNCHER_COLD_SECOND = "LAUNCHER_AD_POS_SECOND"
    const val AD_POS_LAUNCHER_HOT = "LAUNCHER_HOT_AD_POS"
    const val AD_POS_LAUNCHER_HOT_SECOND = "LAUNCHER_HOT_AD_POS_SECOND"

    const val AD_POS_CP_MAIN = "LAUNCHER_CP_MAIN"
    const val AD_POS_LOG_OUT = "LAUNCHER_LOG_OUT"


    /**
     * Each value pairs two ad IDs, but init registers only the second. For example AD_POS_CP_MAIN
     * is registered as "adpos_8163630761", and the four launcher keys share an identical first
     * element that is never read.
     */
    private val AD_POSITION_MAP = hashMapOf(
        Pair(
            AD_POS_LAUNCHER_COLD, Pair(
                "adpos_1356027501", "adpos_2898412601"
            )
        ),
        Pair(
            AD_POS_LAUNCHER_COLD_SECOND, Pair(
                "adpos_1356027501", "adpos_9512291801"
            )
        ),
        Pair(
            AD_POS_LAUNCHER_HOT, Pair(
                "adpos_1356027501", "adpos_3971796701"
            )
        ),
        Pair(
            AD_POS_LAUNCHER_HOT_SECOND, Pair(
                "adpos_1356027501", "adpos_5721286601"
            )
        ),
        Pair(
            AD_POS_CP_MAIN, Pair(
                "adpos_7308951022", "adpos_8163630761"
            )
        ),
        Pair(
            AD_POS_LOG_OUT, Pair(
                "adpos_3873742561", "adpos_7415550561"
            )
        ),
    )

    fun init(application: Application) {
        // A secondary process has a name that differs from the package name and returns here
        // without setting anything up. If the lookup finds no process it returns "", which also
        // skips setup.
        val currentProcessName = getCurrentProcessName(application);
        if (application.packageName != currentProcessName) {
            return;
        }
        // Maps each delegated network name to its app ID for the SDK.
        val entrustInitMap = HashMap<String, String?>() //委托广告参数
        entrustInitMap["chuanshanjia"] = CSJAppId
        entrustInitMap["youlianghui"] = YHLAppId
        entrustInitMap["kuaishou"] = KSAppId //快手
        entrustInitMap["baiqingteng"] = BqtAppId //白青藤
        // Passed empty, so no activity classes are registered with the SDK.
        val inBlacklistClasses = ArrayList<Class<*>>()
        val configMidas = AdConfig.Build()
            .setAppId(MidasAppKey)
            .setProductId(MidasProduct)
            .setChannel(App.getChannel())
            .setIsFormal(true)
            .setSplashBottomHeightDp(108)//开屏底部高度
            .setEntrustInitMap(entrustInitMap)
            .setCompliance(true)
            .registerAppSceneActivityClassList(inBlacklistClasses)
            .build()
        // The SDK must be initialised before the listener is registered on it.
        MidasAdSdk.init(application, configMidas)
        // The listener only shows short toasts when the user confirms exit or keeps browsing.
        MidasAdSdk.registerUnitaryListener(object : IUnitaryListener {
            override fun onConfirmExit() {
                Toast.makeText(application, "确认退出", Toast.LENGTH_SHORT).show()
            }

            override fun onContinueBrowsing() {
                Toast.makeText(application, "继续浏览", Toast.LENGTH_SHORT).show()
            }
        })

        // Registers MidasSource under "midas" and selects it; HealthAdLoader.findAdSource returns
        // the same string.
        TideAdConfig.addSupport("midas", MidasSource::class.java)
        TideAdConfig.source = "midas"
        AdLog.isDebug = false

        // Without this line HealthAdLoader.intercept blocks every position.
        TideAdConfig.isEnable = true

        // This and each feature module's map are merged into the one TideAdConfig, so findAdId can
        // resolve positions from any module.
        AD_POSITION_MAP.forEach {
            TideAdConfig.putAd(it.key, it.value.second ?: "")
        }
        KnowAd.AD_POSITION_MAP.forEach {
            TideAdConfig.putAd(it.key, it.value.second ?: "")
        }
        HealthAnalyseAd.AD_POSITION_MAP.forEach {
            TideAdConfig.putAd(it.key, it.value.second ?: "")
        }
        ImAd.AD_POSITION_MAP.forEach {
            TideAdConfig.putAd(it.key, it.value.second ?: "")
        }
        RecipesAd.AD_POSITION_MAP.forEach {
            TideAdConfig.putAd(it.key, it.value.second ?: "")
        }
        EatAd.AD_POSITION_MAP.forEach {
            TideAdConfig.putAd(it.key, it.value.second ?: "")
        }
        HabitAd.AD_POSITION_MAP.forEach {
            TideAdConfig.putAd(it.key, it.value.second ?: "")
        }
        MineAd.AD_POSITION_MAP.forEach {
            TideAdConfig.putAd(it.key, it.value.second ?: "")
        }
        HomeAd.AD_POSITION_MAP.forEach {
            TideAdConfig.putAd(it.key, it.value.second ?: "")
        }
    }

    /**
     * Finds this process's name by matching its pid against the running app processes. It returns
     * an empty string when no entry matches.
     */
    private fun getCurrentProcessName(application: Application): String {
        val pid = Process.myPid()
        val activityManager: ActivityManager =
            application.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        activityManager.getRunningAppProcesses().forEach {
            if (it.pid == pid) {
                return it.processName
            }
        }
        return "";
    }


}
