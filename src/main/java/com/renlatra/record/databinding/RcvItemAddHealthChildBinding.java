/*
 * Wraps the rcv_item_add_health_child layout, a ConstraintLayout root holding one image view, in a
 * typed holder. inflate builds the tree, adds it to the parent on request, and calls bind. bind
 * finds the icon by ID and throws a NullPointerException with its resource name if the icon is
 * absent.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlatra.record.R;

public final class RcvItemAddHealthChildBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivItemIcon;

    private RcvItemAddHealthChildBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivItemIcon) {
        this.rootView = rootView;
        this.ivItemIcon = ivItemIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcvItemAddHealthChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcvItemAddHealthChildBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root itself. A requested attach is done by addView
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.rcv_item_add_health_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcvItemAddHealthChildBinding bind(@NonNull View rootView) {
        int id;
        // With a single lookup, the labeled block only routes that one failure to the shared throw
        // below.
        missingId: {
            id = R.id.iv_item_icon;
            AppCompatImageView ivItemIcon = rootView.findViewById(id);
            if (ivItemIcon == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; otherwise it throws
            // ClassCastException.
            return new RcvItemAddHealthChildBinding((ConstraintLayout) rootView, ivItemIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
