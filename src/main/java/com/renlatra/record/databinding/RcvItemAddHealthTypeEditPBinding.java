/*
 * Gives typed access to the rcv_item_add_health_type_edit_p layout: background and icon images, a
 * title and two right-side CustomFontTextView texts, under a ConstraintLayout root. It mirrors
 * RcvItemAddHealthTypeEditBinding field for field and checks the same five ids, so only the layout
 * resource passed to the inflater differs. Callers inflate through either overload or bind an
 * existing tree, and bind rejects a tree missing any of the five views by throwing.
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

public final class RcvItemAddHealthTypeEditPBinding implements ViewBinding {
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

  private RcvItemAddHealthTypeEditPBinding(@NonNull ConstraintLayout rootView,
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
  public static RcvItemAddHealthTypeEditPBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemAddHealthTypeEditPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the item root itself; adding it to parent
    // afterwards matches attaching while keeping that root for bind. A null parent with
    // attachToParent true ends in a NullPointerException at addView.
    View root = inflater.inflate(R.layout.rcv_item_add_health_type_edit_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemAddHealthTypeEditPBinding bind(@NonNull View rootView) {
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

      return new RcvItemAddHealthTypeEditPBinding((ConstraintLayout) rootView, ivItemBg, ivItemIcon,
          tvItemTitle, tvRightCell, tvRightNum);
    }
    // getResourceName yields the full resource name, for example one ending in id/tv_right_num
    // when only that last lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
