/*
 * Shows the current time and date as text; nothing refreshes it by itself, so the owner must call
 * update whenever it should change.
 */
package com.valrivel.assemadalliance.baiqingteng.cpu.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 锁屏资讯顶部：当前时间与日期，update 时刷新
 */
public class ZxTopTitleView extends AppCompatTextView {
    public ZxTopTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void update() {
        // Locale.CHINA gives Chinese weekday names, and HH gives a 24-hour clock.
        setText(new SimpleDateFormat("HH:mm  M月d日 EEEE", Locale.CHINA).format(new Date()));
    }
}
