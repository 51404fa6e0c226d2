package com.renlatra.home.vo

import com.renlatra.base.vo.IHomeVO

/**
 * 孕期基础信息
 */
class PregnantHomeVO : IHomeVO
