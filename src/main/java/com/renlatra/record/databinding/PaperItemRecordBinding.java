/*
 * Inflates or wraps the paper_item_record layout and keeps typed references to its
 * ConstraintLayout root and four child views: one image view and three text views. Callers can
 * then use those views without looking them up again. Both inflate overloads end in bind. bind
 * finds each child by ID in a fixed order and builds the holder only when all four are found. The
 * first ID that is not found stops the scan and is named in a NullPointerException.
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

public final class PaperItemRecordBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivColor;

    @NonNull
    public final AppCompatTextView tvColorContent;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final AppCompatTextView tvYm;

    private PaperItemRecordBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivColor, @NonNull AppCompatTextView tvColorContent,
            @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvYm) {
        this.rootView = rootView;
        this.ivColor = ivColor;
        this.tvColorContent = tvColorContent;
        this.tvTime = tvTime;
        this.tvYm = tvYm;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PaperItemRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the full overload with a null parent and no attach, so the root is inflated
        // without parent layout params and stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaperItemRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout root rather than the
        // parent, and bind always receives that root; when a parent is given, it still supplies
        // layout params.
        View root = inflater.inflate(R.layout.paper_item_record, parent, false);
        // Precondition: parent must be non-null when attachToParent is true, or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaperItemRecordBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the ID of the
        // view that was not found.
        int id;
        // Each failed lookup breaks out of this block to the shared error path below; reaching the
        // return means every view was found.
        missingId: {
            id = R.id.iv_color;
            AppCompatImageView ivColor = rootView.findViewById(id);
            if (ivColor == null) {
                break missingId;
            }

            id = R.id.tv_color_content;
            AppCompatTextView tvColorContent = rootView.findViewById(id);
            if (tvColorContent == null) {
                break missingId;
            }

            id = R.id.tv_time;
            AppCompatTextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_ym;
            AppCompatTextView tvYm = rootView.findViewById(id);
            if (tvYm == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type throws
            // ClassCastException.
            return new PaperItemRecordBinding((ConstraintLayout) rootView, ivColor, tvColorContent,
                    tvTime, tvYm);
        }
        // getResourceName turns the numeric ID into a readable name of the form package:id/entry
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
