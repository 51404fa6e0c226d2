/*
 * Holds typed references to the views of the mine_activity_center_edit layout, whose root is a
 * ConstraintLayout. Both inflate overloads inflate that layout and hand the result to bind. bind
 * resolves fourteen views by id and passes them, with the root, to the private constructor.
 * Callers then read the public final fields instead of calling findViewById again. Because bind is
 * the only caller of the constructor, an instance either holds all fourteen views or is never
 * created.
 */
package com.renlatra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlatra.mine.R;

public final class MineActivityCenterEditBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivEditAvatar;

  @NonNull
  public final AppCompatImageView ivEditBack;

  /**
   * A plain ImageView, unlike the two AppCompatImageView fields. Its layout id is iv_sex, not a
   * camelCase id.
   */
  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final ConstraintLayout layoutBar;

  @NonNull
  public final ConstraintLayout layoutContainer;

  @NonNull
  public final ConstraintLayout llEditAvatar;

  @NonNull
  public final ConstraintLayout llEditName;

  @NonNull
  public final ConstraintLayout llEditSex;

  @NonNull
  public final AppCompatTextView tvEditName;

  @NonNull
  public final AppCompatTextView tvEditSex;

  @NonNull
  public final AppCompatTextView tvEditTitle;

  @NonNull
  public final AppCompatTextView tvTitleAvatar;

  @NonNull
  public final AppCompatTextView tvTitleName;

  @NonNull
  public final AppCompatTextView tvTitleSex;

  /**
   * Only bind calls this, and only after every argument has been found non-null, so the fields
   * never need null checks.
   */
  private MineActivityCenterEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivEditAvatar, @NonNull AppCompatImageView ivEditBack,
      @NonNull ImageView ivSex, @NonNull ConstraintLayout layoutBar,
      @NonNull ConstraintLayout layoutContainer, @NonNull ConstraintLayout llEditAvatar,
      @NonNull ConstraintLayout llEditName, @NonNull ConstraintLayout llEditSex,
      @NonNull AppCompatTextView tvEditName, @NonNull AppCompatTextView tvEditSex,
      @NonNull AppCompatTextView tvEditTitle, @NonNull AppCompatTextView tvTitleAvatar,
      @NonNull AppCompatTextView tvTitleName, @NonNull AppCompatTextView tvTitleSex) {
    this.rootView = rootView;
    this.ivEditAvatar = ivEditAvatar;
    this.ivEditBack = ivEditBack;
    this.ivSex = ivSex;
    this.layoutBar = layoutBar;
    this.layoutContainer = layoutContainer;
    this.llEditAvatar = llEditAvatar;
    this.llEditName = llEditName;
    this.llEditSex = llEditSex;
    this.tvEditName = tvEditName;
    this.tvEditSex = tvEditSex;
    this.tvEditTitle = tvEditTitle;
    this.tvTitleAvatar = tvTitleAvatar;
    this.tvTitleName = tvTitleName;
    this.tvTitleSex = tvTitleSex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityCenterEditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityCenterEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, so the parent only supplies layout params for the root. Attaching here
    // would make the inflater return the parent instead of the layout's own root, and bind would
    // then run on the wrong view.
    View root = inflater.inflate(R.layout.mine_activity_center_edit, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in a fixed order and fails on the first one
   * missing. The error message names that id's resource, for example
   * "com.renlatra.mine:id/llEditSex".
   */
  @NonNull
  public static MineActivityCenterEditBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A break jumps past the return straight to the throw below, so reaching the end of the block
    // without a break is the only way to get a binding.
    missingId: {
      id = R.id.ivEditAvatar;
      // findViewById searches rootView itself and all its descendants. The result is cast to
      // AppCompatImageView on assignment, so a view of another type with this id raises
      // ClassCastException.
      AppCompatImageView ivEditAvatar = rootView.findViewById(id);
      if (ivEditAvatar == null) {
        break missingId;
      }

      id = R.id.ivEditBack;
      AppCompatImageView ivEditBack = rootView.findViewById(id);
      if (ivEditBack == null) {
        break missingId;
      }

      id = R.id.iv_sex;
      ImageView ivSex = rootView.findViewById(id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.layoutBar;
      ConstraintLayout layoutBar = rootView.findViewById(id);
      if (layoutBar == null) {
        break missingId;
      }

      id = R.id.layoutContainer;
      ConstraintLayout layoutContainer = rootView.findViewById(id);
      if (layoutContainer == null) {
        break missingId;
      }

      id = R.id.llEditAvatar;
      ConstraintLayout llEditAvatar = rootView.findViewById(id);
      if (llEditAvatar == null) {
        break missingId;
      }

      id = R.id.llEditName;
      ConstraintLayout llEditName = rootView.findViewById(id);
      if (llEditName == null) {
        break missingId;
      }

      id = R.id.llEditSex;
      ConstraintLayout llEditSex = rootView.findViewById(id);
      if (llEditSex == null) {
        break missingId;
      }

      id = R.id.tvEditName;
      AppCompatTextView tvEditName = rootView.findViewById(id);
      if (tvEditName == null) {
        break missingId;
      }

      id = R.id.tvEditSex;
      AppCompatTextView tvEditSex = rootView.findViewById(id);
      if (tvEditSex == null) {
        break missingId;
      }

      id = R.id.tvEditTitle;
      AppCompatTextView tvEditTitle = rootView.findViewById(id);
      if (tvEditTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleAvatar;
      AppCompatTextView tvTitleAvatar = rootView.findViewById(id);
      if (tvTitleAvatar == null) {
        break missingId;
      }

      id = R.id.tvTitleName;
      AppCompatTextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tvTitleSex;
      AppCompatTextView tvTitleSex = rootView.findViewById(id);
      if (tvTitleSex == null) {
        break missingId;
      }

      // The cast requires rootView to be a ConstraintLayout. Another root type fails here even
      // when all fourteen ids are found.
      return new MineActivityCenterEditBinding((ConstraintLayout) rootView, ivEditAvatar,
          ivEditBack, ivSex, layoutBar, layoutContainer, llEditAvatar, llEditName, llEditSex,
          tvEditName, tvEditSex, tvEditTitle, tvTitleAvatar, tvTitleName, tvTitleSex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
