/*
 * Binds the habit_fragment_calendar_day_view layout, a LinearLayout holding a single TextView,
 * tv_item_day. inflate creates the tree and may add it to a parent. bind requires tv_item_day and,
 * if it is absent, throws a NullPointerException carrying its full resource name.
 */
package com.renlatra.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlatra.habit.R;

public final class HabitFragmentCalendarDayViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The bind cast is to TextView, so a TextView subclass under tv_item_day is accepted, but a
   * non-text view throws ClassCastException during bind.
   */
  @NonNull
  public final TextView tvItemDay;

  private HabitFragmentCalendarDayViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvItemDay) {
    this.rootView = rootView;
    this.tvItemDay = tvItemDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HabitFragmentCalendarDayViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes from XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HabitFragmentCalendarDayViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.habit_fragment_calendar_day_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HabitFragmentCalendarDayViewBinding bind(@NonNull View rootView) {
    int id = R.id.tv_item_day;
    TextView tvItemDay = (TextView) rootView.findViewById(id);
    if (tvItemDay == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new HabitFragmentCalendarDayViewBinding((LinearLayout) rootView, tvItemDay);
  }
}
