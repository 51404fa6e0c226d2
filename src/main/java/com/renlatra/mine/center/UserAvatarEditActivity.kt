/*
 * Lets the user replace their avatar. It shows the current one, opens a gallery picker, displays
 * the chosen file right away and passes its path to UserAvatarEditVM for upload. The view model
 * reports progress through its result LiveData, which initData observes. Those reports drive a
 * progress dialog and toasts, and on success they return the uploaded name to the caller and close
 * the screen. The view model is assigned only in initData, so the picker callback depends on
 * initData having run first.
 */
package com.renlatra.mine.center

import com.alibaba.android.arouter.facade.annotation.Route

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.hjq.toast.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.renlatra.base.ktx.image
import com.renlatra.base.utils.MyProgressUtils
import com.renlatra.common.photo.PictureSelectorUtils
import com.renlatra.mine.R
import com.renlatra.mine.databinding.MineActivityCenterEditAvatarBinding
import com.renlatra.mine.view.OutLineProvider
import com.renlatra.mine.view.OutLineProvider.Companion.provide
import com.xn.framework.ui.BaseActivity
import com.xn.framework.vo.Resource
import com.xn.utils.StatusBarUtil

@Route(path = "/mine/userCenterEditAvatar")
class UserAvatarEditActivity : BaseActivity() {

    /**
     * Assigned in initData; because it is lateinit, reading it before then throws.
     */
    private lateinit var mUserAvatarEditVM: UserAvatarEditVM

    private val bind by lazy {
        MineActivityCenterEditAvatarBinding.inflate(layoutInflater)
    }

    override fun setContentView() {
        setContentView(bind.root)
    }

    override fun initView() {
        translucentStatus()
        StatusBarUtil.setAndroidNativeLightStatusBar(this, true)
        provide(bind.tvEdit, OutLineProvider(24))
        bind.tvCancel.setOnClickListener {
            finish()
        }
        bind.tvEdit.setOnClickListener {
            PictureSelectorUtils.openSingleGallery(this, object :
                OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: MutableList<LocalMedia>?) {
                    result?.let {
                        // Only the first picked item is used.
                        val picturePath = PictureSelectorUtils.getPicturePath(it[0])
                        // The local file is shown before the upload finishes, so after a failed
                        // upload it stays on screen while the caller receives nothing.
                        Glide.with(this@UserAvatarEditActivity).load(picturePath).into(bind.ivAvatar)
                        updateAvatar(picturePath)
                    }
                }

                override fun onCancel() {
                }
            })
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        mUserAvatarEditVM = ViewModelProvider(this).get(UserAvatarEditVM::class.java)
        val oldAvatar = intent.getStringExtra("avatar")
        // The old avatar arrives in the "avatar" extra. If that extra is missing or the image
        // fails to load, the default avatar drawable is shown.
        Glide.with(this).load(oldAvatar?.image).placeholder(R.drawable.base_ic_default_avatar)
            .error(R.drawable.base_ic_default_avatar).into(bind.ivAvatar)
        mUserAvatarEditVM.result.observe(this) {
            val res = it.getData<Resource<String>>() ?: return@observe
            if (res.isLoading()) {
                MyProgressUtils.showProgressDialog(this, "头像上传中，请稍后", false)
            } else if (res.isSuccessful()) {
                ToastUtils.show(getString(R.string.mine_edit_post_check))
                MyProgressUtils.closeProgressDialog()
                val intent = Intent()
                intent.putExtra("path", res.data)
                // On success the caller gets result code 1, with the uploaded object name from the
                // view model under "path" rather than the local file path.
                setResult(1, intent)
                finish()
            } else if (res.isFail()) {
                ToastUtils.show("头像上传失败")
                MyProgressUtils.closeProgressDialog()
            }
        }
    }

    private fun updateAvatar(file: String) {
        mUserAvatarEditVM.loadUpdateAvatar(file)
    }
}
