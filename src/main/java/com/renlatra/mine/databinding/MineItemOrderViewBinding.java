/*
 * Binds one row layout to twelve typed references, four ImageViews and eight TextViews, plus its
 * ConstraintLayout root. inflate creates the row tree and calls bind, which searches the ids in a
 * fixed order and fails on the first one absent. The resulting object holds final, non-null
 * references to views inside that one tree.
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

public final class MineItemOrderViewBinding implements ViewBinding {
  /**
   * Private root, reached through getRoot with its ConstraintLayout type; the twelve public fields
   * below are views found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivToCancel;

  @NonNull
  public final ImageView ivToPay;

  @NonNull
  public final ImageView ivTypeIcon;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyPoint;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvSurplusDate;

  @NonNull
  public final TextView tvSurplusTime;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Only bind constructs an instance, after all twelve lookups succeed, which is why every field
   * can be non-null.
   */
  private MineItemOrderViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivToCancel, @NonNull ImageView ivToPay, @NonNull ImageView ivTypeIcon,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneyPoint, @NonNull TextView tvMoneyUnit,
      @NonNull TextView tvName, @NonNull TextView tvState, @NonNull TextView tvSurplusDate,
      @NonNull TextView tvSurplusTime, @NonNull TextView tvTypeName) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivToCancel = ivToCancel;
    this.ivToPay = ivToPay;
    this.ivTypeIcon = ivTypeIcon;
    this.tvMoney = tvMoney;
    this.tvMoneyPoint = tvMoneyPoint;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvName = tvName;
    this.tvState = tvState;
    this.tvSurplusDate = tvSurplusDate;
    this.tvSurplusTime = tvSurplusTime;
    this.tvTypeName = tvTypeName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemOrderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment, so the root carries no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemOrderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach forced false returns the row's own root rather than the parent.
    // addView then attaches it only on request, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_item_order_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemOrderViewBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives every lookup one shared exit, and id is set before each search, so
    // after a break it still holds the failing id. With tv_money missing, for example, the four
    // image lookups succeed, the fifth breaks, and the seven text ids after it are not searched.
    missingId: {
      id = R.id.iv_avatar;
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_to_cancel;
      ImageView ivToCancel = rootView.findViewById(id);
      if (ivToCancel == null) {
        break missingId;
      }

      id = R.id.iv_to_pay;
      ImageView ivToPay = rootView.findViewById(id);
      if (ivToPay == null) {
        break missingId;
      }

      id = R.id.iv_type_icon;
      ImageView ivTypeIcon = rootView.findViewById(id);
      if (ivTypeIcon == null) {
        break missingId;
      }

      id = R.id.tv_money;
      // The variable's type drives a runtime cast, so a view with this id that is not a TextView
      // throws ClassCastException here rather than taking the missing-id path.
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_point;
      TextView tvMoneyPoint = rootView.findViewById(id);
      if (tvMoneyPoint == null) {
        break missingId;
      }

      id = R.id.tv_money_unit;
      TextView tvMoneyUnit = rootView.findViewById(id);
      if (tvMoneyUnit == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_surplus_date;
      TextView tvSurplusDate = rootView.findViewById(id);
      if (tvSurplusDate == null) {
        break missingId;
      }

      id = R.id.tv_surplus_time;
      TextView tvSurplusTime = rootView.findViewById(id);
      if (tvSurplusTime == null) {
        break missingId;
      }

      id = R.id.tv_type_name;
      TextView tvTypeName = rootView.findViewById(id);
      if (tvTypeName == null) {
        break missingId;
      }

      // Casting requires the row's root element to be a ConstraintLayout.
      return new MineItemOrderViewBinding((ConstraintLayout) rootView, ivAvatar, ivToCancel,
          ivToPay, ivTypeIcon, tvMoney, tvMoneyPoint, tvMoneyUnit, tvName, tvState, tvSurplusDate,
          tvSurplusTime, tvTypeName);
    }
    // Only a break reaches here; the failing id's full resource name becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
