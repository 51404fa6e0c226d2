/*
 * Binds the pick_period_inf_dialog layout: a ConstraintLayout root with a background View, cancel
 * and confirm images, three TextViews and two SuperRatingBar widgets. Each inflate overload
 * creates the tree and hands it to bind. bind resolves the eight ids in a fixed order and calls
 * the private constructor only when every one is found. A missing id ends in a
 * NullPointerException naming it, so a binding is never returned with null fields.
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

import com.melvabex.tidalhealth.R;
import com.melvabex.tidalhealth.old.home.common.SuperRatingBar;

public final class PickPeriodInfDialogBinding implements ViewBinding {
  /**
   * Root view returned by getRoot. It is cast to ConstraintLayout in bind, so the layout's top
   * element must be that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View mBg;

  @NonNull
  public final ImageView mCancelImg;

  @NonNull
  public final ImageView mConfirmImg;

  @NonNull
  public final SuperRatingBar mFlowRatingBar;

  @NonNull
  public final TextView mFlowTitleLabel;

  @NonNull
  public final TextView mLightLabel;

  @NonNull
  public final SuperRatingBar mLightningRatingBar;

  @NonNull
  public final TextView mTitleLabel;

  private PickPeriodInfDialogBinding(@NonNull ConstraintLayout rootView, @NonNull View mBg,
      @NonNull ImageView mCancelImg, @NonNull ImageView mConfirmImg,
      @NonNull SuperRatingBar mFlowRatingBar, @NonNull TextView mFlowTitleLabel,
      @NonNull TextView mLightLabel, @NonNull SuperRatingBar mLightningRatingBar,
      @NonNull TextView mTitleLabel) {
    this.rootView = rootView;
    this.mBg = mBg;
    this.mCancelImg = mCancelImg;
    this.mConfirmImg = mConfirmImg;
    this.mFlowRatingBar = mFlowRatingBar;
    this.mFlowTitleLabel = mFlowTitleLabel;
    this.mLightLabel = mLightLabel;
    this.mLightningRatingBar = mLightningRatingBar;
    this.mTitleLabel = mTitleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PickPeriodInfDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the root gets no layout params from a parent and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PickPeriodInfDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params; attaching is done by hand below.
    // attachToParent true with a null parent is not supported.
    View root = inflater.inflate(R.layout.pick_period_inf_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PickPeriodInfDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // The first null lookup breaks out with id holding that id. For example, if mLightLabel is
    // absent, the first five lookups succeed, id ends as R.id.mLightLabel, and the remaining two
    // are skipped.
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

      id = R.id.mFlowRatingBar;
      // The assignment casts the found view to SuperRatingBar. A view of another class under this
      // id throws ClassCastException rather than taking the missing-id path.
      SuperRatingBar mFlowRatingBar = rootView.findViewById(id);
      if (mFlowRatingBar == null) {
        break missingId;
      }

      id = R.id.mFlowTitleLabel;
      TextView mFlowTitleLabel = rootView.findViewById(id);
      if (mFlowTitleLabel == null) {
        break missingId;
      }

      id = R.id.mLightLabel;
      TextView mLightLabel = rootView.findViewById(id);
      if (mLightLabel == null) {
        break missingId;
      }

      id = R.id.mLightningRatingBar;
      SuperRatingBar mLightningRatingBar = rootView.findViewById(id);
      if (mLightningRatingBar == null) {
        break missingId;
      }

      id = R.id.mTitleLabel;
      TextView mTitleLabel = rootView.findViewById(id);
      if (mTitleLabel == null) {
        break missingId;
      }

      // The two SuperRatingBar parameters share a type, as do the three TextViews. Swapping
      // arguments within either set would compile but would wire the wrong views.
      return new PickPeriodInfDialogBinding((ConstraintLayout) rootView, mBg, mCancelImg,
          mConfirmImg, mFlowRatingBar, mFlowTitleLabel, mLightLabel, mLightningRatingBar,
          mTitleLabel);
    }
    // getResourceName turns the failing int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
