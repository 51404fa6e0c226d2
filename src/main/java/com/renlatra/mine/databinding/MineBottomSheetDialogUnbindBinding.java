/*
 * Gives typed access to the views of the mine_bottom_sheet_dialog_unbind layout: a
 * QMUIConstraintLayout root with a plain view and two text views. inflate reads the layout and
 * hands its root to bind, which checks the three child ids in order and builds the binding only
 * when each one is found.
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

public final class MineBottomSheetDialogUnbindBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final View line1;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvUnbind;

  private MineBottomSheetDialogUnbindBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull View line1, @NonNull TextView tvCancle, @NonNull TextView tvUnbind) {
    this.rootView = rootView;
    this.line1 = line1;
    this.tvCancle = tvCancle;
    this.tvUnbind = tvUnbind;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineBottomSheetDialogUnbindBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from its layout attributes until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineBottomSheetDialogUnbindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_bottom_sheet_dialog_unbind, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; parent must then be non-null, or this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineBottomSheetDialogUnbindBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      id = R.id.tv_unbind;
      TextView tvUnbind = rootView.findViewById(id);
      if (tvUnbind == null) {
        break missingId;
      }

      return new MineBottomSheetDialogUnbindBinding((QMUIConstraintLayout) rootView, line1, tvCancle,
          tvUnbind);
    }
    // Reached only through a break, so id holds the first lookup that failed, and its resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
