/*
 * Binds a confirmation dialog layout with a FrameLayout root. It holds a title, cancel and confirm
 * TextViews, and horizontal and vertical divider views. Inflate passes the inflated root to bind,
 * which performs five lookups in a fixed order. The private constructor runs only after all five
 * succeed, so each public field is non-null. A missing view ends in a NullPointerException that
 * names its id.
 */
package com.renlatra.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlatra.knowledge.R;

public final class KnowledgeDialogDeleteReconfirmBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView knowledgeDeleteReconfirmCancel;

    @NonNull
    public final TextView knowledgeDeleteReconfirmConfirm;

    @NonNull
    public final View knowledgeDeleteReconfirmDividerH;

    @NonNull
    public final View knowledgeDeleteReconfirmDividerV;

    @NonNull
    public final TextView knowledgeDeleteReconfirmTitle;

    /**
     * Private, so bind is the only way to obtain an instance, and it never passes null.
     */
    private KnowledgeDialogDeleteReconfirmBinding(@NonNull FrameLayout rootView,
            @NonNull TextView knowledgeDeleteReconfirmCancel, @NonNull TextView knowledgeDeleteReconfirmConfirm,
            @NonNull View knowledgeDeleteReconfirmDividerH, @NonNull View knowledgeDeleteReconfirmDividerV,
            @NonNull TextView knowledgeDeleteReconfirmTitle) {
        this.rootView = rootView;
        this.knowledgeDeleteReconfirmCancel = knowledgeDeleteReconfirmCancel;
        this.knowledgeDeleteReconfirmConfirm = knowledgeDeleteReconfirmConfirm;
        this.knowledgeDeleteReconfirmDividerH = knowledgeDeleteReconfirmDividerH;
        this.knowledgeDeleteReconfirmDividerV = knowledgeDeleteReconfirmDividerV;
        this.knowledgeDeleteReconfirmTitle = knowledgeDeleteReconfirmTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KnowledgeDialogDeleteReconfirmBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is inflated detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KnowledgeDialogDeleteReconfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so root is the inflated layout rather than the parent. Parent is
        // then attached by hand and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.knowledge_dialog_delete_reconfirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KnowledgeDialogDeleteReconfirmBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the first missing view can be named in the exception.
        int id;
        // The order is cancel, confirm, divider_h, divider_v, title. For example, if only the
        // title is absent, four lookups succeed, then id holds knowledge_delete_reconfirm_title
        // and that name is reported.
        missingId: {
            id = R.id.knowledge_delete_reconfirm_cancel;
            TextView knowledgeDeleteReconfirmCancel = rootView.findViewById(id);
            if (knowledgeDeleteReconfirmCancel == null) {
                break missingId;
            }

            id = R.id.knowledge_delete_reconfirm_confirm;
            TextView knowledgeDeleteReconfirmConfirm = rootView.findViewById(id);
            if (knowledgeDeleteReconfirmConfirm == null) {
                break missingId;
            }

            id = R.id.knowledge_delete_reconfirm_divider_h;
            // The dividers are typed as plain View, so any view carrying that id is accepted. The
            // TextView lookups instead throw ClassCastException if their id sits on a
            // non-TextView.
            View knowledgeDeleteReconfirmDividerH = rootView.findViewById(id);
            if (knowledgeDeleteReconfirmDividerH == null) {
                break missingId;
            }

            id = R.id.knowledge_delete_reconfirm_divider_v;
            View knowledgeDeleteReconfirmDividerV = rootView.findViewById(id);
            if (knowledgeDeleteReconfirmDividerV == null) {
                break missingId;
            }

            id = R.id.knowledge_delete_reconfirm_title;
            TextView knowledgeDeleteReconfirmTitle = rootView.findViewById(id);
            if (knowledgeDeleteReconfirmTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the root is not a FrameLayout.
            return new KnowledgeDialogDeleteReconfirmBinding((FrameLayout) rootView, knowledgeDeleteReconfirmCancel,
                    knowledgeDeleteReconfirmConfirm, knowledgeDeleteReconfirmDividerH, knowledgeDeleteReconfirmDividerV,
                    knowledgeDeleteReconfirmTitle);
        }
        // The failing id is turned into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
