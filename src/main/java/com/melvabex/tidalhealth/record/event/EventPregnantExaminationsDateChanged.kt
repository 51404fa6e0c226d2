package com.melvabex.tidalhealth.record.event

/**
 * 孕检提醒设置数据更改.
 */
class EventPregnantExaminationsDateChanged
