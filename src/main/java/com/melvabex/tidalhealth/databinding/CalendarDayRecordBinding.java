/*
 * Binds the calendar_day_record layout, whose QMUILinearLayout root contains a QMUIFloatLayout, a
 * day text and a background view. The root is also exposed as llRoot. The inflate overloads create
 * the tree and pass it on to bind. bind casts the root first, then looks up the three children in
 * order and throws with the name of the first missing ID.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvabex.tidalhealth.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.zalroren.CustomFontTextView;

public final class CalendarDayRecordBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  @NonNull
  public final QMUILinearLayout llRoot;

  @NonNull
  public final QMUIFloatLayout qflRecordBottom;

  @NonNull
  public final CustomFontTextView tvRecordItemDay;

  @NonNull
  public final View viewRecordBg;

  private CalendarDayRecordBinding(@NonNull QMUILinearLayout rootView,
      @NonNull QMUILinearLayout llRoot, @NonNull QMUIFloatLayout qflRecordBottom,
      @NonNull CustomFontTextView tvRecordItemDay, @NonNull View viewRecordBg) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.qflRecordBottom = qflRecordBottom;
    this.tvRecordItemDay = tvRecordItemDay;
    this.viewRecordBg = viewRecordBg;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root stays the inflated layout. addView handles attaching
    // and throws NullPointerException when attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.calendar_day_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayRecordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a QMUILinearLayout throws
      // ClassCastException at once. llRoot and rootView end up as the same object.
      QMUILinearLayout llRoot = (QMUILinearLayout) rootView;

      // Lookups run in this order: qfl_record_bottom, tv_record_item_day, view_record_bg. For
      // example, if only view_record_bg is absent, the first two succeed and id is left at
      // view_record_bg when the break happens.
      id = R.id.qfl_record_bottom;
      QMUIFloatLayout qflRecordBottom = rootView.findViewById(id);
      if (qflRecordBottom == null) {
        break missingId;
      }

      id = R.id.tv_record_item_day;
      CustomFontTextView tvRecordItemDay = rootView.findViewById(id);
      if (tvRecordItemDay == null) {
        break missingId;
      }

      id = R.id.view_record_bg;
      View viewRecordBg = rootView.findViewById(id);
      if (viewRecordBg == null) {
        break missingId;
      }

      // The constructor is reached only when every lookup returned non-null.
      return new CalendarDayRecordBinding((QMUILinearLayout) rootView, llRoot, qflRecordBottom,
          tvRecordItemDay, viewRecordBg);
    }
    // The exception names the resource of the ID that failed, not a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
