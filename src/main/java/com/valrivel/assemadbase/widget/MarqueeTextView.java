/*
 * TextView that switches between single-line marquee scrolling and normal end-ellipsized text.
 * wzlMarqueeDuration changes only the repeat count.
 */
package com.valrivel.assemadbase.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 文字链：可开启跑马灯
 */
public class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void openWzlMarquee(boolean open) {
        // A marquee needs single-line text, MARQUEE ellipsize and the selected state together;
        // turning it off restores wrapping with END ellipsis.
        setSingleLine(open);
        setEllipsize(open ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
        setMarqueeRepeatLimit(-1);
        setSelected(open);
    }

    //跑马灯速度由系统决定，时长只作为是否循环的依据
    public void wzlMarqueeDuration(long duration) {
        // Any positive duration repeats forever (-1); zero or less scrolls once.
        setMarqueeRepeatLimit(duration > 0 ? -1 : 1);
    }

    public void setWZLTextColor(int color) {
        setTextColor(color);
    }
}
