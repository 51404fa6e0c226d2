/*
 * Binds a layout with a LinearLayout root holding a RecyclerView, an AppCompat Toolbar and a plain
 * View. bind resolves the three ids in field order and throws for the first absent one. Otherwise
 * it returns an instance whose public fields are non-null and never reassigned.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlatra.record.R;

/**
 * 文件路径     com.renlatra.record.databinding
 */
public final class RecordActivitySymptomBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView mRecyclerView;

    /**
     * The field has the AppCompat Toolbar type, so a platform Toolbar under the toolbar id would
     * fail the cast at the assignment in bind.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final View topbar;

    private RecordActivitySymptomBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView mRecyclerView, @NonNull Toolbar toolbar, @NonNull View topbar) {
        this.rootView = rootView;
        this.mRecyclerView = mRecyclerView;
        this.toolbar = toolbar;
        this.topbar = topbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordActivitySymptomBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns a detached root with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordActivitySymptomBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only informs layout params, and attaching happens below. A null parent with
        // attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.record_activity_symptom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordActivitySymptomBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        missingId: {
            // A failed lookup leaves id on the absent view. For example, with toolbar absent,
            // topbar is never searched and the message names toolbar.
            id = R.id.mRecyclerView;
            RecyclerView mRecyclerView = rootView.findViewById(id);
            if (mRecyclerView == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.topbar;
            View topbar = rootView.findViewById(id);
            if (topbar == null) {
                break missingId;
            }

            return new RecordActivitySymptomBinding((LinearLayout) rootView, mRecyclerView, toolbar,
                    topbar);
        }
        // Resolves the numeric id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
