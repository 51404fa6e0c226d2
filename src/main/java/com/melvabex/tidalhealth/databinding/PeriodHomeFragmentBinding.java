/*
 * Holds typed references to the fifteen views of period_home_fragment under a CoordinatorLayout
 * root. They include an app bar with a collapsing toolbar, a header layout, labels, images, a
 * constraint Group, a RecyclerView and a ViewPager. inflate produces the tree and delegates to
 * bind. bind looks up each id in a fixed order and calls the private constructor only after all
 * fifteen are found. Callers therefore get either a complete binding or a NullPointerException
 * naming the first absent id.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melvabex.tidalhealth.R;

public final class PeriodHomeFragmentBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot. bind casts the view it receives to CoordinatorLayout, so
   * that must be the layout's root type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout mAppbar;

  @NonNull
  public final View mBg;

  @NonNull
  public final View mBgBottom;

  @NonNull
  public final CollapsingToolbarLayout mCollapsingToolbarLayout;

  @NonNull
  public final TextView mFlowLabel;

  @NonNull
  public final RecyclerView mGridRecyclerView;

  @NonNull
  public final ConstraintLayout mHeaderLayout;

  @NonNull
  public final ImageView mLoadingImg;

  @NonNull
  public final TextView mPeriodDesLabel;

  @NonNull
  public final ImageView mPeriodMagicSwitch;

  /**
   * Group is a ConstraintLayout helper that applies its visibility to the views it references.
   * Here it is looked up and required like any other view.
   */
  @NonNull
  public final Group mPeriodStatusGroup;

  @NonNull
  public final TextView mPeriodStatusLabel;

  @NonNull
  public final TextView mPeriodTitleLabel;

  @NonNull
  public final ViewPager mViewPager;

  /**
   * Declared as TextView, so the view with id toolbar must be a TextView or a subclass. Otherwise
   * the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final TextView toolbar;

  private PeriodHomeFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout mAppbar, @NonNull View mBg, @NonNull View mBgBottom,
      @NonNull CollapsingToolbarLayout mCollapsingToolbarLayout, @NonNull TextView mFlowLabel,
      @NonNull RecyclerView mGridRecyclerView, @NonNull ConstraintLayout mHeaderLayout,
      @NonNull ImageView mLoadingImg, @NonNull TextView mPeriodDesLabel,
      @NonNull ImageView mPeriodMagicSwitch, @NonNull Group mPeriodStatusGroup,
      @NonNull TextView mPeriodStatusLabel, @NonNull TextView mPeriodTitleLabel,
      @NonNull ViewPager mViewPager, @NonNull TextView toolbar) {
    this.rootView = rootView;
    this.mAppbar = mAppbar;
    this.mBg = mBg;
    this.mBgBottom = mBgBottom;
    this.mCollapsingToolbarLayout = mCollapsingToolbarLayout;
    this.mFlowLabel = mFlowLabel;
    this.mGridRecyclerView = mGridRecyclerView;
    this.mHeaderLayout = mHeaderLayout;
    this.mLoadingImg = mLoadingImg;
    this.mPeriodDesLabel = mPeriodDesLabel;
    this.mPeriodMagicSwitch = mPeriodMagicSwitch;
    this.mPeriodStatusGroup = mPeriodStatusGroup;
    this.mPeriodStatusLabel = mPeriodStatusLabel;
    this.mPeriodTitleLabel = mPeriodTitleLabel;
    this.mViewPager = mViewPager;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PeriodHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PeriodHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used to build layout params; attaching happens by hand below.
    // attachToParent true therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.period_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PeriodHomeFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // The first null lookup breaks out with id left at the failing id. For example, if mLoadingImg
    // is absent, the seven lookups before it succeed, id stays at R.id.mLoadingImg, and the seven
    // after it are skipped.
    missingId: {
      id = R.id.mAppbar;
      // findViewById searches rootView and its descendants. The result is cast to the declared
      // type at the assignment.
      AppBarLayout mAppbar = rootView.findViewById(id);
      if (mAppbar == null) {
        break missingId;
      }

      id = R.id.mBg;
      View mBg = rootView.findViewById(id);
      if (mBg == null) {
        break missingId;
      }

      id = R.id.mBgBottom;
      View mBgBottom = rootView.findViewById(id);
      if (mBgBottom == null) {
        break missingId;
      }

      id = R.id.mCollapsingToolbarLayout;
      CollapsingToolbarLayout mCollapsingToolbarLayout = rootView.findViewById(id);
      if (mCollapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.mFlowLabel;
      TextView mFlowLabel = rootView.findViewById(id);
      if (mFlowLabel == null) {
        break missingId;
      }

      id = R.id.mGridRecyclerView;
      RecyclerView mGridRecyclerView = rootView.findViewById(id);
      if (mGridRecyclerView == null) {
        break missingId;
      }

      id = R.id.mHeaderLayout;
      ConstraintLayout mHeaderLayout = rootView.findViewById(id);
      if (mHeaderLayout == null) {
        break missingId;
      }

      id = R.id.mLoadingImg;
      ImageView mLoadingImg = rootView.findViewById(id);
      if (mLoadingImg == null) {
        break missingId;
      }

      id = R.id.mPeriodDesLabel;
      TextView mPeriodDesLabel = rootView.findViewById(id);
      if (mPeriodDesLabel == null) {
        break missingId;
      }

      id = R.id.mPeriodMagicSwitch;
      ImageView mPeriodMagicSwitch = rootView.findViewById(id);
      if (mPeriodMagicSwitch == null) {
        break missingId;
      }

      id = R.id.mPeriodStatusGroup;
      Group mPeriodStatusGroup = rootView.findViewById(id);
      if (mPeriodStatusGroup == null) {
        break missingId;
      }

      id = R.id.mPeriodStatusLabel;
      TextView mPeriodStatusLabel = rootView.findViewById(id);
      if (mPeriodStatusLabel == null) {
        break missingId;
      }

      id = R.id.mPeriodTitleLabel;
      TextView mPeriodTitleLabel = rootView.findViewById(id);
      if (mPeriodTitleLabel == null) {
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

      // Arguments follow the constructor's parameter order, which is alphabetical by field name.
      // Many parameters share a type, such as the five TextViews, so swapping two would still
      // compile but would wire the wrong views.
      return new PeriodHomeFragmentBinding((CoordinatorLayout) rootView, mAppbar, mBg, mBgBottom,
          mCollapsingToolbarLayout, mFlowLabel, mGridRecyclerView, mHeaderLayout, mLoadingImg,
          mPeriodDesLabel, mPeriodMagicSwitch, mPeriodStatusGroup, mPeriodStatusLabel,
          mPeriodTitleLabel, mViewPager, toolbar);
    }
    // getResourceName yields the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
