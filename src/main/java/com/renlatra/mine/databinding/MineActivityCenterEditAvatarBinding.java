/*
 * Binds the mine_activity_center_edit_avatar layout: a ConstraintLayout root with a PhotoView
 * (ivAvatar) and two AppCompatTextViews (tvCancel, tvEdit). The inflate overloads create the view
 * tree and pass it to bind. bind resolves the three ids in that order and returns a binding whose
 * fields are all non-null, or throws naming the first id it could not find.
 */
package com.renlatra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.photoview.PhotoView;
import com.renlatra.mine.R;

public final class MineActivityCenterEditAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoView ivAvatar;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvEdit;

  /**
   * Only bind calls this, after every view has been found, so none of the fields can be null.
   */
  private MineActivityCenterEditAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoView ivAvatar, @NonNull AppCompatTextView tvCancel,
      @NonNull AppCompatTextView tvEdit) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvCancel = tvCancel;
    this.tvEdit = tvEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityCenterEditAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static MineActivityCenterEditAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params; attachment happens below, so the
    // returned view is always the layout root.
    View root = inflater.inflate(R.layout.mine_activity_center_edit_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityCenterEditAvatarBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // If ivAvatar and tvCancel resolve but tvEdit does not, id is left at R.id.tvEdit and the
      // thrown message names that entry.
      id = R.id.ivAvatar;
      PhotoView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      AppCompatTextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      AppCompatTextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all three
      // lookups have passed.
      return new MineActivityCenterEditAvatarBinding((ConstraintLayout) rootView, ivAvatar,
          tvCancel, tvEdit);
    }
    // getResourceName turns the failed id into its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
