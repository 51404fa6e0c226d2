package com.melvabex.tidalhealth.old.guide

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.melvabex.common.sdk_expande.qmui.QMUIEmptyViewCustom
import com.melvabex.common.util.CommonUtils
import com.melvabex.common.util.DateUtil
import com.melvabex.common.widget.RoundShadowConstraintLayout
import com.melvabex.tidalhealth.R
import com.renlatra.home.RouteFactory
import com.melvabex.tidalhealth.databinding.ActivityGuideLoadingBinding
import com.renlatra.record.main.repository.remote.resp.HomePageDatas
import com.renlatra.record.main.repository.remote.resp.PieChartDatas
import com.renlatra.record.main.widget.piechart.PieChartDataUtil
import com.melvabex.trackevent.DataFinderFactrory
import com.melvabex.trackevent.basepage.CommonVMTrackActivity
import com.hjq.toast.ToastUtils
import java.time.LocalDate
import java.util.Calendar

/**
 * Deprecated onboarding screen. It loads cycle data through GuideHomeActVM and fills five cards
 * with text about today's cycle phase and the predicted next period. It then plays a staged card
 * animation and finally reveals the start and update buttons.
 */
@Deprecated("Deprecated")
class GuideLoadingActivity : CommonVMTrackActivity<ActivityGuideLoadingBinding, GuideHomeActVM>() {

    /**
     * Created on first access, which is the addView call in initView, and kept for the activity's
     * lifetime. It is hidden when data arrives and shown with a retry action on error.
     */
    private val mEmptyView by lazy {
        QMUIEmptyViewCustom(this)
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .titleBar(binding.flTitle)
            .statusBarDarkFont(true, 0.2f)
            .init()
        // Inserted at child index 2 of the root, so it sits above the views before it in drawing
        // order.
        binding.root.addView(mEmptyView, 2)
        // The five cards are addressed by index (0 to 4) in initUI and the animation code, so the
        // count and order here must match those getChildAt calls.
        for (i in 0..4) {
            binding.llContent.addView(addItemView(i))
        }
        // Both buttons start fully transparent but stay clickable, because alpha does not disable
        // touch; startAnim fades tvStart in and makes tvUpdate opaque at the end.
        binding.tvStart.alpha = 0f
        binding.tvUpdate.alpha = 0f
        binding.tvStart.setOnClickListener {
            DataFinderFactrory.onEvent("ob_record_plan_click"){
                put("button", 0)
            }
            // Navigation does not happen here; the getGoPage observer in initVMObserve routes to
            // the returned URL and finishes the activity.
            mViewModel.getGoPage()
        }
        // On screens narrower than 360dp, the card list gets a 9dp top padding with zero on the
        // other sides.
        if (CommonUtils.px2dip(this,CommonUtils.getScreenWidth(this)) < 360f){
            binding.llContent.setPadding(0, CommonUtils.dip2px(this, 9f).toInt(), 0, 0)
        }
        // Only records the event with button value 1; no navigation or data request follows.
        binding.tvUpdate.setOnClickListener {
            DataFinderFactrory.onEvent("ob_record_plan_click"){
                put("button", 1)
            }
        }
    }

    /**
     * Generic wrapper so callers choose the view type at the call site; it returns whatever
     * findViewById returns for the id.
     */
    private fun <T : View> getView(view: View, resourceId: Int): T {
        return view.findViewById<T>(resourceId)
    }

    private fun addItemView(item: Int): View {
        // Inflated without a parent, so layout params declared on the item's root are not applied;
        // each card starts invisible until its fade-in in itemAnim.
        val view = LayoutInflater.from(this).inflate(R.layout.item_guide_loading, null)
        view.alpha = 0f
        initRadius(getView(view, R.id.rcl))
        // Only the third card (index 2) shows the two images, which initUI later fills with
        // phase-specific pictures.
        getView<ImageView>(view,R.id.iv1).visibility = if (item == 2) View.VISIBLE else View.GONE
        getView<ImageView>(view,R.id.iv2).visibility = if (item == 2) View.VISIBLE else View.GONE
        Glide.with(this).load(R.mipmap.ic_logo).apply(
            RequestOptions.bitmapTransform(
                CircleCrop()
            )
        ).into(getView<ImageView>(view, R.id.iv_head))
        return view
    }

    override fun initVMObserve() {
        // Each successful load hides the empty view and converts the response before rendering, so
        // initUI always receives the PieChartDataUtil result.
        mViewModel.getHomePageDatas.observe(this) {
            mEmptyView.visibility = View.GONE
            initUI(PieChartDataUtil.getPieChartData((it)))
        }
        // The retry action re-requests the loading data, which on success reaches the observer
        // above.
        mViewModel.handleErrorPage.observe(this) {
            mEmptyView.show(it.pageType, it.errorStr) {
                mViewModel.getLoadingPageDatas()
            }
            mEmptyView.visibility = View.VISIBLE
        }
        // A null value is ignored; a missing URL is passed on as an empty scheme string, and the
        // screen finishes right after routing.
        mViewModel.getGoPage.observe(this) {
            if (it != null) {
                RouteFactory.goPageWithScheme(it.url ?: "")
                finish()
            }
        }
        // This is a second observer on the same LiveData, so every error both shows the empty view
        // and raises a toast.
        mViewModel.handleErrorPage.observe(this){
            ToastUtils.show(it.errorStr)
        }
    }

    override fun initData() {
        mViewModel.getLoadingPageDatas()
    }

    /**
     * super is not called, so the back key only logs and never closes the screen.
     */
    override fun onBackPressed() {
        Log.e("AAA","点击了返回")
    }

    /**
     * Runs the fade and the translation together for 800ms, and the listener fires when the set
     * ends.
     */
    private fun animator(view: View, offsetYDP: Float, listener: Animator.AnimatorListener) {
        val animator = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f)
        // Start and end values are the same, so the view stays shifted by offsetYDP dp during the
        // fade; the slide back to 0 happens later in startAnim.
        val animator1 = ObjectAnimator.ofFloat(view, "translationY", CommonUtils.dip2px(this,offsetYDP), CommonUtils.dip2px(this,offsetYDP))
        val animatorSet = AnimatorSet()
        animatorSet.play(animator).with(animator1)
        animatorSet.duration = 800L
        animatorSet.addListener(listener)
        animatorSet.start()
    }

    private fun initUI(data: HomePageDatas) {
        val nowDate = LocalDate.now()
        val nowDateStr = PieChartDataUtil.dateToStr(nowDate)
        // If no phase lists today's string, partId keeps 0 and isVideo stays null, and cards 1 and
        // 2 get text only when partId matches one of the PieChartDatas constants.
        var partId = 0
        var isVideo: PieChartDatas? = null
        // 找出今天所在的阶段
        data.pieChartDatas?.forEach lab@{ pieChartDatas ->
            pieChartDatas.dateList!!.forEach {
                // dateList and partId are force-unwrapped, so a phase missing either throws.
                // return@lab only ends the current phase's lambda, so later phases are still
                // scanned and the last phase containing today wins.
                if (nowDateStr == it.dateStr) {
                    isVideo = pieChartDatas
                    partId = pieChartDatas.partId!!
                    return@lab
                }
            }
        }

        // These are epoch-day numbers, so the day counts below also hold across a year boundary.
        // For example, with periodStart on day 100 and today on day 102, the
        // period-day label reads 3.
        val prePeriodEndDay = PieChartDataUtil.strToDate(data.prePeriodEnd ?: "").toEpochDay()
        // Null dates are passed to strToDate as empty strings.
        val periodStartDay = PieChartDataUtil.strToDate(data.periodStart ?: "").toEpochDay()
        val periodEndDay = PieChartDataUtil.strToDate(data.periodEnd ?: "").toEpochDay()
        val nowDateDay = PieChartDataUtil.strToDate(nowDateStr).toEpochDay()

        if (partId == PieChartDatas.PART_ID_PERIOD) {/*Period*/
            val view = binding.llContent.getChildAt(1)
            val textView: TextView = getView(view, R.id.tv)
            textView.append(getSpan("今天是你经期第", R.color.base_text_color_black_1e1e))
            // The period day counts from 1: periodStart on day 100 and today on day 100 reads 1.
            textView.append(getSpan("${nowDateDay - periodStartDay + 1}", R.color.themeColor))
            textView.append(getSpan("天", R.color.base_text_color_black_1e1e))
            val view1 = binding.llContent.getChildAt(2)
            val textView1: TextView = getView(view1, R.id.tv)
            textView1.append(getSpan("经期第", R.color.base_text_color_black_1e1e))
            textView1.append(
                getSpan(
                    "1~${isVideo?.dateList?.size}",
                    R.color.themeColor
                )
            )
            textView1.append(
                getSpan(
                    "天是你的生理呵护期，此时身体虚弱，记得补充水分和营养",
                    R.color.base_text_color_black_1e1e
                )
            )
            getView<ImageView>(binding.llContent.getChildAt(2),R.id.iv1).setImageResource(R.mipmap.ic_ob_jq_image2)
            getView<ImageView>(binding.llContent.getChildAt(2),R.id.iv2).setImageResource(R.mipmap.ic_ob_jq_image3)
        } else if (partId == PieChartDatas.PART_ID_BEAUTY   /* Beauty  */ ) {
            val view = binding.llContent.getChildAt(1)
            val textView: TextView = getView(view, R.id.tv)
            textView.append(getSpan("今天是你经后第", R.color.base_text_color_black_1e1e))
            // There is no +1 here, so the day after periodEnd reads 1: periodEnd on day 100 and
            // today on day 105 reads 5.
            textView.append(getSpan("${nowDateDay - periodEndDay}", R.color.themeColor))
            textView.append(getSpan("天", R.color.base_text_color_black_1e1e))
            val view1 = binding.llContent.getChildAt(2)
            val textView1: TextView = getView(view1, R.id.tv)
            textView1.append(getSpan("经后第", R.color.base_text_color_black_1e1e))
            textView1.append(
                getSpan(
                    "1~${isVideo?.dateList?.size}",
                    R.color.themeColor
                )
            )
            textView1.append(
                getSpan(
                    "天是你的黄金美容期，此时护肤美容，效率提高",
                    R.color.base_text_color_black_1e1e
                )
            )
            textView1.append(getSpan("50%", R.color.themeColor))
            getView<ImageView>(binding.llContent.getChildAt(2),R.id.iv1).setImageResource(R.mipmap.ic_ob_mr_image2)
            getView<ImageView>(binding.llContent.getChildAt(2),R.id.iv2).setImageResource(R.mipmap.ic_ob_mr_image3)
        } else if (partId == PieChartDatas.PART_ID_SPORT) {/* Sport   */
            val view = binding.llContent.getChildAt(1)
            val textView: TextView = getView(view, R.id.tv)
            textView.append(getSpan("今天是你经后第", R.color.base_text_color_black_1e1e))
            textView.append(getSpan("${nowDateDay - periodEndDay}", R.color.themeColor))
            textView.append(getSpan("天", R.color.base_text_color_black_1e1e))
            val view1 = binding.llContent.getChildAt(2)
            val textView1: TextView = getView(view1, R.id.tv)
            textView1.append(getSpan("经后第", R.color.base_text_color_black_1e1e))
            textView1.append(
                getSpan(
                    "1~${isVideo?.dateList?.size}",
                    R.color.themeColor
                )
            )
            textView1.append(getSpan("天是你的黄金减脂期，此时健身减脂，效率提高", R.color.base_text_color_black_1e1e))
            textView1.append(getSpan("50%", R.color.themeColor))
            getView<ImageView>(binding.llContent.getChildAt(2),R.id.iv1).setImageResource(R.mipmap.ic_ob_jz_image2)
            getView<ImageView>(binding.llContent.getChildAt(2),R.id.iv2).setImageResource(R.mipmap.ic_ob_jz_image3)
        } else if (partId == PieChartDatas.PART_ID_PRE){
            val view = binding.llContent.getChildAt(1)
            val textView: TextView = getView(view, R.id.tv)
            textView.append(getSpan("今天是你经前第", R.color.base_text_color_black_1e1e))
            // This counts down to the end of the pre-period phase inclusively: prePeriodEnd on day
            // 120 and today on day 118 reads 3.
            textView.append(getSpan("${prePeriodEndDay - nowDateDay + 1}", R.color.themeColor))
            textView.append(getSpan("天", R.color.base_text_color_black_1e1e))
            /*  经前期  */
            val view1 = binding.llContent.getChildAt(2)
            val textView1: TextView = getView(view1, R.id.tv)
            textView1.append(getSpan("经前第", R.color.base_text_color_black_1e1e))
            textView1.append(getSpan("1~${isVideo?.dateList?.size}", R.color.themeColor))
            textView1.append(getSpan("天是你的经前稳定期，此时调整饮食和运动，避开经前综合征", R.color.base_text_color_black_1e1e))
            getView<ImageView>(binding.llContent.getChildAt(2),R.id.iv1).setImageResource(R.mipmap.ic_ob_jqq_image2)
            getView<ImageView>(binding.llContent.getChildAt(2),R.id.iv2).setImageResource(R.mipmap.ic_ob_jqq_image3)
        }

        // 预测的下次经期为上次经前期结束的后一天
        var news: String? = data.prePeriodEnd?.let {
            val calendar = Calendar.getInstance()
            // Parses prePeriodEnd as yyyy-MM-dd, adds one day through Calendar so month and year
            // rollovers are handled, then formats it with the MM月dd日 pattern.
            calendar.time = DateUtil.getDateFromStr("yyyy-MM-dd", it)
            calendar.add(Calendar.DATE, 1)// 日期加一
            DateUtil.getStrFromDate("MM月dd日", calendar.time)
        }
        val view = binding.llContent.getChildAt(0)
        val textView: TextView = getView(view, R.id.tv)
        textView.append(getSpan("预测你的下次经期从", R.color.base_text_color_black_1e1e))
        // When prePeriodEnd is null, no date span is added and the prefix is followed directly by
        // the closing word.
        if (news != null) {
            // Only the month's leading zero is removed; a zero-padded day keeps its zero.
            if (news.startsWith("0")) {
                news = news.substring(1)
            }
            textView.append(
                getSpan(
                    news,
                    R.color.themeColor
                )
            )
        }
        textView.append(getSpan("开始", R.color.base_text_color_black_1e1e))
        binding.llContent.getChildAt(3).apply {
            val textView: TextView = getView(this, R.id.tv)
            // Cards 3 and 4 have their text replaced, while cards 0 to 2 are appended to span by
            // span.
            textView.text = "一个月分为经期、黄金美容期、黄金减脂期和经前期"
        }
        binding.llContent.getChildAt(4).apply {
            val textView: TextView = getView(this, R.id.tv)
            textView.text = "每个周期快到的时候，我都会提前通知你哦~"
        }
        // Called only after all card texts are set, so each card becomes visible with its final
        // content.
        startAnim()
    }

    /**
     * Colors the whole string; with INCLUSIVE_EXCLUSIVE, text inserted at the span's start would
     * take the color and text at its end would not.
     */
    private fun getSpan(text: String, colorId: Int): SpannableString {
        val span = SpannableString(text)
        span.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, colorId)),
            0,
            span.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return span
    }

    private fun startAnim() {
        // Cards fade in one after another. Once the last one ends, all cards slide together from
        // their tagged dp offset to 0 over 1000ms, while tvStart fades in over 800ms.
        itemAnim(0) {
            binding.llContent.children.forEach {
                val animator =
                    ObjectAnimator.ofFloat(it, "translationY", CommonUtils.dip2px(this,it.tag as Float), 0f)
                animator.duration = 1000L
                animator.start()
            }
            animator(binding.tvStart,0f,AnimatorEndListener{
                binding.tvTitle.text = "计划已生成"
                binding.tvUpdate.alpha = 1f
            })
        }
    }

    /**
     * Recursion is driven by each animation's end callback. Card n is tagged and offset by n*8 dp,
     * so card 4 sits 32dp lower while it fades in; the final listener runs after the last card.
     */
    fun itemAnim(item: Int, listener : ()->Unit){
        val time = item * 8f
        binding.llContent.getChildAt(item).tag = time
        animator(binding.llContent.getChildAt(item),time,AnimatorEndListener {
            if (item < binding.llContent.childCount - 1)
            itemAnim(item + 1 , listener)
            else listener.invoke()
        })
    }

    /**
     * Shadow and background properties are assigned before init is called on the layout.
     */
    private fun initRadius(view: RoundShadowConstraintLayout) {
        view.run {
            shadowRadius = CommonUtils.dip2px(this.context ,6f)
            shadowAlpha = 0.28f
            offsetY = 2f
            shadowColor = Color.parseColor("#A1B3CC")
            bgdColor = Color.WHITE
            init(8f, 16f, 16f, 16f)
        }
    }

    /**
     * Only the end callback does anything. Android's Animator also calls onAnimationEnd after a
     * cancel, so a cancelled animation still advances the chain.
     */
    class AnimatorEndListener(var listener : ()->Unit) : Animator.AnimatorListener{
        override fun onAnimationStart(animation: Animator) {

        }

        override fun onAnimationEnd(animation: Animator) {

            listener.invoke()
        }

        override fun onAnimationCancel(animation: Animator) {

        }

        override fun onAnimationRepeat(animation: Animator) {

        }

    }

    /**
     * Returns a fixed page name string for this screen.
     */
    override fun setPageName(): String {
        return "生成计划"
    }
}
