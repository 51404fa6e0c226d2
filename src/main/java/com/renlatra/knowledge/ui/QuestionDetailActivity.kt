/*
 * Shows one question and a paged list of its answers. The question passed in the launching intent
 * becomes the list header through QuestionDetailVM, and answers from the view model's answers
 * LiveData are merged into modules along with one ad row. The header offers follow, delete (own
 * question) or report (other users' questions), each routed through the view model, and sends
 * logged-out users to the login screen. A LoginEvent on EventBus triggers a view-model refresh, so
 * registration in onCreate and unregistration in onDestroy must stay paired.
 */
package com.renlatra.knowledge.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.vallaren.widget.loading.LoadingView
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.renlatra.base.ktx.image
import com.renlatra.base.ui.BaseSmartRefreshLayoutListActivity
import com.renlatra.common.Session
import com.renlatra.common.User
import com.renlatra.knowledge.R
import com.renlatra.knowledge.databinding.KnowQuestionDetailActivityBinding
import com.renlatra.knowledge.ui.dialog.KnowledgeBottomDeleteDialog
import com.renlatra.knowledge.ui.dialog.KnowledgeBottomReportDialog
import com.renlatra.knowledge.vo.AnswerVO
import com.renlatra.knowledge.vo.QuestionVO
import com.renlatra.login.ui.LoginUtil
import com.renlatra.service.NavigationRoute
import com.renlatra.service.knowledge.KnowledgeChanger
import com.renlatra.service.login.LoginEvent
import com.minoto.ad.Ad
import com.xn.framework.vo.Resource
import com.xn.recyclerview.core.adapter.BaseViewHolder
import com.xn.trace.Trace
import com.xn.utils.XNClickUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 *      desc   : 问答详情
 */

class QuestionDetailActivity : BaseSmartRefreshLayoutListActivity<Any>() {
    internal lateinit var questionId: String
    private lateinit var binding: KnowQuestionDetailActivityBinding
    private lateinit var questionData: QuestionVO
    private lateinit var userId: String
    /**
     * Cached from the intent's question so the name and avatar click handlers can skip opening the
     * user centre for anonymous posts.
     */
    private var isAnonymous: Boolean = false

    internal lateinit var mQuestionDetailVM: QuestionDetailVM
    /**
     * Requires the intent to carry a QuestionVO under QUESTION_DATA; without it the cast throws
     * before any view model exists.
     */
    override fun initData(savedInstanceState: Bundle?) {
        questionData = intent.getSerializableExtra(QUESTION_DATA) as QuestionVO
        questionId = questionData.id
        userId = questionData.userId.toString()
        isAnonymous = questionData.isAnonymous
        mQuestionDetailVM = ViewModelProvider(this, QuestionDetailVM.Factory(questionId)).get(QuestionDetailVM::class.java)
        // Seeds the question LiveData with the intent copy, so the header can render at once
        // without a network round trip.
        mQuestionDetailVM.question.value = Resource.success(questionData)

        // Fills the header's avatar, name and more-button from a question. It is local so its
        // click lambda captures this exact question object.
        fun load(questionData: QuestionVO) {
            if (questionData.isAnonymous) {
                // Anonymous questions never load the poster's head image and show a fixed
                // anonymous label instead of the user name.
                Glide.with(this).load("")
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .placeholder(R.drawable.base_ic_default_avatar_circle)
                    .into(binding.knowledgeDetailHeader)
                binding.knowledgeDetailName.text="匿名用户"

            } else {
                Glide.with(this).load(questionData.userHead.image)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .placeholder(R.drawable.base_ic_default_avatar_circle)
                    .into(binding.knowledgeDetailHeader)
                binding.knowledgeDetailName.text = questionData.userName
            }
            binding.knowledgeDetailMore.setOnClickListener{
                if (Session.isLogin()) {
                    // Both ids are compared as strings, so a numeric userId must format exactly as
                    // User.id does to count as the owner.
                    if (questionData.userId.toString() == User.id) {
                        mDeleteDialog.show(questionData.id)
                    } else {
                        mReportDialog.show(questionData.id)
                    }
                }else{
                    LoginUtil.openShanYanLogin(this, 4)
                }
            }
        }
        // The value was set just above, so this runs load once with the intent's question.
        mQuestionDetailVM.question.value?.data?.let {
            load(it)
        }
        mQuestionDetailVM.loadList()
        // Once the question resolves successfully, the header row is switched on and the whole
        // list is redrawn.
        mQuestionDetailVM.question.observe(this){
            if (it.isSuccessful) {
                adapter.setHeaderShow(true)
                adapter.notifyDataSetChanged()
            }
        }
        mQuestionDetailVM.answers.observe(this){
            if (it.isSuccessful) {
                // Each answers result either merges a page into modules or reports the failure.
                success(it.data as ArrayList<AnswerVO>)
            } else if (it.isFail) {
                fail(it)
            }
        }

        // The follow button only applies to named posters. It stays hidden for the viewer's own
        // question, and for other users it appears only after loadFocusState succeeds.
        if (!questionData.isAnonymous) {
            if (Session.isLogin()) {
                if (User.id != questionData.userId.toString()) {
                    mQuestionDetailVM.loadFocusState(questionData.userId.toString())
                    if (Session.isLogin()){
                        mQuestionDetailVM.focusState.observe(this){
                            if (it.isSuccessful) {
                                binding.knowledgeDetailFollow.visibility = View.VISIBLE
                                if (it.data!!.isFocus) {
                                    binding.knowledgeDetailFollow.setImageResource(R.drawable.know_ic_followed)
                                    // The view tag holds the current follow state as a Boolean and
                                    // is what the click handler in initView reads and flips.
                                    binding.knowledgeDetailFollow.tag = true
                                } else {
                                    binding.knowledgeDetailFollow.setImageResource(R.drawable.know_ic_follow)
                                    binding.knowledgeDetailFollow.tag = false
                                }
                            }
                        }
                    }
                }
            }else{
                // Logged-out users see an unfollowed button with tag false, so a tap reaches the
                // login branch instead of being ignored.
                binding.knowledgeDetailFollow.visibility=View.VISIBLE
                binding.knowledgeDetailFollow.setImageResource(R.drawable.know_ic_follow)
                binding.knowledgeDetailFollow.tag = false
            }
        }
    }

    /**
     * Created on first use. On a confirmed delete it shows a toast, broadcasts the removed id
     * through KnowledgeChanger and closes the page.
     */
    private val mDeleteDialog by lazy {
        KnowledgeBottomDeleteDialog(this).setKnowledgeBottomDeleteListener { qaId: String?, anId: String? ->
            qaId?.let {
                mQuestionDetailVM.loadDelete(it) {
                    ToastUtils.show("删除成功")
                    KnowledgeChanger.notifyDeleteChanged(it)
                    finish()
                }
            }
        }
    }

    /**
     * A quick second tap is dropped so the user centre is not opened twice.
     */
    private fun toUserCenter(userId: String) {
        if (XNClickUtil.isOnDoubleClick()) {
            return
        }
        NavigationRoute.goUserCenter(userId)
    }

    /**
     * An answer id takes priority and is reported with type 2. Otherwise the question id is
     * reported with type 1, and nothing is sent when both ids are null.
     */
    private val mReportDialog by lazy {
        KnowledgeBottomReportDialog(this).setKnowledgeBottomReportListener { qaId: String?, anId: String?, type: Int ->
            if (anId != null){
                mQuestionDetailVM.loadTipOffs(2,anId,type)
            }else{
                if (qaId != null){
                    mQuestionDetailVM.loadTipOffs(1,qaId,type)
                }
            }
        }
    }


    override fun setContentView() {
        binding = KnowQuestionDetailActivityBinding.inflate(layoutInflater)
        setContentView(binding.root, false)
    }

    override fun initView() {
        super.initView()
        /**
         * 手动调整状态栏高度
         */
        binding.knowledgeDetailTitleHolder.layoutParams.run {
            when (this) {
                is ViewGroup.MarginLayoutParams -> {
                    topMargin = QMUIDisplayHelper.getStatusBarHeight(this@QuestionDetailActivity)
                }
            }
        }
        smartRefresh.setLoadMoreEnable(true)
        binding.knowledgeDetailBack.setOnClickListener { finish() }
        binding.knowledgeDetailFollow.setOnClickListener {
            if (Session.isLogin()){
                // A null tag means the follow state never loaded, so the tap does nothing.
                val tag = binding.knowledgeDetailFollow.tag
                tag?.let {
                    val followState=binding.knowledgeDetailFollow.tag.toString().toBoolean()
                    // The icon and tag change only in the success callback. For example, tag false
                    // sends follow=true, and on success the tag becomes true with the followed
                    // icon.
                    mQuestionDetailVM.loadFocus(userId,!followState){
                        if (!followState) {
                            binding.knowledgeDetailFollow.setImageResource(R.drawable.know_ic_followed)
                            binding.knowledgeDetailFollow.tag = true
                        } else {
                            binding.knowledgeDetailFollow.setImageResource(R.drawable.know_ic_follow)
                            binding.knowledgeDetailFollow.tag = false
                        }

                    }
                }
            }else{
                LoginUtil.openShanYanLogin(this, 4)
            }
        }

        binding.knowledgeDetailName.setOnClickListener {
            if (!isAnonymous) toUserCenter(userId)
        }

        binding.knowledgeDetailHeader.setOnClickListener {
            if (!isAnonymous) toUserCenter(userId)
        }
    }

    override fun onLoadMore() {
        super.onLoadMore()
        mQuestionDetailVM.pullToUp()
    }

    override fun initToolbar() {
        super.initToolbar()
        ImmersionBar.with(this)
                .statusBarDarkFont(true, 0.2f)
                .init()
    }

    override fun titleCenter(): Boolean = true

    override fun getItemViewTypeByPosition(position: Int): Int {
        // The row type is chosen by the item's class: EmptyVO gives the empty row, AdVO the ad,
        // and anything else, including AnswerVO, a normal answer row.
        val item = modules[position]
        return when {
            item is EmptyVO -> {
                VIEW_TYPE_EMPTY
            }
            item is AdVO -> {
                VIEW_TYPE_AD
            }
            item is AnswerVO -> {
                VIEW_TYPE_NORMAL
            }
            else -> VIEW_TYPE_NORMAL
        }
    }

    override fun onResume() {
        super.onResume()
        // Each resume logs one exposure event and opens a duration span that onPause closes with
        // the matching pageEnd.
        Trace.Builder("qa_details_custom").name("问答详情页曝光").page("首页").type("custom").commit()
        Trace.Builder("qa_details_viewpage").name("问答详情页曝光时长").page("首页").type("pageStart").commit()
    }

    override fun onPause() {
        super.onPause()
        Trace.Builder("qa_details_viewpage").name("问答详情页曝光时长").page("首页").type("pageEnd").commit()
    }
    /**
     * Maps each view type from getItemViewTypeByPosition to its holder and layout.
     */
    override fun onCreateBaseViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            VIEW_TYPE_EMPTY -> {
                EmptyHolder(LayoutInflater.from(this).inflate(R.layout.know_empty_view, parent, false))
            }
            VIEW_TYPE_AD -> {
                AdHolder(LayoutInflater.from(this).inflate(R.layout.know_detail_ad_view, parent, false))
            }
            VIEW_TYPE_NORMAL -> {
                AnswerHolder(LayoutInflater.from(this).inflate(R.layout.know_answer_list_item_layout, parent, false))
            }
            else -> {
                AdHolder(LayoutInflater.from(this).inflate(R.layout.know_answer_list_item_layout, parent, false))
            }
        }
    }

    /**
     * The error state replaces the list only when nothing is shown yet. Otherwise existing rows
     * stay, and only the pending refresh or load-more is finished as failed.
     */
    private fun fail(resource: Resource<java.util.ArrayList<AnswerVO>>) {
        if (modules.size == 0) {
            binding.mLoadingView.notifyDataChanged(LoadingView.State.error)
        }
        if (smartRefresh.isPullRefreshing) {
            smartRefresh.finishRefresh(false)
        } else {
            smartRefresh.finishLoadMore(false, runStop = false)
        }
        ToastUtils.show(resource.msg)
    }

    /**
     * A first load or refresh rebuilds modules, while load-more only appends. The ad row is added
     * only on a rebuild, so later pages never add another.
     */
    private fun success(data: java.util.ArrayList<AnswerVO>) {
        if (smartRefresh.isPullRefreshing) {
            smartRefresh.finishRefresh(true)
            modules.clear()
        }
        if (!smartRefresh.isLoadMoreRefreshing) {
            modules.clear()
            // An empty first page becomes [EmptyVO, AdVO], so the ad still shows under the empty
            // view.
            if (data.size == 0) {
                modules.add(EmptyVO())
                modules.add(AdVO())

            } else {
                modules.addAll(data)
                // The ad goes second. With answers a0, a1 and a2, modules becomes [a0, AdVO, a1,
                // a2].
                modules.add(1, AdVO())//添加广告
            }
        } else {
            modules.addAll(data)
        }
        adapter.notifyDataSetChanged()
        // Load-more is marked as having no further data when the view model reports no next page.
        smartRefresh.finishLoadMore(true, mQuestionDetailVM.hasNextPage().not())
        binding.mLoadingView.notifyDataChanged(LoadingView.State.done)
    }

    companion object {
        const val VIEW_TYPE_NORMAL = 0
        const val VIEW_TYPE_EMPTY = 1
        const val VIEW_TYPE_AD = 2
        const val QUESTION_DATA = "question_data"


        /**
         * The question travels as a Serializable extra, which initData casts back to QuestionVO.
         */
        fun openQuestionInfo(context: Context, question: QuestionVO, ) {
            val intent = Intent(context, QuestionDetailActivity::class.java)
            intent.putExtra(QUESTION_DATA, question)
            context.startActivity(intent)
        }
    }

    override fun onCreateHeaderHolder(parent: ViewGroup): BaseViewHolder? {
        return QuestionHeaderHolder(LayoutInflater.from(this).inflate(R.layout.know_answer_list_item_head_layout, parent, false))
    }

    inner class EmptyVO
    /**
     * isShow stays with the list item, not the holder, so a recycled or rebound holder does not
     * attach the same ad a second time.
     */
    inner class AdVO {
        var isShow = false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(event: LoginEvent) {
        // After login the view model reloads from the first page, which leads back through success
        // with a rebuilt list.
        mQuestionDetailVM.pullToRefresh()
    }

    inner class AdHolder(itemView: View) : BaseViewHolder(itemView) {
        private lateinit var item: AdVO
        /**
         * Margins of 6dp vertically and 12dp horizontally, converted to pixels once per holder.
         */
        private val marginH = QMUIDisplayHelper.dpToPx(6)
        private val marginW = QMUIDisplayHelper.dpToPx(12)

        override fun initData(position: Int) {
            item = modules[position] as AdVO
            itemView.setBackgroundResource(R.drawable.know_shape_answer_item)
            // The ad is attached and its container margins are set only on the first bind of this
            // AdVO; later binds just reset the background.
            if (!item.isShow) {
                Ad.Builder()
                    .position("ad_pos_answer_list_item")
                    .attachTo(itemView as ViewGroup)
                item.isShow = true
                itemView.findViewById<View>(R.id.knoledge_ad_info_container).layoutParams.run {
                    when (this) {
                        is ViewGroup.MarginLayoutParams -> {
                            this.setMargins(marginW, marginH, marginW, marginH)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    inner class EmptyHolder(itemView: View) : BaseViewHolder(itemView) {
        /**
         * The empty row is static layout, so there is nothing to bind.
         */
        override fun initData(position: Int) {
        }
    }
}
