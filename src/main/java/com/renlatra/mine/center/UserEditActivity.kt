/*
 * Shows the signed-in user's profile editing screen, filled from the name, avatar and sex extras
 * that start puts on the intent and that initData reads back. Avatar and nickname edits are handed
 * to child activities through one result launcher. Its callback updates the screen from the
 * returned data and posts an EventUserInfo event. Sex is changed in place through a bottom sheet
 * that calls updateSex, which saves through UserCenterVm and only then refreshes the label and
 * LoginManager. mAvatarPath is the shared state: initData seeds it, the launcher callback replaces
 * it, and the avatar row forwards it to the avatar editor.
 */
package com.renlatra.mine.center

import com.alibaba.android.arouter.facade.annotation.Route

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.gyf.immersionbar.ImmersionBar
import com.renlatra.base.ktx.image
import com.renlatra.base.utils.MyProgressUtils
import com.renlatra.login.LoginManager
import com.renlatra.mine.R
import com.renlatra.mine.databinding.MineActivityCenterEditBinding
import com.renlatra.mine.event.EventUserInfo
import com.renlatra.mine.view.OutLineProvider
import com.renlatra.mine.vm.UserCenterVm
import com.xn.framework.ui.BaseActivity
import org.greenrobot.eventbus.EventBus

@Route(path = "/mine/userCenterEdit")
class UserEditActivity : BaseActivity() {

    private val bind by lazy { MineActivityCenterEditBinding.inflate(layoutInflater) }
    private val mVm by lazy { UserCenterVm() }

    companion object {
        /**
         * Builds an explicit intent whose extra keys name, avatar and sex must match the keys
         * initData reads.
         */
        fun start(context: Activity, userName: String, avatar: String, sex: Int) {
            val i = Intent()
                .putExtra("name", userName)
                .putExtra("avatar", avatar)
                .putExtra("sex", sex)
            i.setClass(context, UserEditActivity::class.java)
            context.startActivity(i)
        }
    }

    /**
     * Holds the current avatar location. It starts empty, and initData shows the default image
     * while it is empty. It is sent to the avatar editor so that screen opens on the latest
     * choice.
     */
    private var mAvatarPath = ""

    // Result code 1: new avatar path, result code 2: new nickname
    private val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Results without data are ignored, so no event is posted for them; any result with
            // data posts EventUserInfo, even when its code is neither 1 nor 2.
            it.data?.let { data ->
                if (it.resultCode == 1) {
                    mAvatarPath = data.getStringExtra("path").toString()
                    Glide.with(this).load(mAvatarPath).apply(RequestOptions.bitmapTransform(CircleCrop()))
                        .into(bind.ivEditAvatar)

                } else if (it.resultCode == 2) {
                    bind.tvEditName.text = data.getStringExtra("name")
                }
                EventBus.getDefault().post(EventUserInfo())
            }
        }

    override fun setContentView() {
        setContentView(bind.root)


    }

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(bind.layoutBar)
            .statusBarDarkFont(true, 0.2f)
            .init()
        initListener()

    }

    override fun initData(savedInstanceState: Bundle?) {
        // A missing avatar extra becomes an empty string, so the isEmpty branch below picks the
        // bundled default image.
        mAvatarPath = intent.getStringExtra("avatar") ?: ""

        bind.tvEditName.text = intent.getStringExtra("name")
        // A missing sex extra defaults to 2, which setSex shows as unknown with the icon hidden.
        setSex(intent.getIntExtra("sex", 2))
        OutLineProvider.provide(bind.layoutContainer, OutLineProvider(8))


        if (mAvatarPath.isEmpty()) {

            Glide.with(this).load(R.mipmap.mine_ic_default_avatar_big)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(bind.ivEditAvatar)
        } else {

            // A stored path is passed through the image extension before loading, while a path
            // returned by the avatar editor is loaded as it is in the result callback.
            Glide.with(this).load(mAvatarPath.image).apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(bind.ivEditAvatar)
        }

    }

    /**
     * 0:女，1:男 ，2:其他
     */
    private fun setSex(sex: Int) {
        // Any value other than 0 or 1, for example the default 2, falls to the else branch, so
        // such codes never show an icon.
        when (sex) {
            0 -> {
                with(bind) {
                    ivSex.visibility = View.VISIBLE
                    tvEditSex.text = "女"
                    Glide.with(this@UserEditActivity).load(R.mipmap.ic_set_woman).into(ivSex)
                }
            }

            1 -> {
                with(bind) {
                    ivSex.visibility = View.VISIBLE
                    tvEditSex.text = "男"
                    Glide.with(this@UserEditActivity).load(R.mipmap.ic_set_man).into(ivSex)
                }
            }

            else -> {
                with(bind) {
                    tvEditSex.text = "未知"
                    ivSex.visibility = View.GONE
                }
            }

        }
    }

    private fun initListener() {
        with(bind) {
            ivEditBack.setOnClickListener { finish() }
            llEditAvatar.setOnClickListener {
                startActivityLauncher.launch(
                    Intent(
                        this@UserEditActivity,
                        UserAvatarEditActivity::class.java
                    )
                        .putExtra(
                            "avatar",
                            mAvatarPath
                        )
                )
            }
            llEditName.setOnClickListener {
                startActivityLauncher.launch(
                    Intent(
                        this@UserEditActivity,
                        UserNickEditActivity::class.java
                    )
                        .putExtra("name", tvEditName.text.toString())
                )
            }

            llEditSex.setOnClickListener { showSexDialog() }

        }
    }


    /**
     * The label and LoginManager gender change only after the request succeeds. observe(this) ties
     * the observer to this activity's lifecycle, and both branches close the progress dialog
     * opened here.
     */
    private fun updateSex(sex: Int) {
        MyProgressUtils.showProgressDialog(this)
        mVm.updateSex(sex).observe(this) {
           if (it.isSuccessful) {
                Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show()
                setSex(sex)
                LoginManager.setGender(sex)
                MyProgressUtils.closeProgressDialog()

            } else {
                Toast.makeText( this,it.msg , Toast.LENGTH_SHORT).show()
                MyProgressUtils.closeProgressDialog()
            }

        }
    }

    private fun showSexDialog() {
        val dialog = BottomSheetDialog(this)
        val dialogView = View.inflate(this, R.layout.mine_bottom_sheet_dialog_sex, null)
        val llWoman: LinearLayout = dialogView.findViewById(R.id.ll_woman)
        val llMan: LinearLayout = dialogView.findViewById(R.id.ll_man)
        val tvCancle: TextView = dialogView.findViewById(R.id.tv_cancle)
        llWoman.setOnClickListener {
            // The sheet closes right away while the request continues; updateSex's observer
            // reports the outcome.
            updateSex(0)
            dialog.dismiss()
        }
        llMan.setOnClickListener {
            updateSex(1)
            dialog.dismiss()

        }
        tvCancle.setOnClickListener {
            dialog.dismiss()
        }
        dialog.setContentView(dialogView)

        // Clears the background of the sheet's design_bottom_sheet container so only the inflated
        // layout draws its own background; the window is read after setContentView.
        dialog.window!!.findViewById<View>(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent)
        // 显示弹窗
        dialog.show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the launcher's registration when the screen is destroyed.
        startActivityLauncher.unregister()
    }
}
