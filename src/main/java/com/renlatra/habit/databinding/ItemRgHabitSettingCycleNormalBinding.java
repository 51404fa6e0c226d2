/*
 * Binds a layout whose root is a single RadioButton and exposes nothing beyond getRoot. inflate
 * loads the layout, and bind only null-checks and casts the view.
 */
package com.renlatra.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlatra.habit.R;

public final class ItemRgHabitSettingCycleNormalBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  private ItemRgHabitSettingCycleNormalBinding(@NonNull RadioButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRgHabitSettingCycleNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRgHabitSettingCycleNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; when attachToParent is true, the method adds it to
    // parent itself, so parent must then be non-null.
    View root = inflater.inflate(R.layout.item_rg_habit_setting_cycle_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRgHabitSettingCycleNormalBinding bind(@NonNull View rootView) {
    // With no child lookups, this check is what rejects a null argument; the message is the
    // argument's name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is any other view type.
    return new ItemRgHabitSettingCycleNormalBinding((RadioButton) rootView);
  }
}
