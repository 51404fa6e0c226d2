package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlatra.record.R;

/**
 * Binding for R.layout.rcv_item_home_zhuanlan_child, whose only bound view is the root. llRoot and
 * getRoot return the same LinearLayout.
 */
public final class RcvItemHomeZhuanlanChildBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llRoot;

    private RcvItemHomeZhuanlanChildBinding(@NonNull LinearLayout rootView,
                                            @NonNull LinearLayout llRoot) {
        this.rootView = rootView;
        this.llRoot = llRoot;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate rcv item home zhuanlan child binding.
     *
     * @param inflater the inflater
     * @return the rcv item home zhuanlan child binding
     */
    @NonNull
    public static RcvItemHomeZhuanlanChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate rcv item home zhuanlan child binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the rcv item home zhuanlan child binding
     */
    @NonNull
    public static RcvItemHomeZhuanlanChildBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent false makes the inflater return the item, not the parent, while parent
        // still sets layout params. A true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.rcv_item_home_zhuanlan_child, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind rcv item home zhuanlan child binding.
     *
     * @param rootView the root view
     * @return the rcv item home zhuanlan child binding
     */
    @NonNull
    public static RcvItemHomeZhuanlanChildBinding bind(@NonNull View rootView) {
        // There are no child lookups, so there is no missing-ID path. A null root fails here by
        // name, and a root that is not a LinearLayout fails at the cast below with
        // ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        LinearLayout llRoot = (LinearLayout) rootView;
        return new RcvItemHomeZhuanlanChildBinding((LinearLayout) rootView, llRoot);
    }
}
