/*
 * Thin pass-through from order operations to MineApi: each method forwards its argument unchanged
 * to the API.v1 instance created once per repository and returns that call's result.
 */
package com.renlatra.mine.repository

import com.renlatra.base.network.API
import com.renlatra.mine.repository.remote.MineApi

class OrderRepository {
    private val api = API.v1(MineApi::class.java)

    fun chatExpertPrice(userId:String?) = api.chatExpertPrice(userId)

    fun placeOrder(priceId:String?) = api.placeOrder(priceId)

    fun payOrder(id:String?) = api.payOrder(id)

    fun orderList(pageNum:Int,status:Int) = api.orderList(pageNum,status)

    fun orderDetail(id:String?) = api.orderDetail(id)

    fun cancelOrder(id:String?) = api.cancelOrder(id)

}
