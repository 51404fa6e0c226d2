/*
 * Creative layouts an ad can use: large image, small image, three images or video.
 */
package com.valrivel.assemadbase.model;

/**
 * 广告素材类型
 */
public enum AdPatternType {
    BIG_IMG_TYPE, SMALL_IMG_TYPE, THREE_IMG_TYPE, VIDEO_TYPE
}
