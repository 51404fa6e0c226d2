/*
 * Splash container that fills itself with the ad network's splash view and overlays a skip label
 * in the top-right corner. A click on the label calls onCloseAd on the listener set at that
 * moment. Only a Context constructor is declared, so it is created in code and not inflated from
 * XML.
 */
package com.valrivel.assemadbase.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.valrivel.assemadbase.impl.AdCallbackListener;
import com.valrivel.assemadbase.model.AdInfoModel;

/**
 * 开屏模版（ActionUtils.bindSplashView 按类名加载）：铺满联盟的开屏 View，右上角"跳过"按钮经 onCloseAd 关闭开屏
 */
public class AdSplashTemplateView extends FrameLayout {
    private AdCallbackListener adCallbackListener;

    public AdSplashTemplateView(Context context) {
        super(context);
    }

    public void setAdCallbackListener(AdCallbackListener listener) {
        this.adCallbackListener = listener;
    }

    public void bindView(View splashView, AdInfoModel adInfoModel) {
        // Clearing first means a second bindView replaces the previous splash and skip label
        // instead of stacking them.
        removeAllViews();
        if (splashView != null) {
            // A View can have only one parent, so it is detached from any old one; otherwise
            // addView throws IllegalStateException.
            if (splashView.getParent() instanceof ViewGroup) {
                ((ViewGroup) splashView.getParent()).removeView(splashView);
            }
            addView(splashView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        TextView skip = new TextView(getContext());
        skip.setText("跳过");
        skip.setTextColor(Color.WHITE);
        skip.setBackgroundColor(0x66000000);
        // 8 dp in pixels; the label gets 16 dp horizontal and 8 dp vertical padding.
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        skip.setPadding(2 * pad, pad, 2 * pad, pad);
        // The listener is read at click time, so it may be set after bindView; when it is null,
        // the click does nothing.
        skip.setOnClickListener(v -> {
            if (adCallbackListener != null) {
                adCallbackListener.onCloseAd();
            }
        });
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END);
        lp.setMargins(pad, 4 * pad, 2 * pad, pad);
        // Added after the splash view, so it draws on top. Margins are 8 dp left, 32 dp top, 16 dp
        // right and 8 dp bottom.
        addView(skip, lp);
    }
}
