/*
 * Holds references to the six child views of the rcv_item_ovulation_test_paper_child layout, under
 * a ConstraintLayout root: two AppCompatImageViews, two TextViews and two plain Views. inflate
 * creates the tree and hands it to bind, which resolves the children by ID in the order the fields
 * are declared. The constructor runs only when all six are found. Otherwise bind throws
 * NullPointerException naming the first missing ID. No public field refers to the root; only
 * getRoot exposes it.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlatra.record.R;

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

    /**
     * Typed as plain View, so any view class with this ID satisfies the lookup; only its presence
     * is checked. The same holds for vRight.
     */
    @NonNull
    public final View vBox;

    @NonNull
    public final View vRight;

    /**
     * Private, so instances come only from bind once all six children have been found; the
     * references are stored without further checks.
     */
    private RcvItemOvulationTestPaperChildBinding(@NonNull ConstraintLayout rootView,
                                                  @NonNull AppCompatImageView ivBg,
                                                  @NonNull AppCompatImageView ivMax,
                                                  @NonNull TextView tvRight,
                                                  @NonNull TextView tvTime,
                                                  @NonNull View vBox,
                                                  @NonNull View vRight) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.ivMax = ivMax;
        this.tvRight = tvRight;
        this.tvTime = tvTime;
        this.vBox = vBox;
        this.vRight = vRight;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate rcv item ovulation test paper child binding.
     *
     * @param inflater the inflater
     * @return the rcv item ovulation test paper child binding
     */
    @NonNull
    public static RcvItemOvulationTestPaperChildBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root is not attached and gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate rcv item ovulation test paper child binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the rcv item ovulation test paper child binding
     */
    @NonNull
    public static RcvItemOvulationTestPaperChildBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so the root is attached at most once. attachToParent true
        // needs a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.rcv_item_ovulation_test_paper_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind rcv item ovulation test paper child binding.
     *
     * @param rootView the root view
     * @return the rcv item ovulation test paper child binding
     */
    @NonNull
    public static RcvItemOvulationTestPaperChildBinding bind(@NonNull View rootView) {
        // id is assigned before each search, so after a break it names the child that was not
        // found.
        int id;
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
            // findViewById searches the root and all its descendants; if two views share v_box,
            // whichever the search reaches first is used.
            View vBox = rootView.findViewById(id);
            if (vBox == null) {
                break missingId;
            }

            id = R.id.v_right;
            View vRight = rootView.findViewById(id);
            if (vRight == null) {
                break missingId;
            }

            // Reached only if all six lookups returned non-null. The cast throws
            // ClassCastException if the root is not a ConstraintLayout, since, unlike the
            // children, the root is never checked by ID.
            return new RcvItemOvulationTestPaperChildBinding((ConstraintLayout) rootView, ivBg, ivMax,
                    tvRight, tvTime, vBox, vRight);
        }
        // Example: a layout lacking only tv_time passes iv_bg, iv_max and tv_right, breaks at
        // tv_time, and the message carries that name in package:id/name form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
