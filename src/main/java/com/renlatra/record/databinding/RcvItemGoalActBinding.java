package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalroren.CustomFontTextView;
import com.renlatra.record.R;

/**
 * Typed view holder for R.layout.rcv_item_goal_act. bind guarantees all three views exist, so the
 * non-null fields can be used without checks.
 */
public final class RcvItemGoalActBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivItemBg;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final CustomFontTextView tvTitle;

    private RcvItemGoalActBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivItemBg,
                                  @NonNull TextView tvDesc, @NonNull CustomFontTextView tvTitle) {
        this.rootView = rootView;
        this.ivItemBg = ivItemBg;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate rcv item goal act binding.
     *
     * @param inflater the inflater
     * @return the rcv item goal act binding
     */
    @NonNull
    public static RcvItemGoalActBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate rcv item goal act binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the rcv item goal act binding
     */
    @NonNull
    public static RcvItemGoalActBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached keeps the returned view as the item that bind casts. With
        // attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.rcv_item_goal_act, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind rcv item goal act binding.
     *
     * @param rootView the root view
     * @return the rcv item goal act binding
     */
    @NonNull
    public static RcvItemGoalActBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in field order. Each one sets id first, so a break reports that view's
        // resource name.
        missingId:
        {
            id = R.id.iv_item_bg;
            ImageView ivItemBg = rootView.findViewById(id);
            if (ivItemBg == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomFontTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast runs only after all lookups succeed, so a wrong root type shows as
            // ClassCastException, never as a missing ID.
            return new RcvItemGoalActBinding((ConstraintLayout) rootView, ivItemBg, tvDesc, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
