/*
 * Wraps know_detail_ad_view, a layout whose only required element is a FrameLayout root. bind
 * exposes that root both through getRoot and as knoledgeAdInfoContainer, so no child lookups are
 * done and only the cast can fail.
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

public final class KnowDetailAdViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView, exposed publicly under this name.
   */
  @NonNull
  public final FrameLayout knoledgeAdInfoContainer;

  private KnowDetailAdViewBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout knoledgeAdInfoContainer) {
    this.rootView = rootView;
    this.knoledgeAdInfoContainer = knoledgeAdInfoContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowDetailAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowDetailAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent supply layout parameters; the add happens below only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.know_detail_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowDetailAdViewBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with the
    // message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A top element of any other type throws ClassCastException at this cast.
    FrameLayout knoledgeAdInfoContainer = (FrameLayout) rootView;

    return new KnowDetailAdViewBinding((FrameLayout) rootView, knoledgeAdInfoContainer);
  }
}
