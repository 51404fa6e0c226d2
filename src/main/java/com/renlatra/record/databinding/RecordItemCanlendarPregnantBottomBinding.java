/*
 * Wraps the pregnant calendar bottom layout as a binding with only a LinearLayout root and no
 * child fields. inflate creates the tree and may attach it, then bind checks the root for null and
 * casts it.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.renlatra.record.R;

import java.util.Objects;

public final class RecordItemCanlendarPregnantBottomBinding implements ViewBinding {

  private final LinearLayout rootView;

  private RecordItemCanlendarPregnantBottomBinding(LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RecordItemCanlendarPregnantBottomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment happens through addView, not the inflater, so a true flag needs a non-null parent.
   */
  public static RecordItemCanlendarPregnantBottomBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_item_canlendar_pregnant_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecordItemCanlendarPregnantBottomBinding bind(View rootView) {
    // A null root throws NullPointerException with the message "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the inflated top view is not a LinearLayout.
    return new RecordItemCanlendarPregnantBottomBinding((LinearLayout) rootView);
  }
}
