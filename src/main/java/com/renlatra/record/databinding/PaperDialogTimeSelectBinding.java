/*
 * Binds the paper_dialog_time_select layout: back and confirm images, a DatimeWheelLayout picker
 * and a plain View under a ConstraintLayout root. The inflate overloads and direct bind calls
 * share one path through bind. bind finds the four ids in order and throws a NullPointerException
 * naming the first one absent.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.gzuliyujiang.wheelpicker.widget.DatimeWheelLayout;
import com.renlatra.record.R;

public final class PaperDialogTimeSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivConfirm;

  @NonNull
  public final DatimeWheelLayout pickerTime;

  /**
   * Typed only as View, so any widget class placed under R.id.view2 passes the lookup without a
   * cast failure.
   */
  @NonNull
  public final View view2;

  private PaperDialogTimeSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivConfirm,
      @NonNull DatimeWheelLayout pickerTime, @NonNull View view2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivConfirm = ivConfirm;
    this.pickerTime = pickerTime;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperDialogTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperDialogTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params but the inflater does not attach; a true attachToParent
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.paper_dialog_time_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperDialogTimeSelectBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_confirm;
      AppCompatImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.picker_time;
      // Assigning to DatimeWheelLayout means a different widget under picker_time fails with
      // ClassCastException, not with the missing-view message.
      DatimeWheelLayout pickerTime = rootView.findViewById(id);
      if (pickerTime == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root handed to bind is not a ConstraintLayout.
      return new PaperDialogTimeSelectBinding((ConstraintLayout) rootView, ivBack, ivConfirm,
          pickerTime, view2);
    }
    // The name comes from the id left by the last lookup; for example, if iv_back and iv_confirm
    // exist but picker_time does not, the message names picker_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
