/*
 * Holds direct references to the views of the rcv_item_add_health_child_p layout: a check mark
 * image, an icon image and a description text, under a ConstraintLayout root. Callers get an
 * instance from either inflate overload, which builds the view tree and passes it to bind, or they
 * call bind on a tree they already have. bind looks up each view by id and throws if one is
 * absent, so every public field is non-null once an instance exists.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlatra.record.R;

public final class RcvItemAddHealthChildPBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivChildChecked;

  @NonNull
  public final AppCompatImageView ivChildIcon;

  @NonNull
  public final TextView tvItemChildDesc;

  private RcvItemAddHealthChildPBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivChildChecked, @NonNull AppCompatImageView ivChildIcon,
      @NonNull TextView tvItemChildDesc) {
    this.rootView = rootView;
    this.ivChildChecked = ivChildChecked;
    this.ivChildIcon = ivChildIcon;
    this.tvItemChildDesc = tvItemChildDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemAddHealthChildPBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemAddHealthChildPBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false so the returned view is the layout's own root rather
    // than the parent, while parent still supplies its layout params. Adding it by hand afterwards
    // keeps that root for bind; a null parent with attachToParent true throws a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.rcv_item_add_health_child_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemAddHealthChildPBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_child_checked;
      AppCompatImageView ivChildChecked = rootView.findViewById(id);
      if (ivChildChecked == null) {
        break missingId;
      }

      id = R.id.iv_child_icon;
      AppCompatImageView ivChildIcon = rootView.findViewById(id);
      if (ivChildIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_child_desc;
      TextView tvItemChildDesc = rootView.findViewById(id);
      if (tvItemChildDesc == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new RcvItemAddHealthChildPBinding((ConstraintLayout) rootView, ivChildChecked,
          ivChildIcon, tvItemChildDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
