/*
 * Ad badge made of an optional network logo and a fixed "广告" label. Stroke and background go
 * through RadiusViewDelegate, while text colour and size go to the label. set applies only the
 * values that are not sentinels.
 */
package com.valrivel.assemadbase.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valrivel.assemadbase.widget.corners.widget.RadiusViewDelegate;

/**
 * 广告标识：联盟 logo + "广告" 字样
 */
public class LeagueLogoLayout extends LinearLayout {
    private final RadiusViewDelegate delegate = new RadiusViewDelegate(this);
    private final ImageView logo;
    private final TextView label;

    public LeagueLogoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        logo = new ImageView(context);
        // The logo stays GONE until a non-null bitmap arrives, so it takes no space in the row.
        logo.setVisibility(GONE);
        label = new TextView(context);
        label.setText("广告");
        // DIP rather than SP, so the label does not follow the user's font scale.
        label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        addView(logo);
        addView(label);
    }

    public RadiusViewDelegate getDelegate() {
        return delegate;
    }

    public void setLeagueLogo(Bitmap bitmap) {
        logo.setImageBitmap(bitmap);
        // Passing null hides the logo again, so the badge can be reused across ads.
        logo.setVisibility(bitmap == null ? GONE : VISIBLE);
    }

    //Integer.MAX_VALUE 与 -1 表示不修改
    public void set(int strokeColor, int textColor, float textSize, int backgroundColor) {
        if (strokeColor != Integer.MAX_VALUE) {
            // Setting a stroke colour is the only path here that also sets a stroke width.
            delegate.setStrokeWidth(1, true);
            delegate.setStrokeColor(strokeColor);
        }
        if (textColor != Integer.MAX_VALUE) {
            label.setTextColor(textColor);
        }
        if (textSize != -1) {
            label.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        }
        if (backgroundColor != Integer.MAX_VALUE) {
            delegate.setBackgroundColor(backgroundColor);
        }
    }
}
