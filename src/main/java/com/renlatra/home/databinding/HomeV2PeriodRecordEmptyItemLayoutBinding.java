/*
 * Binds the home_v2_period_record_empty_item_layout layout, holding its ConstraintLayout root and
 * one HomePeriodRecordEmptyView child. Inflating goes through the three-argument inflate, which
 * inflates unattached, attaches via addView only on request and then calls bind. bind looks up the
 * single id and throws a NullPointerException with the resource name if it is missing.
 */
package com.renlatra.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlatra.home.R;
import com.renlatra.home.ui.holder.period.HomePeriodRecordEmptyView;

public final class HomeV2PeriodRecordEmptyItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomePeriodRecordEmptyView mHomePeriodEmptyView;

  private HomeV2PeriodRecordEmptyItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomePeriodRecordEmptyView mHomePeriodEmptyView) {
    this.rootView = rootView;
    this.mHomePeriodEmptyView = mHomePeriodEmptyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeV2PeriodRecordEmptyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeV2PeriodRecordEmptyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; when attachToParent is true the addView call below does the attach
    // and requires a non-null parent.
    View root = inflater.inflate(R.layout.home_v2_period_record_empty_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeV2PeriodRecordEmptyItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before the lookup so the error code after the block can name it if the
      // child is missing.
      id = R.id.mHomePeriodEmptyView;
      HomePeriodRecordEmptyView mHomePeriodEmptyView = rootView.findViewById(id);
      if (mHomePeriodEmptyView == null) {
        break missingId;
      }
      // Reached only when the lookup found the child; a root that is not a ConstraintLayout fails
      // the cast with ClassCastException.
      return new HomeV2PeriodRecordEmptyItemLayoutBinding((ConstraintLayout) rootView,
          mHomePeriodEmptyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
