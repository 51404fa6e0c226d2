/*
 * Binds the item_record_canlendar_bottom layout, exposing only its LinearLayout root. There are no
 * child lookups, so bind just rejects a null view and casts it. Either inflate overload ends in
 * bind.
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

public final class ItemRecordCanlendarBottomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ItemRecordCanlendarBottomBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordCanlendarBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordCanlendarBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item itself, which is attached by hand when
    // requested; that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_record_canlendar_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordCanlendarBottomBinding bind(@NonNull View rootView) {
    // Checked explicitly because the @NonNull annotation is not enforced at run time; the message
    // is just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new ItemRecordCanlendarBottomBinding((LinearLayout) rootView);
  }
}
