/*
 * inflate inflates the layout without attaching it, adds it to parent when asked, and passes the
 * root to bind. bind looks up every required view by id and fails at once, naming the first id it
 * cannot find. The constructor stores the root both as rootView, returned by getRoot, and as
 * llRoot, so those two are always the same object.
 */
package com.telrolin.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.kizitonwose.calendarview.CalendarView;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.telrolin.tidalhealth.R;

/**
 * Views of R.layout.fragment_main_record_v2 (MainRecordFragmentV2): the month calendar and the
 * scroll view under it, its top tip, legend and record list, and the toolbar with date and actions.
 * The root LinearLayout is llRoot.
 */
public final class FragmentMainRecordV2Binding implements ViewBinding {
  /**
   * The same object as llRoot.
   */
  @NonNull private final LinearLayout rootView;
  @NonNull public final CalendarView exOneCalendar;
  @NonNull public final LinearLayout llRoot;
  @NonNull public final LinearLayout llTipView;
  @NonNull public final QMUIFloatLayout qflLengend;
  @NonNull public final RecyclerView rcvList;
  @NonNull public final NestedScrollView scrollView;
  @NonNull public final ConstraintLayout toolbar;
  @NonNull public final TextView tvAnalyse;
  @NonNull public final TextView tvChange;
  @NonNull public final TextView tvDate;
  @NonNull public final TextView tvGoToday;
  @NonNull public final TextView tvTopDesc;
  @NonNull public final TextView tvTopRemind;

  private FragmentMainRecordV2Binding(@NonNull LinearLayout rootView, @NonNull CalendarView exOneCalendar,
      @NonNull LinearLayout llTipView, @NonNull QMUIFloatLayout qflLengend, @NonNull RecyclerView rcvList,
      @NonNull NestedScrollView scrollView, @NonNull ConstraintLayout toolbar, @NonNull TextView tvAnalyse,
      @NonNull TextView tvChange, @NonNull TextView tvDate, @NonNull TextView tvGoToday,
      @NonNull TextView tvTopDesc, @NonNull TextView tvTopRemind) {
    this.rootView = rootView;
    this.exOneCalendar = exOneCalendar;
    // llRoot is the root that was passed in, not a view looked up by id.
    this.llRoot = rootView;
    this.llTipView = llTipView;
    this.qflLengend = qflLengend;
    this.rcvList = rcvList;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvAnalyse = tvAnalyse;
    this.tvChange = tvChange;
    this.tvDate = tvDate;
    this.tvGoToday = tvGoToday;
    this.tvTopDesc = tvTopDesc;
    this.tvTopRemind = tvTopRemind;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainRecordV2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are not created, since there is nothing to
    // build them against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainRecordV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so parent still supplies the layout params, and the add is
    // done here instead. attachToParent with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_main_record_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainRecordV2Binding bind(@NonNull View rootView) {
    // This order fixes the constructor arguments: views[i] is cast to the type at the same
    // position below, so adding or moving an id means changing both places together.
    int[] ids = {R.id.exOneCalendar, R.id.ll_tip_view, R.id.qfl_lengend, R.id.rcv_list, R.id.scrollView,
        R.id.toolbar, R.id.tv_analyse, R.id.tv_change, R.id.tv_date, R.id.tv_go_today, R.id.tv_top_desc,
        R.id.tv_top_remind};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      // findViewById searches the root and all its descendants, so the views may sit at any depth.
      views[i] = rootView.findViewById(ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        // A missing view stops the whole bind here, rather than leaving a null field to fail
        // later. The message names the id in package:id/name form.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // Each cast throws ClassCastException if the view in the layout has a different type than its
    // field.
    return new FragmentMainRecordV2Binding((LinearLayout) rootView, (CalendarView) views[0],
        (LinearLayout) views[1], (QMUIFloatLayout) views[2], (RecyclerView) views[3],
        (NestedScrollView) views[4], (ConstraintLayout) views[5], (TextView) views[6], (TextView) views[7],
        (TextView) views[8], (TextView) views[9], (TextView) views[10], (TextView) views[11]);
  }
}
