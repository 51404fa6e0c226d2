package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.renlatra.record.R;

/**
 * Binding for R.layout.rcv_item_home_recommend with a single required child, ivIcon.
 */
public final class RcvItemHomeRecommendBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final QMUIRadiusImageView ivIcon;

    private RcvItemHomeRecommendBinding(@NonNull LinearLayout rootView,
                                        @NonNull QMUIRadiusImageView ivIcon) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate rcv item home recommend binding.
     *
     * @param inflater the inflater
     * @return the rcv item home recommend binding
     */
    @NonNull
    public static RcvItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflate rcv item home recommend binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the rcv item home recommend binding
     */
    @NonNull
    public static RcvItemHomeRecommendBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated view as the return value, and parent still provides
        // layout params. attachToParent true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.rcv_item_home_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind rcv item home recommend binding.
     *
     * @param rootView the root view
     * @return the rcv item home recommend binding
     */
    @NonNull
    public static RcvItemHomeRecommendBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // findViewById also matches the root itself, so a root carrying this ID would satisfy
            // the check.
            id = R.id.iv_icon;
            QMUIRadiusImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            // The root must be a LinearLayout; any other type throws ClassCastException.
            return new RcvItemHomeRecommendBinding((LinearLayout) rootView, ivIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
