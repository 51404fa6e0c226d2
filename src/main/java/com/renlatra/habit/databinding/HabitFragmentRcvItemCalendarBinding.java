/*
 * Binds the habit_fragment_rcv_item_calendar layout, exposing nineteen child views under a
 * ConstraintLayout root as public final fields. inflate turns the layout into a view tree and
 * hands it to bind. bind looks the children up one by one in field order, stops at the first miss
 * and throws a NullPointerException naming that id; otherwise it passes every found view to the
 * private constructor. Callers therefore get either a binding whose fields are all non-null or no
 * binding at all.
 */
package com.renlatra.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalroren.CustomFontTextView;
import com.renlatra.habit.R;
import com.renlatra.habit.widget.MyCalendarView;

public final class HabitFragmentRcvItemCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCalendar;

  @NonNull
  public final MyCalendarView exFourCalendar;

  @NonNull
  public final AppCompatImageView ivChildMonthNext;

  @NonNull
  public final AppCompatImageView ivChildMonthUp;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final AppCompatImageView ivTip;

  /**
   * This container is looked up on its own, apart from the seven legend TextViews; bind requires
   * it and each of legendText1 through legendText7 to exist, but it does not check that they are
   * its children, since findViewById searches the whole tree.
   */
  @NonNull
  public final LinearLayout legendLayout;

  @NonNull
  public final TextView legendText1;

  @NonNull
  public final TextView legendText2;

  @NonNull
  public final TextView legendText3;

  @NonNull
  public final TextView legendText4;

  @NonNull
  public final TextView legendText5;

  @NonNull
  public final TextView legendText6;

  @NonNull
  public final TextView legendText7;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final CustomFontTextView tvDesc;

  @NonNull
  public final TextView tvEditTime;

  @NonNull
  public final TextView tvMonth;

  /**
   * Private, so bind is the only caller; it stores the views without further checks and relies on
   * bind having already rejected any null lookup.
   */
  private HabitFragmentRcvItemCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCalendar, @NonNull MyCalendarView exFourCalendar,
      @NonNull AppCompatImageView ivChildMonthNext, @NonNull AppCompatImageView ivChildMonthUp,
      @NonNull ImageView ivClock, @NonNull AppCompatImageView ivTip,
      @NonNull LinearLayout legendLayout, @NonNull TextView legendText1,
      @NonNull TextView legendText2, @NonNull TextView legendText3, @NonNull TextView legendText4,
      @NonNull TextView legendText5, @NonNull TextView legendText6, @NonNull TextView legendText7,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llEdit,
      @NonNull CustomFontTextView tvDesc, @NonNull TextView tvEditTime, @NonNull TextView tvMonth) {
    this.rootView = rootView;
    this.clCalendar = clCalendar;
    this.exFourCalendar = exFourCalendar;
    this.ivChildMonthNext = ivChildMonthNext;
    this.ivChildMonthUp = ivChildMonthUp;
    this.ivClock = ivClock;
    this.ivTip = ivTip;
    this.legendLayout = legendLayout;
    this.legendText1 = legendText1;
    this.legendText2 = legendText2;
    this.legendText3 = legendText3;
    this.legendText4 = legendText4;
    this.legendText5 = legendText5;
    this.legendText6 = legendText6;
    this.legendText7 = legendText7;
    this.llContent = llContent;
    this.llEdit = llEdit;
    this.tvDesc = tvDesc;
    this.tvEditTime = tvEditTime;
    this.tvMonth = tvMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HabitFragmentRcvItemCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent: the root then gets no layout params from a parent
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HabitFragmentRcvItemCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent for layout params but attaches nothing here; attachment happens below, and
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.habit_fragment_rcv_item_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HabitFragmentRcvItemCalendarBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, and when several views are absent, the first in this order is
      // the one reported. For example, with iv_clock and tv_month both gone, the message names
      // iv_clock.
      id = R.id.cl_calendar;
      ConstraintLayout clCalendar = rootView.findViewById(id);
      if (clCalendar == null) {
        break missingId;
      }

      // Each findViewById result is cast to the declared local type, so a view with this id but
      // another class throws ClassCastException here instead of being reported missing.
      id = R.id.exFourCalendar;
      MyCalendarView exFourCalendar = rootView.findViewById(id);
      if (exFourCalendar == null) {
        break missingId;
      }

      id = R.id.iv_child_month_next;
      AppCompatImageView ivChildMonthNext = rootView.findViewById(id);
      if (ivChildMonthNext == null) {
        break missingId;
      }

      id = R.id.iv_child_month_up;
      AppCompatImageView ivChildMonthUp = rootView.findViewById(id);
      if (ivChildMonthUp == null) {
        break missingId;
      }

      id = R.id.iv_clock;
      ImageView ivClock = rootView.findViewById(id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      AppCompatImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.legendLayout;
      LinearLayout legendLayout = rootView.findViewById(id);
      if (legendLayout == null) {
        break missingId;
      }

      // The seven legend TextViews are looked up separately by their own ids; if legendText4 is
      // missing, id still holds R.id.legendText4 after the break and the message names it.
      id = R.id.legendText1;
      TextView legendText1 = rootView.findViewById(id);
      if (legendText1 == null) {
        break missingId;
      }

      id = R.id.legendText2;
      TextView legendText2 = rootView.findViewById(id);
      if (legendText2 == null) {
        break missingId;
      }

      id = R.id.legendText3;
      TextView legendText3 = rootView.findViewById(id);
      if (legendText3 == null) {
        break missingId;
      }

      id = R.id.legendText4;
      TextView legendText4 = rootView.findViewById(id);
      if (legendText4 == null) {
        break missingId;
      }

      id = R.id.legendText5;
      TextView legendText5 = rootView.findViewById(id);
      if (legendText5 == null) {
        break missingId;
      }

      id = R.id.legendText6;
      TextView legendText6 = rootView.findViewById(id);
      if (legendText6 == null) {
        break missingId;
      }

      id = R.id.legendText7;
      TextView legendText7 = rootView.findViewById(id);
      if (legendText7 == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      CustomFontTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_edit_time;
      TextView tvEditTime = rootView.findViewById(id);
      if (tvEditTime == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all nineteen lookups succeed, so a root of
      // another type passes the id checks and then throws ClassCastException.
      return new HabitFragmentRcvItemCalendarBinding((ConstraintLayout) rootView, clCalendar,
          exFourCalendar, ivChildMonthNext, ivChildMonthUp, ivClock, ivTip, legendLayout,
          legendText1, legendText2, legendText3, legendText4, legendText5, legendText6, legendText7,
          llContent, llEdit, tvDesc, tvEditTime, tvMonth);
    }
    // getResourceName turns the stored id into its full package, type and entry name, so the error
    // text names the view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
