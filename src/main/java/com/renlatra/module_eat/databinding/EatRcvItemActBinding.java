/*
 * Binds the eat_rcv_item_act layout, exposing a rounded icon, a separator view, a float layout and
 * two title and description texts. Both inflate overloads end in bind. bind searches the root for
 * five ids in order. It builds the instance only when all of them resolve and otherwise throws
 * with the first missing id.
 */
package com.renlatra.module_eat.databinding;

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
import com.renlatra.module_eat.R;

public final class EatRcvItemActBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRadiusImageView ivItemIcon;

  /**
   * Typed as plain View, so this lookup accepts any widget placed under the line id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final QMUIFloatLayout qflCycles;

  @NonNull
  public final TextView tvItemDesc;

  @NonNull
  public final CustomFontTextView tvItemTitle;

  private EatRcvItemActBinding(@NonNull ConstraintLayout rootView,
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
  public static EatRcvItemActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EatRcvItemActBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the explicit addView keeps attaching in one place and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.eat_rcv_item_act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EatRcvItemActBinding bind(@NonNull View rootView) {
    int id;
    // A null from any findViewById leaves this labelled block with id still holding that lookup's
    // id.
    missingId: {
      id = R.id.iv_item_icon;
      QMUIRadiusImageView ivItemIcon = rootView.findViewById(id);
      if (ivItemIcon == null) {
        break missingId;
      }

      // findViewById searches the root and its descendants, so each id only needs to exist
      // somewhere in the inflated tree.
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
      CustomFontTextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new EatRcvItemActBinding((ConstraintLayout) rootView, ivItemIcon, line, qflCycles,
          tvItemDesc, tvItemTitle);
    }
    // Only the first missing view is reported; for example, if iv_item_icon and tv_item_title are
    // both absent, the message names iv_item_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
