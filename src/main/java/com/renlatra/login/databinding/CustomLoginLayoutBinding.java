/*
 * Binds the custom_login_layout tree, a LinearLayout root with three TextViews (tv_qq, tv_wb,
 * tv_wx), into final fields. Inflation and binding of an existing tree both end in bind, which
 * either returns a complete binding or throws naming the first absent id.
 */
package com.renlatra.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlatra.login.R;

public final class CustomLoginLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvWb;

  @NonNull
  public final TextView tvWx;

  private CustomLoginLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView tvQq,
      @NonNull TextView tvWb, @NonNull TextView tvWx) {
    this.rootView = rootView;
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
  public static CustomLoginLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomLoginLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for its layout params; attachment is a separate
    // step, so the returned root is always the layout's own view.
    View root = inflater.inflate(R.layout.custom_login_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomLoginLayoutBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // The ids are checked in order tv_qq, tv_wb, tv_wx. If only tv_wx is missing, the first two
      // lookups pass and the message names tv_wx.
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

      // Casting fails with ClassCastException if the root passed to bind is not a LinearLayout.
      return new CustomLoginLayoutBinding((LinearLayout) rootView, tvQq, tvWb, tvWx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
