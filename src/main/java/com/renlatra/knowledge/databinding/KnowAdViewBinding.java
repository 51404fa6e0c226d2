/*
 * Wraps the know_ad_view layout and exposes only its root, which must be a FrameLayout. inflate
 * builds the view tree and hands the root to bind, which does no child lookups and only casts the
 * root.
 */
package com.renlatra.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlatra.knowledge.R;

public final class KnowAdViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private KnowAdViewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent shape the layout parameters; the add happens separately
    // below only when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.know_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowAdViewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation does not stop a null at runtime, so this check makes a null root
    // fail at once with the message rootView rather than later.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new KnowAdViewBinding((FrameLayout) rootView);
  }
}
