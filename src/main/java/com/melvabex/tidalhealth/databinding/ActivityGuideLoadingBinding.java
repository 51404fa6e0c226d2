/*
 * Gives typed access to the five children of the activity_guide_loading layout: a FrameLayout, a
 * LinearLayout content area and three TextViews, all under a LinearLayout root. Both inflating and
 * binding end in bind. bind finds each child by id in field order and stops at the first one
 * missing. getRoot returns the same LinearLayout that bind received, so that is the view to put on
 * screen.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvabex.tidalhealth.R;

public final class ActivityGuideLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flTitle;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvUpdate;

  private ActivityGuideLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flTitle, @NonNull LinearLayout llContent, @NonNull TextView tvStart,
      @NonNull TextView tvTitle, @NonNull TextView tvUpdate) {
    this.rootView = rootView;
    this.flTitle = flTitle;
    this.llContent = llContent;
    this.tvStart = tvStart;
    this.tvTitle = tvTitle;
    this.tvUpdate = tvUpdate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned, not parent, because attachToRoot is false here; when attachToParent is
    // true, addView appends the root as parent's last child.
    View root = inflater.inflate(R.layout.activity_guide_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideLoadingBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Lookup order is fl_title, ll_content, tv_start, tv_title, tv_update. If two children are
    // absent, the exception names only the one that comes first in this order.
    missingId: {
      id = R.id.fl_title;
      FrameLayout flTitle = rootView.findViewById(id);
      if (flTitle == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tv_start;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      return new ActivityGuideLoadingBinding((LinearLayout) rootView, flTitle, llContent, tvStart,
          tvTitle, tvUpdate);
    }
    // Reached only through a break, so id names the failed lookup and never one that succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
