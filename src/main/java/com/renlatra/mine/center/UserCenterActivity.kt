package com.renlatra.mine.center

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.renlatra.base.ktx.image
import com.renlatra.common.Session
import com.renlatra.common.User
import com.renlatra.login.LoginManager
import com.renlatra.login.ui.LoginUtil
import com.renlatra.mine.CountUtils
import com.renlatra.mine.R
import com.renlatra.mine.adapter.MineTagAdapter
import com.renlatra.mine.databinding.MineActivityUserCenterBinding
import com.renlatra.mine.event.EventUserInfo
import com.renlatra.mine.repository.resp.UserBean
import com.renlatra.mine.vm.UserCenterVm
import com.renlatra.service.ext.HealthProvider
import com.renlatra.service.im.IIMProvider
import com.renlatra.service.im.IMRouteUtils
import com.renlatra.service.knowledge.CenterDeleteEvent
import com.renlatra.service.knowledge.KnowledgeChanger
import com.renlatra.service.knowledge.KnowledgeRouteUtils
import com.xn.framework.ui.BaseActivity
import com.xn.trace.Trace
import com.xn.utils.XNClickUtil
import kotlin.text.split
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserCenterActivity : BaseActivity() {
    private val binding by lazy { MineActivityUserCenterBinding.inflate(layoutInflater) }
    private var mFragment: Fragment? = null
    private val mVm: UserCenterVm by lazy { UserCenterVm() }

    //判断当前浏览用户是否为专家
    private var isExpert = false

    //当前浏览的用户id
    @JvmField
    var mUserId: String? = null

    //gender  integer   性别 0 女性  1 男性 2 未知
    var sex = 2 // 0 女性  1 男性 2 未知.  默认为未知.

    //关注状态 1 已关注 0 未关注
    private var focusState = 0
    private var mIsEmpty = false

    /**
     * This is the scroll distance at which the top bar becomes fully opaque.
     */
    private val mShowBarHeight by lazy { QMUIDisplayHelper.dp2px(this, 200) }

    private var mAvatarPath = ""

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The registration is checked first so that a second register call cannot throw.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }

    override fun setContentView() {
        setContentView(binding.root)
    }

    override fun onResume() {
        super.onResume()
        // Exposure is logged on each resume and paired with the pageEnd event sent in onPause.
        Trace.Builder("ta_homepage_custom")
            .name("Ta的主页曝光")
            .page("我的")
            .type("custom")
            .commit()
        Trace.Builder("ta_homepage_custom")
            .name("Ta的主页曝光时长")
            .page("我的")
            .type("pageStart")
            .commit()

        requestUser()
        // This runs on every resume, so the list fragment is built again and added each time the
        // page returns to the foreground. The first argument is -23 when the page belongs to the
        // logged-in user and -24 otherwise.
        addFragment(
            R.id.container,
            KnowledgeRouteUtils.toQuestionList(
                if (LoginManager.getUser().id() == mUserId)
                    -23 else -24, false, true, mUserId
            )
        )
    }

    override fun onPause() {
        super.onPause()
        Trace.Builder("ta_homepage_viewpage")
            .name("Ta的主页曝光时长")
            .page("我的")
            .type("pageEnd")
            .commit()
    }

    /**
     * This reloads the views from LoginManager after the user's info is edited. The avatar views
     * are left as they are when there is no avatar.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateNameAndAvatar(event: EventUserInfo) {
        val avatar = LoginManager.getUser().avatar()
        if (!avatar.isNullOrEmpty()) {
            Glide.with(this).load(LoginManager.getUser().avatar())
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.ivBarAvatar)
            Glide.with(this).load(LoginManager.getUser().avatar())
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.ivAvatar)
        }
        binding.tvNickName.text = LoginManager.getUser().name()
        binding.tvBarName.text = LoginManager.getUser().name()
        Glide.with(this).load(LoginManager.getUser().avatar())
            .into(binding.ivTopCover)
    }


    //为了处理删除列表后在个人列表刷新列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun deleteEvent(event: CenterDeleteEvent) {
        requestUser()
        // This refreshes the profile and the list after an item is deleted, using the same
        // self/other choice as onResume.
        addFragment(
            R.id.container,
            KnowledgeRouteUtils.toQuestionList(
                if (LoginManager.getUser().id() == mUserId)
                    -23 else -24, false, true, mUserId
            )
        )
    }

    override fun initView() {
        ARouter.getInstance().inject(this)
        // The view is posted so that its height is set to the status bar height after layout,
        // leaving room for the immersive status bar.
        binding.vCenterBar.post {
            binding.vCenterBar.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                QMUIDisplayHelper.getStatusBarHeight(this))
        }
        ImmersionBar.with(this).statusBarDarkFont(false,0.2f).init()
        initListener()
    }

    private fun initListener() {
        binding.ivBack.setOnClickListener { finish() }
        binding.ivBarBack.setOnClickListener { finish() }
        binding.tvBarCenterEdit.setOnClickListener {
            // This opens the editor with the name currently shown, the raw avatar path and the sex
            // value.
            UserEditActivity.start(this, binding.tvNickName.text.toString(), mAvatarPath, sex)
            if (XNClickUtil.isOnDoubleClick()){
            }
        }
        binding.tvCenterEdit.setOnClickListener {
            if (XNClickUtil.isOnDoubleClick()){
                return@setOnClickListener
            }
            UserEditActivity.start(this, binding.tvNickName.text.toString(), mAvatarPath, sex)
        }
        binding.tvRelease.setOnClickListener {
            if (XNClickUtil.isOnDoubleClick()){
                return@setOnClickListener
            }
            KnowledgeRouteUtils.toQuestionReport()
        }
        binding.tvBarFocus.setOnClickListener {
            if (XNClickUtil.isOnDoubleClick()){
                return@setOnClickListener
            }
            if (Session.isLogin()) {
                if (focusState == 0) {
                    setRequestFocus(1)
                } else {
                    setRequestFocus(0)
                }
            } else {
                LoginUtil.openShanYanLogin(this, 0)

            }

        }

        binding.ivAvatar.setOnClickListener {
            if (XNClickUtil.isOnDoubleClick()){
                return@setOnClickListener
            }
            if (LoginManager.getUser().id() == mUserId) {
                startActivityLauncher.launch(
                    Intent(
                        this,
                        UserAvatarEditActivity::class.java
                    ).putExtra("avatar", mAvatarPath)
                )
            } else {
                UserAvatarPreviewActivity.start(this, mAvatarPath)
            }
        }

        // Below mShowBarHeight (200dp) the top bar fades in linearly. For example, 100dp of scroll
        // gives alpha 0.5. While it is still partly clear, the bar takes no clicks and the status
        // bar text is light. At or past that height the bar is fully shown and the status bar text
        // turns dark.
        binding.vScroll.setOnScrollChangeListener { v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int ->
            if (scrollY >= mShowBarHeight) {
                binding.lCenterBar.alpha = 1f
                binding.lCenterBar.isClickable = true
                ImmersionBar.with(this).statusBarDarkFont(true,0.2f).init()
            } else {
                val progress = scrollY.toFloat() / mShowBarHeight
                binding.lCenterBar.alpha = progress
                binding.lCenterBar.isClickable = false
                ImmersionBar.with(this).statusBarDarkFont(false,0.2f).init()
            }
        }

        binding.bottomChat.setOnClickListener {
            if (XNClickUtil.isOnDoubleClick(it)){
                return@setOnClickListener
            }
            mUserId?.let { IMRouteUtils.openTeacherConversation(this, it) }
        }
        binding.tvExpertFocus.setOnClickListener {
            if (XNClickUtil.isOnDoubleClick()){
                return@setOnClickListener
            }
            if (Session.isLogin()) {
                setRequestFocus(1)
            } else {
                LoginUtil.openShanYanLogin(this, 0)

            }
        }
        binding.tvExpertFocused.setOnClickListener {
            if (XNClickUtil.isOnDoubleClick()){
                return@setOnClickListener
            }
            if (Session.isLogin()) {
                setRequestFocus(0)
            } else {
                LoginUtil.openShanYanLogin(this, 0)
            }
        }
        // A reload change refreshes the profile, and an empty-state change toggles the empty
        // layout.
        KnowledgeChanger.observe(this) { vo ->
            if (vo.isReloadChange()) {
                requestUser()
            } else if (vo.isEmptyState()) {
                showEmpty(vo.booleanTag)
            }
        }
    }

    /**
     * The empty flag is stored because setData reads mIsEmpty later when the profile arrives.
     */
    private fun showEmpty(isEmpty: Boolean) {
        mIsEmpty = isEmpty
        if (isEmpty) {
            binding.tvMineActivity.visibility = View.GONE
            binding.layoutEmpty.visibility = View.VISIBLE
            binding.container.visibility = View.GONE
        } else {
            // The activity entry is shown only on the logged-in user's own page and only when the
            // list is not empty.
            if (Session.isLogin() && User.id == mUserId) {
                binding.tvMineActivity.visibility = View.VISIBLE
            } else {
                binding.tvMineActivity.visibility = View.GONE
            }
            binding.layoutEmpty.visibility = View.GONE
            binding.container.visibility = View.VISIBLE
        }
    }

    // 1 关注  0取关
    private fun setRequestFocus(type: Int) {
        // Following is 1 and unfollowing is 0. On success, both the follow buttons and the fans
        // count are updated locally instead of reloading the profile.
        mUserId?.let {
            mVm.setUserFocus(it, type).observeForever { res ->
                if (res.isSuccessful()) {
                    focusState = if (type == 1) 1 else 0
                    setFollow(focusState == 1)
                    updateFocusCount(focusState == 1)
                } else {
                    ToastUtils.show("网络异常！")
                }

            }
        }

    }

    /**
     * The shown fans count is changed by one. If the text is not a plain integer, for example
     * after CountUtils has formatted a large value, parsing throws and the count is left as it is.
     */
    private fun updateFocusCount(mode: Boolean) {
        try {
            if (mode) {
                binding.tvFansCount.text =
                    CountUtils.getCount(binding.tvFansCount.text.toString().toInt() + 1)
            } else {
                binding.tvFansCount.text =
                    CountUtils.getCount(binding.tvFansCount.text.toString().toInt() - 1)
            }
        } catch (e: NumberFormatException) {
            e.printStackTrace()
        }

    }

    private fun hideExpert() {
        binding.tvExpertLoc.visibility = View.GONE
        binding.ivExpert.visibility = View.GONE
        binding.tvExpertFocus.visibility = View.GONE
        binding.tvExpertFocused.visibility = View.GONE
        binding.LyExpertTag.visibility = View.GONE
        binding.layoutBottomView.visibility = View.GONE
    }

    /**
     * Profile results can arrive after the activity is closing, so they are dropped then to avoid
     * touching views or starting Glide on a finished activity.
     */
    private fun setData(mData: UserBean) {
        if (isFinishing || isDestroyed) {
            return
        }
        // role 为 1 表示当前浏览用户为专家
        isExpert = mData.role == 1
        // 0 女  1  男
        sex = mData.gender
        // Gender 0 and 1 each show an icon. Any other value, including 2, hides it.
        when (mData.gender) {
            0 -> {
                binding.ivSex.visibility = View.VISIBLE
                Glide.with(this).load(R.mipmap.ic_woman).into(binding.ivSex)
            }
            1 -> {
                binding.ivSex.visibility = View.VISIBLE
                Glide.with(this).load(R.mipmap.ic_man)
                    .into(binding.ivSex)
            }
            else -> binding.ivSex.visibility = View.GONE
        }
        // On the viewer's own page, the returned name and avatar are also pushed to LoginManager
        // and to the IM cache. An empty avatar path is stored as "" rather than passed through
        // image.
        if (Session.isLogin() && LoginManager.getUser().id() == mUserId) {
            hideExpert()
            if (!mIsEmpty) {
                binding.tvMineActivity.visibility = View.VISIBLE
            } else {
                binding.tvMineActivity.visibility = View.GONE
            }
            binding.tvBarFocus.visibility = View.GONE
            binding.tvCenterEdit.visibility = View.VISIBLE
            binding.tvBarCenterEdit.visibility = View.VISIBLE
            mAvatarPath = mData.headImg
            binding.tvBarName.text = mData.nickname
            binding.tvNickName.text = mData.nickname
            LoginManager.setAvatar(if (mAvatarPath.isNullOrEmpty()) "" else mAvatarPath.image)
            LoginManager.setName(mData.nickname)

            //更新IM本地缓存的名字和头像
            (HealthProvider.get("/im/provider") as IIMProvider?)?.updateNickNameAndPortrait(
                if (mAvatarPath.isNotEmpty()) mAvatarPath.image else "", mData.nickname)

        } else {
            // The expert layout is used only for other users whose role is 1. For other users who
            // are not experts, hideExpert is used instead.
            if (isExpert) {
                binding.layoutBottomView.visibility = View.VISIBLE
                binding.tvCenterEdit.visibility = View.GONE
                binding.tvBarCenterEdit.visibility = View.GONE
                binding.tvMineActivity.visibility = View.GONE
                binding.tvBarFocus.visibility = View.VISIBLE
                if (mData.isCertification == 1) {
                    binding.ivExpert.visibility = View.VISIBLE
                } else {
                    binding.ivExpert.visibility = View.GONE
                }
                if (TextUtils.isEmpty(mData.goodAt)) {
                    binding.LyExpertTag.visibility = View.GONE
                } else {
                    // The goodAt field is split on commas to make one tag per entry.
                    val tags = mData.goodAt.split(",")
                    if (tags.isNotEmpty()) {
                        binding.LyExpertTag.visibility = View.VISIBLE
                        val adapter = MineTagAdapter()
                        adapter.setTags(tags)
                        binding.LyExpertTag.adapter = adapter
                    } else {
                        binding.LyExpertTag.visibility = View.GONE
                    }
                }
                binding.tvExpertLoc.visibility = View.VISIBLE
                binding.tvExpertLoc.text = mData.area
                binding.tvExpertFocus.visibility = View.VISIBLE
                setFollow(focusState == 1)
                mAvatarPath = if (mData.headImg.isNullOrEmpty()) "" else mData.headImg
                binding.tvBarName.text = mData.nickname
                binding.tvNickName.text = mData.nickname
            } else {
                hideExpert()
                binding.layoutBottomView.visibility = View.GONE
                binding.tvCenterEdit.visibility = View.GONE
                binding.tvBarCenterEdit.visibility = View.GONE
                binding.tvBarFocus.visibility = View.VISIBLE
                binding.tvMineActivity.visibility = View.GONE
                setFollow(focusState == 1)
                mAvatarPath = if (mData.headImg.isNullOrEmpty()) "" else mData.headImg
                binding.tvBarName.text = mData.nickname
                binding.tvNickName.text = mData.nickname
            }
        }
        // The avatar, focus count and fans count are updated in every branch once the
        // role-specific views are set.
        setAvatar(mAvatarPath)
        binding.tvFocusCount.text = CountUtils.getCount(mData.focusNum)
        binding.tvFansCount.text = CountUtils.getCount(mData.fansNum)

    }

    /**
     * An empty path shows the bundled default avatar in all three views. The top cover is the only
     * one not cropped to a circle.
     */
    private fun setAvatar(url: String) {
        if (!url.isNullOrEmpty()) {
            Glide.with(this).load(url.image)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.ivAvatar)
            Glide.with(this).load(url.image)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.ivBarAvatar)
            Glide.with(this).load(url.image)
                .into(binding.ivTopCover)
        } else {
            Glide.with(this).load(R.mipmap.mine_ic_default_avatar_big)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.ivAvatar)
            Glide.with(this).load(R.mipmap.mine_ic_default_avatar_big)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.ivBarAvatar)
            Glide.with(this).load(R.mipmap.mine_ic_default_avatar_big)
                .into(binding.ivTopCover)

        }
    }

    /**
     * The two expert follow buttons are shown one at a time, and the top bar button is kept in
     * step with them.
     */
    private fun setFollow(followed: Boolean = false) {
        if (followed) {
            binding.tvExpertFocused.visibility = View.VISIBLE
            binding.tvExpertFocus.visibility = View.GONE
        } else {
            binding.tvExpertFocused.visibility = View.GONE
            binding.tvExpertFocus.visibility = View.VISIBLE
        }
        setTopBarFocus(followed)
    }

    private fun setTopBarFocus(mode: Boolean) {
        if (mode) {
            binding.tvBarFocus.text = "已关注"
            binding.tvBarFocus.setCompoundDrawables(null, null, null, null)
            binding.tvBarFocus.setTextColor(Color.parseColor("#B0B0B0"))
        } else {
            binding.tvBarFocus.text = "关注"
            binding.tvBarFocus.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(this,
                R.mipmap.mine_ic_center_bar_focus),
                null,
                null,
                null)
            binding.tvBarFocus.setTextColor(Color.parseColor("#ff5064"))
        }
    }

    /**
     * Only the newest fragment is kept in mFragment. The previous one is hidden, not removed, so
     * earlier instances stay in the container. A null fragment is ignored.
     */
    private fun addFragment(frameLayoutId: Int, fragment: Fragment?) {
        fragment?.let {
            val fragmentManager = supportFragmentManager
            val fragmentTransaction = fragmentManager.beginTransaction()
            val mLastFragment = mFragment
            if (fragment.isAdded) {
                //如果上一次显示的有内容,先隐藏,在显示当前fragment
                if (mLastFragment != null) {
                    fragmentTransaction.hide(mLastFragment).show(fragment)
                } else {
                    fragmentTransaction.show(fragment)
                }
            } else {
                if (mLastFragment != null) {
                    fragmentTransaction.hide(mLastFragment).add(frameLayoutId, fragment)
                } else {
                    fragmentTransaction.add(frameLayoutId, fragment)
                }
            }
            mFragment = fragment
            fragmentTransaction.commit()
        }
    }

    /**
     * Loads the profile for mUserId and does nothing while it is null. For another user who is
     * logged in, setData waits for the follow query so that focusState is known before the follow
     * buttons are drawn. If that query fails, the previous focusState is kept and the profile is
     * still shown.
     */
    private fun requestUser() {
        mUserId?.let { uid ->
            var mUserData: UserBean? = null
            mVm.loadCenterInfo(uid).observeForever { result ->
                if (result.isSuccessful()) {
                    mUserData = result.data
                    if (uid != LoginManager.getUser().id()) {
                        if (Session.isLogin()) {
                            mVm.queryFocus(uid).observeForever { res ->
                                if (res.isSuccessful()) {
                                    // The follow type is stored as it comes back; setData then
                                    // treats only 1 as followed.
                                    focusState = res.data.type
                                }
                                mUserData?.let { setData(it) }
                            }
                        } else {
                            // A logged-out viewer is always shown as not following.
                            focusState = 0
                            mUserData?.let { setData(it) }
                        }
                        binding.tvRelease.visibility = View.GONE
                        // The empty hint wording depends on whether the page belongs to the
                        // viewer.
                        binding.emptyHint.text = "Ta没有发布任何内容"
                    } else {
                        binding.emptyHint.text = "还没有发布任何内容"
                        binding.tvRelease.visibility = View.VISIBLE
                        mUserData?.let { setData(it) }
                    }
                }else if (result.code == 500202){
                    finish()
                    ToastUtils.show("用户已注销")
                }
            }

        }

    }


    override fun onDestroy() {
        super.onDestroy()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * It is registered as a property initializer, so it exists before the activity starts, as
     * ActivityResult registration requires. Only result code 1 with data updates the large avatar.
     */
    private val startActivityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()) {
        if (it.data != null && it.resultCode == 1) {
            // A missing "path" extra becomes the literal text "null" through string interpolation.
            mAvatarPath = "${it.data?.getStringExtra("path")}"
            Glide.with(this).load(mAvatarPath)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.ivAvatar)
        }

    }
}
