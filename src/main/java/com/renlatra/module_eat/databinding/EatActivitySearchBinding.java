/*
 * Binds the search layout, whose only required child is the top bar, exposing that view as a
 * nested binding beside the LinearLayout root. inflate loads the layout and optionally attaches
 * it, then bind looks up the top bar. If it is absent, bind throws a NullPointerException naming
 * the id.
 */
package com.renlatra.module_eat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlatra.module_eat.R;

public final class EatActivitySearchBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EatTopbarSearchTitleBinding topbar;

    /**
     * Private, so the only way to obtain an instance is through bind after its lookup passes.
     */
    private EatActivitySearchBinding(@NonNull LinearLayout rootView,
            @NonNull EatTopbarSearchTitleBinding topbar) {
        this.rootView = rootView;
        this.topbar = topbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EatActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EatActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.eat_activity_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Delegates to bind whether or not the root was added to the parent.
        return bind(root);
    }

    @NonNull
    public static EatActivitySearchBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.topbar;
            // The single lookup; a missing top bar breaks out with id still set to R.id.topbar.
            View topbar = rootView.findViewById(id);
            if (topbar == null) {
                break missingId;
            }
            EatTopbarSearchTitleBinding binding_topbar = EatTopbarSearchTitleBinding.bind(topbar);

            // The cast assumes the layout root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new EatActivitySearchBinding((LinearLayout) rootView, binding_topbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message ends with the resource name, for example package:id/topbar, for the missing
        // view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
