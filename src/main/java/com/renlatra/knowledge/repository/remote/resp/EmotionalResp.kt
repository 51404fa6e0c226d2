/*
 * Holds one expert record from a remote response as immutable nullable fields, each defaulting to
 * an empty string or zero.
 */
package com.renlatra.knowledge.repository.remote.resp

/**
 * Because every parameter has a default, the class can also be built with no arguments.
 */
data class EmotionalResp(
    val accountMode: String? = "",
    val consultNum: Int? = 0,
    val dayFreeNum: Int? = 0,
    val dayIncreaseNum: Int? = 0,
    val dayIncreaseTimes: Int? = 0,
    val expertName: String? = "",
    val fansNum: Int? = 0,
    val favorableRate: String? = "",
    val goodAt: String? = "",
    val expertHeadimg: String? = "",
    val area: String? = "",
    val id: Int? = 0,
    val isCertification: Int? = 0,
    val likeNum: Int? = 0,
    val onlineStatus: Int? = 0,
    val personalProfile: String? = "",
    val practicingYears: Int? = 0,
    val status: Int? = 0,
    val userId: String? = "",
    val weights: Int? = 0,
    val welcomeMessage: String? = ""
)
