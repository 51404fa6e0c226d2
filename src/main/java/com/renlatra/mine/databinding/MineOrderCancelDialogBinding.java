/*
 * Binds the mine_order_cancel_dialog layout, rooted in a FrameLayout, to typed references for two
 * text views, two divider views and a ConstraintLayout container. Callers either inflate the
 * layout through an inflate overload or hand an existing view to bind. Every path ends in bind,
 * which looks up each child by ID and refuses to build the object if any child is absent, so every
 * public field is non-null once construction succeeds.
 */
package com.renlatra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlatra.mine.R;

public final class MineOrderCancelDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView dialogDividerCancel;

  @NonNull
  public final TextView dialogDividerConfirm;

  @NonNull
  public final View dialogDividerHorizontal;

  @NonNull
  public final ConstraintLayout dialogDividerPlaceHolder;

  @NonNull
  public final View dialogDividerVertical;

  private MineOrderCancelDialogBinding(@NonNull FrameLayout rootView,
      @NonNull TextView dialogDividerCancel, @NonNull TextView dialogDividerConfirm,
      @NonNull View dialogDividerHorizontal,
      @NonNull ConstraintLayout dialogDividerPlaceHolder, @NonNull View dialogDividerVertical) {
    this.rootView = rootView;
    this.dialogDividerCancel = dialogDividerCancel;
    this.dialogDividerConfirm = dialogDividerConfirm;
    this.dialogDividerHorizontal = dialogDividerHorizontal;
    this.dialogDividerPlaceHolder = dialogDividerPlaceHolder;
    this.dialogDividerVertical = dialogDividerVertical;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineOrderCancelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineOrderCancelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the inflater can build layout params for that
    // parent without adding the view. With attachToParent true the parent must be non-null,
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.mine_order_cancel_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineOrderCancelDialogBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the constructor. id is assigned before
    // each findViewById, so after a break it still holds the ID that was not found.
    missingId: {
      id = R.id.dialog_divider_cancel;
      TextView dialogDividerCancel = rootView.findViewById(id);
      if (dialogDividerCancel == null) {
        break missingId;
      }

      id = R.id.dialog_divider_confirm;
      TextView dialogDividerConfirm = rootView.findViewById(id);
      if (dialogDividerConfirm == null) {
        break missingId;
      }

      id = R.id.dialog_divider_horizontal;
      View dialogDividerHorizontal = rootView.findViewById(id);
      if (dialogDividerHorizontal == null) {
        break missingId;
      }

      id = R.id.dialog_divider_place_holder;
      ConstraintLayout dialogDividerPlaceHolder = rootView.findViewById(id);
      if (dialogDividerPlaceHolder == null) {
        break missingId;
      }

      id = R.id.dialog_divider_vertical;
      View dialogDividerVertical = rootView.findViewById(id);
      if (dialogDividerVertical == null) {
        break missingId;
      }

      return new MineOrderCancelDialogBinding((FrameLayout) rootView, dialogDividerCancel,
          dialogDividerConfirm, dialogDividerHorizontal, dialogDividerPlaceHolder,
          dialogDividerVertical);
    }
    // getResourceName turns the recorded integer ID back into its package:type/name form, so a
    // missing dialog_divider_confirm is reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
