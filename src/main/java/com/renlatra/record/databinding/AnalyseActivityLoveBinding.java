/*
 * Wraps the view tree of the analyse_activity_love layout, giving typed, named access to a chart,
 * a refresh container, text views and plain marker views under a LinearLayout root. Both inflate
 * overloads inflate the layout without attaching it, add it to a parent only when asked, and then
 * hand the root to bind. bind looks up each required id in a fixed order. It then either builds an
 * instance through the private constructor or throws a NullPointerException naming the first id it
 * could not find, so any instance that exists holds a reference for every field.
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
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.zalroren.CustomFontTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renlatra.record.R;

public final class AnalyseActivityLoveBinding implements ViewBinding {
  /**
   * Root of the inflated layout. bind casts the view it receives to LinearLayout, so a root of any
   * other class fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIConstraintLayout clChart;

  @NonNull
  public final ImageView ivProbability;

  @NonNull
  public final QMUILinearLayout llLoveCount;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  @NonNull
  public final LineChart mpLineChart;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvAnalyse;

  @NonNull
  public final TextView tvEasy;

  @NonNull
  public final CustomFontTextView tvEasyLoveCount;

  @NonNull
  public final TextView tvEasyLoveCountTile;

  @NonNull
  public final CustomFontTextView tvLoveCount;

  @NonNull
  public final TextView tvLoveCountTile;

  @NonNull
  public final TextView tvPeriod;

  @NonNull
  public final CustomFontTextView tvProbability;

  @NonNull
  public final TextView tvProbabilityTile;

  @NonNull
  public final TextView tvSafe;

  @NonNull
  public final TextView tvTile;

  /**
   * viewEasy, viewPeriod and viewSafe are typed as plain View, so the layout may use any widget
   * class for these ids; their lookups fail only when the id is absent.
   */
  @NonNull
  public final View viewEasy;

  @NonNull
  public final View viewPeriod;

  @NonNull
  public final View viewSafe;

  /**
   * Private so that bind is the only way to create an instance; it stores the references without
   * checking them and relies on bind having rejected every null.
   */
  private AnalyseActivityLoveBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIConstraintLayout clChart, @NonNull ImageView ivProbability,
      @NonNull QMUILinearLayout llLoveCount, @NonNull SmartRefreshLayout mSmartRefreshLayout,
      @NonNull LineChart mpLineChart, @NonNull TextView tv1, @NonNull TextView tvAnalyse,
      @NonNull TextView tvEasy, @NonNull CustomFontTextView tvEasyLoveCount,
      @NonNull TextView tvEasyLoveCountTile, @NonNull CustomFontTextView tvLoveCount,
      @NonNull TextView tvLoveCountTile, @NonNull TextView tvPeriod,
      @NonNull CustomFontTextView tvProbability, @NonNull TextView tvProbabilityTile,
      @NonNull TextView tvSafe, @NonNull TextView tvTile, @NonNull View viewEasy,
      @NonNull View viewPeriod, @NonNull View viewSafe) {
    this.rootView = rootView;
    this.clChart = clChart;
    this.ivProbability = ivProbability;
    this.llLoveCount = llLoveCount;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
    this.mpLineChart = mpLineChart;
    this.tv1 = tv1;
    this.tvAnalyse = tvAnalyse;
    this.tvEasy = tvEasy;
    this.tvEasyLoveCount = tvEasyLoveCount;
    this.tvEasyLoveCountTile = tvEasyLoveCountTile;
    this.tvLoveCount = tvLoveCount;
    this.tvLoveCountTile = tvLoveCountTile;
    this.tvPeriod = tvPeriod;
    this.tvProbability = tvProbability;
    this.tvProbabilityTile = tvProbabilityTile;
    this.tvSafe = tvSafe;
    this.tvTile = tvTile;
    this.viewEasy = viewEasy;
    this.viewPeriod = viewPeriod;
    this.viewSafe = viewSafe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater builds no parent-derived layout parameters for the
   * root and attaches it nowhere; the caller must place getRoot() into a hierarchy itself.
   */
  @NonNull
  public static AnalyseActivityLoveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyseActivityLoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.analyse_activity_love, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, otherwise this call throws
      // NullPointerException. The view is added before bind runs, so if a required id is missing
      // the root is already inside the parent when the exception propagates.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalyseActivityLoveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // Each step writes id before the lookup that reads it. After a break, id therefore still
      // names the view that was not found, which is what the code after the block reports.
      id = R.id.cl_chart;
      QMUIConstraintLayout clChart = rootView.findViewById(id);
      if (clChart == null) {
        break missingId;
      }

      id = R.id.iv_probability;
      ImageView ivProbability = rootView.findViewById(id);
      if (ivProbability == null) {
        break missingId;
      }

      id = R.id.ll_love_count;
      QMUILinearLayout llLoveCount = rootView.findViewById(id);
      if (llLoveCount == null) {
        break missingId;
      }

      id = R.id.mSmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = rootView.findViewById(id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.mp_line_chart;
      LineChart mpLineChart = rootView.findViewById(id);
      if (mpLineChart == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_analyse;
      TextView tvAnalyse = rootView.findViewById(id);
      if (tvAnalyse == null) {
        break missingId;
      }

      id = R.id.tv_easy;
      TextView tvEasy = rootView.findViewById(id);
      if (tvEasy == null) {
        break missingId;
      }

      id = R.id.tv_easy_love_count;
      CustomFontTextView tvEasyLoveCount = rootView.findViewById(id);
      if (tvEasyLoveCount == null) {
        break missingId;
      }

      id = R.id.tv_easy_love_count_tile;
      TextView tvEasyLoveCountTile = rootView.findViewById(id);
      if (tvEasyLoveCountTile == null) {
        break missingId;
      }

      id = R.id.tv_love_count;
      CustomFontTextView tvLoveCount = rootView.findViewById(id);
      if (tvLoveCount == null) {
        break missingId;
      }

      id = R.id.tv_love_count_tile;
      TextView tvLoveCountTile = rootView.findViewById(id);
      if (tvLoveCountTile == null) {
        break missingId;
      }

      // Example: if every view through tv_love_count_tile is found but tv_period is absent, the
      // block breaks here with id equal to R.id.tv_period, and the lookups from tv_probability
      // onward never run.
      id = R.id.tv_period;
      TextView tvPeriod = rootView.findViewById(id);
      if (tvPeriod == null) {
        break missingId;
      }

      id = R.id.tv_probability;
      CustomFontTextView tvProbability = rootView.findViewById(id);
      if (tvProbability == null) {
        break missingId;
      }

      id = R.id.tv_probability_tile;
      TextView tvProbabilityTile = rootView.findViewById(id);
      if (tvProbabilityTile == null) {
        break missingId;
      }

      id = R.id.tv_safe;
      TextView tvSafe = rootView.findViewById(id);
      if (tvSafe == null) {
        break missingId;
      }

      id = R.id.tv_tile;
      TextView tvTile = rootView.findViewById(id);
      if (tvTile == null) {
        break missingId;
      }

      id = R.id.view_easy;
      View viewEasy = rootView.findViewById(id);
      if (viewEasy == null) {
        break missingId;
      }

      id = R.id.view_period;
      View viewPeriod = rootView.findViewById(id);
      if (viewPeriod == null) {
        break missingId;
      }

      id = R.id.view_safe;
      View viewSafe = rootView.findViewById(id);
      if (viewSafe == null) {
        break missingId;
      }

      // Reached only when every lookup above succeeded, so none of these arguments is null.
      return new AnalyseActivityLoveBinding((LinearLayout) rootView, clChart, ivProbability,
          llLoveCount, mSmartRefreshLayout, mpLineChart, tv1, tvAnalyse, tvEasy,
          tvEasyLoveCount, tvEasyLoveCountTile, tvLoveCount, tvLoveCountTile, tvPeriod,
          tvProbability, tvProbabilityTile, tvSafe, tvTile, viewEasy, viewPeriod, viewSafe);
    }
    // getResourceName turns the numeric id into its full resource name of the form
    // package:id/entry, for the case above one ending in id/tv_period. It throws
    // Resources.NotFoundException instead if the id is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
