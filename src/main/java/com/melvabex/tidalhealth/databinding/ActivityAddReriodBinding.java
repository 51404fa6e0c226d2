/*
 * Binds the views of the activity_add_reriod layout to typed fields: inflate builds the tree from
 * that layout and bind looks up a calendar, a toolbar and two included views by id before calling
 * the private constructor. The legend and top bar are wrapped in their own binding classes. A
 * returned instance never has a null field, since bind throws on the first missing view.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.melvabex.common.databinding.BaseTopbarBlackTitleBinding;
import com.melvabex.tidalhealth.R;
import com.kizitonwose.calendarview.CalendarView;

public final class ActivityAddReriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView exFourCalendar;

  @NonNull
  public final CalendarLegendBinding legendLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BaseTopbarBlackTitleBinding topbar;

  private ActivityAddReriodBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView exFourCalendar, @NonNull CalendarLegendBinding legendLayout,
      @NonNull Toolbar toolbar, @NonNull BaseTopbarBlackTitleBinding topbar) {
    this.rootView = rootView;
    this.exFourCalendar = exFourCalendar;
    this.legendLayout = legendLayout;
    this.toolbar = toolbar;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddReriodBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is built without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddReriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView below rather than by inflate, so the value passed on to bind is
    // always the layout root. A null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.activity_add_reriod, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddReriodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup that finds nothing leaves the block with id set to the id it was looking for,
    // skipping the constructor call.
    missingId: {
      id = R.id.exFourCalendar;
      CalendarView exFourCalendar = rootView.findViewById(id);
      if (exFourCalendar == null) {
        break missingId;
      }

      id = R.id.legendLayout;
      View legendLayout = rootView.findViewById(id);
      if (legendLayout == null) {
        break missingId;
      }
      CalendarLegendBinding binding_legendLayout = CalendarLegendBinding.bind(legendLayout);

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.topbar;
      View topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }
      BaseTopbarBlackTitleBinding binding_topbar = BaseTopbarBlackTitleBinding.bind(topbar);

      return new ActivityAddReriodBinding((LinearLayout) rootView, exFourCalendar,
          binding_legendLayout, toolbar, binding_topbar);
    }
    // For example, if the toolbar is absent, id is R.id.toolbar here and the message ends in its
    // resource name, of the form package:id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
