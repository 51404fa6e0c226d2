/*
 * Maps the fragment_guide_step_add_period_child1 layout, a LinearLayout root, to a calendar view,
 * a nested legend binding and several text and container views. The inflate overloads inflate the
 * layout and pass the root to bind. bind resolves each required id in order, binds the included
 * legend subtree through its own binding class, and throws naming the first id it cannot find.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvabex.tidalhealth.R;
import com.kizitonwose.calendarview.CalendarView;

public final class FragmentGuideStepAddPeriodChild1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarView exFourCalendar;

  /**
   * Holds a nested binding rather than a view; its root is the included legend layout found under
   * R.id.legendLayout.
   */
  @NonNull
  public final CalendarLegendRecordBinding legendLayout;

  @NonNull
  public final LinearLayout ll;

  /**
   * Kept as a plain View, so only View-level operations are available without a cast.
   */
  @NonNull
  public final View topbar;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  private FragmentGuideStepAddPeriodChild1Binding(@NonNull LinearLayout rootView,
      @NonNull CalendarView exFourCalendar, @NonNull CalendarLegendRecordBinding legendLayout,
      @NonNull LinearLayout ll, @NonNull View topbar, @NonNull TextView tvForget,
      @NonNull TextView tvNext, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.exFourCalendar = exFourCalendar;
    this.legendLayout = legendLayout;
    this.ll = ll;
    this.topbar = topbar;
    this.tvForget = tvForget;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideStepAddPeriodChild1Binding inflate(@NonNull LayoutInflater inflater) {
    // Standalone variant: the root has no parent, gets no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideStepAddPeriodChild1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment happens after inflation by hand, so bind sees the same detached root either way.
    // A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_guide_step_add_period_child1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideStepAddPeriodChild1Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.exFourCalendar;
      CalendarView exFourCalendar = rootView.findViewById(id);
      if (exFourCalendar == null) {
        break missingId;
      }

      id = R.id.legendLayout;
      // Looked up as a plain View, because only its presence is checked here. Its contents are
      // resolved by the nested bind on the next step.
      View legendLayout = rootView.findViewById(id);
      if (legendLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups. If the included layout fails its own checks, that
      // failure surfaces from the nested bind before ll, topbar or the text views are examined.
      CalendarLegendRecordBinding binding_legendLayout = CalendarLegendRecordBinding.bind(legendLayout);

      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.topbar;
      View topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = rootView.findViewById(id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven lookups succeeded and the legend binding was built, so every @NonNull field
      // receives a real object.
      return new FragmentGuideStepAddPeriodChild1Binding((LinearLayout) rootView, exFourCalendar,
          binding_legendLayout, ll, topbar, tvForget, tvNext, tvTitle);
    }
    // Reached with id set to the first failing lookup of this layout. Failures inside the legend's
    // own bind do not come through here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
