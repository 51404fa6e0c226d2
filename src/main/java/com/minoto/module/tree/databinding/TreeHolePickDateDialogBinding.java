/*
 * Holds typed references to the six views of the tree_hole_pick_date_dialog layout, among them a
 * DateWheelLayout and a title TextView, under a ConstraintLayout root. Both inflate overloads end
 * in bind, which resolves each view by id in a fixed order. It either builds the binding with all
 * six or throws, so a constructed instance never has a null field.
 */
package com.minoto.module.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.minoto.module.tree.R;

public final class TreeHolePickDateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View mBg;

  @NonNull
  public final ImageView mCancelImg;

  @NonNull
  public final ImageView mConfirmImg;

  @NonNull
  public final DateWheelLayout mDateWheelLayout;

  @NonNull
  public final TextView mTitleLabel;

  @NonNull
  public final View view2;

  private TreeHolePickDateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View mBg,
      @NonNull ImageView mCancelImg, @NonNull ImageView mConfirmImg,
      @NonNull DateWheelLayout mDateWheelLayout, @NonNull TextView mTitleLabel,
      @NonNull View view2) {
    this.rootView = rootView;
    this.mBg = mBg;
    this.mCancelImg = mCancelImg;
    this.mConfirmImg = mConfirmImg;
    this.mDateWheelLayout = mDateWheelLayout;
    this.mTitleLabel = mTitleLabel;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreeHolePickDateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreeHolePickDateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of the parent. When
    // attachToParent is true the root is added manually, so parent must then be non-null.
    View root = inflater.inflate(R.layout.tree_hole_pick_date_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreeHolePickDateDialogBinding bind(@NonNull View rootView) {
    // Holds the id of the most recent lookup. When a lookup fails the block is left with this
    // still set, so the error names exactly the first missing view.
    int id;
    missingId: {
      id = R.id.mBg;
      View mBg = rootView.findViewById(id);
      if (mBg == null) {
        break missingId;
      }

      id = R.id.mCancelImg;
      ImageView mCancelImg = rootView.findViewById(id);
      if (mCancelImg == null) {
        break missingId;
      }

      id = R.id.mConfirmImg;
      ImageView mConfirmImg = rootView.findViewById(id);
      if (mConfirmImg == null) {
        break missingId;
      }

      id = R.id.mDateWheelLayout;
      DateWheelLayout mDateWheelLayout = rootView.findViewById(id);
      if (mDateWheelLayout == null) {
        break missingId;
      }

      id = R.id.mTitleLabel;
      TextView mTitleLabel = rootView.findViewById(id);
      if (mTitleLabel == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here rather than a missing-view error.
      return new TreeHolePickDateDialogBinding((ConstraintLayout) rootView, mBg, mCancelImg,
          mConfirmImg, mDateWheelLayout, mTitleLabel, view2);
    }
    // Only reached through a break. For example, if mConfirmImg is absent, id is R.id.mConfirmImg
    // and the message ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
