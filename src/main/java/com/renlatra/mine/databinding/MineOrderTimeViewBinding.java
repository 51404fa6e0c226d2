/*
 * Binds the mine_order_time_view layout, rooted in a RelativeLayout, to its two image views and
 * one text view. Callers inflate it, optionally attaching it to a parent, or wrap an existing view
 * with bind. bind checks each child ID and throws if any is absent.
 */
package com.renlatra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlatra.mine.R;

public final class MineOrderTimeViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivViewOrderTimesSale;

  @NonNull
  public final ImageView ivViewOrderTimesSelect;

  @NonNull
  public final TextView tvViewOrderTimes;

  private MineOrderTimeViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivViewOrderTimesSale, @NonNull ImageView ivViewOrderTimesSelect,
      @NonNull TextView tvViewOrderTimes) {
    this.rootView = rootView;
    this.ivViewOrderTimesSale = ivViewOrderTimesSale;
    this.ivViewOrderTimesSelect = ivViewOrderTimesSelect;
    this.tvViewOrderTimes = tvViewOrderTimes;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineOrderTimeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineOrderTimeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps inflate returning this layout's root rather than the parent. Attaching is
    // done by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.mine_order_time_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineOrderTimeViewBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. If ivViewOrderTimesSelect is missing, the thrown message
    // names iv_view_order_times_select, not the earlier sale image.
    missingId: {
      id = R.id.iv_view_order_times_sale;
      ImageView ivViewOrderTimesSale = rootView.findViewById(id);
      if (ivViewOrderTimesSale == null) {
        break missingId;
      }

      id = R.id.iv_view_order_times_select;
      ImageView ivViewOrderTimesSelect = rootView.findViewById(id);
      if (ivViewOrderTimesSelect == null) {
        break missingId;
      }

      id = R.id.tv_view_order_times;
      TextView tvViewOrderTimes = rootView.findViewById(id);
      if (tvViewOrderTimes == null) {
        break missingId;
      }

      return new MineOrderTimeViewBinding((RelativeLayout) rootView, ivViewOrderTimesSale,
          ivViewOrderTimesSelect, tvViewOrderTimes);
    }
    // Only reached by a break. The root's resources resolve the recorded ID to a readable name for
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
