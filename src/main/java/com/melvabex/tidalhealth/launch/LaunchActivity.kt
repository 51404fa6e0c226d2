/*
 * Cold-start activity that gates entry on a policy agreement and a one-time permission request,
 * then fetches remote config, optionally shows a two-slot splash ad and finally opens
 * MainActivity. Control runs from onCreate through the policy check to processPermission and
 * initLaunch, which asks LaunchVM for config; the LiveData observer set up in onCreate takes over
 * when that result arrives. The ad's timeout and completion both lead to checkGuide, which records
 * login state and navigates away, while permission outcomes are reported through Track.
 */
package com.melvabex.tidalhealth.launch

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.gyf.immersionbar.ImmersionBar
import com.melvabex.common.util.ActivityUtil
import com.melvabex.tidalhealth.HealthApp
import com.melvabex.tidalhealth.Track
import com.melvabex.tidalhealth.ad.SplashDoubleAd
import com.melvabex.tidalhealth.databinding.ActivityLaunchBinding
import com.melvabex.tidalhealth.main.MainActivity
import com.melvabex.tidalhealth.util.HuaweiADUtil
import com.melvabex.tidalhealth.util.guide.GuideDataUtil
import com.renlatra.common.Session
import com.renlatra.common.utils.AdStatusHelper
import com.renlatra.mine.MineManager
import com.xn.trace.Trace

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

class LaunchActivity : AppCompatActivity(), EasyPermissions.PermissionCallbacks {

    private var binding: ActivityLaunchBinding? = null
    protected var mLaunchVM : LaunchVM? = null
    private val permissionUserCase by lazy {  PermissionUserCase(this) }
    private val policyUserCase by lazy {  PolicyUserCase(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()

        // Ends the activity before the view model, policy flow or ActivityUtil registration are
        // set up, so mLaunchVM stays null on this path.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) { //任务被带到前台时直接关闭
            finish()
            return
        }
        mLaunchVM = ViewModelProvider(this).get(LaunchVM::class.java)
        HuaweiADUtil.processTraceId(this)

        ActivityUtil.addActivity(this)

        analysis("check policy is agree")
        // Nothing proceeds until the policy is agreed; here the application's lazyInit runs only
        // after the user accepts, and before the permission step.
        if (!policyUserCase.isAgree()) {
            analysis("showPolicyDialog")
            policyUserCase.showPolicyDialog(object : PolicyUserCase.OnPolicyListener {
                override fun onAgree() {
                    analysis("onAgree lazyInit begin")
                    (application as HealthApp).lazyInit()
                    analysis("onAgree lazyInit end")
                    processPermission()

                }
            })
        } else {
            processPermission()
        }

        // The observer ignores the delivered value, so a failed config fetch, which posts null,
        // still continues to the ad or guide step. The fetch result is posted on the main thread,
        // so this observer is already registered when it arrives.
        mLaunchVM?.getConfigInfo?.observe(this) {
            if (AdStatusHelper.isOpenColdLaunchKpAd()) {
                analysis("show ad")
                // Slot positions follow the same rule as the hot launch: a slot whose switch is
                // off gets an empty position.
                findViewById<View>(android.R.id.content).let { parent ->
                    SplashDoubleAd.Builder(parent as ViewGroup)
                        .setPosition(if (AdStatusHelper.isOpenColdLaunchKp1Ad()) "LAUNCHER_AD_POS" else "", if (AdStatusHelper.isOpenColdLaunchKp2Ad()) "LAUNCHER_AD_POS_SECOND" else "")
                        .setTimeout(10000)
                        .listener(object : SplashDoubleAd.OnSplashDoubleAdListener{
                            override fun onTimeout() {
                                analysis("show ad onTimeout")
                                onCompleted()
                            }

                            override fun onCompleted() {
                                analysis("show ad onCompleted")
                                checkGuide()
                            }
                        }).show()
                }
            } else {
                analysis("don't show ad, switch is close")
                checkGuide()
            }
        }

    }

    override fun onDestroy() {
        ActivityUtil.removeActivity(this)
        super.onDestroy()
    }

    private fun processPermission() {
        analysis("processPermission")
        // PermissionUserCase stores the requested flag before prompting, so after the first
        // request later launches go straight to initLaunch whatever was granted.
        if (!permissionUserCase.hasRequested()) {
            analysis("requestPermissions")
            permissionUserCase.requestPermissions()
        } else {
            initLaunch()
        }
    }

    /**
     * EasyPermissions calls this only when every requested permission is granted; any denial goes
     * through onPermissionsDenied instead, so initLaunch runs once either way.
     */
    @AfterPermissionGranted(PermissionUserCase.REQUEST_CODE_PERMISSION)
    fun onPermissionSuccess() {
        initLaunch()
    }

    private fun initLaunch() {
        // Calls the fetch function, not the same-named LiveData property observed in onCreate.
        mLaunchVM?.getConfigInfo()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        val params: MutableMap<String, Any?> = HashMap()
        params["permission"] = perms
        params["permission_result"] = "1"
        Track.onGranted(params)
    }

    /**
     * Reports with result "0" and still continues the launch, so denial does not block startup.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        val params: MutableMap<String, Any?> = HashMap()
        params["permission"] = perms
        params["permission_result"] = "0"
        Track.onGranted(params)
        initLaunch()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the result to EasyPermissions, which calls back into the grant and deny methods
        // and the annotated success method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    private fun goNextPage(clazz: Class<out Activity>) {
        analysis("goNextPage")
        val intent = Intent(this, clazz)
        startActivity(intent)
        finish()
    }

    fun checkGuide() {
        analysis("checkGuide")
        Trace.Builder("login_status_custom")
            .name("登录状态上报")
            .page("启动")
            .type("custom")
            .param("state", if (Session.isLogin()) 1 else 0)
            .commit()
        // Every branch opens MainActivity; goNextPage's finish already zeroes the transition, and
        // the first two branches call overridePendingTransition once more after it.
        if (MineManager.isConfigured()) {
            //数据已配置
            goNextPage(MainActivity::class.java)
            overridePendingTransition(0, 0)
        } else {
            //未配置
            if (GuideDataUtil().isFinshGuide()) {
                goNextPage(MainActivity::class.java)
                overridePendingTransition(0, 0)
            } else {
                goNextPage(MainActivity::class.java)
            }
        }
    }

    override fun finish() {
        super.finish()
        // Disables the exit animation for every close, including the early brought-to-front exit.
        overridePendingTransition(0, 0)
    }

    fun analysis(action: String) {
    }
}
