/*
 * Binds the popup_pregnant_alert_picker layout: a QMUIConstraintLayout root holding close and ok
 * image buttons and two WheelViews. Both inflate overloads hand the new tree to bind. bind finds
 * the four ids in a fixed order and constructs the binding only when all are present. Otherwise it
 * throws a NullPointerException naming the first id that was not found.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.melvabex.tidalhealth.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class PopupPregnantAlertPickerBinding implements ViewBinding {
  /**
   * Root of the popup layout, returned by getRoot. bind casts to QMUIConstraintLayout, so the
   * layout's top element must be that type.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView pregnantAlertPickerClose;

  @NonNull
  public final AppCompatImageView pregnantAlertPickerOk;

  /**
   * Both wheel fields share the WheelView type from the gzuliyujiang wheelview library. The
   * binding fills in no items or selection.
   */
  @NonNull
  public final WheelView pregnantAlertPickerWheelHour;

  @NonNull
  public final WheelView pregnantAlertPickerWheelMode;

  private PopupPregnantAlertPickerBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull AppCompatImageView pregnantAlertPickerClose,
      @NonNull AppCompatImageView pregnantAlertPickerOk,
      @NonNull WheelView pregnantAlertPickerWheelHour,
      @NonNull WheelView pregnantAlertPickerWheelMode) {
    this.rootView = rootView;
    this.pregnantAlertPickerClose = pregnantAlertPickerClose;
    this.pregnantAlertPickerOk = pregnantAlertPickerOk;
    this.pregnantAlertPickerWheelHour = pregnantAlertPickerWheelHour;
    this.pregnantAlertPickerWheelMode = pregnantAlertPickerWheelMode;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPregnantAlertPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent-derived layout params are applied and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPregnantAlertPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false yields proper layout params without adding the view.
    // The view is added below only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.popup_pregnant_alert_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPregnantAlertPickerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // If pregnant_alert_picker_wheel_hour is missing, close and ok are found first, id stays at
    // the hour wheel's id, and the mode wheel is never searched.
    missingId: {
      id = R.id.pregnant_alert_picker_close;
      AppCompatImageView pregnantAlertPickerClose = rootView.findViewById(id);
      if (pregnantAlertPickerClose == null) {
        break missingId;
      }

      id = R.id.pregnant_alert_picker_ok;
      AppCompatImageView pregnantAlertPickerOk = rootView.findViewById(id);
      if (pregnantAlertPickerOk == null) {
        break missingId;
      }

      id = R.id.pregnant_alert_picker_wheel_hour;
      WheelView pregnantAlertPickerWheelHour = rootView.findViewById(id);
      if (pregnantAlertPickerWheelHour == null) {
        break missingId;
      }

      id = R.id.pregnant_alert_picker_wheel_mode;
      WheelView pregnantAlertPickerWheelMode = rootView.findViewById(id);
      if (pregnantAlertPickerWheelMode == null) {
        break missingId;
      }

      // The two AppCompatImageViews share a type, as do the two WheelViews. Swapping the hour and
      // mode arguments would compile but would bind each field to the other wheel.
      return new PopupPregnantAlertPickerBinding((QMUIConstraintLayout) rootView,
          pregnantAlertPickerClose, pregnantAlertPickerOk, pregnantAlertPickerWheelHour,
          pregnantAlertPickerWheelMode);
    }
    // getResourceName resolves the failing id to its readable resource name for the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
