/*
 * Binds the eat_rcv_item_fragment_child layout, whose root is itself the only exposed view. bind
 * does no lookups, so it fails only on a null or non-LinearLayout root.
 */
package com.renlatra.module_eat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlatra.module_eat.R;

public final class EatRcvItemFragmentChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llRootChild;

  private EatRcvItemFragmentChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llRootChild) {
    this.rootView = rootView;
    this.llRootChild = llRootChild;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EatRcvItemFragmentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EatRcvItemFragmentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached; when attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.eat_rcv_item_fragment_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EatRcvItemFragmentChildBinding bind(@NonNull View rootView) {
    // With no lookups to catch a missing view, this explicit check is the only thing that rejects
    // a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // llRootChild is the root view itself, so llRootChild and getRoot() return the same object.
    LinearLayout llRootChild = (LinearLayout) rootView;

    return new EatRcvItemFragmentChildBinding((LinearLayout) rootView, llRootChild);
  }
}
