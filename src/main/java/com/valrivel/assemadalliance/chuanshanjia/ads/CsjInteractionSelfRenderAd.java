package com.valrivel.assemadalliance.chuanshanjia.ads;

/**
 * 穿山甲自渲染插屏：素材按信息流自渲染请求，由融合模版渲染成插屏
 */
public class CsjInteractionSelfRenderAd extends CsjSelfRenderAd {
}
