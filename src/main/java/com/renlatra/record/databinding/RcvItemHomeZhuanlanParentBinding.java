/*
 * Binds the rcv_item_home_zhuanlan_parent layout, a QMUIConstraintLayout root holding an
 * ImageView, a LottieAnimationView, a QMUILinearLayout and a nested RecyclerView. inflate builds
 * the tree from the layout and always delegates to bind. bind resolves four child IDs in order and
 * treats the root itself as the fifth reference. It builds the instance only when every lookup
 * succeeds, so no field is ever null.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.renlatra.record.R;

public final class RcvItemHomeZhuanlanParentBinding implements ViewBinding {

    @NonNull
    private final QMUIConstraintLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LottieAnimationView ivTipAddHabit;

    /**
     * Filled by casting the root rather than by an ID lookup, so it is the same object getRoot
     * returns.
     */
    @NonNull
    public final QMUIConstraintLayout qclItemContent;

    @NonNull
    public final QMUILinearLayout qllItemContent;

    /**
     * bind only finds this view; it sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rcvParent;

    private RcvItemHomeZhuanlanParentBinding(@NonNull QMUIConstraintLayout rootView,
                                             @NonNull ImageView ivIcon,
                                             @NonNull LottieAnimationView ivTipAddHabit,
                                             @NonNull QMUIConstraintLayout qclItemContent,
                                             @NonNull QMUILinearLayout qllItemContent,
                                             @NonNull RecyclerView rcvParent) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.ivTipAddHabit = ivTipAddHabit;
        this.qclItemContent = qclItemContent;
        this.qllItemContent = qllItemContent;
        this.rcvParent = rcvParent;
    }

    @NonNull
    @Override
    public QMUIConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate rcv item home zhuanlan parent binding.
     *
     * @param inflater the inflater
     * @return the rcv item home zhuanlan parent binding
     */
    @NonNull
    public static RcvItemHomeZhuanlanParentBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root is neither attached nor given layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate rcv item home zhuanlan parent binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the rcv item home zhuanlan parent binding
     */
    @NonNull
    public static RcvItemHomeZhuanlanParentBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // false here keeps the inflater from attaching; when attachToParent is true, addView
        // attaches instead, and parent must then be non-null.
        View root = inflater.inflate(R.layout.rcv_item_home_zhuanlan_parent, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind rcv item home zhuanlan parent binding.
     *
     * @param rootView the root view
     * @return the rcv item home zhuanlan parent binding
     */
    @NonNull
    public static RcvItemHomeZhuanlanParentBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup so the error path after the block can name the view
        // that was missing.
        int id;
        missingId:
        {
            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.iv_tip_add_habit;
            LottieAnimationView ivTipAddHabit = rootView.findViewById(id);
            if (ivTipAddHabit == null) {
                break missingId;
            }

            // Placed between lookups, so a root that is not a QMUIConstraintLayout throws
            // ClassCastException only after iv_icon and iv_tip_add_habit have been found.
            QMUIConstraintLayout qclItemContent = (QMUIConstraintLayout) rootView;

            id = R.id.qll_item_content;
            QMUILinearLayout qllItemContent = rootView.findViewById(id);
            if (qllItemContent == null) {
                break missingId;
            }

            id = R.id.rcv_parent;
            RecyclerView rcvParent = rootView.findViewById(id);
            if (rcvParent == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded; the root is cast again for rootView,
            // giving the same object as qclItemContent.
            return new RcvItemHomeZhuanlanParentBinding((QMUIConstraintLayout) rootView, ivIcon,
                    ivTipAddHabit, qclItemContent, qllItemContent, rcvParent);
        }
        // Reports only the first missing view in lookup order. For example, if iv_tip_add_habit
        // and rcv_parent are both absent, the message names iv_tip_add_habit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
