/*
 * Holds one ImageView that fills the frame, cropped to cover it; callers find it by id to set the
 * cover image, and NativeSelfController hides this whole layer once playback starts or ends.
 */
package com.ralsarix.advert.videoplayer.component;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralsarix.advert.R;

/**
 * 播放前的封面（R.id.thumb）
 */
public class PrepareView extends FrameLayout {
    public PrepareView(Context context) {
        super(context);
        ImageView thumb = new ImageView(context);
        thumb.setId(R.id.thumb);
        thumb.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(thumb, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
