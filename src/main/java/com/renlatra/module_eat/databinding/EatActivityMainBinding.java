/*
 * Binds the main eat screen layout, which has an app bar, toolbar, tab bar, classification list
 * and a ViewPager, to fourteen typed child views plus its CoordinatorLayout root. inflate loads
 * the layout and may attach it to a parent, then always delegates to bind. bind searches for each
 * child by id in a fixed order and constructs the binding only after every one is found. The first
 * absent id ends the search, and the exception message names that id.
 */
package com.renlatra.module_eat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.renlatra.module_eat.R;

public final class EatActivityMainBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbarLayout;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final ConstraintLayout clTopbar;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final ImageView ivBgBack;

    @NonNull
    public final ImageView ivTopbarBack;

    @NonNull
    public final RecyclerView rcvClassify;

    @NonNull
    public final TabLayout tbClassfiy;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvBgDesc;

    @NonNull
    public final TextView tvBgSearch;

    @NonNull
    public final TextView tvBgTitle;

    @NonNull
    public final TextView tvTopbarSearch;

    @NonNull
    public final ViewPager vpContent;

    /**
     * Argument order must match the call at the end of bind. The fourteen children are positional
     * and several share a type, so swapping two ImageViews or two TextViews would still compile
     * but would wire the wrong views.
     */
    private EatActivityMainBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AppBarLayout appbarLayout, @NonNull ConstraintLayout clTop,
            @NonNull ConstraintLayout clTopbar, @NonNull ImageView ivBg,
            @NonNull ImageView ivBgBack, @NonNull ImageView ivTopbarBack,
            @NonNull RecyclerView rcvClassify, @NonNull TabLayout tbClassfiy,
            @NonNull Toolbar toolbar, @NonNull TextView tvBgDesc, @NonNull TextView tvBgSearch,
            @NonNull TextView tvBgTitle, @NonNull TextView tvTopbarSearch,
            @NonNull ViewPager vpContent) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.clTop = clTop;
        this.clTopbar = clTopbar;
        this.ivBg = ivBg;
        this.ivBgBack = ivBgBack;
        this.ivTopbarBack = ivTopbarBack;
        this.rcvClassify = rcvClassify;
        this.tbClassfiy = tbClassfiy;
        this.toolbar = toolbar;
        this.tvBgDesc = tvBgDesc;
        this.tvBgSearch = tvBgSearch;
        this.tvBgTitle = tvBgTitle;
        this.tvTopbarSearch = tvTopbarSearch;
        this.vpContent = vpContent;
    }

    /**
     * Returns the CoordinatorLayout root, typed narrowly so callers can use layout-specific
     * methods without casting.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EatActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form: no parent, so layout parameters are not taken from any container, and
        // no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EatActivityMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is kept false in the inflater call. The root is added to the parent just
        // below only when attachToParent is set.
        View root = inflater.inflate(R.layout.eat_activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs on the inflated root whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static EatActivityMainBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in declaration order and each one sets id first. Example: if iv_bg_back is
        // missing, appbar_layout, cl_top, cl_topbar and iv_bg succeed, the break leaves id at
        // R.id.iv_bg_back, and that id is the one reported.
        missingId: {
            id = R.id.appbar_layout;
            AppBarLayout appbarLayout = rootView.findViewById(id);
            if (appbarLayout == null) {
                break missingId;
            }

            id = R.id.cl_top;
            ConstraintLayout clTop = rootView.findViewById(id);
            if (clTop == null) {
                break missingId;
            }

            id = R.id.cl_topbar;
            ConstraintLayout clTopbar = rootView.findViewById(id);
            if (clTopbar == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.iv_bg_back;
            ImageView ivBgBack = rootView.findViewById(id);
            if (ivBgBack == null) {
                break missingId;
            }

            id = R.id.iv_topbar_back;
            ImageView ivTopbarBack = rootView.findViewById(id);
            if (ivTopbarBack == null) {
                break missingId;
            }

            id = R.id.rcv_classify;
            RecyclerView rcvClassify = rootView.findViewById(id);
            if (rcvClassify == null) {
                break missingId;
            }

            id = R.id.tb_classfiy;
            TabLayout tbClassfiy = rootView.findViewById(id);
            if (tbClassfiy == null) {
                break missingId;
            }

            // Each typed lookup casts what it finds; a view of another class under this id would
            // throw ClassCastException at the assignment rather than take the break.
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_bg_desc;
            TextView tvBgDesc = rootView.findViewById(id);
            if (tvBgDesc == null) {
                break missingId;
            }

            id = R.id.tv_bg_search;
            TextView tvBgSearch = rootView.findViewById(id);
            if (tvBgSearch == null) {
                break missingId;
            }

            id = R.id.tv_bg_title;
            TextView tvBgTitle = rootView.findViewById(id);
            if (tvBgTitle == null) {
                break missingId;
            }

            id = R.id.tv_topbar_search;
            TextView tvTopbarSearch = rootView.findViewById(id);
            if (tvTopbarSearch == null) {
                break missingId;
            }

            id = R.id.vp_content;
            ViewPager vpContent = rootView.findViewById(id);
            if (vpContent == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups returned non-null views; the root cast
            // requires the layout root to be a CoordinatorLayout.
            return new EatActivityMainBinding((CoordinatorLayout) rootView, appbarLayout, clTop,
                    clTopbar, ivBg, ivBgBack, ivTopbarBack, rcvClassify, tbClassfiy, toolbar,
                    tvBgDesc, tvBgSearch, tvBgTitle, tvTopbarSearch, vpContent);
        }
        // Converts the id left by the break into its package:id/name resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
