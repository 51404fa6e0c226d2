/*
 * Serves as a pager title for a MagicIndicator common navigator. It inflates navi_title_view into
 * itself and keeps the title text, the indicator image and a red dot. On selection changes it
 * switches the title between bold with the indicator shown and normal weight with it hidden. The
 * colours chosen depend on whether the tab is at index 0. A Boolean tag on the title records the
 * current state, so a repeated callback for the same state does nothing.
 */
package com.renlatra.home.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlatra.home.R;

import java.util.Objects;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public class ViewNavigatorTitleView extends LinearLayout implements IPagerTitleView {

    private TextView mTvTitle;
    private View mViewBottomLine;
    private View mRedCircle;
    private float mMinScale = (float) 0.88;

    /**
     * Only this constructor runs initView, so only views built through it have the title,
     * indicator and red dot fields set.
     */
    public ViewNavigatorTitleView(Context context) {
        super(context, null);
        setBackgroundColor(context.getResources().getColor(android.R.color.transparent));
        initView(context);
    }

    public ViewNavigatorTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void initView(Context context) {
        // Inflating with this as root attaches the layout as a child and returns this view itself,
        // so the background call applies to this view again.
        LayoutInflater
                .from(context)
                .inflate(R.layout.navi_title_view, this)
                .setBackgroundColor(context.getResources().getColor(android.R.color.transparent));

        mTvTitle = (TextView) findViewById(R.id.tv_navi_title);
        mViewBottomLine = findViewById(R.id.iv_indicator);
        mRedCircle = findViewById(R.id.red_circle);
    }

    public void setText(String text) {
        if (mTvTitle != null) {
            mTvTitle.setText(text);
        }
    }

    public void hideRedCircle() {
        mRedCircle.setVisibility(GONE);
    }

    public void showRedCircle(){
        mRedCircle.setVisibility(VISIBLE);
    }

    public void setTextSize(int textSize) {
        if (mTvTitle != null) {
            mTvTitle.setTextSize(textSize);
        }
    }

    /**
     * Scroll progress is ignored; only the discrete select and deselect callbacks change the look.
     */
    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public void onSelected(int index, int totalCount) {
        select(index);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        selectUn(index);
    }

    private void select(int index) {
        // A fresh title has a null tag, which equals neither true nor false, so the first select
        // and the first deselect both apply.
        if (Objects.equals(mTvTitle.getTag(), true)) {
            return;
        }

        mTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // Index 0 gets its own colour in both states, and every other index shares a second pair.
        if (index == 0) {
            mTvTitle.setTextColor(Color.parseColor("#262626"));
        } else {
            mTvTitle.setTextColor(Color.parseColor("#FFFFFF"));
        }
        // Fake bold is set on the paint in addition to the bold typeface.
        mTvTitle.getPaint().setFakeBoldText(true);
        mViewBottomLine.setVisibility(VISIBLE);
        mTvTitle.setTag(true);
    }

    private void selectUn(int index) {
        if (Objects.equals(mTvTitle.getTag(), false)) {
            return;
        }

        mTvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        if (index == 0) {
            mTvTitle.setTextColor(Color.parseColor("#4CFFFFFF"));
        } else {
            mTvTitle.setTextColor(Color.parseColor("#4A4A4A"));
        }
        mTvTitle.getPaint().setFakeBoldText(false);
        // INVISIBLE rather than GONE keeps the indicator in layout, so it still reserves its
        // space.
        mViewBottomLine.setVisibility(INVISIBLE);
        mTvTitle.setTag(false);
    }
}
