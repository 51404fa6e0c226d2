/*
 * Holds the DateTabLayout and the ViewPager from the home_v2_pregnant_view layout, under a
 * ConstraintLayout root. inflate produces the tree and bind checks that both children exist before
 * creating the binding. A missing child ends in a NullPointerException whose message names its
 * resource id.
 */
package com.renlatra.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.renlatra.home.R;
import com.renlatra.home.widget.DateTabLayout;

public final class HomeV2PregnantViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DateTabLayout mTabLayout;

  @NonNull
  public final ViewPager mViewPager1;

  private HomeV2PregnantViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DateTabLayout mTabLayout, @NonNull ViewPager mViewPager1) {
    this.rootView = rootView;
    this.mTabLayout = mTabLayout;
    this.mViewPager1 = mViewPager1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeV2PregnantViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeV2PregnantViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_v2_pregnant_view, parent, false);
    // Adding the root by hand after inflation keeps the return value pointing at the layout's
    // root; parent must be non-null in this case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeV2PregnantViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // id is set before each search, so at a break it names the view that was not found: the tab
    // layout if it is missing, otherwise the pager.
    missingId: {
      id = R.id.mTabLayout;
      DateTabLayout mTabLayout = rootView.findViewById(id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager1;
      ViewPager mViewPager1 = rootView.findViewById(id);
      if (mViewPager1 == null) {
        break missingId;
      }

      return new HomeV2PregnantViewBinding((ConstraintLayout) rootView, mTabLayout, mViewPager1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
