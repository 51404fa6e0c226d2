package com.renlatra.service.mine

/**
 * 重置经期事件
 */
class EventPeriodReset
