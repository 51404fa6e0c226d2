/*
 * Overlay stacked on the player that holds the cover and end-frame layers and switches their
 * visibility when VideoView reports a play state.
 */
package com.ralsarix.advert.videoplayer.controll;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.ralsarix.advert.videoplayer.component.PrepareView;
import com.ralsarix.advert.videoplayer.component.VideoCompleteView;

/**
 * 播放器上层控制：播放前显示封面，播放中隐藏，播放完成显示尾帧
 */
public class NativeSelfController extends FrameLayout {
    public NativeSelfController(Context context) {
        super(context);
    }

    /**
     * Each component fills the controller, and later ones are drawn above earlier ones.
     */
    public void addControlComponent(View... components) {
        for (View component : components) {
            addView(component, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Traced: (false,false) shows the cover and hides the end frame; (true,false) hides both;
     * (false,true) shows only the end frame. Children of any other type keep their visibility.
     */
    public void onPlayStateChanged(boolean playing, boolean completed) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof PrepareView) {
                child.setVisibility(playing || completed ? GONE : VISIBLE);
            } else if (child instanceof VideoCompleteView) {
                child.setVisibility(completed ? VISIBLE : GONE);
            }
        }
    }
}
