/*
 * Wraps a view as the binding root without looking up any children. inflate adds the week bar
 * layout to a required parent and binds that parent, so getRoot returns the container, not the
 * inflated layout.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.renlatra.record.R;

import java.util.Objects;

public final class RecordCustomWeekBarBinding implements ViewBinding {

  private final View rootView;

  private RecordCustomWeekBarBinding(View rootView) {
    this.rootView = rootView;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static RecordCustomWeekBarBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    Objects.requireNonNull(parent, "parent");
    // With a non-null parent, this two-argument inflate attaches the layout to that parent itself.
    inflater.inflate(R.layout.record_custom_week_bar, parent);
    return bind(parent);
  }

  public static RecordCustomWeekBarBinding bind(View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    return new RecordCustomWeekBarBinding(rootView);
  }
}
