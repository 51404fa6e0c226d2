/*
 * Wraps the inflated mine_layout_no_leave_history layout, whose root must be a LinearLayout,
 * behind the ViewBinding interface. Both inflate overloads end in bind, which only checks the root
 * for null and casts it, since no child views are exposed.
 */
package com.renlatra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlatra.mine.R;

public final class MineLayoutNoLeaveHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MineLayoutNoLeaveHistoryBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutNoLeaveHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutNoLeaveHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_layout_no_leave_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutNoLeaveHistoryBinding bind(@NonNull View rootView) {
    // Casting null to LinearLayout would not fail, so this check is what keeps rootView, and
    // therefore getRoot, from ever being null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MineLayoutNoLeaveHistoryBinding((LinearLayout) rootView);
  }
}
