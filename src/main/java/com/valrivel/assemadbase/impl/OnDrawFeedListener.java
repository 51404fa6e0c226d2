package com.valrivel.assemadbase.impl;

/**
 * 短视频流页面回调，由宿主实现
 */
public interface OnDrawFeedListener {
}
