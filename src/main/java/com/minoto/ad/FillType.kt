package com.minoto.ad

/**
 * des: 自动填充
 */
enum class FillType {
    /**
     * AUTO fills into a parent container; MANUAL hands the view back via onAdManualFill.
     */
    AUTO,  // 自动
    MANUAL // 手动
}
