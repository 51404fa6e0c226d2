/*
 * Gives typed access to the analyse_navi_title_view layout: a ConstraintLayout root with an
 * indicator ImageView and an AppCompatTextView title. The inflate methods inflate the layout and
 * pass the root to bind. bind resolves iv_indicator and then tv_navi_title, building the binding
 * only when both are present and otherwise throwing NullPointerException naming the missing
 * resource.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlatra.record.R;

public final class AnalyseNaviTitleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final AppCompatTextView tvNaviTitle;

  private AnalyseNaviTitleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIndicator, @NonNull AppCompatTextView tvNaviTitle) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.tvNaviTitle = tvNaviTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyseNaviTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyseNaviTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation does not attach, so parent only supplies layout params. The explicit addView that
    // follows requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.analyse_navi_title_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalyseNaviTitleViewBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup, so a failed one is reported by its resource name. If
    // iv_indicator is missing, the block exits before tv_navi_title is searched.
    missingId: {
      id = R.id.iv_indicator;
      ImageView ivIndicator = rootView.findViewById(id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.tv_navi_title;
      // The title is typed as AppCompatTextView. A view under tv_navi_title that is only a plain
      // TextView throws ClassCastException on this assignment.
      AppCompatTextView tvNaviTitle = rootView.findViewById(id);
      if (tvNaviTitle == null) {
        break missingId;
      }

      return new AnalyseNaviTitleViewBinding((ConstraintLayout) rootView, ivIndicator, tvNaviTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
