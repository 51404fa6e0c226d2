/*
 * Binds a layout with a LinearLayout root and three children: a nested LinearLayout, a FrameLayout
 * and a plain View. bind looks each one up by id and stops at the first absent one with an
 * exception that names it. Both inflate overloads pass their inflated root straight to bind.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlatra.record.R;

/**
 * 文件路径     com.renlatra.record.databinding
 */
public final class RecordActivityPregnantExaminationsDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llTopbar;

    /**
     * Plain FrameLayout reference; this class puts nothing into it, so any content is added by the
     * holder of the binding.
     */
    @NonNull
    public final FrameLayout pregnantDetailContainer;

    @NonNull
    public final View topbar;

    private RecordActivityPregnantExaminationsDetailBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llTopbar, @NonNull FrameLayout pregnantDetailContainer,
            @NonNull View topbar) {
        this.rootView = rootView;
        this.llTopbar = llTopbar;
        this.pregnantDetailContainer = pregnantDetailContainer;
        this.topbar = topbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordActivityPregnantExaminationsDetailBinding inflate(
            @NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordActivityPregnantExaminationsDetailBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is false even when attachToParent is true, so the view is added exactly once, by
        // addView below. That call needs a non-null parent.
        View root = inflater.inflate(R.layout.record_activity_pregnant_examinations_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordActivityPregnantExaminationsDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        missingId: {
            // With ll_topbar present and pregnant_detail_container absent, id ends as
            // pregnant_detail_container and topbar is never searched.
            id = R.id.ll_topbar;
            LinearLayout llTopbar = rootView.findViewById(id);
            if (llTopbar == null) {
                break missingId;
            }

            id = R.id.pregnant_detail_container;
            FrameLayout pregnantDetailContainer = rootView.findViewById(id);
            if (pregnantDetailContainer == null) {
                break missingId;
            }

            id = R.id.topbar;
            View topbar = rootView.findViewById(id);
            if (topbar == null) {
                break missingId;
            }

            // The root is cast last, so a root of another type throws ClassCastException only
            // after the three lookups pass.
            return new RecordActivityPregnantExaminationsDetailBinding((LinearLayout) rootView,
                    llTopbar, pregnantDetailContainer, topbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
