/*
 * Shows a pull-to-refresh, paginated list that mixes chat groups, emotional lists, gossip category
 * tags, ads and questions, all held in the inherited modules list. Refresh and load-more gestures
 * ask ChatVM for data, and the mPageData observer set up in initData passes each result to success
 * or fail. The fragment also reports an estimated vertical scroll offset to an optional listener.
 * It keeps question items in step with KnowledgeChanger events by adjusting thumbs-up state or
 * removing a deleted question. A mode-switch event from EventBus triggers a full refresh.
 */
package com.renlatra.knowledge.ui

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.toast.ToastUtils
import com.vallaren.widget.loading.LoadingView
import com.renlatra.base.ktx.dp
import com.renlatra.base.ktx.init
import com.renlatra.base.ui.BaseSmartRefreshLayoutListFragment
import com.renlatra.base.vo.IHomeVO
import com.renlatra.knowledge.R
import com.renlatra.knowledge.data.ChatGroupList
import com.renlatra.knowledge.data.EmotionalList
import com.renlatra.knowledge.data.GossipCategoryTag
import com.renlatra.knowledge.databinding.KnowChatFragmentBinding
import com.renlatra.knowledge.databinding.KnowChatGroupListLayoutBinding
import com.renlatra.knowledge.databinding.KnowEmotionalListLayoutBinding
import com.renlatra.knowledge.databinding.KnowGossipCategoryTagLayoutBinding
import com.renlatra.knowledge.databinding.KnowQuestionListItemLayoutBinding
import com.renlatra.knowledge.ui.holder.ChatViewHolder
import com.renlatra.knowledge.ui.holder.EmotionalViewHolder
import com.renlatra.knowledge.ui.holder.GossipCategoryTagViewHolder
import com.renlatra.knowledge.ui.holder.QuestionListHolder
import com.renlatra.knowledge.vo.AdVO
import com.renlatra.knowledge.vo.QuestionVO
import com.renlatra.service.knowledge.KnowledgeChanger
import com.renlatra.service.knowledge.KnowledgeChangerVo
import com.renlatra.service.login.EventModeSwitch
import com.minoto.ad.Ad
import com.minoto.ad.OnAdListener
import com.xn.framework.vo.Resource
import com.xn.recyclerview.core.adapter.BaseViewHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ChatFragment : BaseSmartRefreshLayoutListFragment<IHomeVO>() {

    private lateinit var binding: KnowChatFragmentBinding
    private var mQuestionListFragment: QuestionListFragment? = null

    fun newInstance(): ChatFragment {
        return ChatFragment()
    }

    companion object {
        /**
         * getItemViewTypeByPosition maps each module class to one of these values, and
         * onCreateBaseViewHolder maps the value back to a holder; VIEW_TYPE_AD has no branch of
         * its own there and reaches AdHolder through the else branch.
         */
        const val VIEW_TYPE_CHAT_GROUP = -10
        const val VIEW_TYPE_EXPERT_LIST = -11
        const val VIEW_TYPE_HOT_CONTENT = -12
        const val VIEW_TYPE_GOSSIP_CATEGORY_TAG = -13
        const val VIEW_TYPE_AD = -14
    }

    private val titleHeight = 88.dp

    private lateinit var mChatListVM: ChatVM

    /**
     * Optional; when set, it receives the estimated offset on every scroll event.
     */
    private var onScrollListener: OnScrollListener? = null

    fun setOnScrollListener(listener: OnScrollListener) {
        this.onScrollListener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = KnowChatFragmentBinding.inflate(inflater)
        binding.mLoadingView.init()
        // Reset each time the view is created, so the inherited flag starts false for every new
        // view.
        isDataInitialed = false
        return binding.root
    }

    override fun initView(view: View) {
        super.initView(view)
        getSmartRefresh().setRefreshEnable(true)
        getSmartRefresh().setLoadMoreEnable(true)
        // The loading view swaps this refresh layout in or out depending on its state, so loading
        // and error screens cover the whole list.
        binding.mLoadingView.setContentView(binding.mSmartRefreshLayout)
        // Retry shows the loading state before refreshing, and success or fail later replaces that
        // state.
        binding.mLoadingView.setOnRetryListener {
            binding.mLoadingView.notifyDataChanged(LoadingView.State.ing)
            onRefresh()
        }
        getSmartRefresh().recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val scrollY = getScrollYDistance()
                Log.i("TAG", "onScrolled: scrollY:${scrollY}")
                onScrollListener?.scrollY(scrollY)
            }
        })
        // For every question whose id matches the change, a follow change sets thumbsUp and moves
        // the count by one, clamped at zero; for example, an unlike at 0 goes to -1 and is reset
        // to 0. A delete change only records the index.
        KnowledgeChanger.observe(this, { vo: KnowledgeChangerVo ->
            var index = -1
            modules.forEachIndexed { i, vo1 ->
                if (vo1 is QuestionVO && vo1.id == vo.questionId) {
                    if (vo.isFollowChange()) {
                        if (vo.getBooleanTag()) {
                            vo1.thumbsUp = true
                            vo1.thumbsUpNum++
                        } else {
                            vo1.thumbsUp = false
                            vo1.thumbsUpNum--
                            if (vo1.thumbsUpNum < 0)
                                vo1.thumbsUpNum = 0
                        }
                    } else if (vo.isDeleteChange()) {
                        index = i
                    }
                }
            }
            // Removal happens after the loop so the list is not changed while forEachIndexed walks
            // it; if several entries match, only the last recorded index is removed. The adapter
            // is redrawn even when nothing matched.
            if (index >= 0) {
                modules.removeAt(index)
            }
            adapter.notifyDataSetChanged()
        })
    }

    // Estimates the scroll offset assuming every item has the height of the first visible one
    fun getScrollYDistance(): Int {
        // The cast throws if the recycler view uses another layout manager.
        val layoutManager =
            getSmartRefresh().recyclerView.layoutManager as LinearLayoutManager
        var position = layoutManager.findFirstVisibleItemPosition()
        // If no item is laid out, the position is RecyclerView.NO_POSITION, no view is found
        // and the offset is reported as 0.
        val firstVisibleChildView = layoutManager.findViewByPosition(position) ?: return 0
        val itemHeight = firstVisibleChildView.height
        // Example: first visible position 3, item height 200 and top -50 give 3 * 200 - (-50) =
        // 650.
        return position * itemHeight - firstVisibleChildView.top
    }

    interface OnScrollListener {
        fun scrollY(position: Int)
    }

    override fun onRefresh() {
        super.onRefresh()
        // The result comes back through the mPageData observer registered in initData.
        mChatListVM.pullToRefresh()
    }

    override fun onLoadMore() {
        super.onLoadMore()
        // Asks the view model for the next page; the result also arrives through mPageData.
        mChatListVM.pullToUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here and removal in onDestroy tie the EventBus subscription to the
        // fragment's lifetime, not to its view.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onM(event: EventModeSwitch) {
        onRefresh()
    }

    private fun fail(it: Resource<List<IHomeVO>>) {
        val count = modules.size
        // The full error screen appears only when nothing is loaded, so a failed later page leaves
        // existing items visible.
        if (count == 0) {
            binding.mLoadingView.notifyDataChanged(LoadingView.State.error)
        }
        if (getSmartRefresh().isPullRefreshing) {
            getSmartRefresh().finishRefresh(false)
        }
        // The second argument marks that no more data exists once the view model reports no next
        // page.
        getSmartRefresh().finishLoadMore(false, !mChatListVM.hasNextPage())
        binding.loadingLayout.root.visibility = View.GONE
        ToastUtils.show(it.msg)
    }

    private fun success(it: List<IHomeVO>) {
        if (getSmartRefresh().isPullRefreshing) {
            getSmartRefresh().finishRefresh(true)
        }
        // A null or empty result leaves the current modules untouched; a non-empty one replaces
        // the whole list rather than being appended.
        if (!it.isNullOrEmpty()) {
            modules.clear()
            modules.addAll(it)
        }
        adapter.notifyDataSetChanged()
        getSmartRefresh().finishLoadMore(true, !mChatListVM.hasNextPage())
        binding.loadingLayout.root.visibility = View.GONE
        binding.mLoadingView.notifyDataChanged(LoadingView.State.done)
    }

    override fun getItemViewTypeByPosition(position: Int): Int {
        // Any module that is not one of the four listed classes is treated as hot content and
        // later cast to QuestionVO, so other types would fail in that cast.
        val viewType = when (val vo = modules[position]) {
            is ChatGroupList -> {
                VIEW_TYPE_CHAT_GROUP
            }
            is EmotionalList -> {
                VIEW_TYPE_EXPERT_LIST
            }
            is AdVO -> {
                VIEW_TYPE_AD
            }
            is GossipCategoryTag -> {
                VIEW_TYPE_GOSSIP_CATEGORY_TAG
            }
            else -> {
                VIEW_TYPE_HOT_CONTENT
            }
        }
        return viewType
    }

    override fun initData() {
        // The view model is scoped to the fragment, while the observer is scoped to the view
        // lifecycle, so a recreated view registers a fresh observer on the same view model.
        mChatListVM = ViewModelProvider(this).get(ChatVM::class.java)
        mChatListVM.mPageData.observe(viewLifecycleOwner, {
            if (it.isSuccessful) {
                // A successful resource is assumed to carry non-null data; the !! throws
                // otherwise.
                success(it.data!!)
            } else if (it.isFail) {
                fail(it)
            }
        })
    }

    override fun onCreateBaseViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            VIEW_TYPE_CHAT_GROUP -> {
                // Each holder receives a lookup that reads modules at bind time, so it sees the
                // list as it is when bound rather than when the holder was created.
                ChatViewHolder(
                    KnowChatGroupListLayoutBinding.inflate(layoutInflater, parent, false),
                    requireActivity()
                ) { position -> modules[position] as ChatGroupList }
            }
            VIEW_TYPE_EXPERT_LIST -> {
                EmotionalViewHolder(
                    KnowEmotionalListLayoutBinding.inflate(layoutInflater, parent, false)
                ) { position -> modules[position] as EmotionalList }
            }
            VIEW_TYPE_GOSSIP_CATEGORY_TAG -> {
                GossipCategoryTagViewHolder(
                    KnowGossipCategoryTagLayoutBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                ) { position -> modules[position] as GossipCategoryTag }
            }
            VIEW_TYPE_HOT_CONTENT -> {
                QuestionListHolder(
                    KnowQuestionListItemLayoutBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    ), -21, object : QuestionListHolder.OnQuestionListListener {
                        override fun getItem(position: Int): QuestionVO {
                            return modules[position] as QuestionVO
                        }
                    })
            }
            else -> {
                AdHolder(
                    LayoutInflater.from(requireContext())
                        .inflate(R.layout.know_question_list_ad_view, parent, false)
                )
            }
        }
    }

    /**
     * Inner so it can read the fragment's modules and adapter.
     */
    inner class AdHolder(itemView: View) : BaseViewHolder(itemView) {

        override fun initData(position: Int) {
            val adVO = modules[position] as AdVO
            // A closed ad is not attached again on rebinding; closing marks it, removes it from
            // modules and redraws the list.
            if (!adVO.isClose) {
                Ad.Builder().position("ad_pos_question_list").listener(object :
                    OnAdListener {
                    override fun onAdClose() {
                        adVO.isClose = true
                        this@ChatFragment.modules.remove(adVO)
                        adapter.notifyDataSetChanged()
                    }
                }).attachTo(itemView as ViewGroup)
            }
        }

    }

}
