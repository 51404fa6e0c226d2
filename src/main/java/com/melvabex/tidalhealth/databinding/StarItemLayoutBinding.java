/*
 * Wraps the star_item_layout layout, whose entire content is a single ImageView root, so the
 * binding exposes nothing beyond getRoot. inflate builds the view and bind casts it, with no child
 * lookups to fail.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvabex.tidalhealth.R;

public final class StarItemLayoutBinding implements ViewBinding {
    @NonNull
    private final ImageView rootView;

    private StarItemLayoutBinding(@NonNull ImageView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public ImageView getRoot() {
        return rootView;
    }

    @NonNull
    public static StarItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StarItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.star_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StarItemLayoutBinding bind(@NonNull View rootView) {
        // With no child lookups, this explicit check is the only guard, so a null root fails here
        // with NullPointerException carrying the message rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not an ImageView throws ClassCastException on this cast.
        return new StarItemLayoutBinding((ImageView) rootView);
    }
}
