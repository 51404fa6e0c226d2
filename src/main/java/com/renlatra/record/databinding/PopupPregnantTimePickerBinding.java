/*
 * Holds typed references into the popup_pregnant_time_picker layout: a QMUIConstraintLayout root,
 * close and confirm image views, and a DateWheelLayout from the wheelpicker library. Both inflate
 * overloads end in bind, which finds the three children by ID in the order close, date wheel,
 * confirm. bind either returns a complete holder or throws a NullPointerException naming the first
 * ID it could not find, so a returned binding never has a null field.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.renlatra.record.R;

public final class PopupPregnantTimePickerBinding implements ViewBinding {
    @NonNull
    private final QMUIConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView pregnantTimePickerClose;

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
        // No parent: the root is inflated without parent layout params and stays detached until
        // the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopupPregnantTimePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the result is the layout root, not the parent. A
        // requested attach happens through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.popup_pregnant_time_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopupPregnantTimePickerBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets each failed lookup jump to one shared error path instead of
        // repeating the throw three times.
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

            // The root is cast to QMUIConstraintLayout; a layout with any other root type fails
            // here with ClassCastException.
            return new PopupPregnantTimePickerBinding((QMUIConstraintLayout) rootView,
                    pregnantTimePickerClose, pregnantTimePickerDateWheel, pregnantTimePickerOk);
        }
        // id still holds the ID of the failed lookup; its resource name goes into the message.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
