package com.renlatra.tree.vo

/**
 * des: 信息流基类
 */
interface IInfoFlow
