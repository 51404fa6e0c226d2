package com.renlatra.mine.ui

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.common.upgrade.api.ICallback
import com.gyf.immersionbar.ImmersionBar
import com.hjq.toast.ToastUtils
import com.qmuiteam.qmui.util.QMUIDisplayHelper
import com.renlatra.base.ktx.image
import com.renlatra.mine.CountUtils
import com.renlatra.mine.R
import com.renlatra.mine.databinding.MineActivityOrderDetailBinding
import com.renlatra.mine.dialog.OrderCancelDialog
import com.renlatra.mine.dialog.OrderPayFailureDialog
import com.renlatra.mine.event.EventOrderCancel
import com.renlatra.mine.pay.WechatPayUtils
import com.renlatra.mine.repository.resp.OrderAdvanceInfo
import com.renlatra.mine.repository.resp.OrderInfo
import com.renlatra.mine.vm.OrderVM
import com.renlatra.service.im.IMRouteUtils
import com.xn.framework.ui.BaseActivity
import com.xn.trace.Trace
import com.xn.utils.XNClickUtil
import org.greenrobot.eventbus.EventBus

/**
 * 订单详情
 */
class OrderDetailActivity : BaseActivity(), View.OnClickListener {

    companion object {
        //订单付款失败时的订单id
        var ORDER_ID: String? = null
    }

    private lateinit var binding: MineActivityOrderDetailBinding
    private lateinit var mOrderVM: OrderVM
    private var countDownTimer: CountDownTimer? = null
    private var mOrderPayFailureDialog: OrderPayFailureDialog? = null
    private var mExpertId: String? = null

    //订单id
    private var mOrderId: String? = null;

    //是否显示付款失败弹窗
    private var mShowPayFailureDialog = false

    //订单付款失败
    private var mIsOrderFailure = false;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate and unregistered in onDestroy. These two calls must stay paired
        // or EventBus keeps holding this activity.
        EventBus.getDefault().register(this)
    }

    override fun setContentView() {
        binding = MineActivityOrderDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initView() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.2f)
            .init()
        //状态栏高度
        binding.viewOrderDetailTitleBar.layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            QMUIDisplayHelper.getStatusBarHeight(this)
        )
        binding.ivOrderDetailBack.setOnClickListener(this)
        binding.ivToCancel.setOnClickListener(this)
        binding.ivToPay.setOnClickListener(this)
        binding.ivAvatar.setOnClickListener(this)
        binding.tvName.setOnClickListener(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        mOrderVM = ViewModelProvider(this).get(OrderVM::class.java)
        // When key_order_failure is present, the id is taken from the shared companion field
        // ORDER_ID and not from the intent. That field must be set before this activity starts, or
        // mOrderId stays null.
        if (intent.hasExtra("key_order_failure")) {
            mOrderId = ORDER_ID;
            mIsOrderFailure = true;
        } else {
            // A missing key_order_id becomes an empty string rather than null.
            mOrderId = intent.getStringExtra("key_order_id") ?: ""
        }

        mShowPayFailureDialog = intent.getBooleanExtra("key_pay_failure", false)

        initData()
    }

    override fun onResume() {
        super.onResume()
        Trace.Builder("order_details_custom")
            .name("订单详情页曝光")
            .page("我的")
            .type("custom")
            .commit()
    }

    override fun onClick(v: View?) {
        // Fast repeated taps are ignored, so a second pay or cancel request is not sent by a
        // double tap.
        if (XNClickUtil.isOnDoubleClick())
            return

        if (v == binding.ivOrderDetailBack)
            finish()
        else if (v == binding.ivToPay)
            toOrderPay()
        else if (v == binding.ivToCancel)
            toOrderCancel()
        else if (v == binding.ivAvatar)
            toExpertTalk()
        else if (v == binding.tvName)
            toExpertTalk()
    }

    private fun toExpertTalk() {
        // mExpertId is only set after the detail request succeeds. Until then, tapping the avatar
        // or name does nothing.
        mExpertId?.apply {
            IMRouteUtils.openTeacherConversation(this@OrderDetailActivity, this)
        }
    }

    /**
     * 订单详情数据
     */
    private fun initData() {
        mOrderVM.orderDetail(mOrderId, object : ICallback<OrderInfo> {
            override fun onSuccess(orderInfo: OrderInfo?) {
                if (orderInfo != null) {
                    mExpertId = orderInfo.expertId
                    showData(orderInfo)

                    //待付款 启动倒计时
                    if (orderInfo.isPayUn)
                        // The timer starts only for unpaid orders and after showData, so onTick
                        // overwrites the first remaining time that showData wrote.
                        startCountDown(orderInfo.remainingPaymentTime)

                    //订单支付失败
                    if (mIsOrderFailure) {
                        // The flag is cleared before the dialog is shown, so a later call to
                        // initData() in this activity does not open the failure dialog a second
                        // time.
                        mIsOrderFailure = false
                        showPayFailureDialog(orderInfo)
                    }
                }
            }

            override fun onFailure(code: Int, message: String?) {}
        })
    }

    /**
     * 可支付的启动倒计时
     */
    private fun startCountDown(second: Long) {
        // CountDownTimer takes milliseconds, so the server's remaining seconds are scaled by 1000
        // with a one-second tick; for example, 900 seconds becomes 900000 ms and ticks about 900
        // times. A value of zero or below finishes at once and calls showTimeOver.
        countDownTimer = object : CountDownTimer(second * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // millisUntilFinished is cut back to whole seconds so the text uses the same unit
                // as remainingPaymentTime in showData. The time is also pushed into the pay
                // failure dialog while it is open, so both clocks stay the same.
                val time = CountUtils.getRemainTime(millisUntilFinished / 1000)
                binding.tvOrderDetailSubTitle.text = time
                mOrderPayFailureDialog?.showTimeDown(time)
            }

            override fun onFinish() {
                showTimeOver()
            }
        }.start()
    }

    /**
     * 支付超时
     */
    private fun showTimeOver() {
        // Expired orders hide the countdown and disable both cancel and pay, with the buttons
        // dimmed to half alpha. An open failure dialog is told as well.
        binding.tvOrderDetailSubTitle.visibility = View.GONE
        binding.ivToCancel.isEnabled = false
        binding.ivToPay.isEnabled = false
        binding.ivToCancel.alpha = 0.5f
        binding.ivToPay.alpha = 0.5f
        mOrderPayFailureDialog?.showTimeOver()
    }

    private fun showData(orderInfo: OrderInfo) {
        val cf = ContextCompat.getColor(this, R.color.color_ff5064)
        val cfs = ContextCompat.getColor(this, R.color.color_FF9500)
        val ce = ContextCompat.getColor(this, R.color.color_B0B0B0)
        val c6 = ContextCompat.getColor(this, R.color.color_262626)

        //状态
        binding.tvOrderDetailTitle.text = orderInfo.state
        if (orderInfo.isPayUn) { //未支付
            //剩余支付时间
            if (orderInfo.remainingPaymentTime <= 0) {
                //超过付款时间了
                showTimeOver()
            } else {
                val time = CountUtils.getRemainTime(orderInfo.remainingPaymentTime)
                binding.tvOrderDetailSubTitle.text = time
            }
            // This makes the subtitle visible for every unpaid order, even after showTimeOver hid
            // it in the expired branch above, so an expired order still shows the old subtitle
            // text.
            binding.tvOrderDetailSubTitle.visibility = View.VISIBLE
        } else
            binding.tvOrderDetailSubTitle.visibility = View.GONE

        Glide.with(this).load(orderInfo.expertHeadImg?.image)
            .apply(RequestOptions.bitmapTransform(CircleCrop())).into(binding.ivAvatar)
        binding.tvName.text = orderInfo.expertName
        binding.tvGood.text = orderInfo.expertGoodAt
        //价格
        binding.tvMoney.text = orderInfo.getPrice(true)
        //小数点
        binding.tvMoneyPoint.text = orderInfo.getPrice(false)
        //订单编号
        binding.tvOrderDetailNo.text = "订单编号：" + orderInfo.number
        //创建时间
        binding.tvOrderDetailCreateTime.text = "创建时间：" + orderInfo.createTime

        //微信支付信息
        if (orderInfo.isPayUn) {
            //待付款：显示支付栏
            binding.layOrderDetailWx.setBackgroundResource(R.drawable.mine_shape_wx_pay_bg)
            binding.layOrderDetailBottom.visibility = View.VISIBLE
            binding.ivOrderDetailWxSelect.visibility = View.VISIBLE
            //套餐价格
            binding.tvMoney.setTextColor(cf)
            binding.tvMoneyPoint.setTextColor(cf)
            binding.tvMoneyUnit.setTextColor(cf)
            //套餐次数
            binding.tvMoneyPayTip.setTextColor(c6)
            binding.tvSurplusTime.setTextColor(cfs)
            binding.tvName.setTextColor(c6)
        } else if (orderInfo.isCanUse) {
            //使用中：隐藏支付栏
            binding.layOrderDetailWx.setBackgroundResource(R.drawable.mine_shape_wx_pay_bg_white)
            binding.layOrderDetailBottom.visibility = View.GONE
            binding.ivOrderDetailWxSelect.visibility = View.GONE
            //套餐价格
            binding.tvMoney.setTextColor(cf)
            binding.tvMoneyPoint.setTextColor(cf)
            binding.tvMoneyUnit.setTextColor(cf)
            //套餐次数
            binding.tvMoneyPayTip.setTextColor(c6)
            binding.tvSurplusTime.setTextColor(cfs)
            binding.tvName.setTextColor(c6)
        } else {
            //其余状态：隐藏支付栏，文字置灰
            binding.layOrderDetailWx.setBackgroundResource(R.drawable.mine_shape_wx_pay_bg_white)
            binding.layOrderDetailBottom.visibility = View.GONE
            binding.ivOrderDetailWxSelect.visibility = View.GONE
            binding.tvMoney.setTextColor(ce)
            binding.tvMoneyPoint.setTextColor(ce)
            binding.tvMoneyUnit.setTextColor(ce)
            binding.tvMoneyPayTip.setTextColor(ce)
            binding.tvSurplusTime.setTextColor(ce)
            binding.tvName.setTextColor(ce)
        }

        // Every type that is not voice falls back to the online consultation text and icon.
        if (orderInfo.isTypeVoice) {
            binding.tvTypeName.text = "语音沟通畅聊包"
            binding.tvSurplusTime.text = "语音沟通：" + orderInfo.numByType
            binding.ivTypeIcon.setImageResource(R.mipmap.mine_order_icon_voice)
        } else {
            binding.tvTypeName.text = "在线咨询畅聊包"
            binding.tvSurplusTime.text = "在线咨询：" + orderInfo.numByType
            binding.ivTypeIcon.setImageResource(R.mipmap.mine_order_icon_ask)
        }
    }

    /**
     * 显示付款失败弹窗
     */
    private fun showPayFailureDialog(orderInfo: OrderInfo) {
        mOrderPayFailureDialog =
            OrderPayFailureDialog(this, orderInfo, object : OrderPayFailureDialog.OrderFailureDialogListener {
                override fun onItemClickSure() {
                    //重新发起支付
                    toOrderPay()
                }

                override fun onDismiss() {
                    // The reference is cleared when the dialog closes, so the timer's
                    // mOrderPayFailureDialog?.showTimeDown calls stop reaching a closed dialog.
                    mOrderPayFailureDialog = null
                }
            })
        mOrderPayFailureDialog?.show()
    }

    /**
     * 继续支付
     */
    private fun toOrderPay() {
        // The WeChat check happens before the continue-pay request, so no order request is sent
        // when WeChat cannot be opened.
        if (!WechatPayUtils.isInstallWx(this)) {
            ToastUtils.show("请先安装微信")
            return
        }

        mOrderVM.orderContinuePay(mOrderId, object : ICallback<OrderAdvanceInfo> {
            override fun onSuccess(orderAdvanceInfo: OrderAdvanceInfo?) {
                // A null response or a failure does nothing visible; the user gets no message.
                if (orderAdvanceInfo != null) {
                    WechatPayUtils.pay(this@OrderDetailActivity, orderAdvanceInfo)
                }
            }

            override fun onFailure(code: Int, message: String?) {}
        })
    }

    /**
     * 取消订单
     */
    private fun toOrderCancel() {
        OrderCancelDialog(this) {
            cancelOrder();
        }.show()
    }

    private fun cancelOrder() {
        mOrderVM.cancelOrder(mOrderId, object : ICallback<Any> {
            override fun onSuccess(t: Any?) {
                // The page closes before EventOrderCancel is posted, so other subscribers can
                // refresh after the cancel. This activity is registered too and receives the same
                // event.
                finish()
                EventBus.getDefault().post(EventOrderCancel())
            }

            override fun onFailure(code: Int, message: String?) {
                ToastUtils.show("取消失败")
            }
        })
    }

    override fun finish() {
        super.finish()
        // The timer is stopped in finish(), so no more ticks write to the binding after the page
        // closes. onDestroy does not cancel it, so leaving by any path other than finish() keeps
        // it running.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
