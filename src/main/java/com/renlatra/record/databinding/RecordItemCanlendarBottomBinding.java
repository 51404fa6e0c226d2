/*
 * Wraps the calendar bottom layout, which has no bound child views, so the binding only exposes
 * its LinearLayout root. bind checks the root for null and casts it.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.renlatra.record.R;

import java.util.Objects;

public final class RecordItemCanlendarBottomBinding implements ViewBinding {

  private final LinearLayout rootView;

  private RecordItemCanlendarBottomBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RecordItemCanlendarBottomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecordItemCanlendarBottomBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_item_canlendar_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecordItemCanlendarBottomBinding bind(View rootView) {
    // A null root throws NullPointerException with the message "rootView", and a root of another
    // type throws ClassCastException at the cast below.
    Objects.requireNonNull(rootView, "rootView");

    return new RecordItemCanlendarBottomBinding((LinearLayout) rootView);
  }
}
