/*
 * Gives typed access to the views of the mine_bottom_sheet_dialog_sex layout, whose root is a
 * QMUILinearLayout holding two LinearLayouts and a text view. inflate reads the layout and passes
 * its root to bind. bind builds the binding only when all three children are found by id, and
 * throws otherwise.
 */
package com.renlatra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.renlatra.mine.R;

public final class MineBottomSheetDialogSexBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final LinearLayout llMan;

  @NonNull
  public final LinearLayout llWoman;

  @NonNull
  public final TextView tvCancle;

  private MineBottomSheetDialogSexBinding(@NonNull QMUILinearLayout rootView,
      @NonNull LinearLayout llMan, @NonNull LinearLayout llWoman, @NonNull TextView tvCancle) {
    this.rootView = rootView;
    this.llMan = llMan;
    this.llWoman = llWoman;
    this.tvCancle = tvCancle;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    // Returns the root typed as QMUILinearLayout, the same object that bind was given.
    return rootView;
  }

  @NonNull
  public static MineBottomSheetDialogSexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineBottomSheetDialogSexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; when a parent is given, it
    // still supplies the root's layout params.
    View root = inflater.inflate(R.layout.mine_bottom_sheet_dialog_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineBottomSheetDialogSexBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ll_man;
      LinearLayout llMan = rootView.findViewById(id);
      if (llMan == null) {
        break missingId;
      }

      id = R.id.ll_woman;
      LinearLayout llWoman = rootView.findViewById(id);
      if (llWoman == null) {
        break missingId;
      }

      id = R.id.tv_cancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
        break missingId;
      }

      // The cast needs a QMUILinearLayout root; any other root type throws ClassCastException
      // here.
      return new MineBottomSheetDialogSexBinding((QMUILinearLayout) rootView, llMan, llWoman,
          tvCancle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
