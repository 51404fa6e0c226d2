package com.renlatra.home.vo

import com.renlatra.base.vo.IHomeVO

/**
 * 备孕基础信息
 */
class PreparationHomeVO : IHomeVO
