/*
 * Holds typed references to the DateTabLayout and the ViewPager of the home_v2_pregnancy_view
 * layout. inflate creates the tree and bind looks the two views up. bind checks the tab layout
 * first and the pager second, so if both are missing only the tab layout's id is reported.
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

public final class HomeV2PregnancyViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DateTabLayout mTabLayout;

  @NonNull
  public final ViewPager mViewPager3;

  private HomeV2PregnancyViewBinding(@NonNull ConstraintLayout rootView,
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
  public static HomeV2PregnancyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeV2PregnancyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_v2_pregnancy_view, parent, false);
    // When attaching, parent must be non-null. The root is added here, after inflation, because
    // the inflater was told not to attach it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeV2PregnancyViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.mTabLayout;
      DateTabLayout mTabLayout = rootView.findViewById(id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager3;
      // Example: if mTabLayout is found but this lookup returns null, id still equals
      // R.id.mViewPager3 at the break, so the message below names that resource.
      ViewPager mViewPager3 = rootView.findViewById(id);
      if (mViewPager3 == null) {
        break missingId;
      }

      return new HomeV2PregnancyViewBinding((ConstraintLayout) rootView, mTabLayout, mViewPager3);
    }
    // getResourceName turns the int id into its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
