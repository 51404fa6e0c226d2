/*
 * Binds one inflated title-bar layout to the root and five children: two image views and three
 * custom-font text views. inflate creates the view and passes it to bind. bind first casts the
 * root, then resolves the children in a fixed order, either returning the holder or throwing with
 * the first missing id's resource name.
 */
package com.renlatra.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalroren.CustomFontTextView;
import com.renlatra.recipes.R;

public final class RecipesTopbarBlackTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the same object as rootView, because bind casts the root to produce it rather than
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivTopbarBack;

  @NonNull
  public final AppCompatImageView ivTopbarRight;

  @NonNull
  public final CustomFontTextView tvTopbarLeft;

  @NonNull
  public final CustomFontTextView tvTopbarRight;

  @NonNull
  public final CustomFontTextView tvTopbarTitle;

  private RecipesTopbarBlackTitleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivTopbarBack,
      @NonNull AppCompatImageView ivTopbarRight, @NonNull CustomFontTextView tvTopbarLeft,
      @NonNull CustomFontTextView tvTopbarRight, @NonNull CustomFontTextView tvTopbarTitle) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivTopbarBack = ivTopbarBack;
    this.ivTopbarRight = ivTopbarRight;
    this.tvTopbarLeft = tvTopbarLeft;
    this.tvTopbarRight = tvTopbarRight;
    this.tvTopbarTitle = tvTopbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipesTopbarBlackTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipesTopbarBlackTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view returned is the layout root. attachToParent only controls whether it is also added
    // to parent.
    View root = inflater.inflate(R.layout.recipes_topbar_black_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipesTopbarBlackTitleBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException before any missing child is reported. id is also unassigned at this
      // point, so the cast must not reach the reporting code.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_topbar_back;
      AppCompatImageView ivTopbarBack = rootView.findViewById(id);
      if (ivTopbarBack == null) {
        break missingId;
      }

      id = R.id.iv_topbar_right;
      AppCompatImageView ivTopbarRight = rootView.findViewById(id);
      if (ivTopbarRight == null) {
        break missingId;
      }

      id = R.id.tv_topbar_left;
      // A view with this id that is not a CustomFontTextView throws ClassCastException here; the
      // break path catches only an absent view.
      CustomFontTextView tvTopbarLeft = rootView.findViewById(id);
      if (tvTopbarLeft == null) {
        break missingId;
      }

      id = R.id.tv_topbar_right;
      CustomFontTextView tvTopbarRight = rootView.findViewById(id);
      if (tvTopbarRight == null) {
        break missingId;
      }

      id = R.id.tv_topbar_title;
      CustomFontTextView tvTopbarTitle = rootView.findViewById(id);
      if (tvTopbarTitle == null) {
        break missingId;
      }

      // clRoot and the cast rootView are the same instance, so the constructor receives the root
      // twice, once as rootView and once as clRoot.
      return new RecipesTopbarBlackTitleBinding((ConstraintLayout) rootView, clRoot, ivTopbarBack,
          ivTopbarRight, tvTopbarLeft, tvTopbarRight, tvTopbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
