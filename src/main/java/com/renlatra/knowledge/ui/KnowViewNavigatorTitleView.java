/*
 * A tab title for a MagicIndicator common navigator that inflates a text label and an indicator
 * line, with the navigator's callbacks driving its look. onSelected and onDeselected switch
 * between bold dark text with the indicator shown and normal grey text with it hidden. onEnter and
 * onLeave scale the whole view while pages are swiped. The label's tag records the last applied
 * state, so repeated callbacks skip restyling. setText and setTextSize act only once the label has
 * been inflated and do nothing otherwise.
 */
package com.renlatra.knowledge.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlatra.knowledge.R;

import java.util.Objects;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class KnowViewNavigatorTitleView extends LinearLayout implements IPagerTitleView {
    private TextView mTvTitle;
    private View mViewBottomLine;

    /**
     * This is the scale a fully unselected title shrinks to; at 1.0 both swipe callbacks keep the
     * scale at 1.0 for any percent.
     */
    private float mMinScale = 1.0f;


    public KnowViewNavigatorTitleView(Context context) {
        super(context, null);
        initView(context);
    }

    public KnowViewNavigatorTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.know_navi_title_view, this);
        mTvTitle = findViewById(R.id.tv_navi_title);
        mViewBottomLine = findViewById(R.id.iv_indicator);
    }

    public void setText(String title) {
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
    }

    public void setTextSize(int textSize) {
        if (mTvTitle != null) {
            mTvTitle.setTextSize(textSize);
        }
    }

    @Override
    public void onSelected(int index, int totalCount) {
        select();
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        // Interpolates from mMinScale at enterPercent 0 up to 1.0 at enterPercent 1; for example,
        // mMinScale 0.8 with percent 0.5 gives 0.9.
        setScaleX(mMinScale + (1.0f - mMinScale) * enterPercent);
        setScaleY(mMinScale + (1.0f - mMinScale) * enterPercent);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        selectUn();
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Mirrors onEnter, going from 1.0 at leavePercent 0 down to mMinScale at leavePercent 1.
        setScaleX(1.0f + (mMinScale - 1.0f) * leavePercent);
        setScaleY(1.0f + (mMinScale - 1.0f) * leavePercent);
    }

    private void select() {
        // The tag starts out null, so the first call to select or selectUn always applies its
        // style.
        if (Objects.equals(mTvTitle.getTag(), Boolean.TRUE)) {
            return;
        }
        mTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTvTitle.setTextColor(Color.parseColor("#1E1E1E"));
        mTvTitle.getPaint().setFakeBoldText(true);
        mViewBottomLine.setVisibility(VISIBLE);
        mTvTitle.setTag(true);
    }

    private void selectUn() {
        if (Objects.equals(mTvTitle.getTag(), Boolean.FALSE)) {
            return;
        }
        mTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mTvTitle.setTextColor(Color.parseColor("#868686"));
        mTvTitle.getPaint().setFakeBoldText(false);
        // INVISIBLE rather than GONE keeps the line's layout space, so the title does not shift
        // when selection toggles.
        mViewBottomLine.setVisibility(INVISIBLE);
        mTvTitle.setTag(false);
    }


    /**
     * Applies the selected style without waiting for a navigator callback.
     */
    public void setDefaultSelect() {
        select();
    }
}
