/*
 * Gives typed access to the views of the mine_center_edit_name layout, whose ConstraintLayout root
 * contains an edit text, two images, two text views and a nested ConstraintLayout. The inflate
 * methods read the layout and route its root into bind, and bind can equally wrap a root inflated
 * elsewhere. bind resolves six ids in a fixed order and builds the binding only when all are
 * found, so the fields are never null and never change afterwards.
 */
package com.renlatra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlatra.mine.R;

public final class MineCenterEditNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etName;

  @NonNull
  public final AppCompatImageView ivClear;

  @NonNull
  public final AppCompatImageView ivEditBack;

  @NonNull
  public final ConstraintLayout layoutBar;

  @NonNull
  public final AppCompatTextView tvEditTitle;

  @NonNull
  public final AppCompatTextView tvSure;

  private MineCenterEditNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etName, @NonNull AppCompatImageView ivClear,
      @NonNull AppCompatImageView ivEditBack, @NonNull ConstraintLayout layoutBar,
      @NonNull AppCompatTextView tvEditTitle, @NonNull AppCompatTextView tvSure) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivClear = ivClear;
    this.ivEditBack = ivEditBack;
    this.layoutBar = layoutBar;
    this.tvEditTitle = tvEditTitle;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the outer ConstraintLayout, which is a different view from layoutBar even though
    // both have that type.
    return rootView;
  }

  @NonNull
  public static MineCenterEditNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineCenterEditNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than parent, and that root
    // is the view bind must be given.
    View root = inflater.inflate(R.layout.mine_center_edit_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineCenterEditNameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.etName;
      AppCompatEditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.ivClear;
      AppCompatImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ivEditBack;
      AppCompatImageView ivEditBack = rootView.findViewById(id);
      if (ivEditBack == null) {
        break missingId;
      }

      // Ids in this layout are camelCase, such as layoutBar and tvSure, unlike the snake_case ids
      // of the bottom-sheet layouts.
      id = R.id.layoutBar;
      ConstraintLayout layoutBar = rootView.findViewById(id);
      if (layoutBar == null) {
        break missingId;
      }

      id = R.id.tvEditTitle;
      AppCompatTextView tvEditTitle = rootView.findViewById(id);
      if (tvEditTitle == null) {
        break missingId;
      }

      id = R.id.tvSure;
      AppCompatTextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; any other root type throws ClassCastException.
      return new MineCenterEditNameBinding((ConstraintLayout) rootView, etName, ivClear,
          ivEditBack, layoutBar, tvEditTitle, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If etName and tvSure are both absent, only etName is named, because the lookups stop at the
    // first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
