/*
 * Holds one ad network template view at full width and wrapped height, and carries its AdInfoModel
 * for later lookup. Whenever the container leaves a window, it calls onDestroy on the window
 * listener, if one is set.
 */
package com.valrivel.assemadbase.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.valrivel.assemadbase.impl.SimpleWindowViewListener;
import com.valrivel.assemadbase.model.AdInfoModel;

/**
 * 包住联盟模版广告 View 的容器；离开窗口时通知监听方销毁联盟广告
 */
public class AllianceTemporaryView extends FrameLayout {
    private final AdInfoModel adInfoModel;
    private SimpleWindowViewListener windowListener;

    public AllianceTemporaryView(Context context, View adView, AdInfoModel adInfoModel) {
        super(context);
        this.adInfoModel = adInfoModel;
        if (adView != null) {
            // Detaches the ad view from any earlier parent, since addView throws for a view that
            // already has one.
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            addView(adView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    public void setOnWindowListener(SimpleWindowViewListener listener) {
        this.windowListener = listener;
    }

    public AdInfoModel getAdInfoModel() {
        return adInfoModel;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // This runs on every detach, including removal or re-parenting, and not only on screen
        // exit; without a listener, nothing happens.
        if (windowListener != null) {
            windowListener.onDestroy();
        }
    }
}
