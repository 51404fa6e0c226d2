/*
 * Binds the five required views of mine_fragment_calc_expected_period_circle to final fields,
 * including a WheelView from the wheelview library. inflate inflates unattached, optionally adds
 * the root to the parent, and calls bind. bind checks the ids in a fixed order and throws with the
 * resource name of the first missing one.
 */
package com.renlatra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.renlatra.mine.R;

public final class MineFragmentCalcExpectedPeriodCircleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSure;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final View view2;

  /**
   * The field wheelView comes from the id wheel_view. A view under that id that is not a WheelView
   * fails with ClassCastException in bind rather than yielding null.
   */
  @NonNull
  public final WheelView wheelView;

  private MineFragmentCalcExpectedPeriodCircleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ImageView ivSure, @NonNull TextView textView2,
      @NonNull View view2, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivSure = ivSure;
    this.textView2 = textView2;
    this.view2 = view2;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentCalcExpectedPeriodCircleBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentCalcExpectedPeriodCircleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view as the layout root, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.mine_fragment_calc_expected_period_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentCalcExpectedPeriodCircleBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_sure;
      ImageView ivSure = rootView.findViewById(id);
      if (ivSure == null) {
        break missingId;
      }

      // textView2 and view2 share id names with the last-period layout. Each bind searches only
      // its own root, so the ids resolve to different views.
      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.wheel_view;
      WheelView wheelView = rootView.findViewById(id);
      if (wheelView == null) {
        break missingId;
      }

      return new MineFragmentCalcExpectedPeriodCircleBinding((ConstraintLayout) rootView, ivBack,
          ivSure, textView2, view2, wheelView);
    }
    // If only wheel_view is missing, the four earlier lookups pass and the message names
    // wheel_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
