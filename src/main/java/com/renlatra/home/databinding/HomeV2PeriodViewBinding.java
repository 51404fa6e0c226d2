/*
 * Binds the home_v2_period_view layout, exposing a DateTabLayout and a ViewPager found under its
 * ConstraintLayout root. Callers reach the private constructor only through bind, either directly
 * or by way of inflate. bind looks up the tab layout first and the pager second, so if both are
 * missing the error names the tab layout's id.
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

public final class HomeV2PeriodViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DateTabLayout mTabLayout;

  @NonNull
  public final ViewPager mViewPager3;

  private HomeV2PeriodViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull DateTabLayout mTabLayout, @NonNull ViewPager mViewPager3) {
    this.rootView = rootView;
    this.mTabLayout = mTabLayout;
    this.mViewPager3 = mViewPager3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeV2PeriodViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root is returned detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeV2PeriodViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached even when attachToParent is true; addView below does the attach and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.home_v2_period_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeV2PeriodViewBinding bind(@NonNull View rootView) {
    // id is set before each of the two lookups, so the message after a break names the one that
    // failed; the pager is never looked up if the tab layout is missing.
    int id;
    missingId: {
      id = R.id.mTabLayout;
      DateTabLayout mTabLayout = rootView.findViewById(id);
      if (mTabLayout == null) {
        break missingId;
      }
      id = R.id.mViewPager3;
      ViewPager mViewPager3 = rootView.findViewById(id);
      if (mViewPager3 == null) {
        break missingId;
      }
      // Reached only when both children were found; the root must itself be a ConstraintLayout for
      // the cast.
      return new HomeV2PeriodViewBinding((ConstraintLayout) rootView, mTabLayout, mViewPager3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
