/*
 * Binds the rcv_item_add_health_type_edit layout: a background image and an icon image, plus three
 * CustomFontTextView texts for the title and two right-side values, under a ConstraintLayout root.
 * Either inflate overload builds the tree and hands it to bind, which looks up five ids in order
 * and throws on the first one that is absent, naming it. An instance therefore exists only when
 * all five views are present, and getRoot returns the same ConstraintLayout that bind received.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalroren.CustomFontTextView;
import com.renlatra.record.R;

public final class RcvItemAddHealthTypeEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemBg;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final CustomFontTextView tvItemTitle;

  @NonNull
  public final CustomFontTextView tvRightCell;

  @NonNull
  public final CustomFontTextView tvRightNum;

  private RcvItemAddHealthTypeEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemBg, @NonNull ImageView ivItemIcon,
      @NonNull CustomFontTextView tvItemTitle, @NonNull CustomFontTextView tvRightCell,
      @NonNull CustomFontTextView tvRightNum) {
    this.rootView = rootView;
    this.ivItemBg = ivItemBg;
    this.ivItemIcon = ivItemIcon;
    this.tvItemTitle = tvItemTitle;
    this.tvRightCell = tvRightCell;
    this.tvRightNum = tvRightNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemAddHealthTypeEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for the case with no parent and no attachment; the returned root is detached and
    // has no layout params derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemAddHealthTypeEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rcv_item_add_health_type_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemAddHealthTypeEditBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_item_bg;
      ImageView ivItemBg = rootView.findViewById(id);
      if (ivItemBg == null) {
        break missingId;
      }

      id = R.id.iv_item_icon;
      ImageView ivItemIcon = rootView.findViewById(id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      CustomFontTextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_cell;
      CustomFontTextView tvRightCell = rootView.findViewById(id);
      if (tvRightCell == null) {
        break missingId;
      }

      id = R.id.tv_right_num;
      CustomFontTextView tvRightNum = rootView.findViewById(id);
      if (tvRightNum == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded; the cast throws ClassCastException if the
      // layout's top element is not a ConstraintLayout.
      return new RcvItemAddHealthTypeEditBinding((ConstraintLayout) rootView, ivItemBg, ivItemIcon,
          tvItemTitle, tvRightCell, tvRightNum);
    }
    // Example: if iv_item_bg and iv_item_icon resolve but tv_item_title does not, id still holds
    // R.id.tv_item_title here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
