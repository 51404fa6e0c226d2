/*
 * Binds the views of the tree_hole_close_dialog layout: a ConstraintLayout root holding cancel,
 * content and enter text views, a plain View line1 and a title label. inflate delegates to bind,
 * which resolves the five children in order. bind then either returns a fully populated binding or
 * throws, naming the first id it could not find.
 */
package com.minoto.module.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minoto.module.tree.R;

public final class TreeHoleCloseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView enter;

  /**
   * Declared as a plain View, so any view class under the line_1 id satisfies bind.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final TextView mTitleLabel;

  private TreeHoleCloseDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView cancel,
      @NonNull TextView content, @NonNull TextView enter, @NonNull View line1,
      @NonNull TextView mTitleLabel) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.content = content;
    this.enter = enter;
    this.line1 = line1;
    this.mTitleLabel = mTitleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreeHoleCloseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreeHoleCloseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies LayoutParams; the addView below does
    // the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.tree_hole_close_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreeHoleCloseDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // Example: for a layout lacking enter, the lookups pass cancel and content, id is set to
    // R.id.enter, the null check breaks here, and the thrown message carries that id's resource
    // name.
    missingId: {
      id = R.id.cancel;
      TextView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.enter;
      TextView enter = rootView.findViewById(id);
      if (enter == null) {
        break missingId;
      }

      id = R.id.line_1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.mTitleLabel;
      TextView mTitleLabel = rootView.findViewById(id);
      if (mTitleLabel == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another class throws ClassCastException
      // instead of the missing-view error.
      return new TreeHoleCloseDialogBinding((ConstraintLayout) rootView, cancel, content, enter,
          line1, mTitleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
