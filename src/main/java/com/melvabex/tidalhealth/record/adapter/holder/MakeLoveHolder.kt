/*
 * Binds the MakeLove record row: title, fixed icon and a switch that starts from the first list
 * entry's isRecord. A tap always logs a tracking event. If the user is logged in, it then flips
 * the switch and passes the new state to the listener; otherwise it opens login.
 */
package com.melvabex.tidalhealth.record.adapter.holder

import com.melvabex.common.factory.ImageLoadFactory
import com.melvabex.tidalhealth.R
import com.melvabex.tidalhealth.databinding.RcvMakeLoveItemBinding
import com.melvabex.tidalhealth.record.RecordPointUtils
import com.melvabex.tidalhealth.record.listener.RecordClickListener
import com.melvabex.tidalhealth.record.repository.remote.resp.HealthBean
import com.renlatra.common.Session
import com.renlatra.login.ui.LoginUtil
import com.renlatra.mine.MineManager

class MakeLoveHolder(
    val binding: RcvMakeLoveItemBinding,
    private val onItemClick: RecordClickListener?
) : BaseViewHolder<HealthBean>(binding.root) {

    override fun bindData(data: HealthBean, payloads: MutableList<Any>) {
        binding.tvItemTitle.text = data.typeName
        ImageLoadFactory.display(binding.root.context, R.drawable.record_ic_love, binding.ivItemIcon, 0)
        // An empty or null list turns the switch off, so a recycled holder does not carry it
        // over from an earlier item.
        binding.switchHead.check(data.list?.firstOrNull()?.isRecord ?: false)
        binding.switchHead.setOnClickListener {
            // The event is logged before the login check and before flipping, so its label
            // reflects the switch state at the moment of the tap.
            RecordPointUtils.onClickLove(MineManager.getModelType(), if (binding.switchHead.isSelect) "开" else "关")
            if (!Session.isLogin()) {
                gotoLogin()
                return@setOnClickListener
            }

            // Flipping first means the listener receives the new state; for example, off becomes
            // on and true is passed.
            binding.switchHead.check(!binding.switchHead.isSelect)
            onItemClick?.onMakeLoveClick(data, binding.switchHead.isSelect)
        }
    }

    private fun gotoLogin() {
        LoginUtil.openShanYanLogin(itemView.context, 2)
    }
}
