/*
 * Tab backed by a centred TextView that is created lazily and whose colour follows the selected
 * state. Its text size also follows the selected state, but only when scrollScale is on. Text and
 * padding are applied once, when getView first builds the view, so later setText or setPadding
 * calls do not reach an existing view. Colours and sizes take effect on the next setSelected.
 */
package com.valrivel.assemadalliance.baiqingteng.cpu.widget.smartindicator.tabview;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * 文字 tab：选中与未选中的颜色、字号可分别设置
 */
public class TextTabView implements ITabView {
    private TextView textView;
    private CharSequence text;
    private int normalColor = Color.GRAY, selectedColor = Color.BLACK;
    private float textSize = 16, selectedTextSize = 16;
    /**
     * Stores left, top, right and bottom in that order, matching the TextView.setPadding
     * arguments.
     */
    private final int[] padding = new int[4];
    private boolean scrollScale;

    public void setText(CharSequence text) {
        this.text = text;
    }

    public void setNormalTextColor(int color) {
        normalColor = color;
    }

    public void setSelectedTextColor(int color) {
        selectedColor = color;
    }

    public void setTextSize(float size) {
        textSize = size;
    }

    public void setSelectedTextSize(float size) {
        selectedTextSize = size;
    }

    public void setPadding(int left, int top, int right, int bottom) {
        padding[0] = left;
        padding[1] = top;
        padding[2] = right;
        padding[3] = bottom;
    }

    //是否在切换时渐变字号
    public void setScrollScale(boolean scrollScale) {
        this.scrollScale = scrollScale;
    }

    @Override
    public View getView(Context context) {
        // Built once and reused, so later calls return the same view whatever context they pass.
        if (textView == null) {
            textView = new TextView(context);
            textView.setGravity(Gravity.CENTER);
            textView.setText(text);
            textView.setPadding(padding[0], padding[1], padding[2], padding[3]);
            // Applies the unselected colour and size at once, because setSelected does nothing
            // until the view exists.
            setSelected(false);
        }
        return textView;
    }

    @Override
    public void setSelected(boolean selected) {
        if (textView != null) {
            textView.setTextColor(selected ? selectedColor : normalColor);
            // Sizes are in sp; selectedTextSize is used only when selected and scrollScale are
            // both true, otherwise textSize is used.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, selected && scrollScale ? selectedTextSize : textSize);
        }
    }
}
