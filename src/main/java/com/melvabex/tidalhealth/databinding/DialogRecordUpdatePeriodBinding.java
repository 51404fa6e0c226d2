/*
 * Gives typed access to the close icon and the list inside the dialog_record_update_period layout,
 * whose root is a LinearLayout. Inflation through either inflate overload ends in bind, which
 * requires both children and throws naming the first one it cannot find.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvabex.tidalhealth.R;

public final class DialogRecordUpdatePeriodBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rcvList;

  private DialogRecordUpdatePeriodBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rcvList) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rcvList = rcvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordUpdatePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the root without a parent, so it is detached and has no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordUpdatePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only shapes layout params during inflation. Attachment is a
    // separate addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_record_update_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordUpdatePeriodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_close;
      // The close icon is looked up as AppCompatImageView; a view of another class under this id
      // fails with ClassCastException on assignment.
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rcv_list;
      RecyclerView rcvList = rootView.findViewById(id);
      if (rcvList == null) {
        break missingId;
      }

      // Assumes the layout's outer element is a LinearLayout; another root class makes this cast
      // throw.
      return new DialogRecordUpdatePeriodBinding((LinearLayout) rootView, ivClose, rcvList);
    }
    // id still holds whichever of the two lookups returned null, because every failure leaves the
    // block through the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
