/*
 * End-frame layer holding one cropped, full-size ImageView that callers reach by id;
 * NativeSelfController makes the whole layer visible only when it is told playback has completed.
 */
package com.ralsarix.advert.videoplayer.component;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralsarix.advert.R;

/**
 * 播放结束后的尾帧图（R.id.video_complete），播放完成前隐藏
 */
public class VideoCompleteView extends FrameLayout {
    public VideoCompleteView(Context context) {
        super(context);
        ImageView cover = new ImageView(context);
        cover.setId(R.id.video_complete);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setVisibility(GONE);
    }
}
