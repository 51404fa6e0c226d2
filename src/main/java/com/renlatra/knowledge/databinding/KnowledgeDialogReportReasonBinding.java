/*
 * Binds a report dialog layout with a ConstraintLayout root. It holds a title, cancel and confirm
 * TextViews, five KnowledgeReportReasonItemView rows and two divider views. Inflate hands the root
 * to bind, which runs ten lookups in a fixed order and stops at the first missing one with a
 * NullPointerException naming its id. The private constructor is reached only when all ten are
 * found, so every public field is non-null. Each reason row is a separate field, so callers
 * address each one directly.
 */
package com.renlatra.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlatra.knowledge.R;
import com.renlatra.knowledge.ui.weight.KnowledgeReportReasonItemView;

public final class KnowledgeDialogReportReasonBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView knowledgeDialogCancel;

    @NonNull
    public final TextView knowledgeDialogConfirm;

    /**
     * Five fields share the KnowledgeReportReasonItemView type, as do three TextView fields, so
     * the compiler cannot catch swapped arguments among same-typed parameters of the constructor.
     */
    @NonNull
    public final KnowledgeReportReasonItemView knowledgeDialogReasonAd;

    @NonNull
    public final KnowledgeReportReasonItemView knowledgeDialogReasonAttach;

    @NonNull
    public final View knowledgeDialogReasonDivider1;

    @NonNull
    public final View knowledgeDialogReasonDivider2;

    @NonNull
    public final KnowledgeReportReasonItemView knowledgeDialogReasonOthers;

    @NonNull
    public final KnowledgeReportReasonItemView knowledgeDialogReasonSalacity;

    @NonNull
    public final KnowledgeReportReasonItemView knowledgeDialogReasonTort;

    @NonNull
    public final TextView knowledgeDialogReportTitle;

    /**
     * The eleven parameters must follow the order used in bind's return. Reordering two same-typed
     * parameters still compiles, but stores each view in the wrong field.
     */
    private KnowledgeDialogReportReasonBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView knowledgeDialogCancel, @NonNull TextView knowledgeDialogConfirm,
            @NonNull KnowledgeReportReasonItemView knowledgeDialogReasonAd,
            @NonNull KnowledgeReportReasonItemView knowledgeDialogReasonAttach,
            @NonNull View knowledgeDialogReasonDivider1, @NonNull View knowledgeDialogReasonDivider2,
            @NonNull KnowledgeReportReasonItemView knowledgeDialogReasonOthers,
            @NonNull KnowledgeReportReasonItemView knowledgeDialogReasonSalacity,
            @NonNull KnowledgeReportReasonItemView knowledgeDialogReasonTort,
            @NonNull TextView knowledgeDialogReportTitle) {
        this.rootView = rootView;
        this.knowledgeDialogCancel = knowledgeDialogCancel;
        this.knowledgeDialogConfirm = knowledgeDialogConfirm;
        this.knowledgeDialogReasonAd = knowledgeDialogReasonAd;
        this.knowledgeDialogReasonAttach = knowledgeDialogReasonAttach;
        this.knowledgeDialogReasonDivider1 = knowledgeDialogReasonDivider1;
        this.knowledgeDialogReasonDivider2 = knowledgeDialogReasonDivider2;
        this.knowledgeDialogReasonOthers = knowledgeDialogReasonOthers;
        this.knowledgeDialogReasonSalacity = knowledgeDialogReasonSalacity;
        this.knowledgeDialogReasonTort = knowledgeDialogReasonTort;
        this.knowledgeDialogReportTitle = knowledgeDialogReportTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KnowledgeDialogReportReasonBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is inflated detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KnowledgeDialogReportReasonBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so root is the inflated layout, not the parent. Parent must be
        // non-null when attachToParent is true, since addView is called on it.
        View root = inflater.inflate(R.layout.knowledge_dialog_report_reason, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KnowledgeDialogReportReasonBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the first missing view can be named in the exception.
        int id;
        // Lookups run cancel, confirm, ad, attach, divider_1, divider_2, others, salacity, tort,
        // title. For example, if salacity is absent, seven lookups succeed, the eighth breaks out,
        // and tort and title are never searched.
        missingId: {
            id = R.id.knowledge_dialog_cancel;
            TextView knowledgeDialogCancel = rootView.findViewById(id);
            if (knowledgeDialogCancel == null) {
                break missingId;
            }

            id = R.id.knowledge_dialog_confirm;
            TextView knowledgeDialogConfirm = rootView.findViewById(id);
            if (knowledgeDialogConfirm == null) {
                break missingId;
            }

            id = R.id.knowledge_dialog_reason_ad;
            // The result of findViewById is cast to KnowledgeReportReasonItemView on assignment.
            // If this id sits on a view of another class, a ClassCastException is thrown here
            // instead of the NullPointerException.
            KnowledgeReportReasonItemView knowledgeDialogReasonAd = rootView.findViewById(id);
            if (knowledgeDialogReasonAd == null) {
                break missingId;
            }

            id = R.id.knowledge_dialog_reason_attach;
            KnowledgeReportReasonItemView knowledgeDialogReasonAttach = rootView.findViewById(id);
            if (knowledgeDialogReasonAttach == null) {
                break missingId;
            }

            id = R.id.knowledge_dialog_reason_divider_1;
            // The divider fields are plain View, so any view type carrying these ids is accepted.
            View knowledgeDialogReasonDivider1 = rootView.findViewById(id);
            if (knowledgeDialogReasonDivider1 == null) {
                break missingId;
            }

            id = R.id.knowledge_dialog_reason_divider_2;
            View knowledgeDialogReasonDivider2 = rootView.findViewById(id);
            if (knowledgeDialogReasonDivider2 == null) {
                break missingId;
            }

            id = R.id.knowledge_dialog_reason_others;
            KnowledgeReportReasonItemView knowledgeDialogReasonOthers = rootView.findViewById(id);
            if (knowledgeDialogReasonOthers == null) {
                break missingId;
            }

            id = R.id.knowledge_dialog_reason_salacity;
            KnowledgeReportReasonItemView knowledgeDialogReasonSalacity = rootView.findViewById(id);
            if (knowledgeDialogReasonSalacity == null) {
                break missingId;
            }

            id = R.id.knowledge_dialog_reason_tort;
            KnowledgeReportReasonItemView knowledgeDialogReasonTort = rootView.findViewById(id);
            if (knowledgeDialogReasonTort == null) {
                break missingId;
            }

            id = R.id.knowledge_dialog_report_title;
            TextView knowledgeDialogReportTitle = rootView.findViewById(id);
            if (knowledgeDialogReportTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new KnowledgeDialogReportReasonBinding((ConstraintLayout) rootView, knowledgeDialogCancel,
                    knowledgeDialogConfirm, knowledgeDialogReasonAd, knowledgeDialogReasonAttach,
                    knowledgeDialogReasonDivider1, knowledgeDialogReasonDivider2, knowledgeDialogReasonOthers,
                    knowledgeDialogReasonSalacity, knowledgeDialogReasonTort, knowledgeDialogReportTitle);
        }
        // The failing integer id is converted to its resource name so the message identifies the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
