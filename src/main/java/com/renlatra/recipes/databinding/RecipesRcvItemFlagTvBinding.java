/*
 * Binds one inflated layout whose root is a LinearLayout to an icon and a text child. Instances
 * come from inflate, which creates and optionally attaches the view, or from bind applied to an
 * existing view. bind looks up each child in turn.
 */
package com.renlatra.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlatra.recipes.R;

public final class RecipesRcvItemFlagTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemCellIcon;

  @NonNull
  public final TextView tvItemCellDesc;

  private RecipesRcvItemFlagTvBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivItemCellIcon, @NonNull TextView tvItemCellDesc) {
    this.rootView = rootView;
    this.ivItemCellIcon = ivItemCellIcon;
    this.tvItemCellDesc = tvItemCellDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipesRcvItemFlagTvBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is detached and parent-derived layout
    // params are absent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipesRcvItemFlagTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recipes_rcv_item_flag_tv, parent, false);
    if (attachToParent) {
      // parent cannot be null on this path; the @Nullable annotation covers only the case where
      // attachToParent is false.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipesRcvItemFlagTvBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.iv_item_cell_icon;
      ImageView ivItemCellIcon = rootView.findViewById(id);
      if (ivItemCellIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_cell_desc;
      TextView tvItemCellDesc = rootView.findViewById(id);
      if (tvItemCellDesc == null) {
        break missingId;
      }

      return new RecipesRcvItemFlagTvBinding((LinearLayout) rootView, ivItemCellIcon,
          tvItemCellDesc);
    }
    // The id is turned into its resource name so the message names the view. For example, if
    // iv_item_cell_icon is found but tv_item_cell_desc is not, the message names
    // tv_item_cell_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
