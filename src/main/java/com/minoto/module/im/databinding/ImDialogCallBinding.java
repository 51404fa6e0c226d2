/*
 * Holds typed references to the im_dialog_call layout: a LinearLayout root holding two QMUI round
 * buttons. inflate builds the view tree and passes it to bind. bind requires both buttons to be
 * present before it builds the binding.
 */
package com.minoto.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.minoto.module.im.R;

public final class ImDialogCallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton leftButton;

  @NonNull
  public final QMUIRoundButton rightButton;

  private ImDialogCallBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton leftButton, @NonNull QMUIRoundButton rightButton) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImDialogCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImDialogCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_dialog_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImDialogCallBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The left button is checked first, so if both buttons are absent the error names
      // leftButton.
      id = R.id.leftButton;
      QMUIRoundButton leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.rightButton;
      QMUIRoundButton rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      // The cast requires the root view itself to be a LinearLayout.
      return new ImDialogCallBinding((LinearLayout) rootView, leftButton, rightButton);
    }
    // id is whichever button lookup failed last, and its resource name goes into the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
