/*
 * Wraps the activity_analyse_history layout so callers reach its ten child views through typed
 * final fields instead of repeated lookups. Both inflate overloads build the view tree and hand it
 * to bind. bind resolves every child by id, in field order, and stops at the first one that is
 * absent. The root must be a LinearLayout, because bind casts it to one. An instance holds nothing
 * but these references, so one binding belongs to exactly one inflated tree.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvabex.tidalhealth.R;

public final class ActivityAnalyseHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivJqLength;

  @NonNull
  public final ImageView ivSlzqLength;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llHistory;

  @NonNull
  public final RelativeLayout rl2;

  @NonNull
  public final View topbar;

  @NonNull
  public final TextView tvAvgJq;

  @NonNull
  public final TextView tvAvgZq;

  @NonNull
  public final TextView tvYear;

  @NonNull
  public final View vCenter;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; nothing here checks again.
   */
  private ActivityAnalyseHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivJqLength, @NonNull ImageView ivSlzqLength,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llHistory,
      @NonNull RelativeLayout rl2, @NonNull View topbar, @NonNull TextView tvAvgJq,
      @NonNull TextView tvAvgZq, @NonNull TextView tvYear, @NonNull View vCenter) {
    this.rootView = rootView;
    this.ivJqLength = ivJqLength;
    this.ivSlzqLength = ivSlzqLength;
    this.llContent = llContent;
    this.llHistory = llHistory;
    this.rl2 = rl2;
    this.topbar = topbar;
    this.tvAvgJq = tvAvgJq;
    this.tvAvgZq = tvAvgZq;
    this.tvYear = tvYear;
    this.vCenter = vCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnalyseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater builds no LayoutParams for the root, so the root's layout_
    // attributes from XML are dropped until a container assigns its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAnalyseHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still uses parent to build the root's LayoutParams, and it
    // returns the root itself rather than parent, which is what bind needs. Attaching is then done
    // by hand; if attachToParent is true with a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_analyse_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAnalyseHistoryBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out with id still holding the missing view's id and
    // skips the constructor, while success returns from inside. The lines after the block
    // therefore run only on failure. Example: if iv_jq_length is found but iv_slzq_length is not,
    // id ends holding iv_slzq_length's id.
    missingId: {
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

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_history;
      LinearLayout llHistory = rootView.findViewById(id);
      if (llHistory == null) {
        break missingId;
      }

      id = R.id.rl2;
      RelativeLayout rl2 = rootView.findViewById(id);
      if (rl2 == null) {
        break missingId;
      }

      id = R.id.topbar;
      View topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_avg_jq;
      TextView tvAvgJq = rootView.findViewById(id);
      if (tvAvgJq == null) {
        break missingId;
      }

      id = R.id.tv_avg_zq;
      TextView tvAvgZq = rootView.findViewById(id);
      if (tvAvgZq == null) {
        break missingId;
      }

      id = R.id.tv_year;
      TextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      id = R.id.v_center;
      View vCenter = rootView.findViewById(id);
      if (vCenter == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayout, so bind only
      // suits trees rooted like this layout.
      return new ActivityAnalyseHistoryBinding((LinearLayout) rootView, ivJqLength, ivSlzqLength,
          llContent, llHistory, rl2, topbar, tvAvgJq, tvAvgZq, tvYear, vCenter);
    }
    // Turns the numeric id into its package:type/entry name, such as one ending in id/tv_year, so
    // the exception text says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
