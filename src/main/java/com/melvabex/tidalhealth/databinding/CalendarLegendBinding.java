/*
 * Binds the calendar_legend layout, a LinearLayout root holding seven CustomFontTextView legend
 * labels, with the root also exposed as legendLayout. Both inflate overloads create the tree and
 * hand it to bind, which can also wrap a tree made elsewhere. bind checks the labels in order from
 * legendText1 to legendText7 and stops at the first one absent, so any binding it returns has all
 * nine fields non-null.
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

public final class CalendarLegendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout legendLayout;

  @NonNull
  public final CustomFontTextView legendText1;

  @NonNull
  public final CustomFontTextView legendText2;

  @NonNull
  public final CustomFontTextView legendText3;

  @NonNull
  public final CustomFontTextView legendText4;

  @NonNull
  public final CustomFontTextView legendText5;

  @NonNull
  public final CustomFontTextView legendText6;

  @NonNull
  public final CustomFontTextView legendText7;

  private CalendarLegendBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout legendLayout, @NonNull CustomFontTextView legendText1,
      @NonNull CustomFontTextView legendText2, @NonNull CustomFontTextView legendText3,
      @NonNull CustomFontTextView legendText4, @NonNull CustomFontTextView legendText5,
      @NonNull CustomFontTextView legendText6, @NonNull CustomFontTextView legendText7) {
    this.rootView = rootView;
    this.legendLayout = legendLayout;
    this.legendText1 = legendText1;
    this.legendText2 = legendText2;
    this.legendText3 = legendText3;
    this.legendText4 = legendText4;
    this.legendText5 = legendText5;
    this.legendText6 = legendText6;
    this.legendText7 = legendText7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root stays the inflated layout. addView does the attaching
    // and throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.calendar_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarLegendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // legendLayout is the root cast to LinearLayout rather than a child found by ID, so it
      // matches rootView. A root of another type throws ClassCastException before any label is
      // looked up.
      LinearLayout legendLayout = (LinearLayout) rootView;

      // Each lookup overwrites id before searching. If legendText4 is missing, for example,
      // legendText1 to legendText3 succeed, the break leaves id at legendText4, and legendText5 to
      // legendText7 are never searched.
      id = R.id.legendText1;
      CustomFontTextView legendText1 = rootView.findViewById(id);
      if (legendText1 == null) {
        break missingId;
      }

      id = R.id.legendText2;
      CustomFontTextView legendText2 = rootView.findViewById(id);
      if (legendText2 == null) {
        break missingId;
      }

      id = R.id.legendText3;
      CustomFontTextView legendText3 = rootView.findViewById(id);
      if (legendText3 == null) {
        break missingId;
      }

      id = R.id.legendText4;
      CustomFontTextView legendText4 = rootView.findViewById(id);
      if (legendText4 == null) {
        break missingId;
      }

      id = R.id.legendText5;
      CustomFontTextView legendText5 = rootView.findViewById(id);
      if (legendText5 == null) {
        break missingId;
      }

      id = R.id.legendText6;
      CustomFontTextView legendText6 = rootView.findViewById(id);
      if (legendText6 == null) {
        break missingId;
      }

      id = R.id.legendText7;
      CustomFontTextView legendText7 = rootView.findViewById(id);
      if (legendText7 == null) {
        break missingId;
      }

      // The arguments follow the constructor's order of labels 1 to 7. Swapping two of them would
      // compile but bind the wrong views to the fields.
      return new CalendarLegendBinding((LinearLayout) rootView, legendLayout, legendText1,
          legendText2, legendText3, legendText4, legendText5, legendText6, legendText7);
    }
    // Only the first missing label is reported, by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
