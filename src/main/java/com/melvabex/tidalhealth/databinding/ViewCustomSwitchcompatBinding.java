/*
 * Wraps the view_custom_switchcompat layout, a LinearLayout root with one AppCompatImageView child
 * exposed as ivCheck. The inflate overloads build the view and pass its root to bind. bind finds
 * the single child by ID and either returns the binding or throws naming the missing ID.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.melvabex.tidalhealth.R;

public final class ViewCustomSwitchcompatBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivCheck;

    private ViewCustomSwitchcompatBinding(@NonNull LinearLayout rootView,
                                          @NonNull AppCompatImageView ivCheck) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewCustomSwitchcompatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ViewCustomSwitchcompatBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent,
                                                        boolean attachToParent) {
        // The parent is used for layout params only; attaching is done by hand afterwards, so bind
        // always receives the layout root.
        View root = inflater.inflate(R.layout.view_custom_switchcompat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ViewCustomSwitchcompatBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block is kept even with one lookup, so a missing iv_check breaks out with id
        // equal to R.id.iv_check.
        missingId:
        {
            id = R.id.iv_check;
            AppCompatImageView ivCheck = rootView.findViewById(id);
            if (ivCheck == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout, otherwise ClassCastException is
            // thrown after the lookup succeeds.
            return new ViewCustomSwitchcompatBinding((LinearLayout) rootView, ivCheck);
        }
        // The resource name of the missing ID, such as one ending in id/iv_check, is added to the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
