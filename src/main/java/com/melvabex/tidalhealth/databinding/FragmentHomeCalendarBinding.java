/*
 * Holds typed references to the views of the fragment_home_calendar layout, including a nested
 * binding for the legend section. The inflate overloads build the tree and pass it to bind, which
 * looks up each required view in order and throws on the first one that is absent. The legend
 * child is found by id like the others and then wrapped by CalendarLegendBinding.bind. Its own
 * children are therefore reached through legendLayout rather than directly from this class.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.melvabex.tidalhealth.R;
import com.kizitonwose.calendarview.CalendarView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;

public final class FragmentHomeCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CalendarView exFourCalendar;

  @NonNull
  public final ImageView ivScrollToday;

  /**
   * Not a view but a binding over the child with id legendLayout, built inside bind from that
   * child.
   */
  @NonNull
  public final CalendarLegendBinding legendLayout;

  @NonNull
  public final QMUILinearLayout qllAddHealth;

  @NonNull
  public final QMUILinearLayout qllAddPeriod;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  private FragmentHomeCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarView exFourCalendar, @NonNull ImageView ivScrollToday,
      @NonNull CalendarLegendBinding legendLayout, @NonNull QMUILinearLayout qllAddHealth,
      @NonNull QMUILinearLayout qllAddPeriod, @NonNull SwipeRefreshLayout srlRefresh) {
    this.rootView = rootView;
    this.exFourCalendar = exFourCalendar;
    this.ivScrollToday = ivScrollToday;
    this.legendLayout = legendLayout;
    this.qllAddHealth = qllAddHealth;
    this.qllAddPeriod = qllAddPeriod;
    this.srlRefresh = srlRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching and adds the root to parent only when asked; attachToParent
   * true with a null parent fails at addView.
   */
  @NonNull
  public static FragmentHomeCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_home_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, and id tracks the current one so that the failure message can name
   * the absent view. A view found under an id but of a different class fails at its assignment
   * with ClassCastException.
   */
  @NonNull
  public static FragmentHomeCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exFourCalendar;
      CalendarView exFourCalendar = rootView.findViewById(id);
      if (exFourCalendar == null) {
        break missingId;
      }

      id = R.id.iv_scroll_today;
      ImageView ivScrollToday = rootView.findViewById(id);
      if (ivScrollToday == null) {
        break missingId;
      }

      id = R.id.legendLayout;
      View legendLayout = rootView.findViewById(id);
      if (legendLayout == null) {
        break missingId;
      }
      // Called only after the null check, so CalendarLegendBinding.bind always gets a non-null
      // view; the plain view itself is not kept in any field of this class.
      CalendarLegendBinding binding_legendLayout = CalendarLegendBinding.bind(legendLayout);

      id = R.id.qll_add_health;
      QMUILinearLayout qllAddHealth = rootView.findViewById(id);
      if (qllAddHealth == null) {
        break missingId;
      }

      id = R.id.qll_add_period;
      QMUILinearLayout qllAddPeriod = rootView.findViewById(id);
      if (qllAddPeriod == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout; if it is not, a
      // ClassCastException replaces the missing-view message.
      return new FragmentHomeCalendarBinding((ConstraintLayout) rootView, exFourCalendar,
          ivScrollToday, binding_legendLayout, qllAddHealth, qllAddPeriod, srlRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
