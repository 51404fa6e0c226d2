// Stand-in for guideview (com.binioter:guideview), written from this app's calls.
package com.binioter.guideview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A dark mask over the activity's window with a rounded hole over the target view and the components
 * around it; a tap anywhere dismisses it.
 */
public class Guide {
    private final GuideBuilder mConfig;
    private MaskView mMask;

    Guide(GuideBuilder config) {
        mConfig = config;
    }

    public void show(Activity activity) {
        if (mMask != null) return;
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView();
        float density = activity.getResources().getDisplayMetrics().density;
        RectF hole = new RectF();
        if (mConfig.mTargetView != null) {
            int[] target = new int[2];
            int[] origin = new int[2];
            mConfig.mTargetView.getLocationInWindow(target);
            root.getLocationInWindow(origin);
            float pad = mConfig.mPaddingDp * density;
            hole.set(target[0] - origin[0] - pad, target[1] - origin[1] - pad,
                    target[0] - origin[0] + mConfig.mTargetView.getWidth() + pad,
                    target[1] - origin[1] + mConfig.mTargetView.getHeight() + pad);
        }
        mMask = new MaskView(activity, hole, mConfig.mCornerDp * density, mConfig.mAlpha);
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (Component c : mConfig.mComponents) {
            View v = c.getView(inflater);
            v.setTag(c);
            mMask.addView(v, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mMask.setOnClickListener(v -> dismiss());
        root.addView(mMask, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mConfig.mListener != null) mConfig.mListener.onShown();
    }

    public void dismiss() {
        if (mMask == null) return;
        ViewGroup parent = (ViewGroup) mMask.getParent();
        if (parent != null) parent.removeView(mMask);
        mMask = null;
        if (mConfig.mListener != null) mConfig.mListener.onDismiss();
    }

    private static final class MaskView extends ViewGroup {
        private final RectF mHole;
        private final float mCorner;
        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path mPath = new Path();

        MaskView(Context context, RectF hole, float corner, int alpha) {
            super(context);
            mHole = hole;
            mCorner = corner;
            mPaint.setColor(Color.argb(alpha, 0, 0, 0));
            setWillNotDraw(false);
            setClickable(true);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            measureChildren(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            float density = getResources().getDisplayMetrics().density;
            for (int i = 0; i < getChildCount(); i++) {
                View v = getChildAt(i);
                Component c = (Component) v.getTag();
                int w = v.getMeasuredWidth();
                int h = v.getMeasuredHeight();
                float x = align(c.getFitPosition(), mHole.left, mHole.right, w);
                float y = align(c.getFitPosition(), mHole.top, mHole.bottom, h);
                switch (c.getAnchor()) {
                    case Component.ANCHOR_LEFT: x = mHole.left - w; break;
                    case Component.ANCHOR_TOP: y = mHole.top - h; break;
                    case Component.ANCHOR_RIGHT: x = mHole.right; break;
                    case Component.ANCHOR_BOTTOM: y = mHole.bottom; break;
                    default: break;
                }
                int left = (int) (x + c.getXOffset() * density);
                int top = (int) (y + c.getYOffset() * density);
                v.layout(left, top, left + w, top + h);
            }
        }

        private static float align(int fit, float start, float end, int size) {
            if (fit == Component.FIT_END) return end - size;
            if (fit == Component.FIT_CENTER) return (start + end - size) / 2;
            return start;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            mPath.reset();
            mPath.addRoundRect(mHole, mCorner, mCorner, Path.Direction.CW);
            mPath.setFillType(Path.FillType.INVERSE_WINDING);
            canvas.drawPath(mPath, mPaint);
        }
    }
}
