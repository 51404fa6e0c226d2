/*
 * Holds typed references to the views of the im_message_item_share_layout layout: three image
 * views and two text views under a ConstraintLayout root. inflate builds the view tree and passes
 * it to bind. bind looks the five ids up in a fixed order and builds the binding only if all are
 * found. Otherwise it throws an exception naming the first missing id.
 */
package com.minoto.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minoto.module.im.R;

public final class ImMessageItemShareLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView mBg;

  @NonNull
  public final ImageView mLockTagImg;

  @NonNull
  public final TextView mSourceLabel;

  @NonNull
  public final TextView mTitleLabel;

  /**
   * Private, so every instance comes from bind with all five view references already checked as
   * non-null.
   */
  private ImMessageItemShareLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ImageView mBg, @NonNull ImageView mLockTagImg,
      @NonNull TextView mSourceLabel, @NonNull TextView mTitleLabel) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.mBg = mBg;
    this.mLockTagImg = mLockTagImg;
    this.mSourceLabel = mSourceLabel;
    this.mTitleLabel = mTitleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImMessageItemShareLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The view is added by addView rather than
   * by the inflater, so the method still returns the inflated root.
   */
  @NonNull
  public static ImMessageItemShareLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_message_item_share_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImMessageItemShareLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The shared break target keeps one error path. id records which of the five lookups failed.
    missingId: {
      id = R.id.imageView;
      // findViewById returns the first match in the root or its descendants, so a duplicated id
      // binds only that first view.
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.mBg;
      ImageView mBg = rootView.findViewById(id);
      if (mBg == null) {
        break missingId;
      }

      id = R.id.mLockTagImg;
      ImageView mLockTagImg = rootView.findViewById(id);
      if (mLockTagImg == null) {
        break missingId;
      }

      id = R.id.mSourceLabel;
      TextView mSourceLabel = rootView.findViewById(id);
      if (mSourceLabel == null) {
        break missingId;
      }

      id = R.id.mTitleLabel;
      TextView mTitleLabel = rootView.findViewById(id);
      if (mTitleLabel == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout, and a different root type throws here even
      // after every child was found.
      return new ImMessageItemShareLayoutBinding((ConstraintLayout) rootView, imageView, mBg,
          mLockTagImg, mSourceLabel, mTitleLabel);
    }
    // For example, if mLockTagImg is absent, the lookups for imageView and mBg succeed, the break
    // leaves id equal to R.id.mLockTagImg, and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
