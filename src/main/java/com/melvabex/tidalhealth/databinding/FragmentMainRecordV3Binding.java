/*
 * Holds typed references to the views of the fragment_main_record_v3 layout: a CalendarLayout with
 * its CalendarView, a RecyclerView list, a sticky scroll container, and several toolbar, legend
 * and setting views. Instances come from inflate, which builds the tree and calls bind, or from
 * bind on an existing tree. bind fetches each child by id in a fixed order and builds the object
 * only if every one exists; otherwise it throws an exception that names the first absent id.
 * llRoot is never looked up: it is the root itself, so llRoot and getRoot return the same view.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.melvabex.tidalhealth.R;
import com.melvabex.tidalhealth.record.widget.RecordTipView;
import com.melvabex.tidalhealth.widget.StickyScrollView;
import com.zalroren.CustomFontTextView;

public final class FragmentMainRecordV3Binding implements ViewBinding {
  /**
   * Same object as llRoot; getRoot returns this field.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CalendarLayout calendarLayout;

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final ConstraintLayout clLengendBg;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final AppCompatImageView ivGoToday;

  /**
   * Filled from the root by a cast, not by a lookup, so it is never reported as missing.
   */
  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final CardView mRecordSettingCardView;

  @NonNull
  public final ImageView mRecordSettingImg;

  @NonNull
  public final RecordTipView qflLengend;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final StickyScrollView scrollView;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final CustomFontTextView tvAnalyse;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final CustomFontTextView tvDate;

  /**
   * Receives the root twice, once as rootView and once as llRoot; bind passes the same view for
   * both.
   */
  private FragmentMainRecordV3Binding(@NonNull LinearLayout rootView,
      @NonNull CalendarLayout calendarLayout, @NonNull CalendarView calendarView,
      @NonNull ConstraintLayout clLengendBg, @NonNull LinearLayout emptyView,
      @NonNull AppCompatImageView ivGoToday, @NonNull LinearLayout llRoot,
      @NonNull CardView mRecordSettingCardView, @NonNull ImageView mRecordSettingImg,
      @NonNull RecordTipView qflLengend, @NonNull RecyclerView rcvList,
      @NonNull StickyScrollView scrollView, @NonNull ConstraintLayout toolbar,
      @NonNull CustomFontTextView tvAnalyse, @NonNull TextView tvChange,
      @NonNull CustomFontTextView tvDate) {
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
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainRecordV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The false passed to the inflater is fixed. Attaching happens through addView afterwards and
   * needs a non-null parent; if bind then throws, the root stays added to parent.
   */
  @NonNull
  public static FragmentMainRecordV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_main_record_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Sixteen fields are filled but only fourteen lookups run, because rootView and llRoot both come
   * from the view passed in. id holds the id of the current lookup, so a break leaves it pointing
   * at the view that was not found.
   */
  @NonNull
  public static FragmentMainRecordV3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // No id is set or checked here. The cast throws ClassCastException if the root is not a
      // LinearLayout, and because it comes before the remaining lookups, a later missing view such
      // as mRecordSettingCardView would go unreported in that case.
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
      // findViewById only checks that the view is present; if the element under this id is not a
      // RecordTipView, the assignment throws ClassCastException rather than taking the
      // missing-view path.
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

      return new FragmentMainRecordV3Binding((LinearLayout) rootView, calendarLayout, calendarView,
          clLengendBg, emptyView, ivGoToday, llRoot, mRecordSettingCardView, mRecordSettingImg,
          qflLengend, rcvList, scrollView, toolbar, tvAnalyse, tvChange, tvDate);
    }
    // Reached only through a break. For example, if all views up to scroll_view's predecessor were
    // found but rcv_list was not, id still equals R.id.rcv_list and the message names that
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
