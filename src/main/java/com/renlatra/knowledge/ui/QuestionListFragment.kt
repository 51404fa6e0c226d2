/*
 * Shows a paged list of questions with ad slots mixed in, inside a refresh layout wrapped by a
 * loading view. onCreate injects the route arguments; initView sets up refresh and load-more and
 * subscribes to KnowledgeChanger updates, which patch likes or remove items in place. initData
 * creates QuestionListVM, observes its question results and starts the first load. Refresh and
 * load-more hand off to the view model, and success and fail consume its results. The shared
 * modules list, together with the cursor first, decides where AdVO entries are inserted, and each
 * item's type selects a QuestionListHolder or an AdHolder.
 */
package com.renlatra.knowledge.ui

import com.alibaba.android.arouter.facade.annotation.Route
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.toast.ToastUtils
import com.vallaren.widget.loading.LoadingView
import com.renlatra.base.ktx.init
import com.renlatra.base.ui.BaseSmartRefreshLayoutListFragment
import com.renlatra.knowledge.KnowConstants
import com.renlatra.knowledge.R
import com.renlatra.knowledge.databinding.KnowQuestionListFragmentBinding
import com.renlatra.knowledge.databinding.KnowQuestionListItemLayoutBinding
import com.renlatra.knowledge.ui.holder.QuestionListHolder
import com.renlatra.knowledge.vo.AdVO
import com.renlatra.knowledge.vo.IInfoFlow
import com.renlatra.knowledge.vo.QuestionVO
import com.renlatra.service.knowledge.KnowledgeChanger
import com.renlatra.service.login.EventModeSwitch
import com.minoto.ad.Ad
import com.minoto.ad.OnAdListener
import com.xn.framework.vo.Resource
import com.xn.recyclerview.core.adapter.BaseViewHolder
import com.xn.trace.Trace
import com.xn.utils.XNLog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(path = "/question/list")
class QuestionListFragment : BaseSmartRefreshLayoutListFragment<IInfoFlow>(){

    private lateinit var binding: KnowQuestionListFragmentBinding

    private lateinit var mQuestionListVM: QuestionListVM

    /**
     * These fields are filled from arguments by the Autowired injector in onCreate. type decides
     * whether refresh clears the list and whether ads are inserted, and it is also passed to
     * loadList and to each QuestionListHolder.
     */
    @JvmField
     var targetUserId:String? = null
    @JvmField
    var type: Int? = -22

    @JvmField
    var isNeedRefresh:Boolean? = true

    @JvmField
    var isNeedLoadMore:Boolean? = true

    /**
     * The position in modules where the next AdVO goes. It moves past each ad it inserts, so later
     * pages keep the spacing, and it is reset only when a refresh clears the list.
     */
    var first = KnowConstants.firstIndex

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = KnowQuestionListFragmentBinding.inflate(inflater)
        binding.mLoadingView.init()
        isDataInitialed = false
        return binding.root
    }

    override fun initView(view: View) {
        super.initView(view)

        smartRefresh.apply {
            // A null field falls back to enabled. A key missing from arguments is injected as
            // false and so disables the feature.
            setRefreshEnable(isNeedRefresh?:true)
            setLoadMoreEnable(isNeedLoadMore?:true)
        }

        binding.mLoadingView.setContentView(binding.mSmartRefreshLayout)
        binding.mLoadingView.setOnRetryListener {
            binding.mLoadingView.notifyDataChanged(LoadingView.State.ing)
            // 发出列表刷新标志
            KnowledgeChanger.notifyReloadChanged()
            onRefresh()
        }

        // Finds the QuestionVO whose id matches questionId. A follow change flips thumbsUp and
        // adjusts the count, clamped at zero. A delete change only records the index, so the list
        // is not changed while it is being iterated. If several items match, only the last one is
        // removed.
        KnowledgeChanger.observe(this){ vo->
            var removeIndex = -1
            modules.forEachIndexed { index ,it ->
                val data = it as? QuestionVO?
                data?.let {
                    if (data.id == vo.questionId) {
                        if (vo.isFollowChange()) {
                            if (vo.getBooleanTag()) {
                                data.thumbsUp = true
                                data.thumbsUpNum += 1
                            } else {
                                data.thumbsUp = false
                                data.thumbsUpNum = data.thumbsUpNum - 1
                                if (data.thumbsUpNum < 0)
                                    data.thumbsUpNum = 0
                            }
                        } else if (vo.isDeleteChange()) {
                            // 如果是删除，记录对应索引值
                            removeIndex = index
                        }

                    }
                }

            }

            // 移除已删除的数据
            if (removeIndex >= 0) {
                // Removing a question leaves the AdVO entries around it and the cursor first
                // unchanged.
                modules.removeAt(removeIndex)
            }
            // 刷新列表
            adapter.notifyDataSetChanged()
        }

        setFooterLabelText(3, "已经到底了~")
    }


    override fun onResume() {
        super.onResume()
        // Logs an exposure on every resume and starts the duration timer. onPause sends the
        // matching pageEnd under the same event id.
        Trace.Builder("sister_gossip_custom")
            .name("姐妹八卦页面曝光")
            .page("姐妹八卦")
            .type("custom")
            .param("type", 0)
            .commit()


        Trace.Builder("sister_gossip_qa_viewpage")
            .name("姐妹八卦问答页面曝光时长")
            .page("姐妹八卦")
            .type("pageStart")
            .commit()
    }

    override fun onPause() {
        super.onPause()

        Trace.Builder("sister_gossip_qa_viewpage")
            .name("姐妹八卦问答页面曝光时长")
            .page("姐妹八卦")
            .type("pageEnd")
            .commit()
    }
    override fun onRefresh() {
        super.onRefresh()
        mQuestionListVM.pullToRefresh()
    }

    override fun onLoadMore() {
        super.onLoadMore()
        mQuestionListVM.pullToUp()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        // Fills type, targetUserId and the refresh flags from arguments; initView, initData and
        // onCreateBaseViewHolder read them afterwards.
        ARouter.getInstance().inject(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register in onCreate, so the fragment stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: EventModeSwitch) {
        // On a mode switch, scrolls to the top and reloads from the first page.
        smartRefresh.recyclerView.scrollToPosition(0)
        mQuestionListVM.pullToRefresh()
    }

    /**
     * Ends a pull refresh as failed. The error state appears only when nothing is listed, so items
     * already loaded stay visible. Load-more is ended with no-more-data set when the view model
     * has no next page, and the message is shown as a toast.
     */
    private fun fail(resource: Resource<ArrayList<IInfoFlow>>) {
        if (smartRefresh.isPullRefreshing) {
            smartRefresh.finishRefresh(false)
        }
        if (modules.size == 0) {
            binding.mLoadingView.notifyDataChanged(LoadingView.State.error)
        }
        smartRefresh.finishLoadMore(false, !mQuestionListVM.hasNextPage())
        ToastUtils.show(resource.msg)
    }

    private fun success(data: ArrayList<IInfoFlow>) {

        if (smartRefresh.isPullRefreshing) {
            smartRefresh.finishRefresh(true)
            // Only types -22 and -21 clear old items and reset the ad cursor on refresh. For any
            // other type, refreshed data is appended to the existing list.
            when(type) {
                -22 -> {
                    modules.clear()
                    first = KnowConstants.firstIndex
                }
                -21 -> {
                    modules.clear()
                    first = KnowConstants.firstIndex
                }
            }
        }

        // 如果 modules 是空的，通知数据是否为空
        if (modules.isEmpty()) {
            // Reports emptiness only for a batch that lands in an empty list, such as the first
            // page or a page right after a refresh.
            KnowledgeChanger.notifyIsDataEmpty(data.isEmpty())
        }
        modules.addAll(data)
        // 按间隔插入广告位
        when(type) {
            -22 -> {
                // Each ad takes one slot and is followed by everyOther items. For example, with
                // firstIndex 2, everyOther 3 and ten items, ads go in at 2, 6 and 10, the list
                // grows to 13, and first stops at 14, ready for the next page.
                while (first < modules.size ) {
                    modules.add(first, AdVO(false))
                    first += KnowConstants.everyOther + 1
                }
            }
            -21 -> {
                while (first < modules.size ) {
                    modules.add(first, AdVO(false))
                    first += KnowConstants.everyOther + 1
                }
            }
        }
        adapter.notifyDataSetChanged()
        // The second argument marks no more data when hasNextPage is false, which stops further
        // load-more calls.
        smartRefresh.finishLoadMore(true, !mQuestionListVM.hasNextPage())
        binding.mLoadingView.notifyDataChanged(LoadingView.State.done)
    }


    companion object{
        private const val VIEW_TYPE_NOMAL = 0
        private const val VIEW_TYPE_AD = 1
    }

    /**
     * Any entry that is not a QuestionVO is rendered as an ad slot.
     */
    override fun getItemViewTypeByPosition(position: Int): Int {
        return if (modules[position] is QuestionVO) {
            VIEW_TYPE_NOMAL
        } else {
            VIEW_TYPE_AD
        }
    }

    override fun initData() {
        XNLog.i("类型：$type")
        // The view model is scoped to the fragment, but the observer is tied to
        // viewLifecycleOwner, so it is dropped when the view is destroyed. Each initData call
        // registers a new observer and calls loadList again.
        mQuestionListVM = ViewModelProvider(this).get(QuestionListVM::class.java)
        mQuestionListVM.apply {
            question.observe(viewLifecycleOwner) {
                if (it.isSuccessful) {
                    success(it.data)
                } else if (it.isFail) {
                    fail(it)
                }
            }
            loadList(targetUserId,type)
        }
    }

    override fun onCreateBaseViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (viewType == VIEW_TYPE_NOMAL) {
            val binding = KnowQuestionListItemLayoutBinding.inflate(layoutInflater, parent, false)
            // The holder reads its item back through this callback. The cast holds because this
            // view type was chosen only for QuestionVO entries.
            QuestionListHolder(binding, type, object : QuestionListHolder.OnQuestionListListener{
                override fun getItem(position: Int): QuestionVO {
                    return modules[position] as QuestionVO
                }
            })
        } else {
            val view = LayoutInflater.from(requireContext()).inflate(R.layout.know_question_list_ad_view, parent, false)
            AdHolder(view)
        }
    }

    inner class AdHolder(itemView: View): BaseViewHolder(itemView) {
        override fun initData(position: Int) {
            val vo = modules[position] as AdVO
            // isClose stops an ad from being attached again if its AdVO is bound once more before
            // removal. Closing the ad marks it, drops it from modules and redraws the list.
            if (!vo.isClose) {
                Ad.Builder()
                        .position("ad_pos_question_list")
                        .listener(object: OnAdListener{
                            override fun onAdClose() {
                                vo.isClose = true
                                modules.remove(vo)
                                adapter.notifyDataSetChanged()
                            }
                        })
                        .attachTo(itemView as ViewGroup)
            }

        }

    }

}
