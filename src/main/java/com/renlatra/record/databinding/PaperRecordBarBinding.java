/*
 * Binds the paper_record_bar layout, a ConstraintLayout top bar with a back image and two
 * custom-font text views, to a typed holder. inflate builds the layout, optionally attaches it,
 * and hands the root to bind. bind checks the three children in order and throws on the first one
 * that is missing. The root is exposed twice: as the private value getRoot returns and as the
 * public clRoot.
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

import com.zalroren.CustomFontTextView;
import com.renlatra.record.R;

public final class PaperRecordBarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object that getRoot returns; bind casts the root into this field instead of searching
     * for a child view.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final AppCompatImageView ivTopbarBack;

    @NonNull
    public final CustomFontTextView tvTopbarRight;

    @NonNull
    public final CustomFontTextView tvTopbarTitle;

    private PaperRecordBarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivTopbarBack,
            @NonNull CustomFontTextView tvTopbarRight, @NonNull CustomFontTextView tvTopbarTitle) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivTopbarBack = ivTopbarBack;
        this.tvTopbarRight = tvTopbarRight;
        this.tvTopbarTitle = tvTopbarTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaperRecordBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaperRecordBarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the returned view as the layout root; attaching is done
        // separately below, so bind always gets that root.
        View root = inflater.inflate(R.layout.paper_record_bar, parent, false);
        if (attachToParent) {
            // Throws a NullPointerException if attachToParent is true while parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaperRecordBarBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException before any missing-ID check runs.
        @NonNull
        ConstraintLayout clRoot = (ConstraintLayout) rootView;

        int id;
        // A break from any lookup lands after this block with id still set to the failed view's
        // ID, which the message then names.
        missingId: {
            id = R.id.iv_topbar_back;
            AppCompatImageView ivTopbarBack = rootView.findViewById(id);
            if (ivTopbarBack == null) {
                break missingId;
            }

            id = R.id.tv_topbar_right;
            CustomFontTextView tvTopbarRight = rootView.findViewById(id);
            if (tvTopbarRight == null) {
                break missingId;
            }

            id = R.id.tv_topbar_title;
            CustomFontTextView tvTopbarTitle = rootView.findViewById(id);
            if (tvTopbarTitle == null) {
                break missingId;
            }

            // The root is cast a second time; both casts yield the same instance, stored as
            // rootView and as clRoot.
            return new PaperRecordBarBinding((ConstraintLayout) rootView, clRoot, ivTopbarBack,
                    tvTopbarRight, tvTopbarTitle);
        }
        // Reached only through a break; the numeric ID is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
