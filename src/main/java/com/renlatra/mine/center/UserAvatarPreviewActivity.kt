/*
 * Shows an avatar full-screen. start puts the image address in the "url" extra and launches the
 * screen, initData loads it through the image extension, and the close button finishes it.
 */
package com.renlatra.mine.center

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.renlatra.base.ktx.image
import com.renlatra.mine.databinding.MineActivityAvatarPreviewBinding
import com.xn.framework.ui.BaseActivity

class UserAvatarPreviewActivity : BaseActivity() {

    companion object {

        /**
         * Using this keeps the extra key in step with the one initData reads.
         */
        fun start(context: Context, url: String) {
            val intent = Intent()
            intent.putExtra("url", url)
            intent.setClass(context,UserAvatarPreviewActivity::class.java)
            context.startActivity(intent)
        }
    }

    private val binding by lazy {
        MineActivityAvatarPreviewBinding.inflate(layoutInflater)
    }

    override fun setContentView() {
        setContentView(binding.root)
    }

    override fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2F).init()
        binding.ivClose.setOnClickListener {
            finish()
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        val url = intent.getStringExtra("url")
        // A null or empty url shows the bundled large default avatar instead.
        if (url.isNullOrEmpty()) {
            Glide.with(this).load(com.renlatra.mine.R.mipmap.mine_ic_default_avatar_big).into(binding.previewImage)
        } else {
            Glide.with(this).load(url.image).into(binding.previewImage)
        }
    }

}
