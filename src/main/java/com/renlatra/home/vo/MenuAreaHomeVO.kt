/*
 * A home list entry that wraps the menu items shown together.
 */
package com.renlatra.home.vo

import com.renlatra.base.vo.IHomeVO

data class MenuAreaHomeVO(
    val list: ArrayList<MenuVO>
) : IHomeVO
