/*
 * Binds the views of the activity_add_health layout to typed fields. Both inflate methods build
 * the view tree from that layout and hand its root to bind, which finds each required child by id
 * and passes them to the private constructor. The calendar, recycler list and toolbar are held
 * directly, while the legend and top bar views are wrapped in their own binding classes. Because
 * bind throws instead of returning a partly filled object, every public field of a returned
 * instance is set.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvabex.common.databinding.BaseTopbarBlackTitleBinding;
import com.melvabex.tidalhealth.R;
import com.kizitonwose.calendarview.CalendarView;

public final class ActivityAddHealthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView exOneCalendar;

  @NonNull
  public final CalendarLegendBinding legendLayout;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final BaseTopbarBlackTitleBinding topbar;

  private ActivityAddHealthBinding(@NonNull LinearLayout rootView,
      @NonNull CalendarView exOneCalendar, @NonNull CalendarLegendBinding legendLayout,
      @NonNull RecyclerView rcvList, @NonNull Toolbar toolbar, @NonNull BaseTopbarBlackTitleBinding topbar) {
    this.rootView = rootView;
    this.exOneCalendar = exOneCalendar;
    this.legendLayout = legendLayout;
    this.rcvList = rcvList;
    this.toolbar = toolbar;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddHealthBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddHealthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so its layout params apply to the root, but attaches with addView afterwards,
    // because inflating with attach set to true would return the parent rather than the layout
    // root. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_add_health, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddHealthBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id still holding the id being searched, so the
    // throw below can name that view. The checks run in order, so only the first missing view is
    // reported.
    missingId: {
      id = R.id.exOneCalendar;
      CalendarView exOneCalendar = rootView.findViewById(id);
      if (exOneCalendar == null) {
        break missingId;
      }

      id = R.id.legendLayout;
      View legendLayout = rootView.findViewById(id);
      if (legendLayout == null) {
        break missingId;
      }
      CalendarLegendBinding binding_legendLayout = CalendarLegendBinding.bind(legendLayout);

      id = R.id.rcv_list;
      RecyclerView rcvList = rootView.findViewById(id);
      if (rcvList == null) {
        break missingId;
      }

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

      // The cast requires the root of activity_add_health to be a LinearLayout.
      return new ActivityAddHealthBinding((LinearLayout) rootView, exOneCalendar,
          binding_legendLayout, rcvList, toolbar, binding_topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
