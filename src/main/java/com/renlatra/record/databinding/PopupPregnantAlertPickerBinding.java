/*
 * Binds the popup_pregnant_alert_picker layout, whose root is a QMUIConstraintLayout, to typed
 * references for two image views and two WheelView widgets from the wheelview library. inflate
 * creates the tree, optionally adds it to a parent, and delegates to bind, which finds all four
 * children in a fixed order. The holder is built only when every lookup succeeds; otherwise the
 * first missing ID is reported in a NullPointerException. getRoot returns the QMUI root type
 * itself, so callers need no cast.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.github.gzuliyujiang.wheelview.widget.WheelView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.renlatra.record.R;

public final class PopupPregnantAlertPickerBinding implements ViewBinding {
    /**
     * Typed as QMUIConstraintLayout rather than plain ConstraintLayout, which is why getRoot's
     * covariant return is that type too.
     */
    @NonNull
    private final QMUIConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView pregnantAlertPickerClose;

    @NonNull
    public final AppCompatImageView pregnantAlertPickerOk;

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
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupPregnantAlertPickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout root itself. The parent, if
        // given, only supplies layout params until addView below attaches it.
        View root = inflater.inflate(R.layout.popup_pregnant_alert_picker, parent, false);
        if (attachToParent) {
            // Precondition: a non-null parent is needed whenever attachToParent is true, or this
            // call throws a NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupPregnantAlertPickerBinding bind(@NonNull View rootView) {
        // Declared before the labeled block so its last value survives a break and identifies the
        // missing view.
        int id;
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

            // The two wheel lookups come after the image views; if several views are missing, only
            // the first in this order is reported.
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

            // The cast assumes the inflated root is a QMUIConstraintLayout; a different root type
            // throws ClassCastException instead of the missing-view error.
            return new PopupPregnantAlertPickerBinding((QMUIConstraintLayout) rootView,
                    pregnantAlertPickerClose, pregnantAlertPickerOk, pregnantAlertPickerWheelHour,
                    pregnantAlertPickerWheelMode);
        }
        // Reached only through a break; getResourceName converts the numeric ID to its
        // package:type/entry name for the message.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
