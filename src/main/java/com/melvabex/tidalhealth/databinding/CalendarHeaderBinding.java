/*
 * Binds the calendar_header layout, a LinearLayout root with two CustomFontTextView children, one
 * for the header text and one for the year. Both inflate overloads lead into bind, which finds
 * each child by ID and throws with the name of the first one not found.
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

public final class CalendarHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomFontTextView exFourHeaderText;

  @NonNull
  public final CustomFontTextView tvYear;

  private CalendarHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull CustomFontTextView exFourHeaderText, @NonNull CustomFontTextView tvYear) {
    this.rootView = rootView;
    this.exFourHeaderText = exFourHeaderText;
    this.tvYear = tvYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root stays the inflated layout. Attaching goes through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.calendar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // exFourHeaderText is checked before tv_year, so if both are missing, only exFourHeaderText
      // is named in the error.
      id = R.id.exFourHeaderText;
      CustomFontTextView exFourHeaderText = rootView.findViewById(id);
      if (exFourHeaderText == null) {
        break missingId;
      }

      id = R.id.tv_year;
      CustomFontTextView tvYear = rootView.findViewById(id);
      if (tvYear == null) {
        break missingId;
      }

      // The root is cast only after both children are found, and a root that is not a LinearLayout
      // throws ClassCastException here.
      return new CalendarHeaderBinding((LinearLayout) rootView, exFourHeaderText, tvYear);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
