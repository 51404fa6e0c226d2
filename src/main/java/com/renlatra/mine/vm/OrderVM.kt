/*
 * Drives order list, order detail, repeat payment and cancellation through OrderRepository. Each
 * response goes to the com.common.upgrade.api ICallback rather than the base one. Every request
 * adds an observeForever observer that branches on isSuccessful.
 */
package com.renlatra.mine.vm

import androidx.lifecycle.ViewModel
import com.common.upgrade.api.ICallback
import com.renlatra.mine.repository.OrderRepository
import com.renlatra.mine.repository.resp.OrderAdvanceInfo
import com.renlatra.mine.repository.resp.OrderInfo
import com.renlatra.mine.repository.resp.OrderInfos
import com.renlatra.mine.ui.OrderDetailActivity

class OrderVM: ViewModel() {

    private val repository = OrderRepository()

    fun orderList(pageIndex: Int, state: Int, callback: ICallback<OrderInfos>) {
        repository.orderList(pageIndex, state).observeForever {
            if (it.isSuccessful) callback.onSuccess(it.data)
            else callback.onFailure(it.code, it.msg)
        }
    }

    fun orderDetail(id: String?, callback: ICallback<OrderInfo>) {
        repository.orderDetail(id).observeForever {
            if (it.isSuccessful) callback.onSuccess(it.data)
            else callback.onFailure(it.code, it.msg)
        }
    }

    fun orderContinuePay(orderId: String?, callback: ICallback<OrderAdvanceInfo>) {
        repository.payOrder(orderId).observeForever {
            if (it.isSuccessful) {
                callback.onSuccess(it.data)
                // The paid order's id is stored in the shared static OrderDetailActivity.ORDER_ID.
                // This happens only after onSuccess returns, so the callback still sees the
                // earlier value.
                OrderDetailActivity.ORDER_ID = it.data.id
            }
            else callback.onFailure(it.code, it.msg)
        }
    }

    /**
     * Uses the same success/failure split as the other requests, passing data through untyped as
     * Any.
     */
    fun cancelOrder(orderId: String?, callback: ICallback<Any>) {
    		repository.cancelOrder(orderId).observeForever {
            if (it.isSuccessful) callback.onSuccess(it.data)
            else callback.onFailure(it.code, it.msg)
    		}
    }
}
