package com.renlatra.service.login

/**
 * 微博环境初始化完成
 */
class WbInitEvent
