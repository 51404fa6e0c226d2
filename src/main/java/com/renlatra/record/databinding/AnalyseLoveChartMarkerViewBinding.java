/*
 * Wraps the analyse_love_chart_marker_view layout, whose root TextView doubles as the single bound
 * view tvMarker. Both inflate methods pass the inflated root to bind, which needs no ID lookup.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlatra.record.R;

public final class AnalyseLoveChartMarkerViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvMarker;

  private AnalyseLoveChartMarkerViewBinding(@NonNull TextView rootView,
      @NonNull TextView tvMarker) {
    this.rootView = rootView;
    this.tvMarker = tvMarker;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyseLoveChartMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyseLoveChartMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.analyse_love_chart_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalyseLoveChartMarkerViewBinding bind(@NonNull View rootView) {
    // With no findViewById call to fail on a null root, the null case is checked explicitly and
    // reported as "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object fills both root and tvMarker. Passing a view that is not a TextView throws
    // ClassCastException here.
    TextView tvMarker = (TextView) rootView;

    return new AnalyseLoveChartMarkerViewBinding((TextView) rootView, tvMarker);
  }
}
