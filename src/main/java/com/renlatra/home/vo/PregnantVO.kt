package com.renlatra.home.vo

/**
 * All measurements, height and weight included, are kept as display strings. The babyIcon field is
 * a string rather than a resource id, unlike the Int periodIcon in PeriodVO.
 */
data class PregnantVO(val title:String,//孕周状态
                      val descriptor: String,//小字描述
                      val height:String,//身高
                      val weight: String,//体重
                      val babyTip: String,//今日育儿小贴士
                      val motherTip: String,//孕妈贴士
                      val babyIcon: String//宝宝图像
)
