/*
 * Draws one pager-indicator tab title that grows to full size and fades in an underline as its
 * page is entered, then shrinks and fades it out as the page is left. onEnter and onLeave drive
 * the scale and the bottom drawable's alpha from the indicator's progress. onLayout keeps that
 * bottom drawable sized to the text and carries its alpha across rebuilds.
 */
package com.melvabex.tidalhealth.dev;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.melvabex.tidalhealth.R;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class CustomPagerTitleView extends ColorTransitionPagerTitleView {
    /**
     * Scale of a fully unselected title; the scale moves linearly between this value and 1.
     */
    private float mMinScale = 0.88f;

    public CustomPagerTitleView(Context context) {
        super(context);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, padding, padding, padding);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {   // 进入
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // At enterPercent 0.5 the scale is 0.88 + 0.12 × 0.5 = 0.94, and the underline alpha is
        // 127.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
        // Index 3 of getCompoundDrawables is the bottom drawable, which stays null until onLayout
        // first installs the underline.
        if (getCompoundDrawables()[3] != null) {
            getCompoundDrawables()[3].setAlpha((int) (enterPercent * 255));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The indicator is rebuilt when its size no longer matches, so its width follows the
        // current text width, and its height is 7dp.
        int width = (int) getPaint().measureText(getText().toString());
        int height = UIUtil.dip2px(getContext(),7);
        Drawable current = getCompoundDrawables()[3];
        if (current != null && current.getBounds().width() == width && current.getBounds().height() == height) {
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(getContext(),R.drawable.sel_main_content_title_select);
        // A negative padding equal to the underline height pulls the drawable up by 7dp so it
        // overlaps the bottom of the text area.
        setCompoundDrawablePadding(-UIUtil.dip2px(getContext(),7));
        drawable.setBounds(0,0,width,height);
        // Copying the old alpha keeps a rebuild during a transition from resetting the fade.
        if (current != null) {
            drawable.setAlpha(current.getAlpha());
        }
        if(getCompoundDrawables() != null)
        setCompoundDrawables(null,null,null,drawable);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {   // 离开
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // This mirrors onEnter: at leavePercent 0.25 the scale is 1 − 0.12 × 0.25 = 0.97 and the
        // alpha is 191.
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
        if (getCompoundDrawables()[3] != null) {
            getCompoundDrawables()[3].setAlpha((int) ((1.0f - leavePercent) * 255));
        }
    }

    public float getMinScale() {
        return mMinScale;
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

}
