/*
 * Shows one health group's items as a row of icons in which at most one item is marked at a time.
 * The adapter hands its own dataList reference to every RecordChildHolder, so a click in any
 * holder rewrites isRecord flags directly in the adapter's list and then redraws the whole
 * adapter. Each click records a tracking event and sends logged-out users to the login provider.
 * Otherwise it updates the selection, passes the parent HealthBean and the tapped item to the
 * listener, and shows the item name as a toast.
 */
package com.renlatra.record.main.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import com.hjq.toast.ToastUtils
import com.renlatra.common.Session
import com.renlatra.mine.MineManager
import com.renlatra.record.R
import com.renlatra.record.databinding.RcvItemAddHealthChildBinding
import com.renlatra.record.main.adapter.holder.BaseViewHolder
import com.renlatra.record.main.listener.RecordClickListener
import com.renlatra.record.main.repository.remote.resp.HealthBean
import com.renlatra.record.main.repository.remote.resp.HealthBeanItem
import com.renlatra.record.main.util.RecordPointUtils
import com.renlatra.service.ext.HealthProvider
import com.renlatra.service.login.ILoginProvider
import androidx.recyclerview.widget.RecyclerView
import java.util.ArrayList

class RecordChildAdapter(
    private val healthBean: HealthBean,
    private var dataList: ArrayList<HealthBeanItem>?,
    private val onItemClick: RecordClickListener?
) : RecyclerView.Adapter<BaseViewHolder<HealthBeanItem>>() {

    override fun getItemCount(): Int {
        // A null list counts as empty, so no rows are created and bindData is never reached.
        return if (dataList == null) 0 else dataList!!.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<HealthBeanItem> {
        return RecordChildHolder(
            healthBean,
            dataList,
            this@RecordChildAdapter,
            RcvItemAddHealthChildBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onItemClick
        )
    }

    override fun onBindViewHolder(holder: BaseViewHolder<HealthBeanItem>, position: Int) {
    }

    /**
     * RecyclerView calls this payload overload, and it is overridden here. All binding therefore
     * runs through bindData at this point, and the two-argument version above is not used.
     */
    override fun onBindViewHolder(holder: BaseViewHolder<HealthBeanItem>, position: Int, payloads: MutableList<Any>) {
        dataList?.let { holder.bindData(it[position], payloads) }
    }

    class RecordChildHolder(
        private val healthBean: HealthBean,
        private val dataList: ArrayList<HealthBeanItem>?,
        private val adapter: RecordChildAdapter,
        val binding: RcvItemAddHealthChildBinding,
        private val onItemClick: RecordClickListener?
    ) : BaseViewHolder<HealthBeanItem>(binding.root) {

        @SuppressLint("CheckResult")
        override fun bindData(data: HealthBeanItem, payloads: MutableList<Any>) {
            // The icon is chosen from the current isRecord flag, so the redraw after a click is
            // what swaps plain and selected artwork.
            binding.ivItemIcon.setImageResource(getIcon(data))
            itemView.setOnClickListener {
                // The tracking event fires before the login check, so taps by logged-out users are
                // still counted.
                RecordPointUtils.onClickFeeling(MineManager.modelType, data.name?:"")
                if (!Session.isLogin()) {
                    gotoLogin()
                    return@setOnClickListener
                }
                // Single selection: items sharing the tapped physiologicalStateId get the inverse
                // of its old flag, and every other item is cleared. Example with A, B and C where
                // B is marked: tapping B leaves all false; tapping C leaves only C true.
                dataList?.let {
                    it.forEachIndexed { _, item ->
                        if (item.physiologicalStateId == data.physiologicalStateId) {
                            item.isRecord = !data.isRecord
                        } else {
                            item.isRecord = false
                        }
                    }
                }
                // Any row's flag may have changed, so every row is rebound rather than just the
                // tapped one.
                adapter.notifyDataSetChanged()
                onItemClick?.onRecordChildItemClick(healthBean, data)

                ToastUtils.show(data.name)
            }
        }

        private fun getIcon(data: HealthBeanItem): Int {
            // Ids 170 to 174 each map to a plain and a selected icon. Any other id leaves both at
            // 0, so 0 is returned whichever flag is set.
            var iconId = 0
            var iconIdSelected = 0
            when (data.physiologicalStateId) {
                170 -> {
                    iconId = R.mipmap.record_mood_ic_super_happy
                    iconIdSelected = R.mipmap.record_mood_ic_super_happy_selected
                }

                171 -> {
                    iconId = R.mipmap.record_mood_ic_happy
                    iconIdSelected = R.mipmap.record_mood_ic_happy_selected
                }

                172 -> {
                    iconId = R.mipmap.record_mood_ic_sad
                    iconIdSelected = R.mipmap.record_mood_ic_sad_selected
                }

                173 -> {
                    iconId = R.mipmap.record_mood_ic_normal
                    iconIdSelected = R.mipmap.record_mood_ic_normal_selected
                }

                174 -> {
                    iconId = R.mipmap.record_mood_ic_sad_k
                    iconIdSelected = R.mipmap.record_mood_ic_sad_k_selected
                }
            }
            return if (data.isRecord) iconIdSelected else iconId
        }

        private fun gotoLogin() {
            val context = itemView.context
            context?.let { context ->
                val provider =
                    HealthProvider.get("/login/provider") as ILoginProvider?
                provider?.login(context, 2)
            }
        }
    }
}
