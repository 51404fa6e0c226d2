/*
 * Wraps the rcv_item_sdklistinfo layout, a LinearLayout root holding four CustomFontTextView
 * children, and gives each child a typed field. The inflate overloads build the views and then
 * call bind, which finds the four children by ID in a fixed order. bind returns the binding only
 * when all four are found, and otherwise throws an exception naming the first missing ID.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvabex.tidalhealth.R;
import com.zalroren.CustomFontTextView;

public final class RcvItemSdklistinfoBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CustomFontTextView tvGoal;

    @NonNull
    public final CustomFontTextView tvPermission;

    @NonNull
    public final CustomFontTextView tvTitle;

    @NonNull
    public final CustomFontTextView tvUrl;

    private RcvItemSdklistinfoBinding(@NonNull LinearLayout rootView,
                                      @NonNull CustomFontTextView tvGoal,
                                      @NonNull CustomFontTextView tvPermission,
                                      @NonNull CustomFontTextView tvTitle,
                                      @NonNull CustomFontTextView tvUrl) {
        this.rootView = rootView;
        this.tvGoal = tvGoal;
        this.tvPermission = tvPermission;
        this.tvTitle = tvTitle;
        this.tvUrl = tvUrl;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcvItemSdklistinfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcvItemSdklistinfoBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent,
                                                    boolean attachToParent) {
        // Passing the parent without attaching it keeps its layout params for the new view, while
        // the returned value stays the layout root that bind expects.
        View root = inflater.inflate(R.layout.rcv_item_sdklistinfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcvItemSdklistinfoBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search so that a break carries the failing ID out of the block; if
        // only tv_permission is missing, tv_goal is found first and id ends as R.id.tv_permission.
        missingId:
        {
            id = R.id.tv_goal;
            CustomFontTextView tvGoal = rootView.findViewById(id);
            if (tvGoal == null) {
                break missingId;
            }

            id = R.id.tv_permission;
            CustomFontTextView tvPermission = rootView.findViewById(id);
            if (tvPermission == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomFontTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_url;
            CustomFontTextView tvUrl = rootView.findViewById(id);
            if (tvUrl == null) {
                break missingId;
            }

            // The root must really be a LinearLayout; any other root type throws
            // ClassCastException here after the lookups pass.
            return new RcvItemSdklistinfoBinding((LinearLayout) rootView, tvGoal, tvPermission,
                    tvTitle, tvUrl);
        }
        // The resource name makes the exception message readable, for example one ending in
        // id/tv_url when that lookup is the one that fails.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
