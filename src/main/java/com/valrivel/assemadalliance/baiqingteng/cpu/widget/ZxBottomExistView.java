/*
 * Exposes one exit callback: setMidasBottomExistListener wraps the listener in a click listener on
 * this text view, so each call replaces the previous one.
 */
package com.valrivel.assemadalliance.baiqingteng.cpu.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 锁屏资讯底部的退出按钮
 */
public class ZxBottomExistView extends AppCompatTextView {
    public interface IZxBottomExistListener {
        void exist();
    }

    public ZxBottomExistView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMidasBottomExistListener(IZxBottomExistListener listener) {
        // Setting a click listener also makes the view clickable, so with a null listener taps are
        // taken and do nothing.
        setOnClickListener(v -> {
            if (listener != null) {
                listener.exist();
            }
        });
    }
}
