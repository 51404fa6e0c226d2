/*
 * Gives field access to the five required views of the mine_activity_pregnant_model layout, whose
 * root is a QMUIConstraintLayout. inflate builds the tree, and bind checks each id in order,
 * returning a complete binding or throwing with the first missing id's name.
 */
package com.renlatra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.renlatra.mine.R;

/**
 * Generated from layout resource mine_activity_pregnant_model.xml.
 */
public final class MineActivityPregnantModelBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  /**
   * A DateWheelLayout from the wheelpicker library; bind rejects a view of any other class at
   * mDateWheelLayout with ClassCastException.
   */
  @NonNull
  public final DateWheelLayout mDateWheelLayout;

  @NonNull
  public final TextView tvCalcExpectedData;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTile;

  /**
   * Typed as plain View, so any widget class at view2 is accepted.
   */
  @NonNull
  public final View view2;

  private MineActivityPregnantModelBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull DateWheelLayout mDateWheelLayout, @NonNull TextView tvCalcExpectedData,
      @NonNull TextView tvSure, @NonNull TextView tvTile, @NonNull View view2) {
    this.rootView = rootView;
    this.mDateWheelLayout = mDateWheelLayout;
    this.tvCalcExpectedData = tvCalcExpectedData;
    this.tvSure = tvSure;
    this.tvTile = tvTile;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityPregnantModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityPregnantModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams here; attaching is left to the addView below, which
    // requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_pregnant_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityPregnantModelBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Each id is stored before its lookup, so a break leaves the failing id behind; for example,
    // if tv_sure is absent, tv_tile and view2 are never searched.
    missingId: {
      id = R.id.mDateWheelLayout;
      DateWheelLayout mDateWheelLayout = rootView.findViewById(id);
      if (mDateWheelLayout == null) {
        break missingId;
      }

      id = R.id.tv_calc_expected_data;
      TextView tvCalcExpectedData = rootView.findViewById(id);
      if (tvCalcExpectedData == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tile;
      TextView tvTile = rootView.findViewById(id);
      if (tvTile == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only after all five views are found; the root must be a QMUIConstraintLayout or
      // this cast throws.
      return new MineActivityPregnantModelBinding((QMUIConstraintLayout) rootView, mDateWheelLayout,
          tvCalcExpectedData, tvSure, tvTile, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
