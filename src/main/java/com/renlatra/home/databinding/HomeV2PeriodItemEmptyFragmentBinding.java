/*
 * Binds the home_v2_period_item_empty_fragment layout, keeping its ConstraintLayout root and one
 * ImageView child found by the img_period_add id. Either inflate overload ends in bind, which
 * builds the binding with both references set or throws a NullPointerException naming the missing
 * id.
 */
package com.renlatra.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlatra.home.R;

public final class HomeV2PeriodItemEmptyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgPeriodAdd;

  private HomeV2PeriodItemEmptyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgPeriodAdd) {
    this.rootView = rootView;
    this.imgPeriodAdd = imgPeriodAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeV2PeriodItemEmptyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attach; the caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeV2PeriodItemEmptyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached in every case; addView below does the attach on request and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.home_v2_period_item_empty_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeV2PeriodItemEmptyFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.img_period_add;
      ImageView imgPeriodAdd = rootView.findViewById(id);
      if (imgPeriodAdd == null) {
        break missingId;
      }
      return new HomeV2PeriodItemEmptyFragmentBinding((ConstraintLayout) rootView, imgPeriodAdd);
    }
    // Only reached through the break above; getResourceName turns the int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
