/*
 * Binds the analyse history item layout to its progress bar, inner LinearLayout, repeat view and
 * date text. inflate builds the tree, and bind fills the four fields or throws with the name of
 * the first missing id. The root must be a LinearLayout.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.renlatra.record.R;
import com.renlatra.record.main.widget.AnalyseProgressBar;
import com.renlatra.record.main.widget.RepeatView;

public final class RecordItemAnalyseHistoryBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final AnalyseProgressBar apbProgress;

  public final LinearLayout ll1;

  public final RepeatView rvBlood;

  public final TextView tvDate;

  private RecordItemAnalyseHistoryBinding(LinearLayout rootView, AnalyseProgressBar apbProgress,
      LinearLayout ll1, RepeatView rvBlood, TextView tvDate) {
    this.rootView = rootView;
    this.apbProgress = apbProgress;
    this.ll1 = ll1;
    this.rvBlood = rvBlood;
    this.tvDate = tvDate;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RecordItemAnalyseHistoryBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with false gives the root the parent's layout params without adding it. True
   * also calls addView, which needs a non-null parent.
   */
  public static RecordItemAnalyseHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_item_analyse_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecordItemAnalyseHistoryBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.apb_progress;
      // The generic findViewById result is cast to the declared type, so a view of another class
      // under this id throws ClassCastException.
      AnalyseProgressBar apbProgress = rootView.findViewById(id);
      if (apbProgress == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.rv_blood;
      RepeatView rvBlood = rootView.findViewById(id);
      if (rvBlood == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a LinearLayout,
      // even after all four lookups succeeded.
      return new RecordItemAnalyseHistoryBinding((LinearLayout) rootView, apbProgress, ll1, rvBlood,
          tvDate);
    }
    // Example: if rv_blood is missing, id holds R.id.rv_blood, the tv_date lookup is skipped, and
    // the message names rv_blood.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
