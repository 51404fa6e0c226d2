/*
 * A plain RadioGroup only tracks RadioButtons that are its direct children. addView walks every
 * added ViewGroup and gives each nested RadioButton a listener that calls check with its id. check
 * then unchecks whichever button was checked before.
 */
package com.renlatra.tree.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * A RadioGroup whose buttons may sit inside child layouts: checking any of them unchecks the others.
 */
public class MutilRadioGroup extends RadioGroup {
    public MutilRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Inflating from XML also goes through addView, so children declared in the layout get
        // hooked too.
        if (child instanceof ViewGroup) hook((ViewGroup) child);
    }

    private void hook(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof RadioButton) {
                ((RadioButton) v).setOnCheckedChangeListener((b, checked) -> {
                    // Only a newly checked button acts; the unchecking that check itself causes is
                    // ignored. A button with no id passes View.NO_ID (-1), and check(-1) clears
                    // the selection.
                    if (checked) check(b.getId());
                });
            } else if (v instanceof ViewGroup) {
                hook((ViewGroup) v);
            }
        }
    }
}
