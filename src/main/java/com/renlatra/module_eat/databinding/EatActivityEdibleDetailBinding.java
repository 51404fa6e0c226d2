/*
 * Binds the edible detail layout, built around an AppBarLayout and a CollapsingToolbarLayout, to
 * eleven typed child views plus its CoordinatorLayout root. Either inflate overload loads the
 * layout and passes the root to bind, attaching it to a parent only on request. bind searches for
 * each child by id in declaration order and builds the instance only once all eleven are found.
 * The first id that cannot be found stops the search and is reported through a
 * NullPointerException that carries its resource name.
 */
package com.renlatra.module_eat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melvabex.common.sdk_expande.qmui.QMUIEmptyViewCustom;
import com.melvabex.common.widget.RoundShadowConstraintLayout;
import com.renlatra.module_eat.R;

public final class EatActivityEdibleDetailBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    /**
     * A second CoordinatorLayout, looked up by id separately from the root.
     */
    @NonNull
    public final CoordinatorLayout clTitle;

    @NonNull
    public final CollapsingToolbarLayout ctlTitle;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivImage;

    @NonNull
    public final AppBarLayout llHead;

    @NonNull
    public final QMUIEmptyViewCustom qevcView;

    @NonNull
    public final RoundShadowConstraintLayout rscl;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final TextView tvAlias;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null.
     */
    private EatActivityEdibleDetailBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout clTitle, @NonNull CollapsingToolbarLayout ctlTitle,
            @NonNull ImageView ivBack, @NonNull ImageView ivImage, @NonNull AppBarLayout llHead,
            @NonNull QMUIEmptyViewCustom qevcView, @NonNull RoundShadowConstraintLayout rscl,
            @NonNull RecyclerView rvContent, @NonNull TextView tvAlias, @NonNull TextView tvName,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clTitle = clTitle;
        this.ctlTitle = ctlTitle;
        this.ivBack = ivBack;
        this.ivImage = ivImage;
        this.llHead = llHead;
        this.qevcView = qevcView;
        this.rscl = rscl;
        this.rvContent = rvContent;
        this.tvAlias = tvAlias;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
    }

    /**
     * The return type narrows the ViewBinding root type to CoordinatorLayout, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EatActivityEdibleDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // One-argument form: no parent for layout parameters and never attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EatActivityEdibleDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachment off so the returned view is this layout's root; when
        // attachToParent is true, the root is added to the parent manually on the next lines.
        View root = inflater.inflate(R.layout.eat_activity_edible_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EatActivityEdibleDetailBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, so a break leaves id naming the view that was not
        // found. Example: if ll_head is absent, cl_title through iv_image succeed, id holds
        // R.id.ll_head, and the exception names that id.
        missingId: {
            id = R.id.cl_title;
            CoordinatorLayout clTitle = rootView.findViewById(id);
            if (clTitle == null) {
                break missingId;
            }

            id = R.id.ctl_title;
            CollapsingToolbarLayout ctlTitle = rootView.findViewById(id);
            if (ctlTitle == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_image;
            ImageView ivImage = rootView.findViewById(id);
            if (ivImage == null) {
                break missingId;
            }

            id = R.id.ll_head;
            AppBarLayout llHead = rootView.findViewById(id);
            if (llHead == null) {
                break missingId;
            }

            id = R.id.qevc_view;
            QMUIEmptyViewCustom qevcView = rootView.findViewById(id);
            if (qevcView == null) {
                break missingId;
            }

            id = R.id.rscl;
            RoundShadowConstraintLayout rscl = rootView.findViewById(id);
            if (rscl == null) {
                break missingId;
            }

            id = R.id.rv_content;
            RecyclerView rvContent = rootView.findViewById(id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.tv_alias;
            TextView tvAlias = rootView.findViewById(id);
            if (tvAlias == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = rootView.findViewById(id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Constructed only after all eleven lookups succeed; the root cast throws
            // ClassCastException if the layout root is not a CoordinatorLayout.
            return new EatActivityEdibleDetailBinding((CoordinatorLayout) rootView, clTitle, ctlTitle,
                    ivBack, ivImage, llHead, qevcView, rscl, rvContent, tvAlias, tvName, tvTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry form, so the failure
        // message is readable without looking the number up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
