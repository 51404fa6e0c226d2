/*
 * Binds an item layout with a QMUIConstraintLayout root, holding eight child views found by ID
 * plus itemRoot, which is the root itself. inflate hands the new view to bind. bind looks up each
 * child in order and either returns a binding with every field non-null or throws, naming the
 * first missing ID.
 */
package com.renlatra.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalroren.CustomFontTextView;
import com.renlatra.habit.R;

public final class RcvItemHabitEmptyChildBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton btnType;

  /**
   * Same object as rootView, exposed as a public field; getRoot is the only other way to reach it.
   */
  @NonNull
  public final QMUIConstraintLayout itemRoot;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llDesc;

  @NonNull
  public final LinearLayout llStatus;

  @NonNull
  public final QMUILinearLayout qllIcon;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final ImageView tvStatus;

  @NonNull
  public final CustomFontTextView tvTitle;

  private RcvItemHabitEmptyChildBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull QMUIRoundButton btnType, @NonNull QMUIConstraintLayout itemRoot,
      @NonNull ImageView ivIcon, @NonNull LinearLayout llDesc, @NonNull LinearLayout llStatus,
      @NonNull QMUILinearLayout qllIcon, @NonNull TextView tvDesc, @NonNull ImageView tvStatus,
      @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.btnType = btnType;
    this.itemRoot = itemRoot;
    this.ivIcon = ivIcon;
    this.llDesc = llDesc;
    this.llStatus = llStatus;
    this.qllIcon = qllIcon;
    this.tvDesc = tvDesc;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemHabitEmptyChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemHabitEmptyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so layout parameters suit it; attaching happens below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rcv_item_habit_empty_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a QMUIConstraintLayout root. The cast for itemRoot comes after the btn_type lookup,
   * so a missing btn_type is reported before a wrong root type is detected.
   */
  @NonNull
  public static RcvItemHabitEmptyChildBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed check reports the missing view's ID.
    int id;
    missingId: {
      id = R.id.btn_type;
      QMUIRoundButton btnType = rootView.findViewById(id);
      if (btnType == null) {
        break missingId;
      }

      // No lookup happens here, so id stays at R.id.btn_type. Error reporting is unaffected,
      // because the next lookup reassigns id before its check.
      QMUIConstraintLayout itemRoot = (QMUIConstraintLayout) rootView;

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ll_desc;
      LinearLayout llDesc = rootView.findViewById(id);
      if (llDesc == null) {
        break missingId;
      }

      id = R.id.ll_status;
      LinearLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.qll_icon;
      QMUILinearLayout qllIcon = rootView.findViewById(id);
      if (qllIcon == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_status;
      // Expects an ImageView under this ID; a view of another type would throw ClassCastException
      // at this assignment.
      ImageView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomFontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // itemRoot and the first constructor argument are the same instance.
      return new RcvItemHabitEmptyChildBinding((QMUIConstraintLayout) rootView, btnType, itemRoot,
          ivIcon, llDesc, llStatus, qllIcon, tvDesc, tvStatus, tvTitle);
    }
    // id names the lookup that failed, for example R.id.ll_status when llStatus came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
