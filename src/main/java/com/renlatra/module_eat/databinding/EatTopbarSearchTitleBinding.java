/*
 * Inflates or wraps the eat_topbar_search_title layout and exposes its search field, clear icon
 * and right-hand text as final fields. Callers go through inflate or bind, and the private
 * constructor only stores views that bind has already found. Every public field is therefore
 * non-null once an instance exists.
 */
package com.renlatra.module_eat.databinding;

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

import com.renlatra.module_eat.R;

public final class EatTopbarSearchTitleBinding implements ViewBinding {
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

  private EatTopbarSearchTitleBinding(@NonNull ConstraintLayout rootView,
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
  public static EatTopbarSearchTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EatTopbarSearchTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here: the parent only supplies layout params, and attaching is done
    // separately below. attachToParent true with a null parent is not allowed, since addView is
    // then called on that null parent.
    View root = inflater.inflate(R.layout.eat_topbar_search_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EatTopbarSearchTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root itself becomes clRoot, so clRoot and rootView are the same object. A root that is
      // not a ConstraintLayout fails here with a ClassCastException before any child lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // id is overwritten before each lookup, so after a break it still holds the ID that was not
      // found.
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

      return new EatTopbarSearchTitleBinding((ConstraintLayout) rootView, clRoot, etTopbarSearch,
          ivTopbarClear, tvTopbarRight);
    }
    // Only the first missing view in lookup order is reported. For example, if both the clear icon
    // and the right text were absent, the message would name iv_topbar_clear, because the checks
    // stop there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
