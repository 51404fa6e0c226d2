/*
 * Gives typed access to the cycle, date and duration text views of the analyse_item_period_records
 * layout, whose root is a ConstraintLayout. The inflate methods inflate the layout and pass the
 * root to bind. bind resolves the three IDs in order and builds the binding only if all are found.
 * It uses the same three IDs as AnalyseItemPeriodRecordsHeaderBinding, and only the inflated
 * layout resource differs.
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

public final class AnalyseItemPeriodRecordsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDuration;

  private AnalyseItemPeriodRecordsBinding(@NonNull ConstraintLayout rootView,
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
  public static AnalyseItemPeriodRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyseItemPeriodRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params with attach set to false. When attachToParent is
    // true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.analyse_item_period_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalyseItemPeriodRecordsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to that lookup's ID. For example, if
    // tv_cycle and tv_date are found but tv_duration is not, getResourceName turns
    // R.id.tv_duration into its full resource name for the exception message.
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

      // The root must be a ConstraintLayout, or the cast throws ClassCastException after all three
      // lookups have succeeded.
      return new AnalyseItemPeriodRecordsBinding((ConstraintLayout) rootView, tvCycle, tvDate,
          tvDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
