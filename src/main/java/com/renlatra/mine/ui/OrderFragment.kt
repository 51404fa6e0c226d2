/*
 * Shows one status-filtered, paged list of orders in a pull-to-refresh RecyclerView, with the
 * status read from the arguments that getInstance sets. Refresh and load-more both go through
 * getData, which asks OrderVM for a page, replaces or appends the adapter rows, closes both
 * refresh indicators and toggles the empty-state views. Row actions open a chat, open the order
 * detail route, start WeChat payment, or confirm and cancel an order. A successful cancel posts an
 * EventOrderCancel on EventBus, and every registered OrderFragment answers it by reloading from
 * page one.
 */
package com.renlatra.mine.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.common.upgrade.api.ICallback
import com.hjq.toast.ToastUtils
import com.renlatra.mine.R
import com.renlatra.mine.adapter.OrderRecyclerAdapter
import com.renlatra.mine.databinding.MineFragmentOrderBinding
import com.renlatra.mine.dialog.OrderCancelDialog
import com.renlatra.mine.event.EventOrderCancel
import com.renlatra.mine.pay.WechatPayUtils
import com.renlatra.mine.repository.resp.OrderAdvanceInfo
import com.renlatra.mine.repository.resp.OrderInfo
import com.renlatra.mine.repository.resp.OrderInfos
import com.renlatra.mine.vm.OrderVM
import com.renlatra.service.im.IMRouteUtils
import com.xn.framework.ui.BaseFragment
import com.xn.recyclerview.core.OnLoadMoreListener
import com.xn.recyclerview.core.OnRefreshListener
import com.xn.recyclerview.core.SmartRefreshHelper
import com.xn.recyclerview.smartrefreshlayout.SmartRefreshLayout1RecyclerView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class OrderFragment : BaseFragment(), OrderRecyclerAdapter.OnItemClickListener,
    OnRefreshListener, OnLoadMoreListener {

    private lateinit var binding : MineFragmentOrderBinding

    private lateinit var mAdapter : OrderRecyclerAdapter

    /**
     * Status filter sent with every orderList request. It is read from the arguments in initData
     * and is 0 when no arguments are set.
     */
    private var mCurStatus = 0

    private lateinit var mOrderVM : OrderVM

    /**
     * Last page number reported by the server. Load-more asks for this value plus one.
     */
    private var mCurPageIndex = 1


    private lateinit var smartRefresh : SmartRefreshHelper

    override fun getCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MineFragmentOrderBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration in onCreate and removal in onDestroy keep the subscription tied to the
        // fragment's lifetime, not to its view.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun initView(view: View) {
        binding.orderRecyclerView.layoutManager = LinearLayoutManager(context)
        // The adapter starts with no rows, and this fragment receives every row click.
        mAdapter = OrderRecyclerAdapter(ArrayList(),this@OrderFragment)
        binding.orderRecyclerView.adapter = mAdapter

        smartRefresh = SmartRefreshHelper()
        smartRefresh.inject(SmartRefreshLayout1RecyclerView(binding.orderRecyclerView, binding.orderListRefreshLayout))
        smartRefresh.setLayoutManager(LinearLayoutManager(context))
        smartRefresh.setRefreshEnable(true)
        smartRefresh.setLoadMoreEnable(true)
        smartRefresh.setOnRefreshListener(this)
        smartRefresh.setOnLoadMoreListener(this)
    }

    override fun initData() {
        // 获取状态
        mOrderVM = ViewModelProvider(this).get(OrderVM::class.java)
        // OrderVM must exist before getData runs on the next line.
        mCurStatus = arguments?.getInt(KEY_POSITION) ?: 0
        getData(true)

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCancelOrder(eventOrderCancel: EventOrderCancel) {
        getData(true)
    }

    private fun getData(isRefresh : Boolean) {
        // Example: after page 2 has loaded, load-more requests page 3, while a refresh always
        // requests page 1.
        val index = if(isRefresh) {
            1
        }else {
            mCurPageIndex + 1
        }
        mOrderVM.orderList(index, mCurStatus, object : ICallback<OrderInfos>{
            override fun onSuccess(t: OrderInfos?) {

                // 当前页数
                mCurPageIndex = t?.pageNum ?: 1

                if(isRefresh){
                    mAdapter.setData(t?.result)
                }else {
                    mAdapter.addData(t?.result)
                }
                // Both indicators are closed on each response because one callback serves both
                // refresh and load-more.
                smartRefresh.finishRefresh(true)
                smartRefresh.finishLoadMore(true, false)
                showEmpty()

            }

            // On failure the rows and page counter stay as they were. Only the indicators and the
            // empty state are updated.
            override fun onFailure(code: Int, msg: String?) {
                smartRefresh.finishRefresh(true)
                smartRefresh.finishLoadMore(true, false)
                showEmpty()
            }
        })
    }

    private fun showEmpty() {
        // The empty image and text show only when the adapter holds no rows after a load.
        if(mAdapter.isEmpty()) {
            binding.ivOrderListEmpty.setImageResource(R.mipmap.mine_order_list_empty)
            binding.ivOrderListEmpty.visibility = View.VISIBLE
            binding.tvEmptyContent.visibility = View.VISIBLE
        } else {
            binding.ivOrderListEmpty.visibility = View.GONE
            binding.tvEmptyContent.visibility = View.GONE
        }
    }

    override fun onRefresh() {
        getData(true)
    }

    override fun onLoadMore() {
        getData(false)
    }

    override fun onTalk(orderInfo: OrderInfo) {
        IMRouteUtils.openTeacherConversation(requireContext(), orderInfo.expertId)
    }

    override fun onItemClick(orderInfo: OrderInfo) {
        ARouter.getInstance().build("/mine/orderDetail")
            .withString("key_order_id", orderInfo.id)
            .navigation()
    }

    override fun onItemToPay(orderInfo: OrderInfo) {
        // Without WeChat installed, only a toast is shown and no payment request is sent.
        if (!WechatPayUtils.isInstallWx(context)) {
            ToastUtils.show("请先安装微信")
            return
        }
        mOrderVM.orderContinuePay(orderInfo.id, object : ICallback<OrderAdvanceInfo> {
            override fun onSuccess(t: OrderAdvanceInfo?) {
                // Payment starts only when the server returns payment data.
                t?.let {
                    WechatPayUtils.pay(context, it)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
            }

        })
    }

    override fun onItemToCancel(orderInfo: OrderInfo) {
        // No dialog appears when the fragment has no context. The cancel request runs only from
        // the dialog's confirm callback.
        context?.let {
            OrderCancelDialog(it) {
                cancelOrder(orderInfo.id)
            }.show()
        }
    }

    private fun cancelOrder(orderId : String) {
        mOrderVM.cancelOrder(orderId, object : ICallback<Any> {
            // The list is not reloaded here. The posted event comes back through onCancelOrder,
            // which refreshes this and any other subscribed order list.
            override fun onSuccess(t: Any?) {
                // 取消成功 刷新列表
                EventBus.getDefault().post(EventOrderCancel())
            }

            override fun onFailure(code: Int, msg: String?) {
                ToastUtils.show("取消失败")
            }
        })
    }

    companion object{
        /**
         * The position passed in is stored under KEY_POSITION and later becomes mCurStatus.
         */
        fun getInstance(position: Int) : OrderFragment {
            val fragment = OrderFragment()
            val bundle = Bundle()
            bundle.putInt(KEY_POSITION, position)
            fragment.arguments = bundle
            return fragment
        }

        const val KEY_POSITION = "key_position"
    }
}
