/*
 * Shows the daily mood quotes inside a loading view and lets the user like or unlike each one.
 * initData sets the busy state and asks the view model for the list. The observer set up in
 * initView refills moods, refreshes the adapter and switches the loading view to done, empty or
 * error.
 */
package com.renlatra.habit.ui

import android.os.Bundle
import android.widget.ImageView
import com.alibaba.android.arouter.facade.annotation.Route
import com.hjq.toast.ToastUtils
import com.melvabex.common.base.adapter.setQuickAdapterDSL
import com.melvabex.common.factory.ImageLoadFactory
import com.melvabex.trackevent.basepage.CommonVMTrackActivity
import com.renlatra.base.ICallback
import com.renlatra.base.ktx.init
import com.renlatra.habit.R
import com.renlatra.habit.databinding.ActivityDayMoodBinding
import com.renlatra.habit.repository.remote.resp.DayMoodBean
import com.vallaren.widget.loading.LoadingView

/**
 * 情绪营养鸡汤: the daily mood quotes, one card a page, each with its like button. Opened by a
 * content-type (3) habit card, and by the moodChickenSoupPage scheme (push / H5).
 */
@Route(path = "/habit/mood")
class DayMoodActivity : CommonVMTrackActivity<ActivityDayMoodBinding, DayMoodVM>() {
    /**
     * The list object handed to the adapter; it is cleared and refilled in place, so the adapter
     * always sees the same instance.
     */
    private val moods = ArrayList<DayMoodBean>()

    override fun initView(savedInstanceState: Bundle?) {
        binding.mLoadingView.init()
        binding.mLoadingView.setContentView(binding.rcvContent)
        // Retry reruns initData, which shows the busy state again and repeats the request.
        binding.mLoadingView.setOnRetryListener { initData() }
        val adapter = binding.rcvContent.setQuickAdapterDSL(R.layout.item_rcv_day_mood, moods) {
            conver { helper, item ->
                val date = (item.createdAt ?: "").split("-")
                ImageLoadFactory.display(this@DayMoodActivity, item.img, helper.getView(R.id.iv_content))
                helper.setText(R.id.tv_day_num, date.getOrNull(2) ?: "")
                    .setText(R.id.tv_year_month_desc, date.take(2).joinToString("."))
                    .setText(R.id.tv_week_desc, item.title ?: "")
                    .setText(R.id.tv_bottom_desc, "${item.msg ?: ""}  ♥${item.like ?: 0}")
                    .addOnClickListener(R.id.iv_day_mood_like)
                // The like icon's selected state mirrors isLike, and a null isLike shows as not
                // liked.
                helper.getView<ImageView>(R.id.iv_day_mood_like).isSelected = item.isLike == true
            }
        }
        adapter.setOnItemChildClickListener { a, _, position ->
            val item = moods[position]
            mViewModel.requestLikeChickenSoup(item.chickenSoupId.toString(), object : ICallback<Any> {
                override fun onSuccess(t: Any) {
                    // The new state comes from flipping the current one, not from the reply, so
                    // each success toggles. For example, a liked quote with 5 likes becomes
                    // unliked with 4.
                    val liked = item.isLike != true
                    item.isLike = liked
                    item.like = (item.like ?: 0) + if (liked) 1 else -1
                    a.notifyItemChanged(position)
                }

                override fun onFailure(code: Int, msg: String) {
                    ToastUtils.show(msg)
                }
            })
        }
        mViewModel.getChickenSoupLiveData().observe(this) {
            if (it.isSuccessful) {
                moods.clear()
                moods.addAll(it.data!!)
                adapter.notifyDataSetChanged()
                binding.mLoadingView.notifyDataChanged(if (moods.isEmpty()) LoadingView.State.empty else LoadingView.State.done)
            } else {
                binding.mLoadingView.notifyDataChanged(LoadingView.State.error)
            }
        }
    }

    override fun initData() {
        binding.mLoadingView.notifyDataChanged(LoadingView.State.ing)
        mViewModel.getChickenSoupList()
    }

    override fun setPageName(): String {
        return "情绪营养鸡汤"
    }
}
