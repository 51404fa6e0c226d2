/*
 * Gives typed access to the paper_view_period_color layout: a ConstraintLayout root with two image
 * views and one text view. The inflate overloads build the view tree and pass its root to bind.
 * bind finds the children by ID in declaration order and either returns a holder with every
 * reference set or throws, naming the first ID it could not find. The holder's fields are final,
 * so each binding stays tied to the one view tree it was built from.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlatra.record.R;

public final class PaperViewPeriodColorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivColor;

    @NonNull
    public final AppCompatImageView ivSelect;

    @NonNull
    public final AppCompatTextView tvDesc;

    private PaperViewPeriodColorBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivColor, @NonNull AppCompatImageView ivSelect,
            @NonNull AppCompatTextView tvDesc) {
        this.rootView = rootView;
        this.ivColor = ivColor;
        this.ivSelect = ivSelect;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaperViewPeriodColorBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for the three-argument form with no parent: the result is detached and inflated
        // without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaperViewPeriodColorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root. With attachToParent true, the
        // root is added afterwards, which requires a non-null parent.
        View root = inflater.inflate(R.layout.paper_view_period_color, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaperViewPeriodColorBinding bind(@NonNull View rootView) {
        // Holds the ID being checked so the shared failure path after the block can report it.
        int id;
        missingId: {
            id = R.id.iv_color;
            AppCompatImageView ivColor = rootView.findViewById(id);
            if (ivColor == null) {
                break missingId;
            }

            id = R.id.iv_select;
            AppCompatImageView ivSelect = rootView.findViewById(id);
            if (ivSelect == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            AppCompatTextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException here.
            return new PaperViewPeriodColorBinding((ConstraintLayout) rootView, ivColor, ivSelect,
                    tvDesc);
        }
        // Reached only by a break; the resource name of the unresolved ID goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
