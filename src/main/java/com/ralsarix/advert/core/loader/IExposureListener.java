package com.ralsarix.advert.core.loader;

/**
 * 广告曝光监听
 */
public interface IExposureListener {
}
