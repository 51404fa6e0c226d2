/*
 * A Glide RequestListener that several ImageLoadFactory loads attach. Both callbacks return false,
 * which tells Glide the event was not consumed, so the target still receives the resource or the
 * error drawable as usual.
 */
package com.melvabex.common.factory;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import java.io.File;

public final class OnImageRequestImpl<T> implements RequestListener<T> {
    @Override
    public boolean onResourceReady(T resource, Object model, Target<T> target, DataSource dataSource, boolean isFirstResource) {
        // Resource type is only inspected; nothing is reported
        if (resource instanceof Drawable) {
        } else if (resource instanceof Bitmap) {
        } else if (resource instanceof File) {
        }
        return false;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<T> target, boolean isFirstResource) {
        return false;
    }
}
