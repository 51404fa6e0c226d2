/*
 * Binds the base_topbar_black_title layout: a ConstraintLayout root with back and right image
 * views and left, right and title CustomFontTextViews. inflate either creates the root unattached
 * or adds it to a parent, then bind resolves each child by id in a fixed order. It stops at the
 * first child that is absent and reports that child's resource name in a NullPointerException. The
 * root also appears as the public clRoot field, so callers can reach it with its concrete type
 * without calling getRoot.
 */
package com.melvabex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvabex.common.R;
import com.zalroren.CustomFontTextView;

public final class BaseTopbarBlackTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind assigns it from the root itself, not from a child lookup.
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

  private BaseTopbarBlackTitleBinding(@NonNull ConstraintLayout rootView,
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
  public static BaseTopbarBlackTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller adds the returned root
    // to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseTopbarBlackTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_topbar_black_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseTopbarBlackTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The root needs no lookup; casting it first means a root that is not a ConstraintLayout
      // fails with ClassCastException before any child is searched.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_topbar_back;
      AppCompatImageView ivTopbarBack = ViewBindings.findChildViewById(rootView, id);
      if (ivTopbarBack == null) {
        break missingId;
      }

      id = R.id.iv_topbar_right;
      AppCompatImageView ivTopbarRight = ViewBindings.findChildViewById(rootView, id);
      if (ivTopbarRight == null) {
        break missingId;
      }

      id = R.id.tv_topbar_left;
      CustomFontTextView tvTopbarLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTopbarLeft == null) {
        break missingId;
      }

      id = R.id.tv_topbar_right;
      CustomFontTextView tvTopbarRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTopbarRight == null) {
        break missingId;
      }

      id = R.id.tv_topbar_title;
      CustomFontTextView tvTopbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTopbarTitle == null) {
        break missingId;
      }

      return new BaseTopbarBlackTitleBinding((ConstraintLayout) rootView, clRoot, ivTopbarBack,
          ivTopbarRight, tvTopbarLeft, tvTopbarRight, tvTopbarTitle);
    }
    // Reached only through a break, so id holds the last id assigned, which is the lookup that
    // returned null. For example, a missing tv_topbar_left is reported after both image views were
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
