package com.ralsarix.advert.core.loader;

/**
 * 某一类广告的加载代理
 */
public interface IMidesLoader {
}
