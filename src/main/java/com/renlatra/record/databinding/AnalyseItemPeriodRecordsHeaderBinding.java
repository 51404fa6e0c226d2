/*
 * Gives typed access to the cycle, date and duration text views of the
 * analyse_item_period_records_header layout, whose root is a ConstraintLayout. Besides its own
 * inflate methods, it is bound from AnalyseActivityPeriodRecordsBinding.bind on the view found
 * under layout_header. bind resolves tv_cycle, tv_date and tv_duration in that order and throws
 * NullPointerException naming the first one missing.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlatra.record.R;

public final class AnalyseItemPeriodRecordsHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  private AnalyseItemPeriodRecordsHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCycle, @NonNull TextView tvDate, @NonNull TextView tvDuration) {
    this.rootView = rootView;
    this.tvCycle = tvCycle;
    this.tvDate = tvDate;
    this.tvDuration = tvDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyseItemPeriodRecordsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyseItemPeriodRecordsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and the parent only supplies layout params. Attaching
    // happens explicitly afterwards, so a null parent with attachToParent true fails in addView.
    View root = inflater.inflate(R.layout.analyse_item_period_records_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalyseItemPeriodRecordsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so a break reports exactly the view that
    // was absent. For example, a missing tv_date yields a message with that resource's name, and
    // tv_duration is never searched.
    missingId: {
      id = R.id.tv_cycle;
      TextView tvCycle = rootView.findViewById(id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      // When bound through the include in the period records screen, the included view must itself
      // be a ConstraintLayout, or this cast throws ClassCastException.
      return new AnalyseItemPeriodRecordsHeaderBinding((ConstraintLayout) rootView, tvCycle, tvDate,
          tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
