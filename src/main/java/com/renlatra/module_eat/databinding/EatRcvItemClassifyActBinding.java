/*
 * Binds the eat_rcv_item_classify_act layout: a rounded image and a description text under a
 * LinearLayout root. The inflate overloads build the tree and pass it to bind. bind resolves both
 * ids before constructing the instance.
 */
package com.renlatra.module_eat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.renlatra.module_eat.R;

public final class EatRcvItemClassifyActBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivItemIcon;

  @NonNull
  public final TextView tvItemDesc;

  private EatRcvItemClassifyActBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRadiusImageView ivItemIcon, @NonNull TextView tvItemDesc) {
    this.rootView = rootView;
    this.ivItemIcon = ivItemIcon;
    this.tvItemDesc = tvItemDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EatRcvItemClassifyActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EatRcvItemClassifyActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached; a true attachToParent adds it afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.eat_rcv_item_classify_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EatRcvItemClassifyActBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search, so the failure path below always knows which lookup returned
      // null.
      id = R.id.iv_item_icon;
      QMUIRadiusImageView ivItemIcon = rootView.findViewById(id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_desc;
      TextView tvItemDesc = rootView.findViewById(id);
      if (tvItemDesc == null) {
        break missingId;
      }

      // Both children are non-null here; the remaining risk is a ClassCastException if the root is
      // not a LinearLayout.
      return new EatRcvItemClassifyActBinding((LinearLayout) rootView, ivItemIcon, tvItemDesc);
    }
    // Reached only by a break; builds the message from the resource name of the id still held in
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
