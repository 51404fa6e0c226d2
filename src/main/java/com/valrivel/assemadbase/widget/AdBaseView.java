/*
 * Template container built from a layout id; for example, a 0 from ResourceUtil.getLayoutId leaves
 * it empty.
 */
package com.valrivel.assemadbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

/**
 * 按布局 id 填充的模版容器；布局 id 为 0 时是空容器
 */
public class AdBaseView extends FrameLayout {
    public AdBaseView(Context context, AttributeSet attrs, int layoutId) {
        super(context, attrs);
        if (layoutId != 0) {
            // attachToRoot true adds the inflated layout as a child of this FrameLayout, so it
            // needs no separate addView.
            LayoutInflater.from(context).inflate(layoutId, this, true);
        }
    }
}
