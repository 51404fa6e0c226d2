/*
 * Bottom dialog for buying a consultation package for one user. It loads that user's prices, lets
 * the buyer pick the online-ask or voice tab and one of six package slots, then places an order
 * and passes it to WeChat pay. Price data lands in mOrderPriceInfo, and each tab keeps its own
 * chosen item. showData, both showTimesSelect overloads and showPrice all read that shared
 * selection state, and every click comes through onClick.
 */
package com.renlatra.mine.dialog

import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.hjq.toast.ToastUtils
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog
import com.renlatra.mine.R
import com.renlatra.mine.databinding.MineOrderPayDialogBinding
import com.renlatra.mine.pay.WechatPayUtils
import com.renlatra.mine.repository.OrderRepository
import com.renlatra.mine.repository.resp.OrderAdvanceInfo
import com.renlatra.mine.repository.resp.OrderPriceInfo
import com.renlatra.mine.ui.OrderDetailActivity
import com.renlatra.mine.view.MineOrderTimeView
import com.xn.utils.XNClickUtil

/**
 * 订单支付组件
 *
 */
class OrderPayDialog(context: Context,val userId: String) :
    QMUIBaseDialog(context, R.style.Dialog_Bottom), View.OnClickListener {

    /**
     * Set only by a successful price response; until then the tabs show labels but no slots or
     * prices.
     */
    private var mOrderPriceInfo: OrderPriceInfo? = null
    /**
     * Chosen item per tab, kept apart so switching away and back restores the earlier pick;
     * showData seeds each from its list's first entry only while it is null.
     */
    private var mSelectItemOnLineAsk: OrderPriceInfo.PriceItem? = null
    private var mSelectItemOnLineVoice: OrderPriceInfo.PriceItem? = null
    private val repository by lazy { OrderRepository() }
    /**
     * True while the online-ask tab is active; toPay and the no-argument showTimesSelect use it to
     * decide which remembered item counts.
     */
    private var mSelectOnLineAsk = true
    private val binding: MineOrderPayDialogBinding by lazy {
        MineOrderPayDialogBinding.inflate(
            layoutInflater
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initWindow()
        initView()
    }

    /**
     * onStart runs after onCreate, so the outside-touch setting made in initWindow ends up true
     * here; the window is stretched to full width and pinned to the bottom.
     */
    override fun onStart() {
        super.onStart()
        val params = window?.attributes
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params?.gravity = Gravity.BOTTOM
        window?.attributes = params
        setCanceledOnTouchOutside(true)
    }

    private fun initWindow() {
        setCanceledOnTouchOutside(false)
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setDimAmount(0.7f)
        setCancelable(false)
    }

    private fun initView() {
        binding.tvDialogContinuePay.setOnClickListener(this)
        binding.tvDialogPayTypeAsk.setOnClickListener(this)
        binding.tvDialogPayTypeVoice.setOnClickListener(this)
        binding.viewDialogPayTimes0.setOnClickListener(this)
        binding.viewDialogPayTimes1.setOnClickListener(this)
        binding.viewDialogPayTimes2.setOnClickListener(this)
        binding.viewDialogPayTimes3.setOnClickListener(this)
        binding.viewDialogPayTimes4.setOnClickListener(this)
        binding.viewDialogPayTimes5.setOnClickListener(this)
        // Strike-through applies to the getPriceDelete text that showPrice writes.
        binding.tvDialogPayPriceDelete.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        initData()
    }

    private fun initData() {
        binding.tvDialogPayTypeAsk.showSelect(true, "在线咨询", true)
        binding.tvDialogPayTypeVoice.showSelect(false, "语音沟通", true)
        // Only a successful response fills the dialog, on the ask tab with slot 0 highlighted,
        // which matches the first item showData seeds; on failure the dialog stays empty.
        repository.chatExpertPrice(userId).observeForever {
            if (it.isSuccessful) {
                mOrderPriceInfo = it.data
                showData(true)
                showTimesSelect(binding.viewDialogPayTimes0)
            }
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.tvDialogContinuePay) {
            if (XNClickUtil.isOnDoubleClick()) return
            if (WechatPayUtils.isInstallWx(context)) {
                toPay()
                // dismiss runs without waiting for placeOrder, whose result arrives later in
                // toPay's observer.
                dismiss()
            } else ToastUtils.show("请先安装微信")
        } else if (v == binding.tvDialogPayTypeAsk) {
            showData(true)
            showTimesSelect()
        } else if (v == binding.tvDialogPayTypeVoice) {
            showData(false)
            showTimesSelect()
        } else if (v is MineOrderTimeView) {
            val item = v.mDataItem
            // The item's own isOnLineAsk decides which tab's choice is updated, not
            // mSelectOnLineAsk; a null item takes the else path.
            if (item?.isOnLineAsk() == true)
                mSelectItemOnLineAsk = item
            else mSelectItemOnLineVoice = item
            showTimesSelect(v)
            showPrice(item)
        }
    }

    private fun toPay() {
        // Takes the id from the active tab's remembered item; a null or empty id stops with a
        // toast before any request is made.
        val id =
            if (mSelectOnLineAsk) mSelectItemOnLineAsk?.id
            else mSelectItemOnLineVoice?.id
        if (TextUtils.isEmpty(id)) {
            ToastUtils.show("暂无套餐数据")
            return
        }
        repository.placeOrder(id).observeForever {
            if (it.isSuccessful) {
                // The new order id is stored statically on OrderDetailActivity before the response
                // data goes to WechatPayUtils.pay.
                OrderDetailActivity.ORDER_ID = it.data.id
                WechatPayUtils.pay(context, it.data)
            }
        }
    }

    private fun showData(onLineAsk: Boolean) {
        mSelectOnLineAsk = onLineAsk
        if (onLineAsk) {
            binding.tvDialogPayTypeAsk.showSelect(true)
            binding.tvDialogPayTypeVoice.showSelect(false)
            if (mSelectItemOnLineAsk == null) mSelectItemOnLineAsk =
                mOrderPriceInfo?.onlineList?.let {
                    if (it.isNotEmpty()) it[0] else null
                }
            showPrice(mSelectItemOnLineAsk)
        } else {
            binding.tvDialogPayTypeAsk.showSelect(false)
            binding.tvDialogPayTypeVoice.showSelect(true)
            if (mSelectItemOnLineVoice == null) mSelectItemOnLineVoice =
                mOrderPriceInfo?.voiceList?.let {
                    if (it.isNotEmpty()) it[0] else null
                }
            showPrice(mSelectItemOnLineVoice)
        }
        (if (onLineAsk) mOrderPriceInfo?.onlineList else mOrderPriceInfo?.voiceList)?.let {
            val size = it.size
            binding.viewDialogPayTimes0.showText(
                if (size > 0) it[0] else null,
                onLineAsk, 0
            )
            binding.viewDialogPayTimes1.showText(
                if (size > 1) it[1] else null,
                onLineAsk, 1
            )
            binding.viewDialogPayTimes2.showText(
                if (size > 2) it[2] else null,
                onLineAsk, 2
            )
            binding.viewDialogPayTimes3.showText(
                if (size > 3) it[3] else null,
                onLineAsk, 3
            )
            binding.viewDialogPayTimes4.showText(
                if (size > 4) it[4] else null,
                onLineAsk, 4
            )
            binding.viewDialogPayTimes5.showText(
                if (size > 5) it[5] else null,
                onLineAsk, 5
            )
        }
    }

    /**
     * Highlights only the slot that is the very view passed in, compared by reference; a null or
     * non-slot view clears all six.
     */
    private fun showTimesSelect(v: View?) {
        binding.viewDialogPayTimes0.showSelect(v === binding.viewDialogPayTimes0)
        binding.viewDialogPayTimes1.showSelect(v === binding.viewDialogPayTimes1)
        binding.viewDialogPayTimes2.showSelect(v === binding.viewDialogPayTimes2)
        binding.viewDialogPayTimes3.showSelect(v === binding.viewDialogPayTimes3)
        binding.viewDialogPayTimes4.showSelect(v === binding.viewDialogPayTimes4)
        binding.viewDialogPayTimes5.showSelect(v === binding.viewDialogPayTimes5)
    }

    /**
     * Used after a tab switch, when the clicked view is a tab rather than a slot, so each slot
     * receives the active tab's remembered item instead.
     */
    private fun showTimesSelect() {
        val s = if (mSelectOnLineAsk) mSelectItemOnLineAsk else mSelectItemOnLineVoice
        binding.viewDialogPayTimes0.showSelect(s)
        binding.viewDialogPayTimes1.showSelect(s)
        binding.viewDialogPayTimes2.showSelect(s)
        binding.viewDialogPayTimes3.showSelect(s)
        binding.viewDialogPayTimes4.showSelect(s)
        binding.viewDialogPayTimes5.showSelect(s)
    }

    /**
     * A null item leaves the previous price texts unchanged; getPrice(true) and getPrice(false)
     * fill the price and point fields.
     */
    private fun showPrice(item: OrderPriceInfo.PriceItem?) {
        item?.apply {
            binding.tvDialogPayPrice.text = getPrice(true)
            binding.tvDialogPayPoint.text = getPrice(false)
            binding.tvDialogPayPriceDelete.text = "${getPriceDelete()}元"
        }
    }
}
