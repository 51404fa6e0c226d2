package com.ralsarix.advert.core.config;

/**
 * 承载广告的视图
 */
public interface IBaseView {
}
