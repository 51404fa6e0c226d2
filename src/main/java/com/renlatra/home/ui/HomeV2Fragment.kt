package com.renlatra.home.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.vallaren.widget.loading.LoadingView
import com.renlatra.base.ktx.dp
import com.renlatra.base.ktx.init
import com.renlatra.base.ui.BaseSmartRefreshLayoutListFragment
import com.renlatra.base.utils.clicks
import com.renlatra.base.vo.IHomeVO
import com.renlatra.common.Session
import com.renlatra.home.LinearTopSmoothScroller
import com.renlatra.home.R
import com.renlatra.home.databinding.HomeGuideSettingItemLayoutBinding
import com.renlatra.home.databinding.HomeV2ArticlesItemLayoutBinding
import com.renlatra.home.databinding.HomeV2FragmentBinding
import com.renlatra.home.databinding.HomeV2LoadingPeriodItemLayoutBinding
import com.renlatra.home.databinding.HomeV2LoadingQuestionItemLayoutBinding
import com.renlatra.home.databinding.HomeV2MenuAreaItemLayoutBinding
import com.renlatra.home.databinding.HomeV2PeriodItemLayoutBinding
import com.renlatra.home.databinding.HomeV2PregnancyItemLayoutBinding
import com.renlatra.home.databinding.HomeV2PregnantItemLayoutBinding
import com.renlatra.home.databinding.HomeV2RemindItemLayoutBinding
import com.renlatra.home.ui.dialog.BottomPublishDialog
import com.renlatra.home.ui.holder.ArticlesHolder
import com.renlatra.home.ui.holder.HomeGuideSettingHolder
import com.renlatra.home.ui.holder.MenuAreaHolder
import com.renlatra.home.ui.holder.PeriodHolder
import com.renlatra.home.ui.holder.PregnantHolder
import com.renlatra.home.ui.holder.PreparationHolder
import com.renlatra.home.ui.holder.RemindHolder
import com.renlatra.home.ui.holder.loading.PeriodLoadingHolder
import com.renlatra.home.ui.holder.loading.QuestionLoadingHolder
import com.renlatra.home.vo.ArticlesHomeVO
import com.renlatra.home.vo.GuideSettingHomeVO
import com.renlatra.home.vo.MenuAreaHomeVO
import com.renlatra.home.vo.PeriodHomeVO
import com.renlatra.home.vo.PeriodLoadingHomeVO
import com.renlatra.home.vo.PregnantHomeVO
import com.renlatra.home.vo.PreparationHomeVO
import com.renlatra.home.vo.QuestionLoadingHomeVO
import com.renlatra.home.vo.RemindsHomeVO
import com.renlatra.knowledge.databinding.KnowQuestionListItemLayoutBinding
import com.renlatra.knowledge.ui.holder.QuestionListHolder
import com.renlatra.knowledge.vo.AdVO
import com.renlatra.knowledge.vo.QuestionVO
import com.renlatra.login.ui.LoginUtil
import com.renlatra.mine.MineManager
import com.renlatra.mine.config.ConfigDataHelper
import com.renlatra.service.event.EventToMine
import com.renlatra.service.im.IMRouteUtils
import com.renlatra.service.knowledge.KnowledgeChanger
import com.renlatra.service.knowledge.KnowledgeChangerVo
import com.renlatra.service.knowledge.KnowledgeRouteUtils
import com.renlatra.service.login.EventLoginOut
import com.renlatra.service.login.EventModeSwitch
import com.renlatra.service.login.LoginEvent
import com.renlatra.service.mine.EventPeriodReset
import com.renlatra.service.record.EventAddedPeriod
import com.minoto.ad.Ad
import com.minoto.ad.OnAdListener
import com.xn.recyclerview.core.adapter.BaseViewHolder
import com.xn.trace.Trace
import com.xn.utils.XNClickUtil
import io.rong.imkit.IMCenter
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Message
import com.alibaba.android.arouter.launcher.ARouter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HomeV2Fragment : BaseSmartRefreshLayoutListFragment<IHomeVO>() {

    interface OnMainListener {
        fun onHiddenSlideTop()
        fun onShowSlideTop()
    }

    private lateinit var binding: HomeV2FragmentBinding

    private lateinit var mHomePregnancyMainVM: HomeV2VM // 显示到孕期/孕前/月经的

    private var scrollSecondPageListener: OnMainListener? = null

    private val titleHeight: Float = 88.dp//标题的高度

    override fun getCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeV2FragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun initView(view: View) {
        super.initView(view)
        binding.mLoadingView.init()
        binding.mLoadingView.setOnRetryListener {
            binding.mLoadingView.notifyDataChanged(LoadingView.State.done) // 初始化重试事件
            mHomePregnancyMainVM.loadData(true)
        }
        binding.mLoadingView.contentView = smartRefresh.recyclerView
        binding.mLoadingView.notifyDataChanged(LoadingView.State.done)

        binding.icHomeModel.setOnClickListener {
            if (XNClickUtil.isOnDoubleClick()) return@setOnClickListener
            EventBus.getDefault().post(EventToMine())
        }

        smartRefresh.setRefreshEnable(true)
        smartRefresh.setLoadMoreEnable(true)

        smartRefresh.recyclerView.setHasFixedSize(true)
        smartRefresh.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            @Synchronized
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val scrollYDistance = scrollYDistance
                if (scrollYDistance > view.height) {
                    scrollSecondPageListener?.onShowSlideTop()
                } else {
                    scrollSecondPageListener?.onHiddenSlideTop()
                }
                if (scrollYDistance >= titleHeight) {
                    binding.homeToolbarBackground.alpha = 1f
                    binding.homeToolbarLayout.setBackgroundColor(
                        requireActivity().resources.getColor(
                            R.color.white
                        )
                    )
                } else {
                    binding.homeToolbarBackground.alpha = scrollYDistance / titleHeight
                    binding.homeToolbarLayout
                        .setBackgroundColor(
                            requireActivity().resources.getColor(android.R.color.transparent)
                        )
                }
            }
        })
        if (ConfigDataHelper.isOpenIm()) {
            binding.homeIvMessage.setOnClickListener {
                if (Session.isLogin()) {
                    IMRouteUtils.openConversationList(0) // 消息列表
                } else {
                    LoginUtil.openShanYanLogin(requireContext(), 4)
                }
            }
        } else {
            binding.homeIvMessage.visibility = View.GONE
        }

        binding.homeIvPushMessage.clicks {
            Trace.Builder("publish_popup_custom")
                .name("发布弹窗选择页面曝光")
                .page("发布")
                .param("source", 0)
                .type("custom")// 打点曝光
                .commit()
            if (Session.isLogin()) {
                BottomPublishDialog(requireContext()).setOnPublishListener(object :
                    BottomPublishDialog.OnPublishListener {
                    override fun dynamic() {
                        KnowledgeRouteUtils.toQuestionReport()
                    }

                    override fun treeHole() {
                        ARouter.getInstance().build("/tree/hole/edit")
                            .navigation()
                    }
                }).show()
            } else {
                LoginUtil.openShanYanLogin(requireContext(), 4)
            }
        }

        KnowledgeChanger.observe(this) { vo: KnowledgeChangerVo ->
            var position = -1
            for ((index, item) in modules.withIndex()) {
                if (item is QuestionVO && vo.questionId == item.id) {
                    if (vo.isFollowChange()) {

                        if (vo.getBooleanTag()) {
                            item.thumbsUp = true
                            item.thumbsUpNum = item.thumbsUpNum + 1
                        } else {

                            item.thumbsUp = false
                            item.thumbsUpNum = item.thumbsUpNum - 1
                            if (item.thumbsUpNum < 0) {
                                item.thumbsUpNum = 0
                            }
                        }
                    } else if (vo.isDeleteChange()) {
                        position = index
                    }
                }
            }
            if (position >= 0) {
                modules.removeAt(position)
            }

            adapter.notifyDataSetChanged()
        }
    }

    override fun initData() {
        mHomePregnancyMainVM = ViewModelProvider(this).get(HomeV2VM::class.java)
        mHomePregnancyMainVM.home.observe(this) {
            if (it.isLoading) {
                if (it.data != null) {
                    modules.clear()
                    modules.addAll(it.data as Collection<IHomeVO>)
                    adapter.notifyDataSetChanged()
                }
                return@observe
            }
            if (it.isSuccessful) {
                var showGuideTop = false
                val itemIterator = modules.iterator()
                while (itemIterator.hasNext()) {
                    val module = itemIterator.next()
                    if (module is GuideSettingHomeVO) {
                        showGuideTop = true
                    }
                }
                binding.guideTopBg
                    .visibility = if (showGuideTop) View.VISIBLE else View.GONE
                if (mHomePregnancyMainVM.isRefresh) {
                    smartRefresh.finishRefresh(true)
                }

                modules.clear()
                modules.addAll(it.data as Collection<IHomeVO>)
                adapter.notifyDataSetChanged()

                smartRefresh.finishLoadMore(true, !mHomePregnancyMainVM.hasNextPage())
            } else if (it.isFail) {
                if (mHomePregnancyMainVM.isRefresh) {
                    smartRefresh.finishRefresh(false)
                }
                binding.mLoadingView.notifyDataChanged(LoadingView.State.error)
            }
        }
        mHomePregnancyMainVM.hasUnreadMessage.observe(this) { hasUnreadMessage: Boolean ->
            binding.homeHasUnreadMessage
                .visibility = if (hasUnreadMessage) View.VISIBLE else View.GONE
        }
        IMCenter.getInstance()
            .addOnReceiveMessageListener(object : RongIMClient.OnReceiveMessageWrapperListener() {
                override fun onReceived(
                    message: Message,
                    left: Int,
                    hasPackage: Boolean,
                    offline: Boolean
                ): Boolean {
                    mHomePregnancyMainVM.loadUnreadMessage()
                    return false
                }
            })
    }

    override fun onLoadMore() {
        super.onLoadMore()
        mHomePregnancyMainVM.pullToUp()
    }

    override fun onRefresh() {
        super.onRefresh()
        mHomePregnancyMainVM.pullToRefresh()
    }

    override fun getItemViewTypeByPosition(position: Int): Int {
        when (modules[position]) {
            is PreparationHomeVO -> {
                return 1 //准备怀孕
            }
            is MenuAreaHomeVO -> {
                return 2 //菜单icon
            }
            is RemindsHomeVO -> {
                return 3 //提醒
            }
        }
        val vo = modules[position]
        return when (vo) {

            is PeriodHomeVO -> {
                5
            }
            is PregnantHomeVO -> {
                6
            }

            is QuestionLoadingHomeVO -> {
                8 //更多文章的loading
            }
            is PeriodLoadingHomeVO -> {
                7 //首页的loading
            }
            is GuideSettingHomeVO -> {
                11 //引导设置
            }
            is AdVO -> {
                10
            }
            is ArticlesHomeVO -> {
                12 //文章
            }
            else -> {
                4 //文章
            }
        }
    }

    override fun onCreateBaseViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {

        return when (viewType) {
            1 -> {
                val viewBinding = HomeV2PregnancyItemLayoutBinding.inflate(layoutInflater, parent, false)
                PreparationHolder(viewBinding, childFragmentManager)
            }
            3 -> {
                val viewBinding =
                    HomeV2RemindItemLayoutBinding.inflate(layoutInflater, parent, false)
                RemindHolder(viewBinding, object : RemindHolder.OnRemindListener {

                    override fun getItem(position: Int): RemindsHomeVO {
                        return modules[position] as RemindsHomeVO
                    }


                })
            }
            8 -> {
                QuestionLoadingHolder(
                    HomeV2LoadingQuestionItemLayoutBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }
            7 -> {
                PeriodLoadingHolder(
                    HomeV2LoadingPeriodItemLayoutBinding.inflate(
                        layoutInflater,
                        parent,
                        false
                    )
                )
            }

            11 -> {
                HomeGuideSettingHolder(
                    HomeGuideSettingItemLayoutBinding.inflate(layoutInflater, parent, false),
                    childFragmentManager
                )
            }
            5 -> {
                val viewBinding =
                    HomeV2PeriodItemLayoutBinding.inflate(layoutInflater, parent, false)
                PeriodHolder(viewBinding, childFragmentManager)
            }
            6 -> {
                val viewBinding =
                    HomeV2PregnantItemLayoutBinding.inflate(layoutInflater, parent, false)
                PregnantHolder(viewBinding, childFragmentManager)
            }

            10 -> {
                AdHolder(LayoutInflater.from(requireContext()).inflate(R.layout.know_question_list_ad_view, parent, false))
            }

            12 -> {
                val viewBinding =
                    HomeV2ArticlesItemLayoutBinding.inflate(layoutInflater, parent, false)
                ArticlesHolder(viewBinding, object : ArticlesHolder.OnArticlesAreaListener {

                    override fun getItem(position: Int): ArticlesHomeVO {
                        return modules[position] as ArticlesHomeVO
                    }


                })
            }


            4 -> QuestionListHolder(KnowQuestionListItemLayoutBinding.inflate(layoutInflater, parent, false), -21, object : QuestionListHolder.OnQuestionListListener {
                override fun getItem(position: Int): QuestionVO {
                    return modules[position] as QuestionVO
                }
            })

            else -> {
                val viewBinding = HomeV2MenuAreaItemLayoutBinding.inflate(layoutInflater, parent, false)
                MenuAreaHolder(viewBinding, object : MenuAreaHolder.OnMenuAreaListener {
                    override fun getItem(position: Int): MenuAreaHomeVO {
                        return modules[position] as MenuAreaHomeVO
                    }
                })
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (HomeGuideSettingHolder.isRefreshMode) {
            HomeGuideSettingHolder.isRefreshMode = false
            adapter.notifyDataSetChanged()
        }
        Trace.Builder(
            "home_custom"
        )
            .type("custom")
            .page("首页")
            .name("首页曝光")
            .commit()
        setModelIcon()
        mHomePregnancyMainVM.loadRemind()
        mHomePregnancyMainVM.loadUnreadMessage()
    }

    override fun onStart() {
        super.onStart()
        Trace.Builder(
            "homepage_viewpage")
            .type("pageStart") // 开始统计
            .page("首页")
            .name("首页曝光时长").commit()
    }

    override fun onStop() {
        super.onStop()
        Trace.Builder(
            "homepage_viewpage")
            .type("pageEnd") // 结束统计
            .page("首页")
            .name("首页曝光时长").commit()
    }

    /**
     * @param event 模式切换之后需要重新加载数据
     */
    @Subscribe
    fun refresh(event: EventModeSwitch) {
        mHomePregnancyMainVM.loadData()
    }

    /**
     * @param e 经期重置之后需要刷新数据
     */
    @Subscribe
    fun refresh(e: EventPeriodReset) {
        mHomePregnancyMainVM.loadData()
    }

    /**
     * @param e 登录
     */
    @Subscribe
    fun refresh(e: LoginEvent) {
        mHomePregnancyMainVM.loadData()
    }

    /**
     * @param e 模式切换之后需要修改切换图标
     */
    @Subscribe
    fun modelSwitch(e: EventModeSwitch) {
        setModelIcon()
    }

    fun setModelIcon() {
        val model = MineManager.getModel()

        when (model) {
            2 -> {
                Glide.with(this)
                    .load(R.drawable.home_ic_pre_pregnant)
                    .into(binding.icHomeModel)
            }
            1 -> {
                Glide.with(this)
                    .load(R.drawable.home_ic_period)
                    .into(binding.icHomeModel)
            }
            3 -> {
                Glide.with(this)
                    .load(R.drawable.home_ic_pregnant)
                    .into(binding.icHomeModel)
            }
        }
    }

    @Subscribe
    fun refresh(e: EventLoginOut) {
        mHomePregnancyMainVM.loadData()
    }

    /**
     * 添加经期完成刷新
     */
    @Subscribe
    fun refresh(e: EventAddedPeriod) {
        mHomePregnancyMainVM.loadData()
    }


    inner class AdHolder (itemView :View) :BaseViewHolder  (itemView) {
        override fun initData(position: Int) {
            val item: AdVO = modules[position] as AdVO
            if (!item.isClose) {
                Ad.Builder().position("ad_pos_question_list").listener(object : OnAdListener {
                    override fun onAdClose() {
                        item.isClose = true
                        modules.remove(item)
                        adapter.notifyDataSetChanged()
                    }
                }).attachTo(itemView as ViewGroup)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is OnMainListener) {
            scrollSecondPageListener = context
        }
    }

    override fun onDetach() {
        super.onDetach()
        scrollSecondPageListener = null
    }

    /**
     * 通知第二页往下滑动
     */
    fun notifySlideToTop() {
        smartRefresh.recyclerView.stopScroll()
        val manager = smartRefresh.recyclerView.layoutManager as LinearLayoutManager
        val linear = smartRefresh.recyclerView.layoutManager as LinearLayoutManager
        linear.scrollToPositionWithOffset(1, 0)
        val scroller = LinearTopSmoothScroller(context)
        scroller.targetPosition = 0
        linear.startSmoothScroll(scroller)
    }

    val scrollYDistance: Int
        get() {
            val layoutManager = smartRefresh.recyclerView.layoutManager as LinearLayoutManager
            val position = layoutManager.findFirstVisibleItemPosition()
            val firstVisiableChildView = layoutManager.findViewByPosition(position) ?: return 0
            val itemHeight = firstVisiableChildView.height
            return position * itemHeight - firstVisiableChildView.top
        }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            //显示时刷新一下状态文案，如果无提醒则不更新状态
            mHomePregnancyMainVM.loadRemind()
            mHomePregnancyMainVM.loadUnreadMessage()
            setModelIcon()
        }
    }

}
