/*
 * Binds the period-type header row: title, fixed icon, a switch showing data.isSelect and, when
 * period entries exist, a nested non-scrolling list of them. A switch tap without login opens the
 * login screen instead. Otherwise the tap asks the listener for the opposite state and logs a
 * tracking event.
 */
package com.melvabex.tidalhealth.record.adapter.holder

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.melvabex.common.factory.ImageLoadFactory
import com.melvabex.tidalhealth.R
import com.melvabex.tidalhealth.databinding.RcvHeadAddhealthBinding
import com.melvabex.tidalhealth.record.RecordPointUtils
import com.melvabex.tidalhealth.record.adapter.RecordChildAuntAdapter
import com.melvabex.tidalhealth.record.listener.RecordClickListener
import com.melvabex.tidalhealth.record.repository.remote.resp.HealthBean
import com.renlatra.common.Session
import com.renlatra.login.ui.LoginUtil
import com.renlatra.mine.MineManager

class AuntHolder(
    val binding: RcvHeadAddhealthBinding,
    val onItemClick: RecordClickListener?
) : BaseViewHolder<HealthBean>(binding.root) {


    override fun bindData(data: HealthBean, payloads: MutableList<Any>) {
        binding.tvItemTitle.text = data.typeName

        ImageLoadFactory.display(
            binding.root.context,
            R.drawable.ic_rcv_icon_addhealth,
            binding.ivItemIcon,
            0
        )
        // The switch is not flipped here; it shows a new state only once the row is bound again
        // with an updated data.isSelect.
        binding.switchHead.setOnClickListener {
            if (!Session.isLogin()) {
                gotoLogin()
                return@setOnClickListener
            }
            onItemClick?.onAuntSwitchClick(data, !binding.switchHead.isSelect)
            // The event value is 1 when the tap asks to turn the switch on and 0 when it asks to
            // turn it off.
            RecordPointUtils.onClickYMSwitch(
                MineManager.getModelType(), binding.tvItemTitle.text.toString(),
                if (!binding.switchHead.isSelect) 1 else 0
            )
        }
        binding.switchHead.check(data.isSelect)

        if ((data.period?.size ?: 0) > 0) {
            binding.lineOne.visibility = View.VISIBLE
            binding.rcvItem.visibility = View.VISIBLE
            setChildList(data)
        } else {
            // INVISIBLE keeps the divider's space in the layout, while GONE removes the nested
            // list entirely.
            binding.lineOne.visibility = View.INVISIBLE
            binding.rcvItem.visibility = View.GONE
        }
    }

    private fun gotoLogin() {
        LoginUtil.openShanYanLogin(itemView.context, 2)
    }

    private fun setChildList(item: HealthBean) {
        // Vertical scrolling is disabled, so this nested list never scrolls on its own.
        binding.rcvItem.layoutManager = object : LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false) {
            override fun canScrollVertically(): Boolean {
                return false
            }
        }
        // A fresh adapter is built on every bind from the period list, its describe data and the
        // shared listener.
        val adapter = RecordChildAuntAdapter(item.period, item.physiologicalStateDescribe, onItemClick)
        binding.rcvItem.adapter = adapter
    }
}
