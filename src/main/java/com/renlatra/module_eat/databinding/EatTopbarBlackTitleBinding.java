/*
 * Binds the eat_topbar_black_title layout, whose root also serves as the clRoot field. The inflate
 * overloads pass the inflated root to bind. bind casts the root, then looks up two image views and
 * three text views in order. It builds the instance only when all five are found and otherwise
 * throws naming the first missing id.
 */
package com.renlatra.module_eat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalroren.CustomFontTextView;
import com.renlatra.module_eat.R;

public final class EatTopbarBlackTitleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind fills it from the root instead of a
   * lookup.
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

  private EatTopbarBlackTitleBinding(@NonNull ConstraintLayout rootView,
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
  public static EatTopbarBlackTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EatTopbarBlackTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, with attaching done by addView only when requested; that path
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.eat_topbar_black_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EatTopbarBlackTitleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // From here each lookup records its id first, so a break leaves id naming the view that was
      // not found.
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

      // The root is passed twice, once as rootView and once as clRoot, so both fields point to the
      // same view.
      return new EatTopbarBlackTitleBinding((ConstraintLayout) rootView, clRoot, ivTopbarBack,
          ivTopbarRight, tvTopbarLeft, tvTopbarRight, tvTopbarTitle);
    }
    // For example, if only tv_topbar_title is missing, all earlier lookups succeed and the message
    // names tv_topbar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
