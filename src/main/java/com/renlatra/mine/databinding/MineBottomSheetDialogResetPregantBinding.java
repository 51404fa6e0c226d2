/*
 * Gives typed access to the views of the mine_bottom_sheet_dialog_reset_pregant layout: a
 * QMUIConstraintLayout root with two images, a DateWheelLayout, a title and a plain view. inflate
 * reads the layout and feeds its root to bind, and bind can also be called directly on a root
 * inflated elsewhere. Either way, a binding is built only once all five child ids resolve, so its
 * fields are set once and are never null.
 */
package com.renlatra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.renlatra.mine.R;

public final class MineBottomSheetDialogResetPregantBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSure;

  @NonNull
  public final DateWheelLayout mDateWheelLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view2;

  private MineBottomSheetDialogResetPregantBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivSure,
      @NonNull DateWheelLayout mDateWheelLayout, @NonNull TextView tvTitle, @NonNull View view2) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSure = ivSure;
    this.mDateWheelLayout = mDateWheelLayout;
    this.tvTitle = tvTitle;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineBottomSheetDialogResetPregantBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form of the three-argument inflate, with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineBottomSheetDialogResetPregantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_bottom_sheet_dialog_reset_pregant, parent, false);
    // The root is added by hand after inflating with attachToRoot false, so bind receives the
    // layout root; an attached inflate would return parent instead.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineBottomSheetDialogResetPregantBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_sure;
      ImageView ivSure = rootView.findViewById(id);
      if (ivSure == null) {
        break missingId;
      }

      // This id is mDateWheelLayout, matching the field name rather than the snake_case form used
      // by the other children's ids.
      id = R.id.mDateWheelLayout;
      DateWheelLayout mDateWheelLayout = rootView.findViewById(id);
      if (mDateWheelLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      return new MineBottomSheetDialogResetPregantBinding((QMUIConstraintLayout) rootView, ivClose,
          ivSure, mDateWheelLayout, tvTitle, view2);
    }
    // Thrown as a NullPointerException carrying the resource name of the first missing id, for
    // example iv_close when the close image is absent, even if later views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
