/*
 * Binds the layout_guide_first layout, exposing only its FrameLayout root. There are no child ids
 * to look up, so bind only rejects a null view and casts it.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvabex.tidalhealth.R;

public final class LayoutGuideFirstBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private LayoutGuideFirstBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGuideFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGuideFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. A requested attach then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_guide_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGuideFirstBinding bind(@NonNull View rootView) {
    // An explicit check, because @NonNull does not stop a null from arriving at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException here.
    return new LayoutGuideFirstBinding((FrameLayout) rootView);
  }
}
