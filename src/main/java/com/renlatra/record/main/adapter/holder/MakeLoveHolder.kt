/*
 * Binds the love-record card with a title, an icon and a switch. The switch starts from the first
 * list entry's recorded flag. A tap logs an event, asks for a login if needed, then flips the
 * switch and reports the new state to the listener.
 */
package com.renlatra.record.main.adapter.holder

import com.melvabex.common.factory.ImageLoadFactory
import com.renlatra.common.Session
import com.renlatra.mine.MineManager
import com.renlatra.record.R
import com.renlatra.record.databinding.RcvMakeLoveItemBinding
import com.renlatra.record.main.listener.RecordClickListener
import com.renlatra.record.main.repository.remote.resp.HealthBean
import com.renlatra.record.main.util.RecordPointUtils
import com.renlatra.service.ext.HealthProvider
import com.renlatra.service.login.ILoginProvider

class MakeLoveHolder(val binding: RcvMakeLoveItemBinding, val onItemClick: RecordClickListener?) :
    BaseViewHolder<HealthBean>(binding.root) {


    override fun bindData(data: HealthBean, payloads: MutableList<Any>) {
        binding.tvItemTitle.text = data.typeName
        ImageLoadFactory.display(
            binding.root.context,
            R.drawable.record_ic_love,
            binding.ivItemIcon,
            0
        )
        // With a null or empty list the switch is turned off, so a recycled view does not keep
        // its earlier state.
        binding.switchHead.check(data.list?.firstOrNull()?.isRecord ?: false)
        // The event is logged before the login check, so it is logged even for taps that only open
        // the login. Its label is the switch state before the flip.
        binding.switchHead.setOnClickListener {
            RecordPointUtils.onClickLove(MineManager.modelType,if(binding.switchHead.isSelect)"开" else "关")
            if (!Session.isLogin()) {
                gotoLogin()
                return@setOnClickListener
            }
            // Unlike the period card, this holder flips the switch itself. The listener then
            // receives the state after the flip.
            binding.switchHead.check(!binding.switchHead.isSelect)
            onItemClick?.onMakeLoveClick(data,binding.switchHead.isSelect)
        }
    }
    /**
     * If no provider is registered under this route, the tap does nothing.
     */
    private fun gotoLogin() {
        var service: ILoginProvider? = HealthProvider.get("/login/provider") as ILoginProvider?
        if (service != null) {
            service.login(itemView.context, 2)
        }
    }
}
