/*
 * Base activity that inflates a view binding, wires a standard back button and status bar style,
 * and then calls subclass hooks in a fixed order: initView, initVMObserve, initData. It also gives
 * subclasses shared helpers to call directly: a loading dialog created on first use, soft keyboard
 * show and hide, activity launches with string extras, posting to the decor view, RecyclerView
 * scrolling and audio focus. Permission requests go through EasyPermissions with this activity as
 * the callback target, and denials lead to a settings dialog guarded by a flag. onDestroy undoes
 * the EventBus and ActivityUtil registrations made in onCreate.
 */
package com.melvabex.common.base

import android.app.Activity
import android.app.Dialog
import android.app.ProgressDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Rect
import android.media.AudioManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.Window
import android.view.WindowInsets
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.gyf.immersionbar.ImmersionBar
import com.melvabex.common.R
import com.melvabex.common.config.INTENTKEY_MAPPARAM
import com.melvabex.common.util.ActivityUtil
import com.melvabex.common.widget.CustomDialog
import com.hjq.toast.ToastUtils
import com.qmuiteam.qmui.util.QMUINotchHelper
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import java.util.Timer
import java.util.TimerTask
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.EasyPermissions
import pub.devrel.easypermissions.PermissionRequest

@Deprecated(
    "moved to extension function",
    replaceWith = ReplaceWith("BaseActivity", "com.quatatec.framework.ui.BaseActivity")
)
/**
 * VB is the binding type that onCreate inflates into binding and sets as the content view, so
 * binding is only usable from onCreate onward.
 */
abstract class CommonActivity<VB : ViewBinding> : AppCompatActivity(),
    EasyPermissions.PermissionCallbacks {
    lateinit var binding: VB

    private var intentFilter: IntentFilter? = null

    //权限
    private var mPerms: Array<String>? = null
    /**
     * Request code passed to EasyPermissions; checkEasyPermission overwrites this default on every
     * call.
     */
    private var mRequestCode = 1234
    /**
     * Set while the denial dialog is up, so repeated denial callbacks do not stack a second
     * dialog.
     */
    private var isDialogShow: Boolean = false

    /**
     * Request code used by mStartActivityForResult, so subclasses can match it in their result
     * handling.
     */
    protected val intentCommonRequestCode = 1001
    protected val intentCommonResultCode = 1002
    var progressDialog: ProgressDialog? = null

    var titleView: TextView? = null

    private var operatingAnim: Animation? = null

    var mPageName: String = ""

    //绑定EventBus，如果需要的话
    protected open fun EventBusEnabled() = false

    protected open fun isImmersionBarEnabled() = true

    protected abstract fun initData()

    protected abstract fun setPageName(): String

    protected abstract fun initView(savedInstanceState: Bundle?)

    /**
     * The steps run in a fixed order: the content view is set before the top bar hooks, so their
     * findViewById calls can find the bar views. mPageName is filled only after initView, so it is
     * still empty inside initView. EventBus registration happens before initVMObserve and initData
     * run.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        binding = ViewBindingUtil.inflateWithGeneric(this, layoutInflater)
        setContentView(binding.root)
        initTopBar(binding.root)
        initBaseTopBar(binding.root)
        if (isImmersionBarEnabled()) {
            initImmersionBar()
        }
        initView(savedInstanceState)
        ActivityUtil.addActivity(this)
        mPageName = setPageName()
        if (EventBusEnabled()) {
            EventBus.getDefault().register(this)
        }
        initVMObserve()
        initData()
    }

    //以下函数不是必须覆写
    protected open fun initTopBar(viewid: View) {
    }

    /**
     * Does nothing unless QMUINotchHelper reports a notch. The secure setting is read once, when
     * this is called, and the listener keeps that value, so later changes to the setting are not
     * seen until initNotch runs again.
     */
    fun initNotch(view: View) {
        if (QMUINotchHelper.hasNotch(this)) {
            window.decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_FULLSCREEN
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val attributes = window.attributes
                attributes.layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                window.attributes = attributes
            }
            val mIsNotchSwitchOpen = Settings.Secure
                .getInt(contentResolver, "display_notch_status", 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
                view.setOnApplyWindowInsetsListener(object : View.OnApplyWindowInsetsListener {
                    override fun onApplyWindowInsets(v: View, insets: WindowInsets): WindowInsets {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                            val displayCutout = insets.displayCutout
                            if (displayCutout != null
                                && mIsNotchSwitchOpen == 0 //没有开启切口模式
                            ) {
                                // Runs only when a display cutout is present and the notch switch
                                // setting reads 0. Padding is applied
                                // only on API 28+, because displayCutout needs P.
                                view.setPadding(
                                    displayCutout!!.safeInsetLeft, displayCutout.safeInsetTop,
                                    displayCutout.safeInsetRight, displayCutout.safeInsetBottom
                                )
                            }
                        }
                        // The insets are passed on unchanged; the listener only adds padding to
                        // the view and does not consume them.
                        return insets
                    }
                })
            }
        }
    }

    /**
     * Either back control is optional: a missing id gives null from findViewById, and the safe
     * call then skips the listener.
     */
    protected open fun initBaseTopBar(view: View) {
        val iv_topbar_back = view.findViewById<ImageView>(R.id.iv_topbar_back)
        iv_topbar_back?.setOnClickListener {
            finish()
        }
        val tv_topbar_back = view.findViewById<TextView>(R.id.tv_topbar_left)
        tv_topbar_back?.setOnClickListener {
            finish()
        }
    }

    /**
     * 沉浸式状态栏设置
     */
    protected fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init() //为了状态栏深色文字 0.2f是颜色透明度
    }

    /**
     * 沉浸式状态栏设置
     *
     * @param topbar  topbar
     * @param title   title
     */
    fun initTopBarLayout(topbar: QMUITopBarLayout, title: String) {
        // The back button is tinted with the same theme color as the bar background, and
        // ImmersionBar's titleBar call is given the bar so the status bar styling takes it into
        // account.
        topbar.setTitle(title)
        topbar.setBackgroundColor(mGetColor(R.color.themeColor))
        val titleButton = topbar.addLeftBackImageButton()
        titleButton.setColorFilter(mGetColor(R.color.themeColor))//设置图标颜色
        titleButton.setOnClickListener { v: View? -> finish() }
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).titleBar(topbar).init()
    }

    fun mGetColor(res: Int): Int {
        return ContextCompat.getColor(this, res)
    }

    /**
     * 加载中等待框
     *
     * @param cancelable 是否是用户可以取消
     * @param title 显示的文字
     */
    fun initProgress(cancelable: Boolean? = true, title: String? = null) {
        // Loads the rotation animation used by animationRotate; until this has run, operatingAnim
        // is null and animationRotate does nothing.
        operatingAnim = AnimationUtils.loadAnimation(this, R.anim.tip)
        val lir = LinearInterpolator()
        operatingAnim?.interpolator = lir
        progressDialog = ProgressDialog(this, R.style.LoadingDialog)
        if (title != null) {
            progressDialog?.setTitle(title)
        }

        //设置弹出样式
        progressDialog?.setProgressStyle(R.style.LoadingDialog)
        // cancelable is forced with !!, so a caller passing null gets an exception here rather
        // than a default.
        progressDialog?.setCanceledOnTouchOutside(cancelable!!)
        // Returning true marks every key event as consumed, so back is swallowed when cancelable
        // is false and passed on when true.
        progressDialog?.setOnKeyListener { dialogInterface, i, keyEvent ->
            !cancelable!!
        }
        // The dialog is shown before setContentView, and the inflated loading layout then replaces
        // its content; titleView points into that layout so showProgressDialog can change the text
        // later.
        progressDialog?.show()

        val view = layoutInflater.inflate(R.layout.loading_layout, null)
        titleView = view.findViewById<View>(R.id.tv_title) as TextView
        if (title != null) {
            titleView?.text = title
        }
        progressDialog?.setContentView(view)
    }

    fun showProgressDialog(cancelable: Boolean? = true, title: String? = "加载中...") {
        // Runs on the UI thread, so it may be called from any thread. An existing dialog is
        // reused: its title text is updated and it is shown again only if hidden. Without one,
        // initProgress builds it. For example, two calls in a row create one dialog, and the
        // second call only changes the text.
        runOnUiThread {
            if (progressDialog != null) {
                if (title != null) {
                    titleView?.text = title
                }
                if (progressDialog?.isShowing != true) {
                    progressDialog?.setCanceledOnTouchOutside(cancelable!!)
                    progressDialog?.show()
                }
            } else {
                initProgress(cancelable, title)
            }
        }
    }

    fun hideProgressDialog() {
        runOnUiThread {
            // The dialog is dismissed and dropped only when it is showing, so the next
            // showProgressDialog inflates a fresh one.
            if (progressDialog?.isShowing == true) {
                progressDialog?.dismiss()
                progressDialog = null
            }
        }
    }

    fun ShowToast(str: String) {
        ToastUtils.show(str)
    }

    /**
     * clearAnimation first stops any animation already on the view, so repeated calls restart the
     * rotation instead of layering it.
     */
    private fun animationRotate(view: View?) {
        operatingAnim?.let {
            if (view != null) {
                view.clearAnimation()
                view.startAnimation(it)
            }
        }
    }

    fun startActivity(cls: Class<out Activity>) {
        startActivity(Intent(this, cls))
    }

    /**
     * Each pair becomes a string extra with first as key and second as value; a null or empty list
     * starts the activity with no extras.
     */
    fun mStartActivity(
        cls: Class<out Activity>,
        params: List<Pair<String, String>>? = ArrayList()
    ) {
        val intent = Intent(this, cls)
        if (params != null) {
            for (pair in params) {
                intent.putExtra(pair.first, pair.second)
            }
        }
        startActivity(intent)
    }

    //单例界面跳转
    fun mSingleStartActivity(
        cls: Class<out Activity>,
        params: List<Pair<String, String>>? = ArrayList()
    ) {
        // ActivityUtil.finishActivity is called with the target class before the new instance is
        // started.
        ActivityUtil.finishActivity(cls)

        //单例启动 删除原先的页面
        val intent = Intent(this, cls)
        if (params != null) {
            for (pair in params) {
                intent.putExtra(pair.first, pair.second)
            }
        }
        this.startActivity(intent)
    }


    fun mStartActivityWithMapParams(cls: Class<out Activity>, params: HashMap<String, String>) {
        val intent = Intent(this, cls)
        // The whole map goes in as one extra under INTENTKEY_MAPPARAM, so the target reads it back
        // as a single map, not as separate keys.
        intent.putExtra(INTENTKEY_MAPPARAM, params)
        startActivity(intent)
    }

    fun mStartActivityForResult(
        cls: Class<out Activity>,
        params: List<Pair<String, String>>? = ArrayList()
    ) {
        val intent = Intent(this, cls)
        if (params != null) {
            for (pair in params) {
                intent.putExtra(pair.first, pair.second)
            }
        }
        // The result comes back to onActivityResult under intentCommonRequestCode (1001).
        startActivityForResult(intent, intentCommonRequestCode)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the dark status bar font after configuration changes, whatever
        // isImmersionBarEnabled returns.
        ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init() //为了状态栏深色文字 0.2f是颜色透明度
    }

    /**
     * 关闭页面时，也隐藏软键盘
     */
    override fun finish() {
        // The keyboard is hidden after super.finish; getCurrentFocus still returns the focused
        // view at this point, so the window token needed for hiding is available.
        super.finish()
        hideSoftKeyBoard()
    }


    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private var mInputMethodManager: InputMethodManager? = null
    /**
     * The InputMethodManager is fetched once and cached until onDestroy clears it. Nothing happens
     * when no view has focus or when isSoftShowing judges the keyboard closed.
     */
    fun hideSoftKeyBoard() {
        val localView = getCurrentFocus()
        if (mInputMethodManager == null) {
            mInputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
        if (localView != null && mInputMethodManager != null && isSoftShowing()) {
            mInputMethodManager!!.hideSoftInputFromWindow(
                localView.getWindowToken(), 0
            )
        }
    }

    /**
     * 软键盘是否显示中
     *
     * @return
     */
    fun isSoftShowing(): Boolean { //获取当前窗口的高度
        // Treats the keyboard as open when the visible frame ends above two thirds of the decor
        // view height. Example: height 1920 gives 1920 * 2 / 3 = 1280 in integer math, so a
        // visible bottom of 1000 returns true and one of 1920 returns false.
        val screenHeight: Int = window.decorView.height
        //获取View可见区域的bottom
        val rect = Rect()
        window.decorView.getWindowVisibleDisplayFrame(rect)
        return screenHeight * 2 / 3 > rect.bottom
    }

    /**
     * 隐藏Dialog上的输入法，用于全局输入法关闭
     *
     * @param dialog
     */
    fun hintKeyBoardFromDialog(dialog: Dialog) {
        val window: Window? = dialog.getWindow()
        // peekDecorView returns null if the dialog window has no decor yet, and in that case
        // nothing is hidden.
        val v: View? = window?.peekDecorView()
        if (null != v) {
            (this
                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .hideSoftInputFromWindow(v.windowToken, 0)
        }
    }

    fun openKeyBoard(editText: EditText) {
        editText.isFocusable = true
        editText.isFocusableInTouchMode = true
        editText.requestFocus()
        // The 200 ms delay lets focus settle before showing the keyboard. The task is posted from a
        // Timer thread to the UI thread, and each call creates a new Timer.
        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    inputManager.showSoftInput(editText, 0)
                    // Moves the cursor to the end of the existing text once the keyboard is
                    // requested.
                    editText.setSelection(editText.getText().length)
                }
            }
        }, 200)
    }


    //更新UI 使用此方法
    fun post(action: Runnable): Boolean {
        // Posting to the decor view runs the action on the UI thread after the view is attached;
        // the Boolean is the result of View.post.
        return window.decorView.post(action)
    }

    fun postDelayed(action: Runnable, delayMillis: Long): Boolean {
        return window.decorView.postDelayed(action, delayMillis)
    }

    /**
     * The Kotlin lambda is wrapped in a new Runnable on each call, so that Runnable cannot later
     * be given to removeCallbacks.
     */
    fun postDelayed(action: () -> Unit, delayMillis: Long): Boolean {
        return window.decorView.postDelayed({ action() }, delayMillis)
    }

    fun removeCallbacks(action: Runnable) = window.decorView?.removeCallbacks(action) ?: true

    /**
     * Three cases, for example with items 5 to 12 visible: n = 3 lies above the screen and is
     * smooth scrolled into view; n = 8 is on screen, so child index 8 - 5 = 3 gives its top
     * offset, and scrolling by that offset brings it to the top; n = 20 lies below and is jumped
     * to at offset 0. Layout managers other than LinearLayoutManager are ignored.
     */
    fun rcvScollToPosition(n: Int, recycleview: RecyclerView) {
        val firstItem: Int
        val lastItem: Int
        val layoutManager = recycleview?.getLayoutManager()
        if (layoutManager != null && layoutManager is LinearLayoutManager) {
            val mLinearLayoutManager: LinearLayoutManager = layoutManager
            firstItem = mLinearLayoutManager.findFirstVisibleItemPosition()
            lastItem = mLinearLayoutManager.findLastVisibleItemPosition()
            if (n <= firstItem) {
                recycleview?.smoothScrollToPosition(n)
            } else if (n <= lastItem) {
                val top: Int = recycleview?.getChildAt(n - firstItem)!!.getTop()
                //自动滚到置顶功能
                recycleview?.smoothScrollBy(0, top)
            } else {
                //自动可以滚到最底部功能
                mLinearLayoutManager.scrollToPositionWithOffset(n, 0);
                // Makes sure the list does not stay anchored to the bottom after the jump.
                mLinearLayoutManager.setStackFromEnd(false);
            }
        }
    }


    /**
     * Requests permanent focus on the music stream with no change listener; any exception is
     * printed and swallowed.
     */
    fun requestAudioFocus() {
        try {
            val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // 请求音频焦点
            audioManager.requestAudioFocus(
                null,
                AudioManager.STREAM_MUSIC,
                AudioManager.AUDIOFOCUS_GAIN
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun abandonAudioFocus() {
        try {
            val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
            // Passing null matches the null listener used in requestAudioFocus.
            audioManager.abandonAudioFocus(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // 字体不随系统设置缩放
        val res: Resources = resources
        // Forces fontScale to 1 on every resume, so text size ignores the system font scaling each
        // time the activity returns.
        val config: Configuration = res.getConfiguration()
        config.fontScale = 1f
        res.updateConfiguration(config, res.getDisplayMetrics())
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroy() {
        // Unregisters only under the same EventBusEnabled check used for registering in onCreate,
        // so the two calls stay paired.
        if (EventBusEnabled()) {
            EventBus.getDefault().unregister(this)
        }
        progressDialog = null
        hideProgressDialog()
        if (null != mInputMethodManager) {
            mInputMethodManager = null;
        }
        operatingAnim?.cancel()
        // Removes the entry that onCreate added with ActivityUtil.addActivity.
        ActivityUtil.removeActivity(this)
        super.onDestroy()
    }

    /**
     * 请求权限，弹出权限申请提示
     */
    private fun requestEasyPermission() {
        // Returns quietly when no permissions were stored by checkEasyPermission, so only that
        // method can trigger a request.
        if (mPerms == null || mPerms!!.isEmpty()) return
        EasyPermissions.requestPermissions(
            PermissionRequest.Builder(this, mRequestCode, *mPerms as Array<out String>)
                .setRationale("权限申请提示：拒绝权限将导致功能无法正常使用！")
                .setPositiveButtonText("确定")
                .setNegativeButtonText("取消").build()
        )
    }
    /** 检查权限,未全部授予时发起申请
     * @param perms  需检查权限
     * @param requestCode 需检查权限标识
     */
    fun checkEasyPermission(perms: Array<String>, requestCode: Int) {
        // The array and code are stored first, because requestEasyPermission and
        // onPermissionsDenied read them from the fields instead of from parameters.
        mPerms = perms
        mRequestCode = requestCode
        if (!hasNeedPermissions(perms)) {
            requestEasyPermission()
        }
    }

    /** 判定权限是否打开
     * @param perms
     * @return
     */
    fun hasNeedPermissions(perms: Array<String>): Boolean {
        // Returns true only when every listed permission is already granted.
        return EasyPermissions.hasPermissions(this, *perms)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    }

    //权限处理
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the system result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**  用户拒绝了权限申请 ，统一调用CustomDialog弹窗(跳到app信息设置页面)
     * @param requestCode
     * @param perms
     */
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) { //自定义弹窗
        // Skips the dialog when no permissions were requested through checkEasyPermission, or when
        // the dialog is already up.
        if ((mPerms == null || mPerms!!.isEmpty()) || isDialogShow) {
            return
        }
        isDialogShow = true
        CustomDialog.Builder(this)
            .setMessage("您拒绝了权限申请，可能部分功能无法正常使用!")
            .setTitle("温馨提示")
            .setPositiveButton("去设置") { di: DialogInterface?, i: Int ->
                di?.dismiss()
                // 跳转到应用详情，手动打开权限
                val intent = Intent()
                intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // Opens this app's details screen in system settings, where the user can grant the
                // permissions by hand.
                intent.data = Uri.fromParts("package", this.getPackageName(), null)
                startActivity(intent)
            }
            .setNegativeButton("下次再说") { di: DialogInterface, i: Int ->
                di?.dismiss()
                // The flag is cleared in this button's handler, so a later denial can show the
                // dialog again.
                isDialogShow = false
            }
            .create().show()

    }

    /**
     * Hook called in onCreate after initView and before initData; empty by default.
     */
    open protected fun initVMObserve() {}
}
