/*
 * Binds the tree_hole_edit_fragment_child_item layout, whose ConstraintLayout root doubles as
 * tagLl, plus four children found by id. inflate produces the root and calls bind. bind resolves
 * checkImg, tag, tagImg and tagImgLl in that order and throws on the first absent one, naming its
 * resource id.
 */
package com.minoto.module.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minoto.module.tree.R;

public final class TreeHoleEditFragmentChildItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final TextView tag;

  @NonNull
  public final ImageView tagImg;

  @NonNull
  public final LinearLayout tagImgLl;

  /**
   * Points at the root view itself, so tagLl and getRoot() return the same ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout tagLl;

  private TreeHoleEditFragmentChildItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView checkImg, @NonNull TextView tag, @NonNull ImageView tagImg,
      @NonNull LinearLayout tagImgLl, @NonNull ConstraintLayout tagLl) {
    this.rootView = rootView;
    this.checkImg = checkImg;
    this.tag = tag;
    this.tagImg = tagImg;
    this.tagImgLl = tagImgLl;
    this.tagLl = tagLl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreeHoleEditFragmentChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreeHoleEditFragmentChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so LayoutParams come from the parent when one is given;
    // attaching happens explicitly below and needs a non-null parent.
    View root = inflater.inflate(R.layout.tree_hole_edit_fragment_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreeHoleEditFragmentChildItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // Example: with tagImg missing, checkImg and tag resolve, id becomes R.id.tagImg, the lookup
    // returns null, and control jumps past the return to the exception.
    missingId: {
      id = R.id.checkImg;
      ImageView checkImg = rootView.findViewById(id);
      if (checkImg == null) {
        break missingId;
      }

      id = R.id.tag;
      TextView tag = rootView.findViewById(id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.tagImg;
      ImageView tagImg = rootView.findViewById(id);
      if (tagImg == null) {
        break missingId;
      }

      id = R.id.tagImgLl;
      LinearLayout tagImgLl = rootView.findViewById(id);
      if (tagImgLl == null) {
        break missingId;
      }

      // A cast of the root rather than a lookup, done after the four checks; it throws
      // ClassCastException if the root is of another class.
      ConstraintLayout tagLl = (ConstraintLayout) rootView;

      return new TreeHoleEditFragmentChildItemBinding((ConstraintLayout) rootView, checkImg, tag,
          tagImg, tagImgLl, tagLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
