/*
 * Binds one inflated layout to five typed children, two of them library widgets and one a custom
 * text view. Callers obtain an instance either through inflate, which creates the view and then
 * calls bind, or through bind on an existing view. Either way, every field is non-null once
 * construction succeeds.
 */
package com.renlatra.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.zalroren.CustomFontTextView;
import com.renlatra.recipes.R;

public final class RecipesRcvItemActBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivItemIcon;

  @NonNull
  public final View line;

  @NonNull
  public final QMUIFloatLayout qflCycles;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final CustomFontTextView tvItemTitle;

  private RecipesRcvItemActBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRadiusImageView ivItemIcon, @NonNull View line,
      @NonNull QMUIFloatLayout qflCycles, @NonNull TextView tvItemDesc,
      @NonNull CustomFontTextView tvItemTitle) {
    this.rootView = rootView;
    this.ivItemIcon = ivItemIcon;
    this.line = line;
    this.qflCycles = qflCycles;
    this.tvItemDesc = tvItemDesc;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipesRcvItemActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipesRcvItemActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here but false for attaching keeps the parent's layout params on the root
    // while letting the caller decide, through attachToParent, whether it is actually added.
    View root = inflater.inflate(R.layout.recipes_rcv_item_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipesRcvItemActBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.iv_item_icon;
      QMUIRadiusImageView ivItemIcon = rootView.findViewById(id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.qfl_cycles;
      QMUIFloatLayout qflCycles = rootView.findViewById(id);
      if (qflCycles == null) {
        break missingId;
      }

      id = R.id.tv_item_desc;
      TextView tvItemDesc = rootView.findViewById(id);
      if (tvItemDesc == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      // The found view must be a CustomFontTextView. A plain TextView with this id would throw
      // ClassCastException here, not the missing-view exception.
      CustomFontTextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The constructor runs only after all five lookups succeed, so a partially bound instance
      // never exists.
      return new RecipesRcvItemActBinding((ConstraintLayout) rootView, ivItemIcon, line,
          qflCycles, tvItemDesc, tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
