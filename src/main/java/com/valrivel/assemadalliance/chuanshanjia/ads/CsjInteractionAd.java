package com.valrivel.assemadalliance.chuanshanjia.ads;

/**
 * 穿山甲插屏：新插屏以全屏视频接口请求与展示
 */
public class CsjInteractionAd extends CsjFullScreenVideoAd {
}
