/*
 * Binds the analyse_layout_period_empty layout: a LinearLayout root holding a detail TextView, an
 * ImageView and an add-record TextView. The inflate methods inflate the layout and hand the root
 * to bind. bind looks up empty_view_detail, iv_content and tv_add_period_record in that order. It
 * returns a binding only when all three exist, and otherwise throws NullPointerException carrying
 * the missing ID's resource name.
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

import com.renlatra.record.R;

public final class AnalyseLayoutPeriodEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView emptyViewDetail;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final TextView tvAddPeriodRecord;

  private AnalyseLayoutPeriodEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull TextView emptyViewDetail, @NonNull ImageView ivContent,
      @NonNull TextView tvAddPeriodRecord) {
    this.rootView = rootView;
    this.emptyViewDetail = emptyViewDetail;
    this.ivContent = ivContent;
    this.tvAddPeriodRecord = tvAddPeriodRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyseLayoutPeriodEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyseLayoutPeriodEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is done unattached, using the parent only for layout params. The layout is then
    // added explicitly when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.analyse_layout_period_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalyseLayoutPeriodEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so the code after the block can name the failing
    // view. If, say, iv_content is absent, id equals R.id.iv_content, and tv_add_period_record is
    // not looked up at all.
    missingId: {
      id = R.id.empty_view_detail;
      TextView emptyViewDetail = rootView.findViewById(id);
      if (emptyViewDetail == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.tv_add_period_record;
      TextView tvAddPeriodRecord = rootView.findViewById(id);
      if (tvAddPeriodRecord == null) {
        break missingId;
      }

      // findViewById returns the type the variable expects. A view under one of these IDs that is
      // not a TextView or ImageView fails with ClassCastException before this point, and a
      // non-LinearLayout root fails at this cast.
      return new AnalyseLayoutPeriodEmptyBinding((LinearLayout) rootView, emptyViewDetail,
          ivContent, tvAddPeriodRecord);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
