/*
 * Binds the home_v2_remind_list_item_layout layout, a LinearLayout root with two TextViews: a
 * title label and a value label. Each inflate overload ends in bind. bind resolves the title first
 * and the value second, and builds the binding only once both are found.
 */
package com.renlatra.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlatra.home.R;

public final class HomeV2RemindListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView mTitleLabel;

  @NonNull
  public final TextView mValueLabel;

  private HomeV2RemindListItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView mTitleLabel, @NonNull TextView mValueLabel) {
    this.rootView = rootView;
    this.mTitleLabel = mTitleLabel;
    this.mValueLabel = mValueLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeV2RemindListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params derived from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeV2RemindListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_v2_remind_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeV2RemindListItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.mTitleLabel;
      TextView mTitleLabel = rootView.findViewById(id);
      if (mTitleLabel == null) {
        break missingId;
      }

      // Reached only when the title label was found. If this lookup fails, id is R.id.mValueLabel
      // and the message names it.
      id = R.id.mValueLabel;
      TextView mValueLabel = rootView.findViewById(id);
      if (mValueLabel == null) {
        break missingId;
      }

      return new HomeV2RemindListItemLayoutBinding((LinearLayout) rootView, mTitleLabel,
          mValueLabel);
    }
    // This line is reached only through a break, so id always holds the id whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
