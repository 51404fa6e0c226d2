/*
 * Binds the pick_date_dialog layout: a ConstraintLayout root holding two plain Views, cancel and
 * confirm images, a title label and a DateWheelLayout. inflate creates the tree and passes it to
 * bind. bind resolves the six ids in order and builds the binding only when all of them exist;
 * otherwise it throws with the first missing id's name.
 */
package com.melvabex.tidalhealth.databinding;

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
import com.melvabex.tidalhealth.R;

public final class PickDateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View mBg;

  @NonNull
  public final ImageView mCancelImg;

  @NonNull
  public final ImageView mConfirmImg;

  /**
   * DateWheelLayout comes from the gzuliyujiang wheelpicker library. This binding only holds the
   * reference and sets no date range or value.
   */
  @NonNull
  public final DateWheelLayout mDateWheelLayout;

  @NonNull
  public final TextView mTitleLabel;

  @NonNull
  public final View view2;

  private PickDateDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View mBg,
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
  public static PickDateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickDateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false gives correct layout params without adding the view.
    // The view is added below only if asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pick_date_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickDateDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // If mConfirmImg is missing, mBg and mCancelImg are found, id stays at R.id.mConfirmImg, and
    // the thrown message names that entry. The last three ids are not searched.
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

      // The cast to ConstraintLayout throws ClassCastException when bind is handed a root of
      // another type, even if that root contains all six ids.
      return new PickDateDialogBinding((ConstraintLayout) rootView, mBg, mCancelImg, mConfirmImg,
          mDateWheelLayout, mTitleLabel, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
