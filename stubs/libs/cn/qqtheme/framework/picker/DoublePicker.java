// Stand-in for AndroidPicker 1.x (cn.qqtheme.framework:WheelPicker), written from this app's calls.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import cn.qqtheme.framework.widget.WheelView;

/** Two wheels side by side, each with an optional label before and after it; submit reports both indexes. */
public class DoublePicker extends WheelPicker {
    public interface OnPickListener {
        void onPicked(int selectedFirstIndex, int selectedSecondIndex);
    }

    private final WheelView firstWheel, secondWheel;
    private CharSequence firstPrefix = "", firstSuffix = "", secondPrefix = "", secondSuffix = "";
    private OnPickListener onPickListener;

    public DoublePicker(Activity activity, List<String> firstData, List<String> secondData) {
        super(activity);
        firstWheel = newWheel(firstData);
        secondWheel = newWheel(secondData);
    }

    public void setFirstLabel(CharSequence prefix, CharSequence suffix) {
        firstPrefix = prefix;
        firstSuffix = suffix;
    }

    public void setSecondLabel(CharSequence prefix, CharSequence suffix) {
        secondPrefix = prefix;
        secondSuffix = suffix;
    }

    public void setSelectedIndex(int firstIndex, int secondIndex) {
        firstWheel.setDefaultPosition(firstIndex);
        secondWheel.setDefaultPosition(secondIndex);
    }

    public int getSelectedFirstIndex() { return firstWheel.getCurrentPosition(); }
    public int getSelectedSecondIndex() { return secondWheel.getCurrentPosition(); }

    public void setOnPickListener(OnPickListener listener) { onPickListener = listener; }

    private void addLabel(LinearLayout row, CharSequence text) {
        if (text == null || text.length() == 0) return;
        TextView tv = new TextView(activity);
        tv.setText(text);
        tv.setTextColor(labelTextColor);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, sp(textSize));
        row.addView(tv);
    }

    @Override
    protected View makeCenterView() {
        for (View wheel : new View[]{firstWheel, secondWheel}) {
            if (wheel.getParent() != null) ((ViewGroup) wheel.getParent()).removeView(wheel);
        }
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        row.setBackgroundColor(backgroundColor());
        addLabel(row, firstPrefix);
        row.addView(firstWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        addLabel(row, firstSuffix);
        addLabel(row, secondPrefix);
        row.addView(secondWheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        addLabel(row, secondSuffix);
        return row;
    }

    @Override
    protected void onSubmit() {
        if (onPickListener != null) onPickListener.onPicked(getSelectedFirstIndex(), getSelectedSecondIndex());
    }
}
