/*
 * Gives typed access to the views of the mine_bottom_sheet_dialog_pregant layout: a
 * QMUIConstraintLayout root with three plain views, line1 to line3, and five text views. Callers
 * either inflate the layout or pass an existing root to bind, and inflate always ends in bind, so
 * both paths apply the same lookups. The binding exists only when all eight children are found, so
 * its fields never hold null.
 */
package com.renlatra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.renlatra.mine.R;

public final class MineBottomSheetDialogPregantBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvReset;

  @NonNull
  public final TextView tvTitle;

  private MineBottomSheetDialogPregantBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull View line1, @NonNull View line2, @NonNull View line3, @NonNull TextView tvCancle,
      @NonNull TextView tvDelete, @NonNull TextView tvDesc, @NonNull TextView tvReset,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.tvCancle = tvCancle;
    this.tvDelete = tvDelete;
    this.tvDesc = tvDesc;
    this.tvReset = tvReset;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineBottomSheetDialogPregantBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the returned root wherever
    // it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineBottomSheetDialogPregantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.mine_bottom_sheet_dialog_pregant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineBottomSheetDialogPregantBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in a fixed order, from line1 through tv_title. If both line2 and tv_reset were
    // absent, id would hold line2 when the block is left, so only line2 is reported.
    missingId: {
      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_reset;
      TextView tvReset = rootView.findViewById(id);
      if (tvReset == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the cast fails with ClassCastException if
      // the root is not a QMUIConstraintLayout.
      return new MineBottomSheetDialogPregantBinding((QMUIConstraintLayout) rootView, line1, line2,
          line3, tvCancle, tvDelete, tvDesc, tvReset, tvTitle);
    }
    // getResourceName converts the int id into its package:type/entry form, so the message names
    // the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
