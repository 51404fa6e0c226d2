/*
 * Binds the main record screen layout to fifteen public view fields that callers use directly.
 * inflate builds the tree and passes its root to bind, which looks up each child id in a fixed
 * order. bind stops at the first id it cannot find and throws NullPointerException naming it. The
 * root must be a LinearLayout and is kept both as the private root and as the public llRoot field.
 * Every field is set once, in the constructor, and never reassigned.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.zalroren.CustomFontTextView;
import com.renlatra.record.R;
import com.renlatra.record.main.widget.RecordTipView;
import com.renlatra.record.main.widget.StickyScrollView;

public final class RecordFragmentMainV3Binding implements ViewBinding {

  /**
   * Private root returned by getRoot; it is the same object as llRoot.
   */
  private final LinearLayout rootView;

  public final CalendarLayout calendarLayout;

  public final CalendarView calendarView;

  public final ConstraintLayout clLengendBg;

  public final LinearLayout emptyView;

  public final AppCompatImageView ivGoToday;

  /**
   * Not looked up by id: bind assigns the root itself here, so llRoot and getRoot() return the
   * same view.
   */
  public final LinearLayout llRoot;

  public final CardView mRecordSettingCardView;

  public final ImageView mRecordSettingImg;

  public final RecordTipView qflLengend;

  public final RecyclerView rcvList;

  public final StickyScrollView scrollView;

  public final ConstraintLayout toolbar;

  public final CustomFontTextView tvAnalyse;

  public final TextView tvChange;

  public final CustomFontTextView tvDate;

  /**
   * None of the arguments is checked for null here; bind passes only views it has already found.
   */
  private RecordFragmentMainV3Binding(LinearLayout rootView, CalendarLayout calendarLayout,
      CalendarView calendarView, ConstraintLayout clLengendBg, LinearLayout emptyView,
      AppCompatImageView ivGoToday, LinearLayout llRoot, CardView mRecordSettingCardView,
      ImageView mRecordSettingImg, RecordTipView qflLengend, RecyclerView rcvList,
      StickyScrollView scrollView, ConstraintLayout toolbar, CustomFontTextView tvAnalyse,
      TextView tvChange, CustomFontTextView tvDate) {
    this.rootView = rootView;
    this.calendarLayout = calendarLayout;
    this.calendarView = calendarView;
    this.clLengendBg = clLengendBg;
    this.emptyView = emptyView;
    this.ivGoToday = ivGoToday;
    this.llRoot = llRoot;
    this.mRecordSettingCardView = mRecordSettingCardView;
    this.mRecordSettingImg = mRecordSettingImg;
    this.qflLengend = qflLengend;
    this.rcvList = rcvList;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
    this.tvAnalyse = tvAnalyse;
    this.tvChange = tvChange;
    this.tvDate = tvDate;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params and stays detached.
   */
  public static RecordFragmentMainV3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach. A given parent only supplies layout params, and addView
   * runs only for a true flag, which needs a non-null parent.
   */
  public static RecordFragmentMainV3Binding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_fragment_main_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecordFragmentMainV3Binding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run top to bottom, so only the earliest missing id in this order is reported, not
    // every missing one.
    missingId: {
      // findViewById also checks the root view itself, so an id set on the root would satisfy a
      // lookup too. The generic result is cast to the declared type, and a view of another type
      // throws ClassCastException.
      id = R.id.calendarLayout;
      CalendarLayout calendarLayout = rootView.findViewById(id);
      if (calendarLayout == null) {
        break missingId;
      }

      id = R.id.calendarView;
      CalendarView calendarView = rootView.findViewById(id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.cl_lengend_bg;
      ConstraintLayout clLengendBg = rootView.findViewById(id);
      if (clLengendBg == null) {
        break missingId;
      }

      id = R.id.empty_view;
      LinearLayout emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.iv_go_today;
      AppCompatImageView ivGoToday = rootView.findViewById(id);
      if (ivGoToday == null) {
        break missingId;
      }

      // The cast comes after the first five lookups. A root that is not a LinearLayout therefore
      // throws ClassCastException here once those five were found.
      LinearLayout llRoot = (LinearLayout) rootView;

      id = R.id.mRecordSettingCardView;
      CardView mRecordSettingCardView = rootView.findViewById(id);
      if (mRecordSettingCardView == null) {
        break missingId;
      }

      id = R.id.mRecordSettingImg;
      ImageView mRecordSettingImg = rootView.findViewById(id);
      if (mRecordSettingImg == null) {
        break missingId;
      }

      id = R.id.qfl_lengend;
      RecordTipView qflLengend = rootView.findViewById(id);
      if (qflLengend == null) {
        break missingId;
      }

      id = R.id.rcv_list;
      RecyclerView rcvList = rootView.findViewById(id);
      if (rcvList == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      StickyScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_analyse;
      CustomFontTextView tvAnalyse = rootView.findViewById(id);
      if (tvAnalyse == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_date;
      CustomFontTextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      // Reached only when all fourteen id lookups returned views.
      return new RecordFragmentMainV3Binding((LinearLayout) rootView, calendarLayout, calendarView,
          clLengendBg, emptyView, ivGoToday, llRoot, mRecordSettingCardView, mRecordSettingImg,
          qflLengend, rcvList, scrollView, toolbar, tvAnalyse, tvChange, tvDate);
    }
    // Example: with tv_change absent and everything before it present, id equals R.id.tv_change
    // when the block is left. getResourceName turns it into a package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
