/*
 * Runs the app's launch screen: it gates start-up on a one-time policy agreement, asks once for
 * the phone-state permission, then signs the user in and routes onward. onStart shows PolicyDialog
 * until the agreement flag is saved; otherwise, and after agreeing, control reaches
 * checkEasyPermission. That method, guarded by isFirst, sets the environment, optionally
 * initialises modules and calls checkLogin, which either reuses the stored user or races a device
 * login against a 2-second timer. Every checkLogin path ends in checkGuide, which starts
 * MainActivity or GuideFlowActivity and finishes this screen without a transition animation.
 */
package com.telrolin.tidalhealth.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.bytedance.applog.AppLog
import com.bytedance.applog.tracker.Tracker
import com.minoto.db.DBUtil
import com.minoto.db.entity.UserInfoEntity
import com.minoto.http.NetWorkConfig
import com.umeng.analytics.MobclickAgent
import com.melvabex.tidalhealth.push.GTFactory
import com.melvabex.tidalhealth.push.GTListener
import com.telrolin.common.CommonApplication
import com.telrolin.common.bean.CommonResponse
import com.telrolin.common.util.ActivityUtil
import com.telrolin.common.util.AppUtil
import com.telrolin.common.util.DeviceUtil
import com.telrolin.common.util.LogUtil
import com.telrolin.common.util.SharedPreferencesUtils
import com.telrolin.common.widget.ReusableDialog
import com.telrolin.tidalhealth.R
import com.telrolin.tidalhealth.databinding.ActivityLaunchBinding
import com.telrolin.tidalhealth.util.CommonUtils
import com.telrolin.tidalhealth.util.HuaweiADUtil
import com.telrolin.tidalhealth.util.getColorCompat
import com.telrolin.tidalhealth.util.guide.GuideDataUtil
import com.telrolin.tidalhealth.viewmodel.MainActVM
import com.telrolin.tidalhealth.widget.dialog.PolicyDialog
import com.telrolin.trackevent.DataFinderFactrory
import com.telrolin.trackevent.TidalHealthXNPlusAPI
import com.telrolin.trackevent.basepage.CommonVMTrackActivity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * 启动页面
 **/

class LaunchActivity : CommonVMTrackActivity<ActivityLaunchBinding, MainActVM>(), EasyPermissions.PermissionCallbacks {

    companion object {
        const val permissionCode = 123
    }

    var isDialogShow = false

    private var mPolicyDialog: PolicyDialog? = null
    var startTime = 0L
    /**
     * Cleared on the first pass through checkEasyPermission that gets past the permission request.
     * This keeps login and routing to at most once per instance, although onStart, the agree
     * button, the grant annotation and onPermissionsDenied can each call that method again.
     */
    var isFirst = true
    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, because Android needs the theme chosen before any views are
        // instantiated.
        setTheme(R.style.AppThemeHealth)
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        /**
         * 防止重复启动
         */
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
        }

        CommonUtils.isMobile("")
    }

    override fun initData() {
        // The flag is saved before getTrackId runs, so the call happens once per preferences
        // store, even if it fails or the process dies during it.
        if (!SharedPreferencesUtils.getBoolean(this,SharedPreferencesUtils.SP_Key_REPORT_HW_AD,false)){
            SharedPreferencesUtils.saveBoolean(this,SharedPreferencesUtils.SP_Key_REPORT_HW_AD,true)
            HuaweiADUtil.getTrackId(packageName,this)
        }
    }

    fun showPolicyDialog() {
        // Built once and cached in mPolicyDialog; later calls, such as the one from the 我再想想
        // button, re-show the same instance.
        if (mPolicyDialog == null) {
            mPolicyDialog = PolicyDialog.Builder(this)
                .setPositiveButton("同意") { dialog, which ->
                    Tracker.onClick(dialog, which)
                    dialog.dismiss()
                    // Saving the agreement flag makes every later onStart skip this dialog and go
                    // straight to checkEasyPermission.
                    SharedPreferencesUtils.saveBoolean(
                        this@LaunchActivity,
                        SharedPreferencesUtils.SP_Key_AGREENGPOLICY,
                        true
                    )
                    checkEasyPermission()

                    TidalHealthXNPlusAPI.getInstance().init()

                }.setNegativeButton("不同意") { dialog, which ->
                    Tracker.onClick(dialog, which)
                    dialog.dismiss()
                    // A second confirmation: 仍不同意 exits the whole app through
                    // ActivityUtil.exitApp, while 我再想想 calls showPolicyDialog, which re-shows the
                    // cached dialog.
                    ReusableDialog.Builder(this@LaunchActivity).addView(R.layout.dialog_confirm)
                        .setText(R.id.tv_content, "如不同意《用户协议》和《隐私政策》你将无法使用好闺蜜APP。")
                        .setText(R.id.rightButton, "我再想想")
                        .setText(R.id.leftButton, "仍不同意")
                        .setViewVisibility(R.id.tv_title, View.GONE)
                        .setTextColor(R.id.rightButton, getColorCompat(R.color.themeColor))
                        .setOnClickListener(R.id.leftButton, object : ReusableDialog.OnDialogClickListener {
                            override fun onClick(dialog: ReusableDialog, view: View) {
                                dialog.dismiss()
                                ActivityUtil.exitApp()
                            }
                        })
                        .setOnClickListener(R.id.rightButton, object : ReusableDialog.OnDialogClickListener {
                            override fun onClick(dialog: ReusableDialog, view: View) {
                                dialog.dismiss()
                                showPolicyDialog()
                            }
                        }).create().show()
                }.create()
            // Neither back nor outside taps close it, so the user must pick one of the two
            // buttons.
            mPolicyDialog?.setCancelable(false)
            mPolicyDialog?.setCanceledOnTouchOutside(false)
            mPolicyDialog?.show()
        } else {
            mPolicyDialog?.show()
        }

    }


    fun initOtherSdk() {
        CommonApplication.getCommonAppContext().initModule()
    }

    fun checkLogin() {
        // Already signed in: the stored user id goes to each analytics SDK, and checkGuide runs at
        // once without a network call.
        if (DBUtil.isLogin()) {
            val userId = DBUtil.getUserId()
            MobclickAgent.onProfileSignIn(userId)
            AppLog.setUserUniqueID(userId)
            TidalHealthXNPlusAPI.getInstance().setUserId(userId)
            // Binding the push alias needs a client id. If none exists yet, a listener is
            // registered so the bind happens when onReceiveClientId delivers one.
            if (GTFactory.getClientId(this) != null) {
                GTFactory.bindAlias(this, userId)
            } else {
                GTFactory.getGtListener().add(object : GTListener() {
                    override fun onReceiveClientId(
                        context: Context?,
                        clientid: String
                    ) {
                        GTFactory.bindAlias(
                            this@LaunchActivity,
                            userId
                        )
                    }
                })
            }

            checkGuide()
        } else {
            // Not signed in: a device login keyed by the Android ID is merged with a 2-second
            // timer, and take(1) keeps whichever emits first. If the timer wins, its Long fails
            // the CommonResponse check and the login result is dropped. Either way, or on error,
            // doFinally calls checkGuide.
            Observable.merge(
                Observable.timer(
                    2000,
                    TimeUnit.MILLISECONDS
                ), mViewModel.healthRetrofitApi.requestLogin(
                    hashMapOf("device" to DeviceUtil.getAndroidID(CommonApplication.getCommonAppContext()), "deviceType" to "ANDROID"))
            )
                .take(1)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    checkGuide()
                }
                .subscribe( { data ->
                    if (data is CommonResponse && data.isSuccess()) {
                        LogUtil.d("Login=======")
                        (data.data as UserInfoEntity?)?.let {
                            DBUtil.savePresentCustomDB(it)
                        }
                        DataFinderFactrory.onEvent("login")
                        (data.data as UserInfoEntity?)?.let {
                            it.userId?.let { userId ->
                                MobclickAgent.onProfileSignIn( userId)
                                AppLog.setUserUniqueID(userId)
                                TidalHealthXNPlusAPI.getInstance().setUserId(userId)
                                val map = mutableMapOf<String, Any>()
                                TidalHealthXNPlusAPI.getInstance().requestUUid()
                                TidalHealthXNPlusAPI.getInstance().onLogin(map)

                                // Same deferred push-alias binding as the signed-in path, applied
                                // to the id returned by the login.
                                if (GTFactory.getClientId(this@LaunchActivity) != null) {
                                    GTFactory.bindAlias(this, userId)
                                } else {
                                    GTFactory.getGtListener().add(object : GTListener() {
                                        override fun onReceiveClientId(
                                            context: Context?,
                                            clientid: String
                                        ) {
                                            GTFactory.bindAlias(this@LaunchActivity, userId)
                                        }
                                    })
                                }
                            }

                        }

                    }
                }, { throwable ->
                })
        }
    }


    override fun finish() {
        super.finish()
        // Runs after every finish, including the one in goNextPage, so leaving this screen has no
        // exit animation.
        overridePendingTransition(0, 0)
    }

    private fun goNextPage(clazz: Class<out Activity>) {
        // Opens clazz through mStartActivity and then finishes, so Back does not return to the
        // launch screen.
        mStartActivity(clazz)
        finish()
    }


    private fun checkGuide() {
        val userInfoEntity = DBUtil.getPresentCustomDB()
        // A stored user whose isPeriod is true goes to MainActivity. Otherwise a finished guide
        // per GuideDataUtil also leads there; a null user with an unfinished guide goes to
        // GuideFlowActivity.
        if (userInfoEntity?.isPeriod()==true) {
            goNextPage(MainActivity::class.java)
            overridePendingTransition(0, 0)
        } else {


            if (GuideDataUtil().isFinshGuide())
            {
                goNextPage(MainActivity::class.java)
                overridePendingTransition(0,0)
            }
            else{
                goNextPage(GuideFlowActivity::class.java)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from background, so the dialog reappears until
        // the agreement is saved.
        if (!SharedPreferencesUtils.getBoolean(this, SharedPreferencesUtils.SP_Key_AGREENGPOLICY, false)) {
            showPolicyDialog()
        } else {
            checkEasyPermission()
        }
    }

    private fun requestEasyPermission() {
        EasyPermissions.requestPermissions(
            this,
            "权限申请提示：\n设备权限:用于关联用户数据\n拒绝权限可能导致部分功能无法正常使用！",
            permissionCode,
            Manifest.permission.READ_PHONE_STATE
        )
    }


    @AfterPermissionGranted(permissionCode)
    @Synchronized
    fun checkEasyPermission() {
        LogUtil.e("checkEasyPermission")
        // The permission is requested only if it is missing and has never been asked for.
        // SP_REQUEST_PERSSION is saved before the request, so after a denial the re-entry from
        // onPermissionsDenied takes the else branch, and start-up proceeds without the permission.
        if (!hasNeedPermissions() && !SharedPreferencesUtils.getBoolean(
                this,
                SharedPreferencesUtils.SP_REQUEST_PERSSION,
                false
            )
        ) {
            SharedPreferencesUtils.saveBoolean(this, SharedPreferencesUtils.SP_REQUEST_PERSSION, true)
            requestEasyPermission()
        } else {
            if (!SharedPreferencesUtils.getBoolean(this, SharedPreferencesUtils.SP_REQUEST_PERSSION, false)) {
                SharedPreferencesUtils.saveBoolean(this, SharedPreferencesUtils.SP_REQUEST_PERSSION, true)
            }

            if (isFirst) {
                isFirst = false

                // Debug builds restore the saved environment type, defaulting to 3 when none is
                // stored.
                if (AppUtil.IsDebug()){
                    NetWorkConfig.setEnvironmentType(SharedPreferencesUtils.getInt(this,
                        SharedPreferencesUtils.SP_Key_EnvironmentType,
                        3))

                }
                LogUtil.e("checkEasyPermission:pass")
                // Only the first launch that reaches this point runs initOtherSdk, then queues
                // checkLogin 100 ms later. Later launches call checkLogin directly.
                if (!SharedPreferencesUtils.getBoolean(
                        this,
                        SharedPreferencesUtils.SP_REQUEST_PERSSION_IN_LAUNCH,
                        false
                    )
                ) {
                    SharedPreferencesUtils.saveBoolean(this, SharedPreferencesUtils.SP_REQUEST_PERSSION_IN_LAUNCH, true)
                    initOtherSdk()
                    postDelayed({
                        checkLogin()
                    }, 100)

                } else {
                    checkLogin()

                }
            }
        }
    }


    private fun hasNeedPermissions(): Boolean {
        return EasyPermissions.hasPermissions(
            this,
            Manifest.permission.READ_PHONE_STATE
        )
    }

    /**
     * Reports the granted list with permission_result 1 through onGrand; start-up continues
     * through the annotated checkEasyPermission, not here.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        LogUtil.d("TODO: onPermissionsGranted" + perms)
        val map = mutableMapOf<String, Any>()
        map["permission"] = perms
        try {
            map["permission_result"] = "1"
            TidalHealthXNPlusAPI.getInstance().onGrand(map)
        }catch (e :Exception){
            e.printStackTrace()
        }
    }

    /**
     * Reports the denied list with permission_result 0, then re-enters checkEasyPermission, which
     * now finds the request flag set and continues start-up.
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        LogUtil.d("TODO: onPermissionsDenied" + perms)
        val map = mutableMapOf<String, Any>()
        map["permission"] = perms
        try {
            map["permission_result"] = "0"
            TidalHealthXNPlusAPI.getInstance().onGrand(map)
        }catch (e :Exception){
            e.printStackTrace()
        }

        checkEasyPermission()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Results go to EasyPermissions, which dispatches them to onPermissionsGranted or
        // onPermissionsDenied and, on a full grant, to checkEasyPermission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 把申请权限的回调交由EasyPermissions处理
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions, grantResults, this
        )

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For this request code the permission state is only logged; no routing happens here.
        if (requestCode == 16061) {
            LogUtil.d("申权限状态：" + hasNeedPermissions())
        }
    }

    override fun isImmersionBarEnabled(): Boolean {
        return false
    }

    override fun setPageName(): String {
        return "启动页"
    }
}
