/*
 * Bundles direct references to the views of the mine_activity_order_detail layout so callers reach
 * them as fields instead of repeated id lookups. Both inflate overloads build the tree and pass
 * its root to bind. bind can also be called on its own with a tree inflated elsewhere. It resolves
 * each required id in a fixed order and either returns a fully populated instance or throws,
 * naming the first id it could not find. Every field is final and set once by the private
 * constructor, which only bind calls, so a returned instance never holds a null view.
 */
package com.renlatra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlatra.mine.R;

/**
 * Generated from layout resource mine_activity_order_detail.xml.
 */
public final class MineActivityOrderDetailBinding implements ViewBinding {
  /**
   * Top of the tree handed to bind; it is private and exposed only through getRoot, and it is
   * typed as ConstraintLayout because bind casts the root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivOrderDetailBack;

  @NonNull
  public final ImageView ivOrderDetailWxIcon;

  @NonNull
  public final ImageView ivOrderDetailWxSelect;

  @NonNull
  public final TextView ivOrderDetailWxText;

  @NonNull
  public final ImageView ivToCancel;

  @NonNull
  public final ImageView ivToPay;

  @NonNull
  public final ImageView ivTypeIcon;

  @NonNull
  public final LinearLayout layOrderDetailBottom;

  @NonNull
  public final ConstraintLayout layOrderDetailInfo;

  @NonNull
  public final LinearLayout layOrderDetailNo;

  @NonNull
  public final ConstraintLayout layOrderDetailTitle;

  @NonNull
  public final ConstraintLayout layOrderDetailWx;

  @NonNull
  public final TextView tvGood;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoneyPayTip;

  @NonNull
  public final TextView tvMoneyPoint;

  @NonNull
  public final TextView tvMoneyUnit;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvOrderDetailCreateTime;

  @NonNull
  public final TextView tvOrderDetailNo;

  @NonNull
  public final TextView tvOrderDetailSubTitle;

  @NonNull
  public final TextView tvOrderDetailTitle;

  @NonNull
  public final TextView tvSurplusTime;

  @NonNull
  public final TextView tvTypeName;

  /**
   * Declared as plain View, so bind accepts a widget of any class at view_order_detail_title_bar.
   * The typed fields above differ: their lookups throw ClassCastException when the id belongs to a
   * different widget class.
   */
  @NonNull
  public final View viewOrderDetailTitleBar;

  /**
   * Stores each argument unchanged; it is private, so the only way to get an instance is through
   * bind after all lookups have returned non-null.
   */
  private MineActivityOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivOrderDetailBack,
      @NonNull ImageView ivOrderDetailWxIcon, @NonNull ImageView ivOrderDetailWxSelect,
      @NonNull TextView ivOrderDetailWxText, @NonNull ImageView ivToCancel,
      @NonNull ImageView ivToPay, @NonNull ImageView ivTypeIcon,
      @NonNull LinearLayout layOrderDetailBottom, @NonNull ConstraintLayout layOrderDetailInfo,
      @NonNull LinearLayout layOrderDetailNo, @NonNull ConstraintLayout layOrderDetailTitle,
      @NonNull ConstraintLayout layOrderDetailWx, @NonNull TextView tvGood,
      @NonNull TextView tvMoney, @NonNull TextView tvMoneyPayTip,
      @NonNull TextView tvMoneyPoint, @NonNull TextView tvMoneyUnit, @NonNull TextView tvName,
      @NonNull TextView tvOrderDetailCreateTime, @NonNull TextView tvOrderDetailNo,
      @NonNull TextView tvOrderDetailSubTitle, @NonNull TextView tvOrderDetailTitle,
      @NonNull TextView tvSurplusTime, @NonNull TextView tvTypeName,
      @NonNull View viewOrderDetailTitleBar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivOrderDetailBack = ivOrderDetailBack;
    this.ivOrderDetailWxIcon = ivOrderDetailWxIcon;
    this.ivOrderDetailWxSelect = ivOrderDetailWxSelect;
    this.ivOrderDetailWxText = ivOrderDetailWxText;
    this.ivToCancel = ivToCancel;
    this.ivToPay = ivToPay;
    this.ivTypeIcon = ivTypeIcon;
    this.layOrderDetailBottom = layOrderDetailBottom;
    this.layOrderDetailInfo = layOrderDetailInfo;
    this.layOrderDetailNo = layOrderDetailNo;
    this.layOrderDetailTitle = layOrderDetailTitle;
    this.layOrderDetailWx = layOrderDetailWx;
    this.tvGood = tvGood;
    this.tvMoney = tvMoney;
    this.tvMoneyPayTip = tvMoneyPayTip;
    this.tvMoneyPoint = tvMoneyPoint;
    this.tvMoneyUnit = tvMoneyUnit;
    this.tvName = tvName;
    this.tvOrderDetailCreateTime = tvOrderDetailCreateTime;
    this.tvOrderDetailNo = tvOrderDetailNo;
    this.tvOrderDetailSubTitle = tvOrderDetailSubTitle;
    this.tvOrderDetailTitle = tvOrderDetailTitle;
    this.tvSurplusTime = tvSurplusTime;
    this.tvTypeName = tvTypeName;
    this.viewOrderDetailTitleBar = viewOrderDetailTitleBar;
  }

  /**
   * Returns the same root for the life of the binding, with the narrower ConstraintLayout type so
   * callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so layout_ attributes on
   * the layout's root element are not applied; use the three-argument form when the root will sit
   * in a known parent.
   */
  @NonNull
  public static MineActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but receiving parent lets it build LayoutParams
    // that match that parent; attaching is done below by hand. When attachToParent is true, parent
    // must not be null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.mine_activity_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // When attaching, the root is already in parent before bind runs, so if bind throws, the tree
    // it rejected stays attached.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout, not only one built by inflate; each
   * lookup searches rootView and all of its descendants.
   */
  @NonNull
  public static MineActivityOrderDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // Every step writes its id before the lookup, so leaving the block by break keeps in id the
    // view that was null. Checks follow field order: if tv_good and tv_money were both absent,
    // only tv_good would be reported, because the block is left at the first null.
    missingId: {
      id = R.id.iv_avatar;
      // The result is cast to the declared type at this assignment, so a view with this id but
      // another class throws ClassCastException instead of breaking out.
      ImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_order_detail_back;
      ImageView ivOrderDetailBack = rootView.findViewById(id);
      if (ivOrderDetailBack == null) {
        break missingId;
      }

      id = R.id.iv_order_detail_wx_icon;
      ImageView ivOrderDetailWxIcon = rootView.findViewById(id);
      if (ivOrderDetailWxIcon == null) {
        break missingId;
      }

      id = R.id.iv_order_detail_wx_select;
      ImageView ivOrderDetailWxSelect = rootView.findViewById(id);
      if (ivOrderDetailWxSelect == null) {
        break missingId;
      }

      id = R.id.iv_order_detail_wx_text;
      TextView ivOrderDetailWxText = rootView.findViewById(id);
      if (ivOrderDetailWxText == null) {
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

      id = R.id.lay_order_detail_bottom;
      LinearLayout layOrderDetailBottom = rootView.findViewById(id);
      if (layOrderDetailBottom == null) {
        break missingId;
      }

      id = R.id.lay_order_detail_info;
      ConstraintLayout layOrderDetailInfo = rootView.findViewById(id);
      if (layOrderDetailInfo == null) {
        break missingId;
      }

      id = R.id.lay_order_detail_no;
      LinearLayout layOrderDetailNo = rootView.findViewById(id);
      if (layOrderDetailNo == null) {
        break missingId;
      }

      id = R.id.lay_order_detail_title;
      ConstraintLayout layOrderDetailTitle = rootView.findViewById(id);
      if (layOrderDetailTitle == null) {
        break missingId;
      }

      id = R.id.lay_order_detail_wx;
      ConstraintLayout layOrderDetailWx = rootView.findViewById(id);
      if (layOrderDetailWx == null) {
        break missingId;
      }

      id = R.id.tv_good;
      TextView tvGood = rootView.findViewById(id);
      if (tvGood == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_money_pay_tip;
      TextView tvMoneyPayTip = rootView.findViewById(id);
      if (tvMoneyPayTip == null) {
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

      id = R.id.tv_order_detail_create_time;
      TextView tvOrderDetailCreateTime = rootView.findViewById(id);
      if (tvOrderDetailCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_no;
      TextView tvOrderDetailNo = rootView.findViewById(id);
      if (tvOrderDetailNo == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_sub_title;
      TextView tvOrderDetailSubTitle = rootView.findViewById(id);
      if (tvOrderDetailSubTitle == null) {
        break missingId;
      }

      id = R.id.tv_order_detail_title;
      TextView tvOrderDetailTitle = rootView.findViewById(id);
      if (tvOrderDetailTitle == null) {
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

      id = R.id.view_order_detail_title_bar;
      View viewOrderDetailTitleBar = rootView.findViewById(id);
      if (viewOrderDetailTitleBar == null) {
        break missingId;
      }

      // Reached only when all 26 lookups found a view; the root is cast to ConstraintLayout only
      // here, so a root of another class fails after every lookup has succeeded.
      return new MineActivityOrderDetailBinding((ConstraintLayout) rootView, ivAvatar,
          ivOrderDetailBack, ivOrderDetailWxIcon, ivOrderDetailWxSelect, ivOrderDetailWxText,
          ivToCancel, ivToPay, ivTypeIcon, layOrderDetailBottom, layOrderDetailInfo, layOrderDetailNo,
          layOrderDetailTitle, layOrderDetailWx, tvGood, tvMoney, tvMoneyPayTip, tvMoneyPoint,
          tvMoneyUnit, tvName, tvOrderDetailCreateTime, tvOrderDetailNo, tvOrderDetailSubTitle,
          tvOrderDetailTitle, tvSurplusTime, tvTypeName, viewOrderDetailTitleBar);
    }
    // Reached only through a break; getResourceName turns the integer id into its full
    // package:type/entry name, so the message shows which layout entry is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failure is signalled by this exception rather than a null return, matching the @NonNull
    // result: callers get either a complete binding or a throw.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
