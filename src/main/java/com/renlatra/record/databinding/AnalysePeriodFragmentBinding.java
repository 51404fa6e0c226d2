/*
 * Wraps the view tree of the analyse_period_fragment layout so callers reach its bar chart, icons,
 * four PeriodCardView cards and text views through typed final fields instead of repeated lookups.
 * Either inflate overload builds the tree and hands it to bind. bind finds each required child by
 * id in a fixed order and builds the instance through the private constructor. bind can also be
 * called directly on a tree that is already inflated. The root must be a NestedScrollView, and
 * every field points into the same tree that getRoot returns.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.renlatra.record.R;
import com.renlatra.record.analyse.widget.PeriodCardView;

public final class AnalysePeriodFragmentBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot with its concrete
   * NestedScrollView type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final ImageView imgIconDate;

  @NonNull
  public final ImageView imgIconDuration;

  @NonNull
  public final ImageView imgIconFlow;

  @NonNull
  public final ImageView imgIconNormalAll;

  @NonNull
  public final ImageView imgIconPain;

  @NonNull
  public final LinearLayout llCharTop;

  @NonNull
  public final PeriodCardView pvAnalyseDate;

  @NonNull
  public final PeriodCardView pvAnalyseDuration;

  @NonNull
  public final PeriodCardView pvAnalyseFlow;

  @NonNull
  public final PeriodCardView pvAnalysePain;

  @NonNull
  public final TextView tvAnalyseDesc;

  @NonNull
  public final AppCompatTextView tvAnalyseResult;

  @NonNull
  public final TextView tvPeriodChartTitle;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private AnalysePeriodFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull BarChart chart, @NonNull ImageView imgIconDate, @NonNull ImageView imgIconDuration,
      @NonNull ImageView imgIconFlow, @NonNull ImageView imgIconNormalAll,
      @NonNull ImageView imgIconPain, @NonNull LinearLayout llCharTop,
      @NonNull PeriodCardView pvAnalyseDate, @NonNull PeriodCardView pvAnalyseDuration,
      @NonNull PeriodCardView pvAnalyseFlow, @NonNull PeriodCardView pvAnalysePain,
      @NonNull TextView tvAnalyseDesc, @NonNull AppCompatTextView tvAnalyseResult,
      @NonNull TextView tvPeriodChartTitle) {
    this.rootView = rootView;
    this.chart = chart;
    this.imgIconDate = imgIconDate;
    this.imgIconDuration = imgIconDuration;
    this.imgIconFlow = imgIconFlow;
    this.imgIconNormalAll = imgIconNormalAll;
    this.imgIconPain = imgIconPain;
    this.llCharTop = llCharTop;
    this.pvAnalyseDate = pvAnalyseDate;
    this.pvAnalyseDuration = pvAnalyseDuration;
    this.pvAnalyseFlow = pvAnalyseFlow;
    this.pvAnalysePain = pvAnalysePain;
    this.tvAnalyseDesc = tvAnalyseDesc;
    this.tvAnalyseResult = tvAnalyseResult;
    this.tvPeriodChartTitle = tvPeriodChartTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysePeriodFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; with a null parent the inflater has no container to
    // build layout params from, so the root's own layout_width and layout_height are not applied
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysePeriodFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, but it still receives the parent so the root gets
    // layout params generated for that parent; any attach is done by hand below.
    View root = inflater.inflate(R.layout.analyse_period_fragment, parent, false);
    // When attachToParent is true the parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysePeriodFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the order below and stop at the first null, so only that one id is reported;
    // for example, if chart is found but img_icon_date is absent, id still holds
    // R.id.img_icon_date when the break runs and the message names that entry.
    missingId: {
      id = R.id.chart;
      // Each result is assigned to its declared type, so a view of another class under the same id
      // raises ClassCastException here rather than the missing-view error.
      BarChart chart = rootView.findViewById(id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.img_icon_date;
      ImageView imgIconDate = rootView.findViewById(id);
      if (imgIconDate == null) {
        break missingId;
      }

      id = R.id.img_icon_duration;
      ImageView imgIconDuration = rootView.findViewById(id);
      if (imgIconDuration == null) {
        break missingId;
      }

      id = R.id.img_icon_flow;
      ImageView imgIconFlow = rootView.findViewById(id);
      if (imgIconFlow == null) {
        break missingId;
      }

      id = R.id.img_icon_normal_all;
      ImageView imgIconNormalAll = rootView.findViewById(id);
      if (imgIconNormalAll == null) {
        break missingId;
      }

      id = R.id.img_icon_pain;
      ImageView imgIconPain = rootView.findViewById(id);
      if (imgIconPain == null) {
        break missingId;
      }

      id = R.id.ll_char_top;
      LinearLayout llCharTop = rootView.findViewById(id);
      if (llCharTop == null) {
        break missingId;
      }

      id = R.id.pv_analyse_date;
      PeriodCardView pvAnalyseDate = rootView.findViewById(id);
      if (pvAnalyseDate == null) {
        break missingId;
      }

      id = R.id.pv_analyse_duration;
      PeriodCardView pvAnalyseDuration = rootView.findViewById(id);
      if (pvAnalyseDuration == null) {
        break missingId;
      }

      id = R.id.pv_analyse_flow;
      PeriodCardView pvAnalyseFlow = rootView.findViewById(id);
      if (pvAnalyseFlow == null) {
        break missingId;
      }

      id = R.id.pv_analyse_pain;
      PeriodCardView pvAnalysePain = rootView.findViewById(id);
      if (pvAnalysePain == null) {
        break missingId;
      }

      id = R.id.tv_analyse_desc;
      TextView tvAnalyseDesc = rootView.findViewById(id);
      if (tvAnalyseDesc == null) {
        break missingId;
      }

      id = R.id.tv_analyse_result;
      AppCompatTextView tvAnalyseResult = rootView.findViewById(id);
      if (tvAnalyseResult == null) {
        break missingId;
      }

      id = R.id.tv_period_chart_title;
      TextView tvPeriodChartTitle = rootView.findViewById(id);
      if (tvPeriodChartTitle == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the view
      // passed in is not a NestedScrollView.
      return new AnalysePeriodFragmentBinding((NestedScrollView) rootView, chart, imgIconDate,
          imgIconDuration, imgIconFlow, imgIconNormalAll, imgIconPain, llCharTop, pvAnalyseDate,
          pvAnalyseDuration, pvAnalyseFlow, pvAnalysePain, tvAnalyseDesc, tvAnalyseResult,
          tvPeriodChartTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // and throws Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required id fails here at bind time, not later at a field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
