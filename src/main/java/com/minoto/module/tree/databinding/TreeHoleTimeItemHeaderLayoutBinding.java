/*
 * Binds the tree_hole_time_item_header_layout layout, whose ConstraintLayout root must contain a
 * CustomFontTextView with id year_tv. inflate passes the new view to bind, which either returns a
 * binding holding both the root and that text view or throws when the child is absent.
 */
package com.minoto.module.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalroren.CustomFontTextView;
import com.minoto.module.tree.R;

public final class TreeHoleTimeItemHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView yearTv;

  private TreeHoleTimeItemHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView yearTv) {
    this.rootView = rootView;
    this.yearTv = yearTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreeHoleTimeItemHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreeHoleTimeItemHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tree_hole_time_item_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreeHoleTimeItemHeaderLayoutBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the exception after the labeled block can name it. With only
    // one lookup, a failure always reports year_tv.
    int id;
    missingId: {
      id = R.id.year_tv;
      CustomFontTextView yearTv = rootView.findViewById(id);
      if (yearTv == null) {
        break missingId;
      }

      // findViewById also checks the root itself, so year_tv is found at any depth of the tree.
      // The root must still cast to ConstraintLayout, or this line throws ClassCastException.
      return new TreeHoleTimeItemHeaderLayoutBinding((ConstraintLayout) rootView, yearTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
