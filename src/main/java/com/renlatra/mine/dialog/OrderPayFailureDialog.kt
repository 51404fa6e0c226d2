/*
 * Bottom-anchored dialog that shows an unpaid order's type, price and remaining payment time, with
 * a continue-pay button. onCreate sets the content view, styles the window and fills the views
 * from the OrderInfo. onStart then stretches the window to full width at the bottom. The host
 * pushes countdown text through showTimeDown and disables the button through showTimeOver. Both
 * callbacks go to the same optional listener.
 */
package com.renlatra.mine.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager

import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog
import com.renlatra.mine.CountUtils
import com.renlatra.mine.R
import com.renlatra.mine.databinding.MineOrderPayFailureDialogBinding
import com.renlatra.mine.repository.resp.OrderInfo

class OrderPayFailureDialog(context: Context, private val orderInfo: OrderInfo, private val listener: OrderFailureDialogListener?) :
        QMUIBaseDialog(context, R.style.Dialog_Bottom) {
    interface OrderFailureDialogListener{
        fun onItemClickSure()
        fun onDismiss()
    }

    /**
     * Inflated on first access from the dialog's layoutInflater; onCreate attaches its root as the
     * content view.
     */
    private val binding by lazy {
        MineOrderPayFailureDialogBinding.inflate(
                layoutInflater
        )
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initWindow()
        initView()

    }

    override fun onStart() {
        super.onStart()
        val params = window?.attributes
        params?.width = WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.BOTTOM
        window?.attributes = params
        setCanceledOnTouchOutside(true);
    }

    /**
     * Disables the continue-pay button and halves its opacity, so its click listener no longer
     * fires.
     */
    fun showTimeOver() {
        binding.tvDialogContinuePay.isEnabled = false
        binding.tvDialogContinuePay.alpha = 0.5f
    }

    /**
     * Overwrites the subtitle that showData first filled from the order's remaining payment time.
     */
    fun showTimeDown(time:String) {
        binding.tvDialogSubTitle.text = time
    }

    private fun initView() {
        binding.tvDialogContinuePay.setOnClickListener {
            listener?.onItemClickSure()
            dismiss()
        }

        showData()

    }

    private fun showData() {
        binding.tvDialogSubTitle.text = CountUtils.getRemainTime(orderInfo.remainingPaymentTime)

        // Voice orders get the voice label and icon; every other type falls to the consultation
        // label and icon.
        if (orderInfo.isTypeVoice()) {
            binding.tvDialogTypeName.text = "语音沟通畅聊包"
            binding.tvDialogSurplusTime.text = "语音沟通：${orderInfo.getNumByType()}"
            binding.tvDialogGood.text = orderInfo.expertGoodAt
            binding.ivDialogTypeIcon.setImageResource(R.mipmap.mine_order_icon_voice)
        } else {
            binding.tvDialogTypeName.text = "在线咨询畅聊包"
            binding.tvDialogSurplusTime.text = "在线咨询：${orderInfo.getNumByType()}"
            binding.tvDialogGood.text = orderInfo.expertGoodAt
            binding.ivDialogTypeIcon.setImageResource(R.mipmap.mine_order_icon_ask)
        }
        binding.tvDialogMoney.text = orderInfo.getPrice(true)
        binding.tvDialogMoneyPoint.text = orderInfo.getPrice(false)
    }

    private fun initWindow() {


        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setDimAmount(0.7f)
        setCancelable(false)
    }

    /**
     * The listener callback runs after the window is dismissed, so a button click reports
     * onItemClickSure before onDismiss.
     */
    override fun dismiss() {
        super.dismiss()
        listener?.onDismiss()
    }
}
