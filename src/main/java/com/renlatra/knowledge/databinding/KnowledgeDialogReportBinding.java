/*
 * Binds a two-button dialog layout with a LinearLayout root, made of a cancel TextView and a
 * report TextView. Both inflate overloads end in bind. Bind finds the two views by id and builds
 * the instance through the private constructor, or throws NullPointerException naming the id it
 * could not find.
 */
package com.renlatra.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlatra.knowledge.R;

public final class KnowledgeDialogReportBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView knowledgeDialogCancel;

    @NonNull
    public final TextView knowledgeDialogReport;

    private KnowledgeDialogReportBinding(@NonNull LinearLayout rootView,
            @NonNull TextView knowledgeDialogCancel, @NonNull TextView knowledgeDialogReport) {
        this.rootView = rootView;
        this.knowledgeDialogCancel = knowledgeDialogCancel;
        this.knowledgeDialogReport = knowledgeDialogReport;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KnowledgeDialogReportBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is inflated detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KnowledgeDialogReportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so root is the layout itself. Attaching is done below and requires
        // a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.knowledge_dialog_report, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KnowledgeDialogReportBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the first missing view can be named in the exception.
        int id;
        // Cancel is searched first, so if both views are missing, only knowledge_dialog_cancel is
        // named.
        missingId: {
            id = R.id.knowledge_dialog_cancel;
            TextView knowledgeDialogCancel = rootView.findViewById(id);
            if (knowledgeDialogCancel == null) {
                break missingId;
            }

            id = R.id.knowledge_dialog_report;
            TextView knowledgeDialogReport = rootView.findViewById(id);
            if (knowledgeDialogReport == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new KnowledgeDialogReportBinding((LinearLayout) rootView, knowledgeDialogCancel,
                    knowledgeDialogReport);
        }
        // The failing id is reported by its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
