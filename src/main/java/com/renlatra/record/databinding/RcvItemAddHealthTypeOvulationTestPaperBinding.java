/*
 * Binds the rcv_item_add_health_type_ovulation_test_paper layout: an icon ImageView, an
 * AppCompatImageView on the right, a View with id line, a RecyclerView and a title text, under a
 * ConstraintLayout root. The list field is named rvItem here, while the sibling bindings use
 * rcvItem. inflate produces the tree and bind checks the five ids in order, throwing on the first
 * absent one, so every field is non-null in any instance.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalroren.CustomFontTextView;
import com.renlatra.record.R;

public final class RcvItemAddHealthTypeOvulationTestPaperBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final AppCompatImageView ivRight;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvItem;

  @NonNull
  public final CustomFontTextView tvItemTitle;

  private RcvItemAddHealthTypeOvulationTestPaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemIcon, @NonNull AppCompatImageView ivRight, @NonNull View line,
      @NonNull RecyclerView rvItem, @NonNull CustomFontTextView tvItemTitle) {
    this.rootView = rootView;
    this.ivItemIcon = ivItemIcon;
    this.ivRight = ivRight;
    this.line = line;
    this.rvItem = rvItem;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemAddHealthTypeOvulationTestPaperBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemAddHealthTypeOvulationTestPaperBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so the returned view is the layout root; the optional addView
    // below then attaches it, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.rcv_item_add_health_type_ovulation_test_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemAddHealthTypeOvulationTestPaperBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_item_icon;
      ImageView ivItemIcon = rootView.findViewById(id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.iv_right;
      AppCompatImageView ivRight = rootView.findViewById(id);
      if (ivRight == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rv_item;
      RecyclerView rvItem = rootView.findViewById(id);
      if (rvItem == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      CustomFontTextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // Reached only when all five views were found; casting the root to ConstraintLayout throws
      // ClassCastException for any other root type.
      return new RcvItemAddHealthTypeOvulationTestPaperBinding((ConstraintLayout) rootView, ivItemIcon,
          ivRight, line, rvItem, tvItemTitle);
    }
    // Example: with the icon, right image and line found but rv_item missing, id still equals
    // R.id.rv_item, so the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
