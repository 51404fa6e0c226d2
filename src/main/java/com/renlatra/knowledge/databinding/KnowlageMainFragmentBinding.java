/*
 * Holds the loading view, tab indicator and ViewPager of a fragment layout whose root is a
 * ConstraintLayout. Inflate inflates the layout and hands the root to bind. Bind finds the three
 * children by id and, only if all are present, calls the private constructor. Otherwise it throws
 * NullPointerException naming the first id it could not find.
 */
package com.renlatra.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.vallaren.widget.loading.LoadingView;
import com.renlatra.knowledge.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class KnowlageMainFragmentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LoadingView mLoadingView;

    @NonNull
    public final MagicIndicator mPreTabLayout;

    @NonNull
    public final ViewPager mViewPager;

    private KnowlageMainFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull LoadingView mLoadingView,
            @NonNull MagicIndicator mPreTabLayout, @NonNull ViewPager mViewPager) {
        this.rootView = rootView;
        this.mLoadingView = mLoadingView;
        this.mPreTabLayout = mPreTabLayout;
        this.mViewPager = mViewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KnowlageMainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout is inflated detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KnowlageMainFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's own root. Attaching
        // happens through addView below, which needs a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.knowlage_main_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KnowlageMainFragmentBinding bind(@NonNull View rootView) {
        // Each lookup stores its id first, so the first missing view can be named in the exception.
        int id;
        // Lookups run in the order mLoadingView, mPreTabLayout, mViewPager. The first null breaks
        // out with id set to that view, so later ids are not searched.
        missingId: {
            id = R.id.mLoadingView;
            LoadingView mLoadingView = rootView.findViewById(id);
            if (mLoadingView == null) {
                break missingId;
            }

            id = R.id.mPreTabLayout;
            MagicIndicator mPreTabLayout = rootView.findViewById(id);
            if (mPreTabLayout == null) {
                break missingId;
            }

            id = R.id.mViewPager;
            ViewPager mViewPager = rootView.findViewById(id);
            if (mViewPager == null) {
                break missingId;
            }

            // The cast throws ClassCastException if bind is given a root that is not a
            // ConstraintLayout.
            return new KnowlageMainFragmentBinding((ConstraintLayout) rootView, mLoadingView, mPreTabLayout,
                    mViewPager);
        }
        // Converts the failing integer id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
