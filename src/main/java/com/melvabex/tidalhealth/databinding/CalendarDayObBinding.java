/*
 * Binds the calendar_day_ob layout, a LinearLayout root with a background view and a day text,
 * where the root is also exposed as llRoot. The inflate overloads pass the new tree to bind, which
 * finds each required child by ID and throws with the name of the first one missing.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvabex.tidalhealth.R;
import com.zalroren.CustomFontTextView;

public final class CalendarDayObBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View exFourRoundBgView;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final CustomFontTextView tvItemDay;

  private CalendarDayObBinding(@NonNull LinearLayout rootView,
      @NonNull View exFourRoundBgView, @NonNull LinearLayout llRoot,
      @NonNull CustomFontTextView tvItemDay) {
    this.rootView = rootView;
    this.exFourRoundBgView = exFourRoundBgView;
    this.llRoot = llRoot;
    this.tvItemDay = tvItemDay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayObBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayObBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root stays the inflated layout. addView does the attaching
    // and throws NullPointerException if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.calendar_day_ob, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayObBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If this lookup fails, the error is thrown before the root's type is ever checked.
      id = R.id.exFourRoundBgView;
      View exFourRoundBgView = rootView.findViewById(id);
      if (exFourRoundBgView == null) {
        break missingId;
      }

      // llRoot is the root cast to LinearLayout, so no lookup is needed and it is the same object
      // as rootView. A root of another type throws ClassCastException here, and only once
      // exFourRoundBgView has been found.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.tv_item_day;
      CustomFontTextView tvItemDay = rootView.findViewById(id);
      if (tvItemDay == null) {
        break missingId;
      }

      return new CalendarDayObBinding((LinearLayout) rootView, exFourRoundBgView, llRoot,
          tvItemDay);
    }
    // The first missing ID is turned into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
