/*
 * Binds a layout made of a single RadioButton, which is both the root and the only exposed view.
 * bind does no ID lookups; it only checks for null and casts.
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

public final class ItemRgHabitSettingCycleFirstBinding implements ViewBinding {
  @NonNull
  private final RadioButton rootView;

  /**
   * Refers to the same object as rootView, because bind passes the cast root twice.
   */
  @NonNull
  public final RadioButton rbChooseCycle;

  private ItemRgHabitSettingCycleFirstBinding(@NonNull RadioButton rootView,
      @NonNull RadioButton rbChooseCycle) {
    this.rootView = rootView;
    this.rbChooseCycle = rbChooseCycle;
  }

  @Override
  @NonNull
  public RadioButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRgHabitSettingCycleFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRgHabitSettingCycleFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rg_habit_setting_cycle_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRgHabitSettingCycleFirstBinding bind(@NonNull View rootView) {
    // This explicit check rejects a null root, since no findViewById call is made that would
    // otherwise fail; the message names the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RadioButton.
    RadioButton rbChooseCycle = (RadioButton) rootView;

    return new ItemRgHabitSettingCycleFirstBinding((RadioButton) rootView, rbChooseCycle);
  }
}
