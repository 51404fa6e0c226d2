/*
 * Lets the user edit a nickname. initData fills the field from the name extra, and the confirm
 * button strips spaces and sends a non-empty result through updateNickName, which saves it via
 * UserCenterVm.
 */
package com.renlatra.mine.center

import com.alibaba.android.arouter.facade.annotation.Route

import android.os.Bundle
import android.text.InputFilter
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.renlatra.mine.R
import com.renlatra.mine.databinding.MineCenterEditNameBinding
import com.renlatra.mine.utils.InputFilterUtil
import com.renlatra.mine.vm.UserCenterVm
import com.xn.framework.ui.BaseActivity

@Route(path = "/mine/userCenterEditName")
class UserNickEditActivity : BaseActivity() {
    private val bind by lazy { MineCenterEditNameBinding.inflate(layoutInflater) }

    override fun setContentView() {
        setContentView(bind.root)
    }

    override fun initView() {
        ImmersionBar.with(this)
            .titleBar(bind.layoutBar)
            .statusBarDarkFont(true, 0.2f)
            .init()

    }

    /**
     * On success shows the mine_edit_post_check string and closes the screen; on failure shows the
     * returned message and stays open for another try.
     */
    private fun updateNickName(name: String) {
        mVm.setUserNickName(name).observeForever {
            if (it.isSuccessful) {
                ToastUtils.show(getString(R.string.mine_edit_post_check))
                finish()
            } else {
                ToastUtils.show(it.msg)
            }

        }
    }

    private val mVm by lazy { UserCenterVm() }
    override fun initData(savedInstanceState: Bundle?) {
        bind.etName.setText(intent.getStringExtra("name"))
        // Places the cursor after the prefilled name; null text gives position 0.
        bind.etName.setSelection(bind.etName.text?.length ?: 0)
        // Input is capped at 14 characters, alongside the filter from InputFilterUtil.
        bind.etName.filters = arrayOf(
            InputFilterUtil.getSpeChatFilter(), InputFilter.LengthFilter(14)
        )//限制输入框昵称
        bind.tvSure.setOnClickListener {
            // All spaces are removed before the check, so "a b" is sent as "ab", while "  "
            // becomes empty and only triggers the toast.
            bind.etName.text?.toString()?.replace(" ", "")?.let {
                if (it.length > 0) {
                    updateNickName(it)
                } else {
                    ToastUtils.show("昵称不足1个字")
                }
            }
        }

        bind.ivClear.setOnClickListener { bind.etName.text?.clear() }
        bind.ivEditBack.setOnClickListener { finish() }
    }
}
