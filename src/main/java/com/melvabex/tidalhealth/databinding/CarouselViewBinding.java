/*
 * Binds the carousel_view layout, a ConstraintLayout root containing a LinearLayout and a
 * ViewPager. The inflate overloads create the tree and pass it to bind. bind requires both
 * children and throws with the name of the first one missing.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.melvabex.tidalhealth.R;

public final class CarouselViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final ViewPager vpContent;

  private CarouselViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llContent, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CarouselViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CarouselViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root stays the inflated layout. addView does the attaching
    // and throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.carousel_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CarouselViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ll_content is searched before vp_content, so if both are absent, only ll_content is
      // reported.
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The root is cast only after both children are found, and a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new CarouselViewBinding((ConstraintLayout) rootView, llContent, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
