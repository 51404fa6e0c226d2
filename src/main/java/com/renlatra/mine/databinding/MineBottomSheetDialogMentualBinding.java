/*
 * Gives typed access to the views of the mine_bottom_sheet_dialog_mentual layout: a
 * QMUIConstraintLayout root holding two images, a title, a plain view and a WheelView. Both
 * inflate methods read the layout and hand its root to bind, which looks up each child by id and
 * builds the binding only when all five are found. Every public field is therefore non-null and
 * fixed for the life of the object, and a missing child makes bind throw rather than return a
 * partial binding.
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

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.renlatra.mine.R;

public final class MineBottomSheetDialogMentualBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSure;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view2;

  @NonNull
  public final WheelView wheelView;

  private MineBottomSheetDialogMentualBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivSure, @NonNull TextView tvTitle,
      @NonNull View view2, @NonNull WheelView wheelView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivSure = ivSure;
    this.tvTitle = tvTitle;
    this.view2 = view2;
    this.wheelView = wheelView;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineBottomSheetDialogMentualBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout width and height attributes are not turned into layout
    // params, so the caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineBottomSheetDialogMentualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets parent create the root's layout params
    // while still returning the layout root itself, which is what bind must receive.
    View root = inflater.inflate(R.layout.mine_bottom_sheet_dialog_mentual, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineBottomSheetDialogMentualBinding bind(@NonNull View rootView) {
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

      id = R.id.wheel_view;
      WheelView wheelView = rootView.findViewById(id);
      if (wheelView == null) {
        break missingId;
      }

      // The cast requires the root to be a QMUIConstraintLayout; any other root type throws
      // ClassCastException.
      return new MineBottomSheetDialogMentualBinding((QMUIConstraintLayout) rootView, ivClose,
          ivSure, tvTitle, view2, wheelView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
