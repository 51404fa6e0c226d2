/*
 * Binds the home_article_item_layout layout, a ConstraintLayout with a ShapeableImageView, an
 * ImageView and a TextView, to typed fields. Both inflate overloads end in bind, and bind is also
 * the entry point for a view tree inflated elsewhere.
 */
package com.renlatra.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.renlatra.home.R;

public final class HomeArticleItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgIcon;

  @NonNull
  public final ImageView imgLock;

  @NonNull
  public final TextView tvTitle;

  private HomeArticleItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgIcon, @NonNull ImageView imgLock, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.imgLock = imgLock;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeArticleItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the returned root has no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeArticleItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent create layout params from the
    // root's attributes without adding it. attachToParent then decides whether addView runs.
    View root = inflater.inflate(R.layout.home_article_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeArticleItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Checks img_icon, img_lock and tv_title in that order, and a missing one stops the walk with
    // id still set to its ID.
    missingId: {
      id = R.id.img_icon;
      ShapeableImageView imgIcon = rootView.findViewById(id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.img_lock;
      ImageView imgLock = rootView.findViewById(id);
      if (imgLock == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // rootView must be the layout's ConstraintLayout root, because any other view type fails
      // this cast with ClassCastException even when all children were found.
      return new HomeArticleItemLayoutBinding((ConstraintLayout) rootView, imgIcon, imgLock,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
