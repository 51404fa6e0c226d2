/*
 * Binds the calendar_legend_record layout, a LinearLayout root with seven CustomFontTextView
 * legend labels, where the root is also exposed as legendLayout. The label IDs have the same R.id
 * names as in the calendar_legend binding. Because findViewById searches only under the view
 * passed to bind, each binding picks up the labels of its own tree. Inflation flows into bind,
 * which requires every label and throws with the name of the first one missing.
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

public final class CalendarLegendRecordBinding implements ViewBinding {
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

  private CalendarLegendRecordBinding(@NonNull LinearLayout rootView,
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
  public static CalendarLegendRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarLegendRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root stays the inflated layout. Attaching is done by
    // addView and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.calendar_legend_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarLegendRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Casting the root first means a root that is not a LinearLayout throws ClassCastException
      // before any lookup. legendLayout and rootView are then the same object.
      LinearLayout legendLayout = (LinearLayout) rootView;

      // The labels are searched in numeric order, and each lookup sets id before it runs. If
      // legendText6 is absent, for example, the error names legendText6 and legendText7 is never
      // searched.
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

      // The label arguments must stay in order 1 to 7 to match the constructor's parameters. A
      // misordered call would still compile but wire the wrong views.
      return new CalendarLegendRecordBinding((LinearLayout) rootView, legendLayout, legendText1,
          legendText2, legendText3, legendText4, legendText5, legendText6, legendText7);
    }
    // The missing label's resource name is put into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
