/*
 * Binds a layout whose root is a QMUIFrameLayout with no named children, keeping only the root.
 * Both inflate overloads funnel into bind, which checks for null and casts.
 */
package com.renlatra.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.renlatra.knowledge.R;

public final class KnowItemListAdViewBinding implements ViewBinding {
  @NonNull
  private final QMUIFrameLayout rootView;

  private KnowItemListAdViewBinding(@NonNull QMUIFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QMUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowItemListAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowItemListAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the inflated root rather than the parent.
    // When a parent is given, the inflater still derives layout params from it.
    View root = inflater.inflate(R.layout.know_item_list_ad_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowItemListAdViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is any other class.
    return new KnowItemListAdViewBinding((QMUIFrameLayout) rootView);
  }
}
