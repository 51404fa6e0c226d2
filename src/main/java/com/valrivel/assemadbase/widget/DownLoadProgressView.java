/*
 * Pill-shaped button that draws a background, an optional progress fill and centred text. It has
 * two modes: text-only, where progress is -1, and progress mode, where progress is 0 to 100 and
 * the percentage is appended to the label. Each setter redraws.
 */
package com.valrivel.assemadbase.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 下载按钮：圆角底色上画下载进度与文字
 */
public class DownLoadProgressView extends View {
    private final Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String content = "";
    /**
     * -1 means no bar and no percentage; drawContentByType restores this mode.
     */
    private int progress = -1;

    public DownLoadProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        bg.setColor(Color.parseColor("#3E7BFA"));
        progressPaint.setColor(Color.parseColor("#2456C4"));
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    //只显示文字（立即下载、继续下载……）
    public void drawContentByType(String content) {
        this.content = content == null ? "" : content;
        this.progress = -1;
        invalidate();
    }

    public void setDownLoadProgress(int progress, String content) {
        // Clamps to 0–100, for example 150 becomes 100 and -5 becomes 0. After this call progress
        // is never -1, so the bar and percentage stay until drawContentByType runs.
        this.progress = Math.max(0, Math.min(100, progress));
        this.content = content == null ? "" : content;
        invalidate();
    }

    public void setProgressTextColor(int color) {
        text.setColor(color);
        invalidate();
    }

    /**
     * Paint.setTextSize takes pixels, unlike the 14 sp default the constructor converts with
     * scaledDensity.
     */
    public void setProgressTextSize(float size) {
        text.setTextSize(size);
        invalidate();
    }

    public void setRoundRectBgColor(int color) {
        bg.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A radius of half the height rounds the ends into a pill shape.
        float r = getHeight() / 2f;
        canvas.drawRoundRect(new RectF(0, 0, getWidth(), getHeight()), r, r, bg);
        if (progress >= 0) {
            // The fill width is proportional to progress; for example, width 300 at 40 gives a 120
            // px fill from the left edge.
            canvas.drawRoundRect(new RectF(0, 0, getWidth() * progress / 100f, getHeight()), r, r, progressPaint);
        }
        // Example in progress mode: content "Downloading" at 40 draws "Downloading 40%".
        String label = progress >= 0 ? content + " " + progress + "%" : content;
        // ascent is negative, so subtracting half of descent+ascent moves the baseline down to
        // centre the text vertically.
        canvas.drawText(label, getWidth() / 2f, getHeight() / 2f - (text.descent() + text.ascent()) / 2, text);
    }
}
