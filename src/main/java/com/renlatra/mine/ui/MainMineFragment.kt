/*
 * Shows the user's profile tab: a header with avatar and name, a row of mode items and a list of
 * entry rows that open other screens by route. The binding inflated in getCreateView is shared by
 * every method. initView and initData wire the click listeners, while onResume and onHiddenChanged
 * repaint the screen from MineManager and Session each time it becomes visible. setModel turns a
 * mode number into selection marks, descriptions and the reminder row's visibility. When logged
 * in, onResume fetches habits and profile data through MainMineVM, caches profile fields in
 * LoginManager and fills the header; otherwise it shows guest text and a guest avatar.
 */
package com.renlatra.mine.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.hjq.toast.ToastUtils
import com.qmuiteam.qmui.skin.QMUISkinHelper
import com.qmuiteam.qmui.skin.QMUISkinValueBuilder
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.qmuiteam.qmui.widget.grouplist.QMUICommonListItemView
import com.renlatra.base.ICallback
import com.renlatra.base.ktx.dp
import com.renlatra.base.ktx.image
import com.renlatra.common.Session
import com.renlatra.login.LoginManager
import com.renlatra.login.ui.LoginUtil
import com.renlatra.mine.MineManager
import com.renlatra.mine.R
import com.renlatra.mine.databinding.MineFragmentNotificationsBinding
import com.renlatra.mine.repository.resp.MineHabitBean
import com.renlatra.mine.vm.MainMineVM
import com.renlatra.service.NavigationRoute
import com.minoto.ad.Ad
import com.xn.framework.App
import com.xn.framework.ui.BaseFragment
import com.xn.trace.Trace
import com.xn.utils.XNClickUtil
import java.util.ArrayList

class MainMineFragment : BaseFragment() {
    /**
     * Assigned in initData and read in onResume on the logged-in path, so it must be set before
     * the first resume.
     */
    private lateinit var mMainMineVM: MainMineVM
    /**
     * Set in getCreateView; every other method reaches its views through it, so none of them may
     * run before the view is created.
     */
    private lateinit var binding: MineFragmentNotificationsBinding
    private var noticeItem: QMUICommonListItemView? = null
    /**
     * Only touched through safe calls, so while it is null the red-dot updates in onResume do
     * nothing.
     */
    private var habitItem: QMUICommonListItemView? = null

    override fun getCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MineFragmentNotificationsBinding.inflate(inflater)
        return binding.root
    }

    override fun initView(view: View) {
        // Debug builds only: long-pressing the top cover opens the beta data route, and returning
        // true consumes the long press.
        if (App.isDebug()) {
            binding.ivTopCover.setOnLongClickListener {
                ARouter.getInstance()
                    .build("/app/betaDatas")
                    .navigation()
                true
            }
        }
        // For this one channel value the children-mode item is set to GONE, so it neither shows
        // nor takes space.
        if (App.getChannel() == "hgm_huawei") {
            binding.mmiPreChildren.visibility = View.GONE
        }
        // All five rows share one listener that dispatches on view id.
        binding.lHabit.setOnClickListener(itemOnClickListener)
        binding.lRemind.setOnClickListener(itemOnClickListener)
        binding.lTalk.setOnClickListener(itemOnClickListener)
        binding.lSet.setOnClickListener(itemOnClickListener)
        binding.lKnowledge.setOnClickListener(itemOnClickListener)

        //圆角阴影
        val roundShadowConstraintLayout = binding.rscl
        roundShadowConstraintLayout.apply {
            bgdColor = Color.TRANSPARENT //设置背景色
            shadowAlpha = 0.08f //阴影透明度
            shadowColor = Color.parseColor( "#621c1c")  //阴影颜色
            shadowRadius = 3F.dp//阴影半径
            offsetY = 3F //投影Y轴方向的偏移
            init(32F, 32F, 32F, 32F)
        }
    }

    override fun initData() {
        // A ViewModelProvider scoped to this fragment returns the same MainMineVM instance across
        // configuration changes.
        mMainMineVM = ViewModelProvider(this)[MainMineVM::class.java]
        //模式菜单点击
        initMenuItem()
        //点击用户信息区域跳转登录或个人中心
        binding.clUserState.setOnClickListener(loginClick)
        //用户头像框
        binding.rscl.setOnClickListener(loginClick)
    }

    /**
     * The header area and the avatar frame share this handler. A logged-out user gets a tracked
     * login prompt; a logged-in user goes to the user center, with an empty id passed when the
     * user id is null.
     */
    private val loginClick: View.OnClickListener = View.OnClickListener {
        if (XNClickUtil.isOnDoubleClick(it)) {
            return@OnClickListener
        }
        if (!Session.isLogin) {
            Trace.Builder("login_click")
                .name("登录点击")
                .page("我的")
                .type("click")
                .commit()
            LoginUtil.openShanYanLogin(requireContext(), 0)
        } else {
            NavigationRoute.goUserCenter(LoginManager.getUser().id() ?: "")
        }
    }

    /**
     * Mode items carry a string tag, and tag n selects model n+1 ("0" period, "1" pre-pregnancy,
     * "2" pregnancy) before opening that mode's setting screen with type 2. Tag "3" only shows a
     * not-yet-available toast. The Trace event is committed before the tag check, so a tap on any
     * mode item is counted, even one with an unknown tag.
     */
    private val menuItemOnClickListener = object : View.OnClickListener {
        override fun onClick(v: View) {
            if (XNClickUtil.isOnDoubleClick(v)) {
                return
            }
            Trace.Builder("mine_mode_selection_click")
                .name("我的页面模式切换点击")
                .page("我的")
                .type("click")
                .commit()
            when (v.tag) {
                "0" -> {
                    // Marks the mode locally before navigating. On return, onResume calls
                    // setModel(MineManager.model), so the final marks follow whatever MineManager
                    // holds then.
                    setModel(1)
                    // Period and pre-pregnancy share one setting route and are told apart by
                    // fromTag "1" or "2".
                    ARouter.getInstance().build("/mine/PeriodModelSetting")
                        .withString("fromTag", "1")
                        .withInt("type", 2)
                        .navigation()
                }
                "1" -> {
                    setModel(2)
                    ARouter.getInstance()
                        .build("/mine/PeriodModelSetting")
                        .withString("fromTag", "2")
                        .withInt("type", 2)
                        .navigation()
                }
                "2" -> {
                    setModel(3)
                    ARouter.getInstance().build("/mine/pregnantModelSetting")
                        .withInt("type", 2)
                        .navigation()
                }
                "3" -> {
                    ToastUtils.show("育儿模式正在开发中，敬请期待~")
                }
            }
        }
    }

    /**
     * 切换模式
     * 0 无，1-经期，2-备孕，3-孕期
     */
    private fun setModel(model: Int) {
        // Each case sets the selected state and check mark of all three items, so at most one mode
        // is marked. Any value outside 0..3 leaves the views as they are, and model 0 also leaves
        // the reminder row's visibility unchanged.
        when (model) {
            0 -> {
                binding.mmiPeriod.isSelected = false
                binding.mmiPrePregnant.isSelected = false
                binding.mmiPregnant.isSelected = false
                binding.mmiPeriod.setSelectedVisibility(false)
                binding.mmiPrePregnant.setSelectedVisibility(false)
                binding.mmiPregnant.setSelectedVisibility(false)
                binding.mmiPeriod.setDescVisibility(false)
                binding.mmiPrePregnant.setDescVisibility(false)
                binding.mmiPregnant.setDescVisibility(false)
            }
            1 -> {
                binding.mmiPeriod.isSelected = true
                binding.mmiPrePregnant.isSelected = false
                binding.mmiPregnant.isSelected = false
                binding.mmiPeriod.setSelectedVisibility(true)
                binding.mmiPrePregnant.setSelectedVisibility(false)
                binding.mmiPregnant.setSelectedVisibility(false)
                binding.mmiPrePregnant.setDescVisibility(false)
                binding.mmiPregnant.setDescVisibility(false)
                // The remind row shows again in period mode, also after pregnancy mode hid it.
                binding.lRemind.visibility = View.VISIBLE
                // The description appears only when both numbers are non-zero. For example,
                // menstrual 5 and cycle 28 give "月经持续5天/周期28天", while either value being 0 keeps
                // the line hidden.
                if (MineManager.period.cycle != 0 && MineManager.period.menstrual != 0) {
                    binding.mmiPeriod.setDescVisibility(true)
                    binding.mmiPeriod.descText = "月经持续${MineManager.period.menstrual}天/周期${MineManager.period.cycle}天"
                }
            }
            2 -> {
                binding.mmiPeriod.isSelected = false
                binding.mmiPrePregnant.isSelected = true
                binding.mmiPregnant.isSelected = false
                binding.mmiPeriod.setSelectedVisibility(false)
                binding.mmiPrePregnant.setSelectedVisibility(true)
                binding.mmiPregnant.setSelectedVisibility(false)
                binding.mmiPeriod.setDescVisibility(false)
                binding.mmiPregnant.setDescVisibility(false)
                binding.lRemind.visibility = View.VISIBLE
                if (MineManager.period.cycle != 0 && MineManager.period.menstrual != 0) {
                    binding.mmiPrePregnant.setDescVisibility(true)
                    binding.mmiPrePregnant.descText = "月经持续${MineManager.period.menstrual}天/周期${MineManager.period.cycle}天"
                }
            }
            3 -> {
                binding.mmiPeriod.isSelected = false
                binding.mmiPrePregnant.isSelected = false
                binding.mmiPregnant.isSelected = true
                binding.mmiPeriod.setSelectedVisibility(false)
                binding.mmiPrePregnant.setSelectedVisibility(false)
                binding.mmiPregnant.setSelectedVisibility(true)
                binding.mmiPeriod.setDescVisibility(false)
                binding.mmiPrePregnant.setDescVisibility(false)
                // Pregnancy mode hides the reminder row; cases 1 and 2 make it visible again.
                binding.lRemind.visibility = View.GONE
                // The due-date line appears only for a non-empty childbirthDate.
                if (MineManager.pregnancy.childbirthDate.isNotEmpty()) {
                    binding.mmiPregnant.setDescVisibility(true)
                    binding.mmiPregnant.descText = "预产期：${MineManager.pregnancy.childbirthDate}"
                }
            }
        }
    }

    /**
     * Showing a fragment through hide/show does not call onResume, so the mode marks are refreshed
     * here whenever it becomes visible again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setModel(MineManager.model)
        }
    }

    override fun onResume() {
        super.onResume()
        // The ad is attached on every resume, not only once.
        Ad.Builder()
            .position("ad_pos_mine_fragment")
            .attachTo(binding.adView)

        Trace.Builder("mine_custom")
            .name("我的页面曝光")
            .page("我的")
            .type("custom")
            .commit()

        // Repaints the mode marks from MineManager, which picks up changes made on the setting
        // screens.
        setModel(MineManager.model)

        if (Session.isLogin) {
            mMainMineVM.getMineHabits(object : ICallback<ArrayList<MineHabitBean>> {
                override fun onSuccess(data: ArrayList<MineHabitBean>) {
                    // Both branches clear the red dot. A non-empty list also makes the habit row
                    // visible as soon as one item has checkIn false or null; nothing here hides
                    // the row again.
                    if (data.isNotEmpty()) {
                        habitItem?.showRedDot(false)
                        for (item in data) {
                            if (item.checkIn != true) {
                                binding.lHabit.visibility = View.VISIBLE
                                break
                            }
                        }
                    } else {
                        habitItem?.showRedDot(false)

                    }
                }
            })

            binding.ivArrow.visibility = View.VISIBLE
            // The profile result is observed with the fragment as lifecycle owner. On success,
            // each field is first cached in LoginManager and then shown.
            mMainMineVM.loadCenterInfo(LoginManager.getUser().id() ?: "").observe(this) { result ->
                if (result.isSuccessful) {
                    LoginManager.setGender(result.data.gender)
                    LoginManager.setAvatar(result.data.headImg)
                    // An empty headImg falls back to the bundled default avatar; otherwise headImg
                    // goes through the image extension before Glide loads it. Both cases are
                    // cropped to a circle.
                    if (result.data.headImg.isEmpty()) {
                        Glide.with(requireActivity())
                            .load(R.mipmap.mine_ic_default_avatar_big)
                            .apply(RequestOptions.bitmapTransform(CircleCrop()))
                            .into(binding.ivUserHead)
                    } else {
                        Glide.with(requireActivity())
                            .load(result.data.headImg.image)
                            .apply(RequestOptions.bitmapTransform(CircleCrop()))
                            .into(binding.ivUserHead)
                    }
                    binding.tvUserDesc.text = "今天应该多喝水，对您的身体有好处哦！"

                    LoginManager.setName(result.data.nickname)
                    LoginManager.setPhone(result.data.phone)
                    // The nickname wins when present. Otherwise an 11-character phone is masked,
                    // keeping the first 3 and last 4 characters, so "12345678901" becomes
                    // "123****8901". A phone of any other length leaves tvUserName as it was.
                    if (result.data.nickname.isNotEmpty()) {
                        binding.tvUserName.text = result.data.nickname
                    } else {
                        if (result.data.phone.length == 11) {
                            binding.tvUserName.text =
                                result.data.phone.substring(0, 3) +
                                        "****" +
                                        result.data.phone.substring(7, 11)
                        }
                    }
                }
            }
        } else {
            // INVISIBLE hides the arrow but keeps its space, so the header layout does not shift
            // between the logged-in and logged-out states.
            binding.ivArrow.visibility = View.INVISIBLE
            binding.tvUserName.text = "好闺蜜用户"
            binding.tvUserDesc.text = "登录后可将数据同步到云端"
            Glide.with(requireActivity())
                .load(R.mipmap.mine_ic_avatar_un_login)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.ivUserHead)
        }
    }

    /**
     * Settings, knowledge and feedback open directly, while reminders and habits first pass
     * isLogin. Each branch commits its Trace event before the login check, so taps by logged-out
     * users are still recorded.
     */
    private val itemOnClickListener: View.OnClickListener = View.OnClickListener {
        if (XNClickUtil.isOnDoubleClick(it)) {
            return@OnClickListener
        }
        when (it.id) {
            R.id.lSet -> {
                Trace.Builder("setup_click")
                    .name("设置点击")
                    .page("我的")
                    .type("click")
                    .commit()
                ARouter.getInstance()
                    .build("/mine/setting")
                    .navigation()
            }
            R.id.lKnowledge -> {
                Trace.Builder("encyclopedia_knowledge_click")
                    .name("百科知识点击")
                    .page("我的")
                    .type("click")
                    .commit()
                ARouter.getInstance()
                    .build("/know/konwPage")
                    .navigation()
            }
            R.id.lRemind -> {
                Trace.Builder("remind_click")
                    .name("我的提醒点击")
                    .page("我的")
                    .type("click")
                    .commit()
                if (isLogin()) {
                    ARouter.getInstance()
                        .build("/mine/push_switch")
                        .navigation()
                }
            }
            R.id.lTalk -> {
                Trace.Builder("feedback_click")
                    .name("吐槽我吧点击")
                    .page("我的")
                    .type("click")
                    .commit()
                ARouter.getInstance()
                    .build("/mine/suggertion")
                    .navigation()
            }
            R.id.lHabit -> {
                Trace.Builder("habit_click")
                    .name("习惯打卡点击")
                    .page("我的")
                    .type("click")
                    .commit()
                if (isLogin()) {
                    ARouter.getInstance()
                        .build("/habit/newPage")
                        .navigation()
                }
            }
        }
    }

    private fun initMenuItem(){
        binding.mmiPeriod.setOnClickListener(menuItemOnClickListener)
        binding.mmiPregnant.setOnClickListener(menuItemOnClickListener)
        binding.mmiPrePregnant.setOnClickListener(menuItemOnClickListener)
        binding.mmiPreChildren.setOnClickListener(menuItemOnClickListener)
    }

    /**
     * Opens the login screen when no session exists, then returns Session.isLogin as read after
     * that call; callers navigate only when it is true.
     */
    private fun isLogin(): Boolean {
        if (!Session.isLogin) {
            LoginUtil.openShanYanLogin(requireContext(), 0)
        }
        return Session.isLogin
    }

    /**
     * Builds a wrap-content, centered image view tinted with the QMUI list chevron color attribute
     * and padded 4dp on top and 8dp on the right.
     */
    private fun getAccessoryImageView(): ImageView {
        val accessoryIv = AppCompatImageView(
            requireContext()
        )
        accessoryIv.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        accessoryIv.scaleType = ImageView.ScaleType.CENTER
        // The skin value builder comes from a pool and is released right after setSkinValue has
        // applied it.
        val skinValueBuilder: QMUISkinValueBuilder = QMUISkinValueBuilder.acquire()
        skinValueBuilder.tintColor(com.qmuiteam.qmui.R.attr.qmui_skin_support_common_list_chevron_color)
        QMUISkinHelper.setSkinValue(accessoryIv, skinValueBuilder)
        QMUISkinValueBuilder.release(skinValueBuilder)
        val padding: Int = QMUIDisplayHelper.dpToPx(4)
        val paddingRight: Int = QMUIDisplayHelper.dpToPx(8)
        accessoryIv.setPadding(0, padding, paddingRight, 0)
        return accessoryIv
    }
}
