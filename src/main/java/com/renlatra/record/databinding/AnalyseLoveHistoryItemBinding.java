/*
 * Binds the analyse_love_history_item layout, a LinearLayout root with date and mode text views.
 * The inflate methods inflate the layout and hand the root to bind. bind finds tv_date, then
 * tv_mode, and returns the binding only if both exist, otherwise throwing NullPointerException
 * with the missing ID's resource name.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlatra.record.R;

public final class AnalyseLoveHistoryItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvMode;

  private AnalyseLoveHistoryItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDate,
      @NonNull TextView tvMode) {
    this.rootView = rootView;
    this.tvDate = tvDate;
    this.tvMode = tvMode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyseLoveHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyseLoveHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation. Attaching is a separate addView
    // call, so a null parent is acceptable only while attachToParent is false.
    View root = inflater.inflate(R.layout.analyse_love_history_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalyseLoveHistoryItemBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id set to the lookup that returned null. For example, a missing tv_mode
    // produces a message naming tv_mode, because tv_date was already found.
    missingId: {
      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = rootView.findViewById(id);
      if (tvMode == null) {
        break missingId;
      }

      return new AnalyseLoveHistoryItemBinding((LinearLayout) rootView, tvDate, tvMode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
