/*
 * Holds references to the four text views of one inflated layout so callers reach them as fields
 * instead of repeated lookups. Both inflate overloads end in bind, which resolves each child by id
 * and builds the instance, and getRoot hands back the top-level LinearLayout for attaching.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zalroren.CustomFontTextView;
import com.renlatra.record.R;

/**
 * 文件路径     com.renlatra.record.databinding
 */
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

    private RcvItemSdklistinfoBinding(@NonNull LinearLayout rootView, @NonNull CustomFontTextView tvGoal,
            @NonNull CustomFontTextView tvPermission, @NonNull CustomFontTextView tvTitle,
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
        // With a null parent and no attaching, the root gets no parent-derived layout params, and
        // the caller adds it elsewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcvItemSdklistinfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false here, so the parent only supplies layout params and addView
        // below does the single attach. The parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.rcv_item_sdklistinfo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcvItemSdklistinfoBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        // Stops at the first absent view, so id holds that view's id at the throw. For example,
        // with tv_goal found and tv_permission absent, the message names tv_permission and
        // tv_title is never searched.
        missingId: {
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

            // Throws ClassCastException if the layout root is not a LinearLayout.
            return new RcvItemSdklistinfoBinding((LinearLayout) rootView, tvGoal, tvPermission,
                    tvTitle, tvUrl);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
