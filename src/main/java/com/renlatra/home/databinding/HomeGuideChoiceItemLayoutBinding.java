/*
 * Maps the home_guide_choice_item_layout layout to a binding with two ImageViews and two TextViews
 * under a ConstraintLayout root. Callers get an instance either from inflate, which creates the
 * view tree and delegates to bind, or from bind on an existing tree. Either way, all four children
 * must be present.
 */
package com.renlatra.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlatra.home.R;

public final class HomeGuideChoiceItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView mChoiceStatusImg;

  @NonNull
  public final ImageView mItemBg;

  @NonNull
  public final TextView mItemDesLabel;

  @NonNull
  public final TextView mItemNameLabel;

  private HomeGuideChoiceItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView mChoiceStatusImg, @NonNull ImageView mItemBg,
      @NonNull TextView mItemDesLabel, @NonNull TextView mItemNameLabel) {
    this.rootView = rootView;
    this.mChoiceStatusImg = mChoiceStatusImg;
    this.mItemBg = mItemBg;
    this.mItemDesLabel = mItemDesLabel;
    this.mItemNameLabel = mItemNameLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGuideChoiceItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGuideChoiceItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout params here because attachToRoot is false, which
    // keeps the attach step under the attachToParent flag.
    View root = inflater.inflate(R.layout.home_guide_choice_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGuideChoiceItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // The four lookups run in field order. For example, if both mItemBg and mItemNameLabel were
    // absent, id would stop at mItemBg and only that name would be reported.
    missingId: {
      id = R.id.mChoiceStatusImg;
      ImageView mChoiceStatusImg = rootView.findViewById(id);
      if (mChoiceStatusImg == null) {
        break missingId;
      }

      id = R.id.mItemBg;
      ImageView mItemBg = rootView.findViewById(id);
      if (mItemBg == null) {
        break missingId;
      }

      id = R.id.mItemDesLabel;
      TextView mItemDesLabel = rootView.findViewById(id);
      if (mItemDesLabel == null) {
        break missingId;
      }

      id = R.id.mItemNameLabel;
      TextView mItemNameLabel = rootView.findViewById(id);
      if (mItemNameLabel == null) {
        break missingId;
      }

      return new HomeGuideChoiceItemLayoutBinding((ConstraintLayout) rootView, mChoiceStatusImg,
          mItemBg, mItemDesLabel, mItemNameLabel);
    }
    // This line is reached only through a break, so id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
