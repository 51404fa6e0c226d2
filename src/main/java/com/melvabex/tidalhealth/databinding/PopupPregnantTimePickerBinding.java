/*
 * Binds the popup_pregnant_time_picker layout: a QMUIConstraintLayout root holding close and ok
 * images and a DateWheelLayout. inflate builds the tree and passes it to bind. bind resolves the
 * three ids in order and builds the binding only if all are present. A missing view ends in a
 * NullPointerException naming the first id that was not found.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.melvabex.tidalhealth.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class PopupPregnantTimePickerBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView pregnantTimePickerClose;

  /**
   * DateWheelLayout is the gzuliyujiang wheelpicker widget. The binding only stores it and sets no
   * range or default date.
   */
  @NonNull
  public final DateWheelLayout pregnantTimePickerDateWheel;

  @NonNull
  public final AppCompatImageView pregnantTimePickerOk;

  private PopupPregnantTimePickerBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatImageView pregnantTimePickerClose,
      @NonNull DateWheelLayout pregnantTimePickerDateWheel,
      @NonNull AppCompatImageView pregnantTimePickerOk) {
    this.rootView = rootView;
    this.pregnantTimePickerClose = pregnantTimePickerClose;
    this.pregnantTimePickerDateWheel = pregnantTimePickerDateWheel;
    this.pregnantTimePickerOk = pregnantTimePickerOk;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPregnantTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root receives no layout params from a parent and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPregnantTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is done below by hand. attachToParent true
    // therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_pregnant_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPregnantTimePickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A null lookup breaks out with id left at the failing id. For example, if the date wheel is
    // missing, close is found, id stays at pregnant_time_picker_date_wheel, and the ok lookup
    // never runs.
    missingId: {
      id = R.id.pregnant_time_picker_close;
      AppCompatImageView pregnantTimePickerClose = rootView.findViewById(id);
      if (pregnantTimePickerClose == null) {
        break missingId;
      }

      id = R.id.pregnant_time_picker_date_wheel;
      DateWheelLayout pregnantTimePickerDateWheel = rootView.findViewById(id);
      if (pregnantTimePickerDateWheel == null) {
        break missingId;
      }

      id = R.id.pregnant_time_picker_ok;
      AppCompatImageView pregnantTimePickerOk = rootView.findViewById(id);
      if (pregnantTimePickerOk == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a
      // QMUIConstraintLayout.
      return new PopupPregnantTimePickerBinding((QMUIConstraintLayout) rootView,
          pregnantTimePickerClose, pregnantTimePickerDateWheel, pregnantTimePickerOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
