/*
 * Wraps the paper_item_record_tip layout, a ConstraintLayout root holding a single text view, and
 * exposes both through a typed holder. Both inflate overloads lead to bind, which finds the text
 * view by ID. If that view is absent, bind fails at once with the view's resource name.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlatra.record.R;

public final class PaperItemRecordTipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvTip;

    private PaperItemRecordTipBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvTip) {
        this.rootView = rootView;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaperItemRecordTipBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaperItemRecordTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root. Attaching, when
        // requested, is done by addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.paper_item_record_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaperItemRecordTipBinding bind(@NonNull View rootView) {
        int id = R.id.tv_tip;
        AppCompatTextView tvTip = rootView.findViewById(id);
        // With only one view, the check is inline rather than using a labeled block; the message
        // names the missing ID.
        if (tvTip == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast assumes the layout root is a ConstraintLayout; any other root type throws
        // ClassCastException instead of reaching this constructor.
        return new PaperItemRecordTipBinding((ConstraintLayout) rootView, tvTip);
    }
}
