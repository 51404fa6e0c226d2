/*
 * Binds the calendar_day layout, whose ConstraintLayout root holds a background view, a
 * QMUIFloatLayout and a day text. The inflate overloads create the tree and hand it to bind, which
 * also works on a tree that already exists. bind checks the required children in a fixed order and
 * throws with the name of the first ID it cannot find.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvabex.tidalhealth.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.zalroren.CustomFontTextView;

public final class CalendarDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final View exFourRoundBgView;

  @NonNull
  public final QMUIFloatLayout qflBottom;

  @NonNull
  public final CustomFontTextView tvItemDay;

  private CalendarDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull View exFourRoundBgView,
      @NonNull QMUIFloatLayout qflBottom, @NonNull CustomFontTextView tvItemDay) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.exFourRoundBgView = exFourRoundBgView;
    this.qflBottom = qflBottom;
    this.tvItemDay = tvItemDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root stays the inflated layout. Attaching is done by
    // addView, which throws NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.calendar_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDayBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // clRoot is the root itself rather than a child found by ID, so it needs no null check, and
      // rootView and clRoot hold the same object. Any other root type throws ClassCastException
      // here, before any lookup.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Lookups run in this order: exFourRoundBgView, qfl_bottom, tv_item_day. The first null
      // breaks out with id still set to that view's ID.
      id = R.id.exFourRoundBgView;
      View exFourRoundBgView = rootView.findViewById(id);
      if (exFourRoundBgView == null) {
        break missingId;
      }

      id = R.id.qfl_bottom;
      QMUIFloatLayout qflBottom = rootView.findViewById(id);
      if (qflBottom == null) {
        break missingId;
      }

      id = R.id.tv_item_day;
      CustomFontTextView tvItemDay = rootView.findViewById(id);
      if (tvItemDay == null) {
        break missingId;
      }

      return new CalendarDayBinding((ConstraintLayout) rootView, clRoot, exFourRoundBgView,
          qflBottom, tvItemDay);
    }
    // The resource name of the last ID tried becomes the text of the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
