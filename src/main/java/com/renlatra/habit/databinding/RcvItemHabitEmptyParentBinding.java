/*
 * Binds a layout whose root is itself a RecyclerView, exposing it both through getRoot and as
 * itemRoot. bind only checks for null and casts, with no child lookups, so any RecyclerView root
 * is accepted.
 */
package com.renlatra.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlatra.habit.R;

public final class RcvItemHabitEmptyParentBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * Same instance as rootView.
   */
  @NonNull
  public final RecyclerView itemRoot;

  private RcvItemHabitEmptyParentBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView itemRoot) {
    this.rootView = rootView;
    this.itemRoot = itemRoot;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemHabitEmptyParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemHabitEmptyParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; attaching happens below when requested, and parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.rcv_item_habit_empty_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemHabitEmptyParentBinding bind(@NonNull View rootView) {
    // Without lookups, nothing else would reject a null root before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not a RecyclerView.
    RecyclerView itemRoot = (RecyclerView) rootView;

    return new RcvItemHabitEmptyParentBinding((RecyclerView) rootView, itemRoot);
  }
}
