/*
 * Data-less IHomeVO whose presence alone makes its home list item appear.
 */
package com.renlatra.home.vo

import com.renlatra.base.vo.IHomeVO

class PeriodHomeVO : IHomeVO {
    // 这里并没有数据，只是为了把它显示出来
}
