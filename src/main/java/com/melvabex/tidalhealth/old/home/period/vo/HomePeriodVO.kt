package com.melvabex.tidalhealth.old.home.period.vo

/**
 * 首页-经期条目的展示数据
 */
data class HomePeriodVO(
    /**
     * 日期系列
     */
    val title: String,
    /**
     * 月经方式
     */
    val descriptor: String,
    /**
     * 来了、结束、撤销更改的String
     */
    val operationMsg: String,
    /**
     * 流量记录
     */
    val isShowRecordRateOfFlow: Boolean,
    /**
     * 是否打勾
     */
    val isChecked: Boolean,
    /**
     * 是否显示月经操作连接
     */
    val isShowPeriodStatusOperation: Boolean
)
