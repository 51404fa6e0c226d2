/*
 * Gives typed access to the mine_activity_account_manager layout: a LinearLayout root with four
 * LinearLayout rows (ll_mobile, ll_qq, ll_wb, ll_wx), their matching TextViews, a QMUIRoundButton
 * and a tv_log_off TextView. The inflate methods produce the view tree and pass it to bind. bind
 * looks up all ten ids in order and builds the binding only when every one is found. Otherwise it
 * throws, so a binding never holds a null field.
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

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.renlatra.mine.R;

public final class MineActivityAccountManagerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMobile;

  @NonNull
  public final LinearLayout llQq;

  @NonNull
  public final LinearLayout llWb;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final QMUIRoundButton logout;

  @NonNull
  public final TextView tvLogOff;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvWb;

  @NonNull
  public final TextView tvWx;

  private MineActivityAccountManagerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMobile, @NonNull LinearLayout llQq, @NonNull LinearLayout llWb,
      @NonNull LinearLayout llWx, @NonNull QMUIRoundButton logout, @NonNull TextView tvLogOff,
      @NonNull TextView tvMobile, @NonNull TextView tvQq, @NonNull TextView tvWb,
      @NonNull TextView tvWx) {
    this.rootView = rootView;
    this.llMobile = llMobile;
    this.llQq = llQq;
    this.llWb = llWb;
    this.llWx = llWx;
    this.logout = logout;
    this.tvLogOff = tvLogOff;
    this.tvMobile = tvMobile;
    this.tvQq = tvQq;
    this.tvWb = tvWb;
    this.tvWx = tvWx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because addView is called on it.
   */
  @NonNull
  public static MineActivityAccountManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params suited to the parent,
    // yet returns the inflated root itself, which bind needs.
    View root = inflater.inflate(R.layout.mine_activity_account_manager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityAccountManagerBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // id is overwritten before each lookup, so at the break it names the view that failed. If
      // ll_mobile and ll_qq exist but ll_wb does not, the message reports ll_wb and the later ids
      // are never checked.
      id = R.id.ll_mobile;
      LinearLayout llMobile = rootView.findViewById(id);
      if (llMobile == null) {
        break missingId;
      }

      id = R.id.ll_qq;
      LinearLayout llQq = rootView.findViewById(id);
      if (llQq == null) {
        break missingId;
      }

      id = R.id.ll_wb;
      LinearLayout llWb = rootView.findViewById(id);
      if (llWb == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = rootView.findViewById(id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.logout;
      QMUIRoundButton logout = rootView.findViewById(id);
      if (logout == null) {
        break missingId;
      }

      id = R.id.tv_log_off;
      TextView tvLogOff = rootView.findViewById(id);
      if (tvLogOff == null) {
        break missingId;
      }

      id = R.id.tv_mobile;
      TextView tvMobile = rootView.findViewById(id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = rootView.findViewById(id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_wb;
      TextView tvWb = rootView.findViewById(id);
      if (tvWb == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      TextView tvWx = rootView.findViewById(id);
      if (tvWx == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; a different root type throws
      // ClassCastException here, after all ten lookups have passed.
      return new MineActivityAccountManagerBinding((LinearLayout) rootView, llMobile, llQq, llWb,
          llWx, logout, tvLogOff, tvMobile, tvQq, tvWb, tvWx);
    }
    // getResourceName returns the package:type/entry form of the id for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
