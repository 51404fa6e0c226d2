/*
 * Binds the views of the activity_analyse layout to typed fields. Both inflate methods build the
 * tree from that layout and hand its root to bind, which finds each of eighteen required views by
 * id, in the order the fields are declared, and passes them to the private constructor. The views
 * include two buttons, two line charts, a swipe-refresh container, six text views, two image
 * views, three linear layouts and two plain views. A returned instance has every field set,
 * because bind throws on the first missing id instead of returning.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.melvabex.tidalhealth.R;

public final class ActivityAnalyseBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; bind casts the view it is given to LinearLayout, so the
   * root of activity_analyse must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout analyseCycle;

  @NonNull
  public final Button btCheckDetail;

  @NonNull
  public final Button btExportReport;

  @NonNull
  public final ImageView ivJqLength;

  @NonNull
  public final ImageView ivSlzqLength;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final LinearLayout llTopbar;

  @NonNull
  public final LineChart mpTemperature;

  @NonNull
  public final LineChart mpWeight;

  @NonNull
  public final SwipeRefreshLayout srlContent;

  /**
   * Held as a plain View rather than wrapped in a nested binding, so none of its children are
   * bound here.
   */
  @NonNull
  public final View topbar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvJqLength;

  @NonNull
  public final TextView tvSlzqLength;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvWeight;

  @NonNull
  public final View vCenter;

  /**
   * Only bind calls this. Several parameters share a type, so swapping two of them, for example
   * tv1 and tv2 or the two line charts, would still compile but leave fields pointing at the wrong
   * views.
   */
  private ActivityAnalyseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout analyseCycle, @NonNull Button btCheckDetail,
      @NonNull Button btExportReport, @NonNull ImageView ivJqLength,
      @NonNull ImageView ivSlzqLength, @NonNull LinearLayout llParent,
      @NonNull LinearLayout llTopbar, @NonNull LineChart mpTemperature,
      @NonNull LineChart mpWeight, @NonNull SwipeRefreshLayout srlContent, @NonNull View topbar,
      @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvJqLength,
      @NonNull TextView tvSlzqLength, @NonNull TextView tvTemperature, @NonNull TextView tvWeight,
      @NonNull View vCenter) {
    this.rootView = rootView;
    this.analyseCycle = analyseCycle;
    this.btCheckDetail = btCheckDetail;
    this.btExportReport = btExportReport;
    this.ivJqLength = ivJqLength;
    this.ivSlzqLength = ivSlzqLength;
    this.llParent = llParent;
    this.llTopbar = llTopbar;
    this.mpTemperature = mpTemperature;
    this.mpWeight = mpWeight;
    this.srlContent = srlContent;
    this.topbar = topbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvJqLength = tvJqLength;
    this.tvSlzqLength = tvSlzqLength;
    this.tvTemperature = tvTemperature;
    this.tvWeight = tvWeight;
    this.vCenter = vCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent container, so the root has no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params shape the root; attaching is left to addView,
    // because inflate with attach set to true would return the parent instead of the root. If
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_analyse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnalyseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup follows the same pattern: store the id, search the tree, and on a null result
    // break out of the block with that id still in place. No partial object is built; the
    // constructor runs only after all eighteen lookups succeed.
    missingId: {
      id = R.id.analyse_cycle;
      LinearLayout analyseCycle = rootView.findViewById(id);
      if (analyseCycle == null) {
        break missingId;
      }

      id = R.id.bt_check_detail;
      Button btCheckDetail = rootView.findViewById(id);
      if (btCheckDetail == null) {
        break missingId;
      }

      id = R.id.bt_export_report;
      Button btExportReport = rootView.findViewById(id);
      if (btExportReport == null) {
        break missingId;
      }

      id = R.id.iv_jq_length;
      ImageView ivJqLength = rootView.findViewById(id);
      if (ivJqLength == null) {
        break missingId;
      }

      id = R.id.iv_slzq_length;
      ImageView ivSlzqLength = rootView.findViewById(id);
      if (ivSlzqLength == null) {
        break missingId;
      }

      id = R.id.ll_parent;
      LinearLayout llParent = rootView.findViewById(id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.ll_topbar;
      LinearLayout llTopbar = rootView.findViewById(id);
      if (llTopbar == null) {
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

      id = R.id.srl_content;
      SwipeRefreshLayout srlContent = rootView.findViewById(id);
      if (srlContent == null) {
        break missingId;
      }

      // Found as a plain View, so any kind of view with this id passes the check.
      id = R.id.topbar;
      View topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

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

      id = R.id.tv_jq_length;
      TextView tvJqLength = rootView.findViewById(id);
      if (tvJqLength == null) {
        break missingId;
      }

      id = R.id.tv_slzq_length;
      TextView tvSlzqLength = rootView.findViewById(id);
      if (tvSlzqLength == null) {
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

      id = R.id.v_center;
      View vCenter = rootView.findViewById(id);
      if (vCenter == null) {
        break missingId;
      }

      // Arguments must stay in the constructor's parameter order.
      return new ActivityAnalyseBinding((LinearLayout) rootView, analyseCycle, btCheckDetail,
          btExportReport, ivJqLength, ivSlzqLength, llParent, llTopbar, mpTemperature, mpWeight,
          srlContent, topbar, tv1, tv2, tvJqLength, tvSlzqLength, tvTemperature, tvWeight, vCenter);
    }
    // For example, if mp_weight is absent, the lookups through mp_temperature succeed, the break
    // leaves id equal to R.id.mp_weight, and the message ends in its full resource name, of the
    // form package:id/mp_weight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
