/*
 * Binds the home_v2_pregnant_main_fragment layout, whose root is a CoordinatorLayout. It exposes
 * an AppBarLayout, a CollapsingToolbarLayout, a HomePregnantView, a ViewPager and a TextView held
 * in a field named toolbar. inflate creates the tree and calls bind, which looks the five children
 * up in that order and throws on the first one missing. Because getRoot returns the
 * CoordinatorLayout type, callers can use the root where that type is needed without a cast.
 */
package com.renlatra.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.renlatra.home.R;
import com.renlatra.home.ui.holder.pregnant.HomePregnantView;

public final class HomeV2PregnantMainFragmentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout mAppbar;

  @NonNull
  public final CollapsingToolbarLayout mCollapsingToolbarLayout;

  @NonNull
  public final HomePregnantView mHomePregnantView;

  @NonNull
  public final ViewPager mViewPager;

  /**
   * bind requires the view with id toolbar to be a TextView; a view of another type fails with
   * ClassCastException at the lookup.
   */
  @NonNull
  public final TextView toolbar;

  private HomeV2PregnantMainFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout mAppbar, @NonNull CollapsingToolbarLayout mCollapsingToolbarLayout,
      @NonNull HomePregnantView mHomePregnantView, @NonNull ViewPager mViewPager,
      @NonNull TextView toolbar) {
    this.rootView = rootView;
    this.mAppbar = mAppbar;
    this.mCollapsingToolbarLayout = mCollapsingToolbarLayout;
    this.mHomePregnantView = mHomePregnantView;
    this.mViewPager = mViewPager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeV2PregnantMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeV2PregnantMainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is this layout's root; attaching happens below only
    // when asked.
    View root = inflater.inflate(R.layout.home_v2_pregnant_main_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeV2PregnantMainFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // The five lookups run in order. For example, if mHomePregnantView and toolbar are both
    // absent, the break happens at the third lookup, so the message names mHomePregnantView and
    // toolbar is never searched.
    missingId: {
      id = R.id.mAppbar;
      AppBarLayout mAppbar = rootView.findViewById(id);
      if (mAppbar == null) {
        break missingId;
      }

      id = R.id.mCollapsingToolbarLayout;
      CollapsingToolbarLayout mCollapsingToolbarLayout = rootView.findViewById(id);
      if (mCollapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.mHomePregnantView;
      HomePregnantView mHomePregnantView = rootView.findViewById(id);
      if (mHomePregnantView == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar;
      TextView toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CoordinatorLayout.
      return new HomeV2PregnantMainFragmentBinding((CoordinatorLayout) rootView, mAppbar,
          mCollapsingToolbarLayout, mHomePregnantView, mViewPager, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
