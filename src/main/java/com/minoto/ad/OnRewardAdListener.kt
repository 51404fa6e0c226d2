/*
 * onSendReward must be implemented, while the failure and close callbacks default to doing
 * nothing.
 */
package com.minoto.ad

interface OnRewardAdListener {
    /**
     *@description 激励视频的回调, 需要调用到对应业务方法时使用
     */
    fun onSendReward()

    fun onFailure(code: Int, msg: String) {}

    fun onClose() {}
}
