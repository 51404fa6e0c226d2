/*
 * Holds typed references to the loading view and the ViewPager2 of the activity_day_mood layout,
 * whose root is a LinearLayout. Both inflate overloads inflate that layout without attaching it,
 * add it to the parent only on request, and pass it to bind. bind looks up each required id in
 * turn and throws on the first one that is absent.
 */
package com.renlatra.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.vallaren.widget.loading.LoadingView;
import com.renlatra.habit.R;

public final class ActivityDayMoodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LoadingView mLoadingView;

  @NonNull
  public final ViewPager2 rcvContent;

  private ActivityDayMoodBinding(@NonNull LinearLayout rootView, @NonNull LoadingView mLoadingView,
      @NonNull ViewPager2 rcvContent) {
    this.rootView = rootView;
    this.mLoadingView = mLoadingView;
    this.rcvContent = rcvContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDayMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDayMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets a non-null parent supply layout parameters.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_day_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDayMoodBinding bind(@NonNull View rootView) {
    // id keeps the last id looked up, so after a break out of the labelled block it names the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.mLoadingView;
      LoadingView mLoadingView = (LoadingView) rootView.findViewById(id);
      if (mLoadingView == null) {
        break missingId;
      }

      id = R.id.rcv_content;
      ViewPager2 rcvContent = (ViewPager2) rootView.findViewById(id);
      if (rcvContent == null) {
        break missingId;
      }

      return new ActivityDayMoodBinding((LinearLayout) rootView, mLoadingView, rcvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
