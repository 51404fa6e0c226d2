/*
 * Binds one inflated search title-bar layout to its root and three children: a text input, a clear
 * icon and a text view. The inflate overloads inflate the layout detached and delegate to bind.
 * bind casts the root first, then resolves each child by id, and throws with the resource name of
 * the first child not found.
 */
package com.renlatra.recipes.databinding;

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

import com.renlatra.recipes.R;

public final class RecipesTopbarSearchTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final EditText etTopbarSearch;

  @NonNull
  public final ImageView ivTopbarClear;

  @NonNull
  public final TextView tvTopbarRight;

  private RecipesTopbarSearchTitleBinding(@NonNull ConstraintLayout rootView,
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
  public static RecipesTopbarSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created with no parent, so the caller must add getRoot() to a container to show
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipesTopbarSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recipes_topbar_search_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipesTopbarSearchTitleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // The root is reused as clRoot instead of being found by id. A non-ConstraintLayout root
      // throws ClassCastException here before any child lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.et_topbar_search;
      EditText etTopbarSearch = rootView.findViewById(id);
      if (etTopbarSearch == null) {
        break missingId;
      }

      id = R.id.iv_topbar_clear;
      ImageView ivTopbarClear = rootView.findViewById(id);
      if (ivTopbarClear == null) {
        break missingId;
      }

      id = R.id.tv_topbar_right;
      TextView tvTopbarRight = rootView.findViewById(id);
      if (tvTopbarRight == null) {
        break missingId;
      }

      // Construction happens only after all three lookups return non-null, which upholds the
      // @NonNull contract on every field.
      return new RecipesTopbarSearchTitleBinding((ConstraintLayout) rootView, clRoot, etTopbarSearch,
          ivTopbarClear, tvTopbarRight);
    }
    // id names the lookup that failed. For example, if et_topbar_search and iv_topbar_clear exist
    // but tv_topbar_right does not, the message names tv_topbar_right.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
