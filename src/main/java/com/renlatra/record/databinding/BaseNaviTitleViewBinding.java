/*
 * Gives typed access to the indicator image and the title text inside the base_navi_title_view
 * layout, whose root must be a ConstraintLayout. The inflate overloads build the tree and pass it
 * to bind. bind finds both children by id and throws a NullPointerException naming the first one
 * it cannot find.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlatra.record.R;

public final class BaseNaviTitleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final AppCompatTextView tvNaviTitle;

  private BaseNaviTitleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIndicator, @NonNull AppCompatTextView tvNaviTitle) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.tvNaviTitle = tvNaviTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseNaviTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root carries no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseNaviTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching happens by hand, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.base_navi_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseNaviTitleViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // ivIndicator is looked up first, so if both ids are missing the error names iv_indicator.
      id = R.id.iv_indicator;
      ImageView ivIndicator = rootView.findViewById(id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.tv_navi_title;
      AppCompatTextView tvNaviTitle = rootView.findViewById(id);
      if (tvNaviTitle == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException when bind is given a view other than a
      // ConstraintLayout.
      return new BaseNaviTitleViewBinding((ConstraintLayout) rootView, ivIndicator, tvNaviTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
