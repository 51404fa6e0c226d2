/*
 * Binds the mine_activity_avatar_preview layout: a ConstraintLayout root holding an
 * AppCompatImageView (ivClose) and a PhotoView (previewImage). Callers either inflate the layout
 * through one of the inflate methods or wrap an existing tree with bind. Both paths resolve the
 * two ids and throw if either is absent.
 */
package com.renlatra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.luck.picture.lib.photoview.PhotoView;
import com.renlatra.mine.R;

public final class MineActivityAvatarPreviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final PhotoView previewImage;

  private MineActivityAvatarPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull PhotoView previewImage) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.previewImage = previewImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityAvatarPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityAvatarPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent for its layout params but not attached by the inflater,
    // so the returned view is the layout root, which bind requires.
    View root = inflater.inflate(R.layout.mine_activity_avatar_preview, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityAvatarPreviewBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // These ids are in camelCase, unlike some other layouts here; the lookups match the exact
      // resource names, so renaming an id in the layout breaks bind. If previewImage is absent,
      // ivClose still passes and the message names previewImage.
      id = R.id.ivClose;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.previewImage;
      PhotoView previewImage = rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws after both lookups succeed.
      return new MineActivityAvatarPreviewBinding((ConstraintLayout) rootView, ivClose,
          previewImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
