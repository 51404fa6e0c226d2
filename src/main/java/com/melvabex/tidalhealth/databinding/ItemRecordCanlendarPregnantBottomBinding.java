/*
 * Binds the item_record_canlendar_pregnant_bottom layout and exposes only its LinearLayout root,
 * with no child views to resolve. inflate builds the tree, and bind null-checks the view and casts
 * it to LinearLayout.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvabex.tidalhealth.R;

public final class ItemRecordCanlendarPregnantBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemRecordCanlendarPregnantBottomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordCanlendarPregnantBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordCanlendarPregnantBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the item. When attachToParent is true,
    // parent must not be null for the following addView.
    View root = inflater.inflate(R.layout.item_record_canlendar_pregnant_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordCanlendarPregnantBottomBinding bind(@NonNull View rootView) {
    // Explicit guard, since @NonNull is only an annotation; the message is just the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any root that is not a LinearLayout makes this cast throw ClassCastException.
    return new ItemRecordCanlendarPregnantBottomBinding((LinearLayout) rootView);
  }
}
