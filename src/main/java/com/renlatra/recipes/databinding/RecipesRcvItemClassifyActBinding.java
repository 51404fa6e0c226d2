/*
 * Binds one inflated layout whose root is a LinearLayout to an image child and a text child.
 * inflate delegates to bind, which checks iv_item_icon and then tv_item_desc and throws naming the
 * first absent id.
 */
package com.renlatra.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.renlatra.recipes.R;

public final class RecipesRcvItemClassifyActBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivItemIcon;

  @NonNull
  public final TextView tvItemDesc;

  private RecipesRcvItemClassifyActBinding(@NonNull LinearLayout rootView,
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
  public static RecipesRcvItemClassifyActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipesRcvItemClassifyActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached; the optional addView below is the only point where
    // the root joins parent.
    View root = inflater.inflate(R.layout.recipes_rcv_item_classify_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipesRcvItemClassifyActBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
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

      // Casting the root to LinearLayout ties this holder to that root type. A different root
      // element type would throw ClassCastException here.
      return new RecipesRcvItemClassifyActBinding((LinearLayout) rootView, ivItemIcon, tvItemDesc);
    }
    // Reaching this line means the labeled block was left by a break, because the block's only
    // normal exit is the return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
