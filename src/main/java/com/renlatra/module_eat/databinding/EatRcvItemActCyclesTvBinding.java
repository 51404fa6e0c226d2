/*
 * Binds the eat_rcv_item_act_cycles_tv layout, an icon and a description text under a LinearLayout
 * root. inflate delegates to bind. bind returns an instance only when both child ids resolve and
 * throws for the first that does not.
 */
package com.renlatra.module_eat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlatra.module_eat.R;

public final class EatRcvItemActCyclesTvBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivItemCellIcon;

  @NonNull
  public final TextView tvItemCellDesc;

  private EatRcvItemActCyclesTvBinding(@NonNull LinearLayout rootView,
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
  public static EatRcvItemActCyclesTvBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EatRcvItemActCyclesTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while not attaching lets the inflater size the root from its layout
    // attributes; attaching then happens only through addView.
    View root = inflater.inflate(R.layout.eat_rcv_item_act_cycles_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EatRcvItemActCyclesTvBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The icon is looked up before the text, so if both are absent, iv_item_cell_icon is the id
      // reported.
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

      // The cast runs last, so a root that is not a LinearLayout throws ClassCastException only
      // after both lookups succeed.
      return new EatRcvItemActCyclesTvBinding((LinearLayout) rootView, ivItemCellIcon,
          tvItemCellDesc);
    }
    // Converts the failing numeric id to its resource name so the exception message shows a
    // readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
