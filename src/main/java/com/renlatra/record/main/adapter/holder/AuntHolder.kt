/*
 * Binds the period card with a title, an icon, an on/off switch and a nested list of period
 * entries. A tap on the switch needs a login. When logged in, it reports the requested new state
 * to the listener and logs a click event. It does not flip the switch itself. The nested list is
 * shown only when the bean has period entries.
 */
package com.renlatra.record.main.adapter.holder

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.melvabex.common.factory.ImageLoadFactory
import com.renlatra.common.Session
import com.renlatra.mine.MineManager
import com.renlatra.record.R
import com.renlatra.record.databinding.RcvHeadAddhealthBinding
import com.renlatra.record.main.adapter.RecordChildAuntAdapter
import com.renlatra.record.main.listener.RecordClickListener
import com.renlatra.record.main.repository.remote.resp.HealthBean
import com.renlatra.record.main.util.RecordPointUtils
import com.renlatra.service.ext.HealthProvider
import com.renlatra.service.login.ILoginProvider

class AuntHolder(val binding: RcvHeadAddhealthBinding, val onItemClick: RecordClickListener?) :
    BaseViewHolder<HealthBean>(binding.root) {


    override fun bindData(data: HealthBean, payloads: MutableList<Any>) {
        binding.tvItemTitle.text = data.typeName
        ImageLoadFactory.display(binding.root.context,R.drawable.ic_rcv_icon_addhealth,binding.ivItemIcon,0)
        // The handler is set before the switch state is applied below, so it reads the switch's
        // state at tap time. It sends the inverse as the wanted state. For example, a switch that
        // is off sends true and logs state 1.
        binding.switchHead.setOnClickListener {
            if (!Session.isLogin()) {
                gotoLogin()
                return@setOnClickListener
            }
            onItemClick?.onAuntSwitchClick(data, !binding.switchHead.isSelect)
            RecordPointUtils.onClickYMSwitch(
                model = MineManager.modelType,
                content = binding.tvItemTitle.text.toString(),
                state = if (!binding.switchHead.isSelect) {
                    1
                } else {
                    0
                }
            )
        }
        binding.switchHead.check(data.isSelect)
        // The elvis binds tighter than the comparison, so a null or empty period list hides the
        // divider and the nested list.
        if (data.period?.size ?: 0 <= 0) {
            binding.lineOne.visibility = View.INVISIBLE
            binding.rcvItem.visibility = View.GONE
        } else {
            binding.lineOne.visibility = View.VISIBLE
            binding.rcvItem.visibility = View.VISIBLE
            setChildList(data)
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

    private fun setChildList(item: HealthBean) {
        // Vertical scrolling is turned off so the nested list does not scroll by itself inside the
        // outer list. A new adapter is built on every bind.
        binding.rcvItem.layoutManager = object : LinearLayoutManager(itemView.context, VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        binding.rcvItem.adapter = RecordChildAuntAdapter(item.period, item.physiologicalStateDescribe, onItemClick)
    }
}
