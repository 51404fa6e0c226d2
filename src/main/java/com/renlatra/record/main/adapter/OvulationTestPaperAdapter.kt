/*
 * Shows a list of ovulation test paper results as rows, each with a time, a coloured box and a
 * text label. The adapter only holds the list and passes each PaperDetail to RecordChildHolder,
 * which does all the binding through the payload path. Every row shares one HealthBean and one
 * click listener. Clicking a row starts the login flow when no session is logged in; otherwise it
 * passes the shared HealthBean to onOvulationTestPaperItemClick.
 */
package com.renlatra.record.main.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renlatra.common.Session
import com.renlatra.record.databinding.RcvItemOvulationTestPaperChildBinding
import com.renlatra.record.main.adapter.holder.BaseViewHolder
import com.renlatra.record.main.listener.RecordClickListener
import com.renlatra.record.main.repository.remote.resp.HealthBean
import com.renlatra.record.paper.PaperDataHelper
import com.renlatra.record.paper.repository.remote.resp.PaperDetail
import com.renlatra.service.ext.HealthProvider
import com.renlatra.service.login.ILoginProvider

class OvulationTestPaperAdapter(
    private val healthBean: HealthBean,
    private var dataList: ArrayList<PaperDetail>?,
    private val onItemClick: RecordClickListener?,
) : RecyclerView.Adapter<BaseViewHolder<PaperDetail>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<PaperDetail> {
        val view = RcvItemOvulationTestPaperChildBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return RecordChildHolder(healthBean, view, onItemClick)
    }

    /**
     * Left empty because the payload overload below is overridden and does not call this one, so
     * all binding happens there.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<PaperDetail>, position: Int) {

    }

    override fun onBindViewHolder(
        holder: BaseViewHolder<PaperDetail>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        dataList?.let {
            // A null list gives a count of 0, so this is only reached for a list that exists.
            holder.bindData(it[position], payloads)
        }
    }

    override fun getItemCount(): Int = dataList?.size ?: 0

    class RecordChildHolder(
        private val healthBean: HealthBean,
        val binding: RcvItemOvulationTestPaperChildBinding,
        private val onItemClick: RecordClickListener?
    ) : BaseViewHolder<PaperDetail>(binding.root) {
        override fun bindData(data: PaperDetail, payloads: MutableList<Any>) {
            binding.tvTime.text = splitTime(data.testTime)
            // paperCode is 1-based: code 1 reads index 0 of both periodColor and periodContent, so
            // a code outside 1 to the table size throws.
            binding.vBox.setBackgroundColor(
                Color.parseColor(
                    PaperDataHelper.periodColor[data.paperCode - 1]
                )
            )
            binding.tvRight.text = PaperDataHelper.periodContent[data.paperCode - 1]

            // The listener is set again on every bind, so a recycled row never keeps an older
            // handler; a click sends healthBean, not this row's PaperDetail.
            itemView.setOnClickListener {
                if (!Session.isLogin()) {//未登录，跳登录页面
                    gotoLogin()
                    return@setOnClickListener
                } else {//已登录，交给点击回调
                    onItemClick?.onOvulationTestPaperItemClick(healthBean)
                }
            }
        }

        /**
         * 去登录
         */
        private fun gotoLogin() {
            itemView.context?.let {
                // If the lookup returns null, the safe calls skip the login and the click does
                // nothing.
                val loginProvider = HealthProvider.get("/login/provider") as ILoginProvider?
                loginProvider?.login(it, 2)
            }
        }

        /**
         * 只取出时间部分
         */
        private fun splitTime(lastTime: String): String {
            // Takes the part after a T, or after a space, and keeps its first five characters, so
            // dayT08:30:00 gives 08:30. A string that does not split into exactly two parts gives
            // an empty string, and the second part needs at least five characters.
            val array = if (lastTime.contains("T")) {
                lastTime.split("T")
            } else {
                lastTime.split(" ")
            }
            return if (array.size == 2) {
                array[1].substring(0, 5)
            } else ""
        }
    }
}
