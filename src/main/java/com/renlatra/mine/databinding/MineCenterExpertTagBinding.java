/*
 * Wraps the mine_center_expert_tag layout, whose root is itself an AppCompatTextView, so the
 * binding has no children to look up and its one public field is the root.
 */
package com.renlatra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.renlatra.mine.R;

public final class MineCenterExpertTagBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvTagName;

  private MineCenterExpertTagBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvTagName) {
    this.rootView = rootView;
    this.tvTagName = tvTagName;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineCenterExpertTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineCenterExpertTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_center_expert_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineCenterExpertTagBinding bind(@NonNull View rootView) {
    // The root is the only view, so the only check is for a null argument; there is no missing-id
    // path as in the bindings with children.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTagName and rootView are the same object; a root that is not an AppCompatTextView throws
    // ClassCastException on this cast.
    AppCompatTextView tvTagName = (AppCompatTextView) rootView;

    return new MineCenterExpertTagBinding((AppCompatTextView) rootView, tvTagName);
  }
}
