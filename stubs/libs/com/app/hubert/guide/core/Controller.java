// Stand-in for NewbieGuide (com.github.huburt-Hu:NewbieGuide), written from this app's calls.
package com.app.hubert.guide.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.app.hubert.guide.listener.OnLayoutInflatedListener;
import com.app.hubert.guide.model.GuidePage;
import com.app.hubert.guide.model.HighLight;

/**
 * Shows the builder's pages one after another as a dim layer over the activity's window, with holes
 * over the highlighted views and the page layout on top; a label is shown once unless alwaysShow.
 */
public class Controller {
    private static final String PREFS = "NewbieGuide";
    private final Builder mBuilder;
    private GuideLayout mCurrent;
    private int mIndex = -1;

    Controller(Builder builder) {
        mBuilder = builder;
    }

    /**
     * This stub counts the showing and attaches the first page at once, within this call;
     * NewbieGuide posts that work to the activity's decor view, so there the guide appears only
     * after the pending layout.
     */
    void show() {
        SharedPreferences sp = mBuilder.activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (!mBuilder.alwaysShow && sp.getInt(mBuilder.label, 0) > 0) return;
        if (mCurrent != null || mBuilder.pages.isEmpty()) return;
        sp.edit().putInt(mBuilder.label, sp.getInt(mBuilder.label, 0) + 1).apply();
        mIndex = -1;
        showNextPage();
    }

    /** Shows the next page, or removes the guide after the last one. */
    private void showNextPage() {
        detach();
        if (++mIndex >= mBuilder.pages.size()) return;
        GuidePage page = mBuilder.pages.get(mIndex);
        ViewGroup root = (ViewGroup) mBuilder.activity.getWindow().getDecorView();
        mCurrent = new GuideLayout(mBuilder.activity, page, root);
        if (page.getLayoutRes() != 0) {
            View content = LayoutInflater.from(mBuilder.activity).inflate(page.getLayoutRes(), mCurrent, false);
            mCurrent.addView(content);
            OnLayoutInflatedListener listener = page.getOnLayoutInflatedListener();
            if (listener != null) listener.onLayoutInflated(content, this);
        }
        if (page.isEverywhereCancelable()) mCurrent.setOnClickListener(v -> showNextPage());
        root.addView(mCurrent, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Removes the guide. */
    public void remove() {
        detach();
        mIndex = mBuilder.pages.size();
    }

    private void detach() {
        if (mCurrent != null && mCurrent.getParent() != null) ((ViewGroup) mCurrent.getParent()).removeView(mCurrent);
        mCurrent = null;
    }

    private static final class GuideLayout extends FrameLayout {
        private final GuidePage mPage;
        private final View mRoot;
        private final android.graphics.Paint mPaint = new android.graphics.Paint(android.graphics.Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        GuideLayout(Context context, GuidePage page, View root) {
            super(context);
            mPage = page;
            mRoot = root;
            mPaint.setColor(0xB2000000);
            setWillNotDraw(false);
            setClickable(true);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int[] origin = new int[2];
            mRoot.getLocationInWindow(origin);
            mPath.reset();
            for (HighLight h : mPage.getHighLights()) {
                RectF r = h.rectIn(origin);
                switch (h.getShape()) {
                    case CIRCLE:
                        mPath.addCircle(r.centerX(), r.centerY(), Math.max(r.width(), r.height()) / 2, Path.Direction.CW);
                        break;
                    case OVAL:
                        mPath.addOval(r, Path.Direction.CW);
                        break;
                    case ROUND_RECTANGLE:
                        mPath.addRoundRect(r, h.getRound(), h.getRound(), Path.Direction.CW);
                        break;
                    default:
                        mPath.addRect(r, Path.Direction.CW);
                }
            }
            mPath.setFillType(Path.FillType.INVERSE_WINDING);
            canvas.drawPath(mPath, mPaint);
        }
    }
}
