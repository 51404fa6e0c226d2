/*
 * Holds the orders of one page; result stays null until a list is set, and pageNum starts at 1.
 */
package com.renlatra.mine.repository.resp

import java.util.ArrayList

/**
 * One page of the order list; pageNum is the page this answer holds.
 */
class OrderInfos {
    var pageNum: Int = 1
    var result: ArrayList<OrderInfo>? = null
}
