/*
 * Binds the mine_order_pay_failure_dialog layout, rooted in a ConstraintLayout, to typed fields
 * for an icon, a content container and text views for titles, amounts and remaining time. inflate
 * creates the view tree and hands its root to bind. bind resolves the children one ID at a time
 * and either returns a binding with all fields set or throws, naming the first missing ID. The
 * binding holds only references, so callers change text and visibility through its fields.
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

import com.renlatra.mine.R;

public final class MineOrderPayFailureDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDialogTypeIcon;

  @NonNull
  public final ConstraintLayout layDialogContent;

  /**
   * Filled with the root view itself rather than through a lookup, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layOrderDetailInfo;

  @NonNull
  public final TextView tvDialogContinuePay;

  @NonNull
  public final TextView tvDialogGood;

  @NonNull
  public final TextView tvDialogMoney;

  @NonNull
  public final TextView tvDialogMoneyPoint;

  @NonNull
  public final TextView tvDialogMoneyTotal;

  @NonNull
  public final TextView tvDialogMoneyUnit;

  @NonNull
  public final TextView tvDialogSubTitle;

  @NonNull
  public final TextView tvDialogSurplusTime;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvDialogTypeName;

  private MineOrderPayFailureDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDialogTypeIcon, @NonNull ConstraintLayout layDialogContent,
      @NonNull ConstraintLayout layOrderDetailInfo, @NonNull TextView tvDialogContinuePay,
      @NonNull TextView tvDialogGood, @NonNull TextView tvDialogMoney,
      @NonNull TextView tvDialogMoneyPoint, @NonNull TextView tvDialogMoneyTotal,
      @NonNull TextView tvDialogMoneyUnit, @NonNull TextView tvDialogSubTitle,
      @NonNull TextView tvDialogSurplusTime, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvDialogTypeName) {
    this.rootView = rootView;
    this.ivDialogTypeIcon = ivDialogTypeIcon;
    this.layDialogContent = layDialogContent;
    this.layOrderDetailInfo = layOrderDetailInfo;
    this.tvDialogContinuePay = tvDialogContinuePay;
    this.tvDialogGood = tvDialogGood;
    this.tvDialogMoney = tvDialogMoney;
    this.tvDialogMoneyPoint = tvDialogMoneyPoint;
    this.tvDialogMoneyTotal = tvDialogMoneyTotal;
    this.tvDialogMoneyUnit = tvDialogMoneyUnit;
    this.tvDialogSubTitle = tvDialogSubTitle;
    this.tvDialogSurplusTime = tvDialogSurplusTime;
    this.tvDialogTitle = tvDialogTitle;
    this.tvDialogTypeName = tvDialogTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineOrderPayFailureDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineOrderPayFailureDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach false gives the root layout params suited to that
    // parent, while inflate still returns the layout's own root. addView then attaches it, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_order_pay_failure_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineOrderPayFailureDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup and breaks out on null, so the code after this block can
    // report exactly which view was absent. Lookups follow the field order.
    missingId: {
      id = R.id.iv_dialog_type_icon;
      ImageView ivDialogTypeIcon = rootView.findViewById(id);
      if (ivDialogTypeIcon == null) {
        break missingId;
      }

      id = R.id.lay_dialog_content;
      ConstraintLayout layDialogContent = rootView.findViewById(id);
      if (layDialogContent == null) {
        break missingId;
      }

      // No ID check is needed because the root is always present. The cast throws
      // ClassCastException if the root is not a ConstraintLayout, before tv_dialog_continue_pay is
      // looked up.
      ConstraintLayout layOrderDetailInfo = (ConstraintLayout) rootView;

      id = R.id.tv_dialog_continue_pay;
      TextView tvDialogContinuePay = rootView.findViewById(id);
      if (tvDialogContinuePay == null) {
        break missingId;
      }

      id = R.id.tv_dialog_good;
      TextView tvDialogGood = rootView.findViewById(id);
      if (tvDialogGood == null) {
        break missingId;
      }

      id = R.id.tv_dialog_money;
      TextView tvDialogMoney = rootView.findViewById(id);
      if (tvDialogMoney == null) {
        break missingId;
      }

      id = R.id.tv_dialog_money_point;
      TextView tvDialogMoneyPoint = rootView.findViewById(id);
      if (tvDialogMoneyPoint == null) {
        break missingId;
      }

      id = R.id.tv_dialog_money_total;
      TextView tvDialogMoneyTotal = rootView.findViewById(id);
      if (tvDialogMoneyTotal == null) {
        break missingId;
      }

      id = R.id.tv_dialog_money_unit;
      TextView tvDialogMoneyUnit = rootView.findViewById(id);
      if (tvDialogMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tv_dialog_sub_title;
      TextView tvDialogSubTitle = rootView.findViewById(id);
      if (tvDialogSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_surplus_time;
      TextView tvDialogSurplusTime = rootView.findViewById(id);
      if (tvDialogSurplusTime == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_type_name;
      TextView tvDialogTypeName = rootView.findViewById(id);
      if (tvDialogTypeName == null) {
        break missingId;
      }

      // Reached only when every findViewById above returned a view.
      return new MineOrderPayFailureDialogBinding((ConstraintLayout) rootView, ivDialogTypeIcon,
          layDialogContent, layOrderDetailInfo, tvDialogContinuePay, tvDialogGood, tvDialogMoney,
          tvDialogMoneyPoint, tvDialogMoneyTotal, tvDialogMoneyUnit, tvDialogSubTitle,
          tvDialogSurplusTime, tvDialogTitle, tvDialogTypeName);
    }
    // Converts the recorded integer ID into its resource name, so the exception says which view is
    // missing, for example tv_dialog_money or tv_dialog_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
