/*
 * Holds typed references to the views of the fragment_home_analyse layout, so callers reach them
 * without repeated lookups. A caller gets an instance from one of the inflate overloads, which
 * build the view tree and hand it to bind, or calls bind directly on a tree inflated elsewhere.
 * bind looks up each required child by id in a fixed order. It builds the object only once every
 * lookup has succeeded, and the first id that finds nothing ends the process with an exception.
 * All fields are final, so the references stay fixed for the life of the instance.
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

public final class FragmentHomeAnalyseBinding implements ViewBinding {
  /**
   * Top of the inflated tree and the value getRoot returns; bind fills it by casting the view it
   * was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final LineChart mpTemperature;

  @NonNull
  public final LineChart mpWeight;

  @NonNull
  public final SwipeRefreshLayout srlContent;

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
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private FragmentHomeAnalyseBinding(@NonNull LinearLayout rootView, @NonNull Button btCheckDetail,
      @NonNull Button btExportReport, @NonNull ImageView ivJqLength,
      @NonNull ImageView ivSlzqLength, @NonNull LinearLayout llParent,
      @NonNull LineChart mpTemperature, @NonNull LineChart mpWeight,
      @NonNull SwipeRefreshLayout srlContent, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvJqLength, @NonNull TextView tvSlzqLength,
      @NonNull TextView tvTemperature, @NonNull TextView tvWeight, @NonNull View vCenter) {
    this.rootView = rootView;
    this.btCheckDetail = btCheckDetail;
    this.btExportReport = btExportReport;
    this.ivJqLength = ivJqLength;
    this.ivSlzqLength = ivSlzqLength;
    this.llParent = llParent;
    this.mpTemperature = mpTemperature;
    this.mpWeight = mpWeight;
    this.srlContent = srlContent;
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

  /**
   * Inflates without a container: the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  @NonNull
  public static FragmentHomeAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added to parent by hand afterwards.
   * parent is still passed so the inflater can build layout params for the root from it. When
   * attachToParent is true, parent must not be null, because addView is then called on it.
   */
  @NonNull
  public static FragmentHomeAnalyseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_analyse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is missing the exception is thrown while the root
    // is already a child of parent.
    return bind(root);
  }

  /**
   * Fills every field by searching rootView and its descendants by id. id always holds the id of
   * the lookup in progress, so a break out of the labelled block leaves it naming the view that
   * was not found. Example: if bt_check_detail is found but bt_export_report is not, id still
   * equals R.id.bt_export_report at the break, and the exception message names that resource.
   */
  @NonNull
  public static FragmentHomeAnalyseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // Reached only when all fifteen lookups return non-null. The root is cast to LinearLayout
      // here, so a layout whose top element has another type fails with ClassCastException instead
      // of the missing-view message.
      return new FragmentHomeAnalyseBinding((LinearLayout) rootView, btCheckDetail, btExportReport,
          ivJqLength, ivSlzqLength, llParent, mpTemperature, mpWeight, srlContent, tv1, tv2,
          tvJqLength, tvSlzqLength, tvTemperature, tvWeight, vCenter);
    }
    // Turns the numeric id into its full resource name for the message; this runs only on the
    // failure path, after a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
