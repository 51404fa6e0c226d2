/*
 * A horizontal ProgressBar: start() shows it and resets it to 0, and complete() sets it to its
 * max.
 */
package com.valrivel.assemadbase.wv;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 落地页顶部加载进度条：start 开始加载，complete 走满
 */
public class CoolIndicator extends ProgressBar {
    public CoolIndicator(Context context, AttributeSet attrs) {
        // The style attribute passed as defStyleAttr gives the horizontal bar instead of the
        // default spinner.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void start() {
        setVisibility(VISIBLE);
        setProgress(0);
    }

    public void complete() {
        setProgress(getMax());
    }
}
