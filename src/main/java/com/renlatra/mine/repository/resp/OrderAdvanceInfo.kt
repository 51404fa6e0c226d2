/*
 * Carries an order id that starts empty. WechatPayUtils.pay copies it into
 * OrderDetailActivity.ORDER_ID.
 */
package com.renlatra.mine.repository.resp

/**
 * The answer to placing or paying an order; the app reads the order id, the pay request goes to WeChat Pay.
 */
class OrderAdvanceInfo {
    var id: String = ""
}
