/*
 * Binds the base_topbar_search_title layout, a ConstraintLayout holding a search EditText, a clear
 * ImageView and a right-hand TextView. Callers can inflate through either overload or bind an
 * existing view. Both paths run the same id checks, which succeed only when all three children are
 * present and otherwise throw, naming the first one missing.
 */
package com.melvabex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvabex.common.R;

public final class BaseTopbarSearchTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the root view itself cast to ConstraintLayout, so it is never a separate child.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etTopbarSearch;

  @NonNull
  public final ImageView ivTopbarClear;

  @NonNull
  public final TextView tvTopbarRight;

  private BaseTopbarSearchTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull EditText etTopbarSearch,
      @NonNull ImageView ivTopbarClear, @NonNull TextView tvTopbarRight) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.etTopbarSearch = etTopbarSearch;
    this.ivTopbarClear = ivTopbarClear;
    this.tvTopbarRight = tvTopbarRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseTopbarSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTopbarSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root rather than the parent,
    // and bind needs that root as its starting point; when attachToParent is true the root is then
    // added, which requires a non-null parent.
    View root = inflater.inflate(R.layout.base_topbar_search_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTopbarSearchTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Lookups run in this order, so when several views are absent the error names the search
      // field first.
      id = R.id.et_topbar_search;
      EditText etTopbarSearch = ViewBindings.findChildViewById(rootView, id);
      if (etTopbarSearch == null) {
        break missingId;
      }

      id = R.id.iv_topbar_clear;
      ImageView ivTopbarClear = ViewBindings.findChildViewById(rootView, id);
      if (ivTopbarClear == null) {
        break missingId;
      }

      id = R.id.tv_topbar_right;
      TextView tvTopbarRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTopbarRight == null) {
        break missingId;
      }

      return new BaseTopbarSearchTitleBinding((ConstraintLayout) rootView, clRoot, etTopbarSearch,
          ivTopbarClear, tvTopbarRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
