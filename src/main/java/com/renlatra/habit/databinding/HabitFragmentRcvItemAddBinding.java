/*
 * Binds the habit_fragment_rcv_item_add layout: a ConstraintLayout root with an AppCompatImageView
 * iv_add and a TextView tv_bottom_desc. inflate builds the view tree and passes it to bind. bind
 * finds both children in a fixed order and either returns a binding holding them or throws, naming
 * the first id not found.
 */
package com.renlatra.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlatra.habit.R;

public final class HabitFragmentRcvItemAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final TextView tvBottomDesc;

  private HabitFragmentRcvItemAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull TextView tvBottomDesc) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.tvBottomDesc = tvBottomDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HabitFragmentRcvItemAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HabitFragmentRcvItemAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used for layout params only; it is attached by hand below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.habit_fragment_rcv_item_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HabitFragmentRcvItemAddBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_add;
      AppCompatImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      // Reached only when iv_add was found; if both views are absent the error names iv_add, since
      // lookups stop at the first miss.
      id = R.id.tv_bottom_desc;
      TextView tvBottomDesc = rootView.findViewById(id);
      if (tvBottomDesc == null) {
        break missingId;
      }

      // The root is cast without a check, so binding a view that isn't a ConstraintLayout throws
      // ClassCastException instead of the missing-view error.
      return new HabitFragmentRcvItemAddBinding((ConstraintLayout) rootView, ivAdd, tvBottomDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
