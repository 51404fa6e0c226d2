/*
 * Wraps the habit_activity layout, a LinearLayout root with one required FrameLayout named frame.
 * inflate creates the tree and optionally attaches it. bind finds frame directly, with no labelled
 * block, since there is only one id it could report.
 */
package com.renlatra.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlatra.habit.R;

public final class HabitActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frame;

  private HabitActivityBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.frame = frame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HabitActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HabitActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies layout parameters. addView follows
    // only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.habit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HabitActivityBinding bind(@NonNull View rootView) {
    int id = R.id.frame;
    FrameLayout frame = (FrameLayout) rootView.findViewById(id);
    if (frame == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // frame is non-null here. A root that is not a LinearLayout fails this cast.
    return new HabitActivityBinding((LinearLayout) rootView, frame);
  }
}
