/*
 * Binds a two-button dialog layout with a LinearLayout root, made of a cancel TextView and a
 * delete TextView. Both inflate overloads end in bind. Bind finds the two views by id and builds
 * the instance through the private constructor, or throws NullPointerException naming the missing
 * id.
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

public final class KnowledgeDialogDeleteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView knowledgeDialogCancel;

    @NonNull
    public final TextView knowledgeDialogDelete;

    private KnowledgeDialogDeleteBinding(@NonNull LinearLayout rootView, @NonNull TextView knowledgeDialogCancel,
            @NonNull TextView knowledgeDialogDelete) {
        this.rootView = rootView;
        this.knowledgeDialogCancel = knowledgeDialogCancel;
        this.knowledgeDialogDelete = knowledgeDialogDelete;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KnowledgeDialogDeleteBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is inflated detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KnowledgeDialogDeleteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false makes root the layout itself. Parent must be non-null
        // if attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.knowledge_dialog_delete, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KnowledgeDialogDeleteBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the first missing view can be named in the exception.
        int id;
        // Cancel is looked up before delete, so if both are missing the message names
        // knowledge_dialog_cancel only.
        missingId: {
            id = R.id.knowledge_dialog_cancel;
            TextView knowledgeDialogCancel = rootView.findViewById(id);
            if (knowledgeDialogCancel == null) {
                break missingId;
            }

            id = R.id.knowledge_dialog_delete;
            TextView knowledgeDialogDelete = rootView.findViewById(id);
            if (knowledgeDialogDelete == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout.
            return new KnowledgeDialogDeleteBinding((LinearLayout) rootView, knowledgeDialogCancel,
                    knowledgeDialogDelete);
        }
        // The failing id is reported by its resource name rather than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
