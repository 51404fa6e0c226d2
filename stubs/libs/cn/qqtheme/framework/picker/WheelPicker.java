// Stand-in for AndroidPicker 1.x (cn.qqtheme.framework:WheelPicker), written from this app's calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

/**
 * Shared part of the pickers: wheel style, and show(): a dialog with a top bar (cancel, title, submit) over the
 * wheels; submit reports the picked values (onSubmit) and closes it. Sizes: text in sp, top height in dp, line in px.
 */
public abstract class WheelPicker {
    protected final Activity activity;
    private final java.util.ArrayList<WheelView> wheels = new java.util.ArrayList<>();
    protected int textSize = 16;
    private int textColorFocus = 0xFF0288CE, textColorNormal = 0xFF999999;
    private boolean cycleDisable;
    private boolean dividerVisible = true;
    private WheelView.DividerConfig dividerConfig;
    protected int labelTextColor = 0xFF0288CE;
    private int backgroundColor = Color.WHITE;
    private int gravity = Gravity.BOTTOM;
    private int animationStyle;
    private int topHeight = 40, topLineHeight = 1, topLineColor = 0xFFDDDDDD;
    private boolean topLineVisible = true;
    private CharSequence titleText = "";
    private int titleTextColor = Color.BLACK, titleTextSize;
    private int cancelTextColor = Color.BLACK, cancelTextSize;
    private int submitTextColor = Color.BLACK, submitTextSize;
    private Dialog dialog;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
    }

    protected WheelView newWheel(List<?> items) {
        WheelView wheel = new WheelView(activity);
        wheel.setData(items);
        wheels.add(wheel);
        applyStyle();
        return wheel;
    }

    private void applyStyle() {
        for (WheelView w : wheels) {
            w.setTextSize(sp(textSize));
            w.setSelectedTextSize(sp(textSize));
            w.setTextColor(textColorNormal);
            w.setSelectedTextColor(textColorFocus);
            w.setCyclicEnabled(!cycleDisable);
            w.setIndicatorEnabled(dividerVisible);
            if (dividerConfig != null) w.setDividerConfig(dividerConfig);
        }
    }

    protected float sp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, activity.getResources().getDisplayMetrics());
    }

    public void setTextSize(int sp) { textSize = sp; applyStyle(); }

    public void setTextColor(int focusColor, int normalColor) {
        textColorFocus = focusColor;
        textColorNormal = normalColor;
        applyStyle();
    }

    public void setCycleDisable(boolean disable) { cycleDisable = disable; applyStyle(); }
    public void setDividerVisible(boolean visible) { dividerVisible = visible; applyStyle(); }
    public void setDividerConfig(WheelView.DividerConfig config) { dividerConfig = config; applyStyle(); }
    public void setLabelTextColor(int color) { labelTextColor = color; }
    public void setBackgroundColor(int color) { backgroundColor = color; }
    /** Where the dialog sits in the window. */
    public void setGravity(int gravity) { this.gravity = gravity; }
    public void setAnimationStyle(int styleRes) { animationStyle = styleRes; }
    public void setTopHeight(int dp) { topHeight = dp; }
    public void setTopLineHeight(int px) { topLineHeight = px; }
    public void setTopLineColor(int color) { topLineColor = color; }
    public void setTopLineVisible(boolean visible) { topLineVisible = visible; }
    public void setTitleText(CharSequence text) { titleText = text; }
    public void setTitleTextColor(int color) { titleTextColor = color; }
    public void setTitleTextSize(int sp) { titleTextSize = sp; }
    public void setCancelTextColor(int color) { cancelTextColor = color; }
    public void setCancelTextSize(int sp) { cancelTextSize = sp; }
    public void setSubmitTextColor(int color) { submitTextColor = color; }
    public void setSubmitTextSize(int sp) { submitTextSize = sp; }

    /** The wheels with their labels. */
    protected abstract View makeCenterView();

    /** Reports the picked values to the listener. */
    protected abstract void onSubmit();

    protected int backgroundColor() { return backgroundColor; }

    private TextView topText(CharSequence text, int color, int sp) {
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextColor(color);
        if (sp > 0) tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setGravity(Gravity.CENTER);
        int pad = (int) sp(12);
        tv.setPadding(pad, 0, pad, 0);
        return tv;
    }

    public void show() {
        if (dialog != null && dialog.isShowing()) return;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(backgroundColor);
        LinearLayout top = new LinearLayout(activity);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, topHeight, activity.getResources().getDisplayMetrics());
        TextView cancel = topText("取消", cancelTextColor, cancelTextSize);
        TextView submit = topText("确定", submitTextColor, submitTextSize);
        top.addView(cancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        top.addView(topText(titleText, titleTextColor, titleTextSize), new LinearLayout.LayoutParams(0, height, 1f));
        top.addView(submit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height));
        root.addView(top);
        if (topLineVisible) {
            View line = new View(activity);
            line.setBackgroundColor(topLineColor);
            root.addView(line, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, topLineHeight));
        }
        View center = makeCenterView();
        if (center.getParent() != null) ((ViewGroup) center.getParent()).removeView(center);
        root.addView(center, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        cancel.setOnClickListener(v -> dialog.dismiss());
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            onSubmit();
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(gravity);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            if (animationStyle != 0) window.setWindowAnimations(animationStyle);
        }
        dialog.show();
    }
}
