/*
 * Wraps a list of RemindVO rows as one IHomeVO item.
 */
package com.renlatra.home.vo

import com.renlatra.base.vo.IHomeVO
import java.util.ArrayList

data class RemindsHomeVO constructor(val list: ArrayList<RemindVO>): IHomeVO
