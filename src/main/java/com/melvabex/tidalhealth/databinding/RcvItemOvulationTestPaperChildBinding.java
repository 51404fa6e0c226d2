/*
 * Wraps the rcv_item_ovulation_test_paper_child layout so callers reach its six child views
 * through typed final fields rather than repeated findViewById calls. Both inflate overloads end
 * in bind, which looks up each child by ID in a fixed order and either builds the binding or
 * throws naming the first ID it could not find. The binding only holds references and keeps no
 * other state, so any code holding it reads the same views for as long as it is kept.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvabex.tidalhealth.R;

/**
 * The constructor is private, so every instance comes from bind and every field points at a view
 * that was found under the given root.
 */
public final class RcvItemOvulationTestPaperChildBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivBg;

    @NonNull
    public final AppCompatImageView ivMax;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final View vBox;

    @NonNull
    public final View vRight;

    private RcvItemOvulationTestPaperChildBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull AppCompatImageView ivBg,

                                                  @NonNull AppCompatImageView ivMax,

                                                  @NonNull TextView tvRight,

                                                  @NonNull TextView tvTime, @NonNull View vBox,
                                                  @NonNull View vRight) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivMax = ivMax;
        this.tvRight = tvRight;
        this.tvTime = tvTime;
        this.vBox = vBox;
        this.vRight = vRight;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcvItemOvulationTestPaperChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcvItemOvulationTestPaperChildBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        // The parent is passed so the inflater can build layout params from it, while false stops
        // it from attaching; attaching by hand below keeps the inflated layout root, not the
        // parent, as the view handed to bind.
        View root = inflater.inflate(R.layout.rcv_item_ovulation_test_paper_child, parent, false);
        if (attachToParent) {
            // When attachToParent is true the parent must be non-null, because addView is called
            // on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcvItemOvulationTestPaperChildBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its ID in id before searching, so a break leaves id holding the first
        // missing one; if iv_bg, iv_max and tv_right are found but tv_time is not, id is
        // R.id.tv_time and nothing later is searched.
        missingId:
        {
            id = R.id.iv_bg;
            AppCompatImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_max;
            AppCompatImageView ivMax = rootView.findViewById(id);
            if (ivMax == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.v_box;
            View vBox = rootView.findViewById(id);
            if (vBox == null) {
                break missingId;
            }

            id = R.id.v_right;
            View vRight = rootView.findViewById(id);
            if (vRight == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws ClassCastException here, after all six lookups have succeeded.
            return new RcvItemOvulationTestPaperChildBinding((ConstraintLayout) rootView, ivBg,
                    ivMax, tvRight, tvTime, vBox, vRight);
        }
        // getResourceName turns the numeric ID into a readable name of the form package:id/entry,
        // so the message names the missing view rather than a bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
