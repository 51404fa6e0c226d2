/*
 * Gives typed access to the eleven required child views of mine_activity_user_center_new and to
 * its ConstraintLayout root. inflate builds the tree and passes it to bind. bind checks each ID in
 * declaration order and throws on the first absent one, so a returned binding never holds a null
 * field. All but ivFollow use the same R.id constants that MineActivityUserCenterBinding looks up,
 * so code that reads only those shared fields can be written against either binding's field names.
 */
package com.renlatra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlatra.mine.R;

public final class MineActivityUserCenterNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  /**
   * ivFollow is the one ID here that MineActivityUserCenterBinding does not look up.
   */
  @NonNull
  public final AppCompatImageView ivFollow;

  @NonNull
  public final AppCompatImageView ivTopCover;

  @NonNull
  public final AppCompatTextView tvCenterEdit;

  @NonNull
  public final AppCompatTextView tvFans;

  @NonNull
  public final AppCompatTextView tvFansCount;

  @NonNull
  public final AppCompatTextView tvFocus;

  @NonNull
  public final AppCompatTextView tvFocusCount;

  @NonNull
  public final AppCompatTextView tvNickName;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private MineActivityUserCenterNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout container, @NonNull AppCompatImageView ivAvatar,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivFollow,
      @NonNull AppCompatImageView ivTopCover, @NonNull AppCompatTextView tvCenterEdit,
      @NonNull AppCompatTextView tvFans, @NonNull AppCompatTextView tvFansCount,
      @NonNull AppCompatTextView tvFocus, @NonNull AppCompatTextView tvFocusCount,
      @NonNull AppCompatTextView tvNickName) {
    this.rootView = rootView;
    this.container = container;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivFollow = ivFollow;
    this.ivTopCover = ivTopCover;
    this.tvCenterEdit = tvCenterEdit;
    this.tvFans = tvFans;
    this.tvFansCount = tvFansCount;
    this.tvFocus = tvFocus;
    this.tvFocusCount = tvFocusCount;
    this.tvNickName = tvNickName;
  }

  /**
   * Narrows ViewBinding.getRoot() to ConstraintLayout. It returns the same view that bind was
   * given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityUserCenterNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityUserCenterNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the layout root instead of the parent, while a non-null parent
    // still provides layout params. Attaching is done separately below.
    View root = inflater.inflate(R.layout.mine_activity_user_center_new, parent, false);
    // Attaching needs a non-null parent. The one-argument overload passes null together with
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityUserCenterNewBinding bind(@NonNull View rootView) {
    // Records which lookup failed. It is assigned on every break path before being read after the
    // block.
    int id;
    missingId: {
      // findViewById covers rootView and all its descendants. A view that has the ID but a
      // different class throws ClassCastException instead of reaching the null check.
      FrameLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }
      AppCompatImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
      if (ivAvatar == null) {
        id = R.id.ivAvatar;
        break missingId;
      }
      AppCompatImageView ivBack = rootView.findViewById(R.id.ivBack);
      if (ivBack == null) {
        id = R.id.ivBack;
        break missingId;
      }
      // Example: with container, ivAvatar and ivBack present but ivFollow absent, id becomes
      // R.id.ivFollow, and the seven remaining lookups are skipped.
      AppCompatImageView ivFollow = rootView.findViewById(R.id.ivFollow);
      if (ivFollow == null) {
        id = R.id.ivFollow;
        break missingId;
      }
      AppCompatImageView ivTopCover = rootView.findViewById(R.id.ivTopCover);
      if (ivTopCover == null) {
        id = R.id.ivTopCover;
        break missingId;
      }
      AppCompatTextView tvCenterEdit = rootView.findViewById(R.id.tvCenterEdit);
      if (tvCenterEdit == null) {
        id = R.id.tvCenterEdit;
        break missingId;
      }
      AppCompatTextView tvFans = rootView.findViewById(R.id.tvFans);
      if (tvFans == null) {
        id = R.id.tvFans;
        break missingId;
      }
      AppCompatTextView tvFansCount = rootView.findViewById(R.id.tvFansCount);
      if (tvFansCount == null) {
        id = R.id.tvFansCount;
        break missingId;
      }
      AppCompatTextView tvFocus = rootView.findViewById(R.id.tvFocus);
      if (tvFocus == null) {
        id = R.id.tvFocus;
        break missingId;
      }
      AppCompatTextView tvFocusCount = rootView.findViewById(R.id.tvFocusCount);
      if (tvFocusCount == null) {
        id = R.id.tvFocusCount;
        break missingId;
      }
      AppCompatTextView tvNickName = rootView.findViewById(R.id.tvNickName);
      if (tvNickName == null) {
        id = R.id.tvNickName;
        break missingId;
      }
      // Runs only when all eleven lookups returned views. The cast requires the layout's top view
      // to be a ConstraintLayout.
      return new MineActivityUserCenterNewBinding((ConstraintLayout) rootView, container, ivAvatar,
          ivBack, ivFollow, ivTopCover, tvCenterEdit, tvFans, tvFansCount, tvFocus, tvFocusCount,
          tvNickName);
    }
    // Converts the numeric ID to its package:type/entry resource name so the exception message
    // identifies the absent view. The String may share the label's name because labels live in
    // their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
