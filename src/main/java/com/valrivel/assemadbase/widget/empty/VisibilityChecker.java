/*
 * Decides whether a view counts as shown by running three checks in order and stopping at the
 * first failure: the view and its ancestors are visible, its size meets a minimum for the ad type,
 * and enough of its area is on screen. isShow is the only public entry, and it turns any thrown
 * error into false.
 */
package com.valrivel.assemadbase.widget.empty;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

public class VisibilityChecker {
    private static final int DEFAULT_WIDTH = 20;
    private static final int DEFAULT_HEIGHT = 20;

    /**
     * Compares the area of the on-screen rectangle with the full laid-out area, using long
     * products so the multiplication cannot overflow an int. For a 100x200 view at 20 percent, a
     * visible 100x50 rectangle gives 500000 against 400000 and passes, while 100x30 gives 300000
     * and fails. A zero-area view fails, and so does a fully clipped one, where
     * getGlobalVisibleRect returns false.
     */
    private static boolean isVisible(View adView, int viewablePercent) {
        if (adView == null || adView.getVisibility() != 0) {
            return false;
        }
        if (adView.getParent() == null) {
            return false;
        }
        Rect adViewRect = new Rect();
        boolean result = adView.getGlobalVisibleRect(adViewRect);

        if (!result) {
            return false;
        }

        long visibleAdViewArea = (long) adViewRect.height() * adViewRect.width();

        long adViewArea = (long) adView.getHeight() * adView.getWidth();

        if (adViewArea <= 0L) {
            return false;
        }

        if (visibleAdViewArea * 100L < viewablePercent * adViewArea) {
            return false;
        }
        return true;
    }

    private static boolean isAdViewShown(View adView) {
        return adView != null && adView.isShown();
    }

    /**
     * Returns true when both width and height reach the minimums below, so getViewState negates it
     * to catch a view that is too small.
     */
    private static boolean isNotEnoughBig(View adView, int adType) {
        return !(adView.getWidth() < getShowMinWidth(adView, adType)
                || adView.getHeight() < getShowMinHeight(adView, adType));
    }

    /**
     * Ad type 3 needs 70 percent of the screen width and half the screen height, for example 756
     * by 960 pixels on a 1080x1920 screen; every other type needs only 20 by 20 pixels.
     */
    private static int getShowMinWidth(View view, int adType) {
        if (adType == 3) {
            if (view != null) {
                return (int) (getScreenWidth(view.getContext()) * 0.7); //按屏幕宽度的70%算
            }
        }
        return DEFAULT_WIDTH;
    }

    private static int getShowMinHeight(View view, int adType) {
        if (adType == 3) {
            if (view != null) {
                return getScreenHeight(view.getContext()) / 2;//最小需要占屏幕的一半
            }
        }
        return DEFAULT_HEIGHT;
    }

    private static final int SHOW_STATE_SHOW = 0;
    private static final int SHOW_STATE_NOT_VISIBLE = 1;
    private static final int SHOW_STATE_LOWER_THAN_MIN_SHOW_PERCENT = 3;
    private static final int SHOW_STATE_NOT_ENOUGH_BIG = 6;

    private static int getViewState(View adView, int viewablePercent, int adType) throws Throwable {
        if (!isAdViewShown(adView)) {
            return SHOW_STATE_NOT_VISIBLE;
        }

        if (!isNotEnoughBig(adView, adType)) {
            return SHOW_STATE_NOT_ENOUGH_BIG;
        }

        if (!isVisible(adView, viewablePercent)) {
            return SHOW_STATE_LOWER_THAN_MIN_SHOW_PERCENT;
        }
        return SHOW_STATE_SHOW;
    }

    public static boolean isShow(View adView, int viewablePercent, int adType) {
        try {
            int viewState = getViewState(adView, viewablePercent, adType);
            if (viewState == SHOW_STATE_SHOW) {
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }

    private static int getScreenWidth(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }

    private static int getScreenHeight(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.heightPixels;
    }
}
