/*
 * One static helper that hands a url to Glide for an ImageView; Glide.with(imageView) ties the
 * request to the lifecycle of the view's host.
 */
package com.ralsarix.advert.opensdk;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 加载图片到 ImageView；空地址不加载
 */
public class GlideUtil {
    public static void displayImg(String url, ImageView imageView) {
        if (imageView == null || TextUtils.isEmpty(url)) {
            return;
        }
        Glide.with(imageView).load(url).into(imageView);
    }
}
