package com.renlatra.service.event

/**
 * 去我的
 */
class EventToMine
