/*
 * Gives typed access to the views of the analyse_activity_main layout. Its FrameLayout root holds,
 * among others, two line charts, two CircularProgressView widgets, a NestedScrollView, a
 * SwipeRefreshLayout and a LoadingView. The inflate overloads create the view tree and pass its
 * root to bind, which resolves every required id in declaration order; the private constructor
 * then stores the references in public final fields. If any lookup returns null, no binding is
 * built and bind throws a NullPointerException carrying the resource name of the first absent id.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.vallaren.widget.loading.LoadingView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.zalroren.CustomFontTextView;
import com.renlatra.record.R;
import com.renlatra.record.analyse.widget.CircularProgressView;

public final class AnalyseActivityMainBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. bind casts the incoming view to FrameLayout
   * when it constructs the binding.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView adBg1;

  @NonNull
  public final ImageView adBg2;

  @NonNull
  public final TextView barText;

  @NonNull
  public final QMUIConstraintLayout clLove;

  @NonNull
  public final QMUIConstraintLayout clPeriod;

  @NonNull
  public final FrameLayout flLove;

  @NonNull
  public final FrameLayout flPeriod;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivTop;

  /**
   * line and line1 are typed as plain View, so the layout may use any widget class for them; their
   * lookups can fail only when the id is absent.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llCycle;

  @NonNull
  public final LinearLayout llEasyLove;

  @NonNull
  public final LinearLayout llLove;

  @NonNull
  public final LinearLayout llLoveCount;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llPeriod;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final LoadingView mLoadingView;

  @NonNull
  public final LineChart mpTemperature;

  @NonNull
  public final LineChart mpWeight;

  @NonNull
  public final CircularProgressView progress;

  @NonNull
  public final CircularProgressView progress1;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final SwipeRefreshLayout srlContent;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCycleDate;

  @NonNull
  public final TextView tvEasyLove;

  /**
   * Declared TextView here, while the love binding declares a field of the same name as
   * CustomFontTextView. The two bindings expect different classes for the same id name, and each
   * checks it only against the tree it searches.
   */
  @NonNull
  public final TextView tvLoveCount;

  @NonNull
  public final TextView tvLoveDate;

  @NonNull
  public final CustomFontTextView tvLoveProg;

  @NonNull
  public final CustomFontTextView tvPeriod;

  @NonNull
  public final TextView tvPeriodDate;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWeight;

  /**
   * Takes every view already resolved, in the order used by the call at the end of bind. Many
   * parameters share a type such as TextView or LinearLayout, so swapping two of them would still
   * compile and would silently store the wrong views.
   */
  private AnalyseActivityMainBinding(@NonNull FrameLayout rootView, @NonNull ImageView adBg1,
      @NonNull ImageView adBg2, @NonNull TextView barText,
      @NonNull QMUIConstraintLayout clLove, @NonNull QMUIConstraintLayout clPeriod,
      @NonNull FrameLayout flLove, @NonNull FrameLayout flPeriod, @NonNull FrameLayout flTitle,
      @NonNull ImageView icBack, @NonNull ImageView ivTop, @NonNull View line,
      @NonNull View line1, @NonNull LinearLayout llCycle, @NonNull LinearLayout llEasyLove,
      @NonNull LinearLayout llLove, @NonNull LinearLayout llLoveCount,
      @NonNull LinearLayout llParent, @NonNull LinearLayout llPeriod,
      @NonNull LinearLayout llStart, @NonNull LoadingView mLoadingView,
      @NonNull LineChart mpTemperature, @NonNull LineChart mpWeight,
      @NonNull CircularProgressView progress, @NonNull CircularProgressView progress1,
      @NonNull NestedScrollView scrollView, @NonNull SwipeRefreshLayout srlContent,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvCycleDate,
      @NonNull TextView tvEasyLove, @NonNull TextView tvLoveCount, @NonNull TextView tvLoveDate,
      @NonNull CustomFontTextView tvLoveProg, @NonNull CustomFontTextView tvPeriod,
      @NonNull TextView tvPeriodDate, @NonNull TextView tvStartDate,
      @NonNull TextView tvTemperature, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.adBg1 = adBg1;
    this.adBg2 = adBg2;
    this.barText = barText;
    this.clLove = clLove;
    this.clPeriod = clPeriod;
    this.flLove = flLove;
    this.flPeriod = flPeriod;
    this.flTitle = flTitle;
    this.icBack = icBack;
    this.ivTop = ivTop;
    this.line = line;
    this.line1 = line1;
    this.llCycle = llCycle;
    this.llEasyLove = llEasyLove;
    this.llLove = llLove;
    this.llLoveCount = llLoveCount;
    this.llParent = llParent;
    this.llPeriod = llPeriod;
    this.llStart = llStart;
    this.mLoadingView = mLoadingView;
    this.mpTemperature = mpTemperature;
    this.mpWeight = mpWeight;
    this.progress = progress;
    this.progress1 = progress1;
    this.scrollView = scrollView;
    this.srlContent = srlContent;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCycleDate = tvCycleDate;
    this.tvEasyLove = tvEasyLove;
    this.tvLoveCount = tvLoveCount;
    this.tvLoveDate = tvLoveDate;
    this.tvLoveProg = tvLoveProg;
    this.tvPeriod = tvPeriod;
    this.tvPeriodDate = tvPeriodDate;
    this.tvStartDate = tvStartDate;
    this.tvTemperature = tvTemperature;
    this.tvWeight = tvWeight;
  }

  /**
   * Returns the FrameLayout passed to bind; every public field lies within this tree, since each
   * was found by searching from it.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false). The tree is created detached and without
   * parent-derived layout parameters, so the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static AnalyseActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyseActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false whatever attachToParent says, and attaching is done by the
    // explicit addView below. With a true attachToRoot the inflater would return the parent,
    // whereas here bind always receives the inflated root.
    View root = inflater.inflate(R.layout.analyse_activity_main, parent, false);
    if (attachToParent) {
      // addView keeps the layout parameters the inflater generated from parent, because parent was
      // passed to inflate above. A null parent here throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses findViewById, which searches rootView and its descendants. The generic result is cast to
   * each local's declared type at assignment, so a view of the wrong class throws
   * ClassCastException there and never reaches the missing-id message.
   */
  @NonNull
  public static AnalyseActivityMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The label and the shared id variable replace a separate error branch per field. Every lookup
    // writes id before searching, each failure breaks out with that id intact, and only the code
    // after the block turns it into an exception.
    missingId: {
      id = R.id.ad_bg1;
      ImageView adBg1 = rootView.findViewById(id);
      if (adBg1 == null) {
        break missingId;
      }

      id = R.id.ad_bg2;
      ImageView adBg2 = rootView.findViewById(id);
      if (adBg2 == null) {
        break missingId;
      }

      id = R.id.bar_text;
      TextView barText = rootView.findViewById(id);
      if (barText == null) {
        break missingId;
      }

      id = R.id.cl_love;
      QMUIConstraintLayout clLove = rootView.findViewById(id);
      if (clLove == null) {
        break missingId;
      }

      id = R.id.cl_period;
      QMUIConstraintLayout clPeriod = rootView.findViewById(id);
      if (clPeriod == null) {
        break missingId;
      }

      id = R.id.fl_love;
      FrameLayout flLove = rootView.findViewById(id);
      if (flLove == null) {
        break missingId;
      }

      id = R.id.fl_period;
      FrameLayout flPeriod = rootView.findViewById(id);
      if (flPeriod == null) {
        break missingId;
      }

      id = R.id.fl_title;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.iv_top;
      ImageView ivTop = rootView.findViewById(id);
      if (ivTop == null) {
        break missingId;
      }

      // Ordering example: if both R.id.line and R.id.tv_weight were absent, the block exits here
      // with id equal to R.id.line, so only line is reported; tv_weight would be reported only
      // once line is present.
      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.ll_cycle;
      LinearLayout llCycle = rootView.findViewById(id);
      if (llCycle == null) {
        break missingId;
      }

      id = R.id.ll_easy_love;
      LinearLayout llEasyLove = rootView.findViewById(id);
      if (llEasyLove == null) {
        break missingId;
      }

      id = R.id.ll_love;
      LinearLayout llLove = rootView.findViewById(id);
      if (llLove == null) {
        break missingId;
      }

      id = R.id.ll_love_count;
      LinearLayout llLoveCount = rootView.findViewById(id);
      if (llLoveCount == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.ll_period;
      LinearLayout llPeriod = rootView.findViewById(id);
      if (llPeriod == null) {
        break missingId;
      }

      id = R.id.ll_start;
      LinearLayout llStart = rootView.findViewById(id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.mLoadingView;
      LoadingView mLoadingView = rootView.findViewById(id);
      if (mLoadingView == null) {
        break missingId;
      }

      id = R.id.mp_temperature;
      LineChart mpTemperature = rootView.findViewById(id);
      if (mpTemperature == null) {
        break missingId;
      }

      id = R.id.mp_weight;
      LineChart mpWeight = rootView.findViewById(id);
      if (mpWeight == null) {
        break missingId;
      }

      // progress and progress1 are cast to the project's CircularProgressView, so the views with
      // these ids must be that class or a subclass.
      id = R.id.progress;
      CircularProgressView progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress1;
      CircularProgressView progress1 = rootView.findViewById(id);
      if (progress1 == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.srl_content;
      SwipeRefreshLayout srlContent = rootView.findViewById(id);
      if (srlContent == null) {
        break missingId;
      }

      // R ids are shared across layouts, so R.id.tv1 here is the same constant the love binding
      // uses; which view it resolves to depends only on the tree being searched.
      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_cycle_date;
      TextView tvCycleDate = rootView.findViewById(id);
      if (tvCycleDate == null) {
        break missingId;
      }

      id = R.id.tv_easy_love;
      TextView tvEasyLove = rootView.findViewById(id);
      if (tvEasyLove == null) {
        break missingId;
      }

      id = R.id.tv_love_count;
      TextView tvLoveCount = rootView.findViewById(id);
      if (tvLoveCount == null) {
        break missingId;
      }

      id = R.id.tv_love_date;
      TextView tvLoveDate = rootView.findViewById(id);
      if (tvLoveDate == null) {
        break missingId;
      }

      id = R.id.tv_love_prog;
      CustomFontTextView tvLoveProg = rootView.findViewById(id);
      if (tvLoveProg == null) {
        break missingId;
      }

      id = R.id.tv_period;
      CustomFontTextView tvPeriod = rootView.findViewById(id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_period_date;
      TextView tvPeriodDate = rootView.findViewById(id);
      if (tvPeriodDate == null) {
        break missingId;
      }

      id = R.id.tv_start_date;
      TextView tvStartDate = rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tv_weight;
      TextView tvWeight = rootView.findViewById(id);
      if (tvWeight == null) {
        break missingId;
      }

      // Reached only after the last lookup, tv_weight, succeeds. The root itself is checked only
      // by this cast, so a root that is not a FrameLayout throws ClassCastException even when
      // every child was found.
      return new AnalyseActivityMainBinding((FrameLayout) rootView, adBg1, adBg2, barText, clLove,
          clPeriod, flLove, flPeriod, flTitle, icBack, ivTop, line, line1, llCycle, llEasyLove,
          llLove, llLoveCount, llParent, llPeriod, llStart, mLoadingView, mpTemperature, mpWeight,
          progress, progress1, scrollView, srlContent, tv1, tv2, tvCycleDate, tvEasyLove,
          tvLoveCount, tvLoveDate, tvLoveProg, tvPeriod, tvPeriodDate, tvStartDate, tvTemperature,
          tvWeight);
    }
    // Resolves the failing numeric id to its resource name, for the example above one ending in
    // id/line. If the id is unknown to these resources, getResourceName throws
    // Resources.NotFoundException and the message below is never built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
