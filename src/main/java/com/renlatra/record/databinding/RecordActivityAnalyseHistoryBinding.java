/*
 * Binds a layout with a LinearLayout root and ten required children: two image views, two nested
 * LinearLayouts, a RelativeLayout, three text views and two plain Views. Inflation feeds bind,
 * which resolves the ids in field order and throws for the first absent one. The private
 * constructor then fixes all references, so the public fields stay non-null.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlatra.record.R;

/**
 * 文件路径     com.renlatra.record.databinding
 */
public final class RecordActivityAnalyseHistoryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivJqLength;

    @NonNull
    public final ImageView ivSlzqLength;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llHistory;

    @NonNull
    public final RelativeLayout rl2;

    /**
     * Typed as View, so bind accepts any widget under topbar; casting it to a narrower type is
     * left to the caller.
     */
    @NonNull
    public final View topbar;

    @NonNull
    public final TextView tvAvgJq;

    @NonNull
    public final TextView tvAvgZq;

    @NonNull
    public final TextView tvYear;

    @NonNull
    public final View vCenter;

    /**
     * Parameters are positional and several share a type, so swapping two TextView arguments in
     * bind would compile yet wire the wrong views.
     */
    private RecordActivityAnalyseHistoryBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivJqLength, @NonNull ImageView ivSlzqLength,
            @NonNull LinearLayout llContent, @NonNull LinearLayout llHistory,
            @NonNull RelativeLayout rl2, @NonNull View topbar, @NonNull TextView tvAvgJq,
            @NonNull TextView tvAvgZq, @NonNull TextView tvYear, @NonNull View vCenter) {
        this.rootView = rootView;
        this.ivJqLength = ivJqLength;
        this.ivSlzqLength = ivSlzqLength;
        this.llContent = llContent;
        this.llHistory = llHistory;
        this.rl2 = rl2;
        this.topbar = topbar;
        this.tvAvgJq = tvAvgJq;
        this.tvAvgZq = tvAvgZq;
        this.tvYear = tvYear;
        this.vCenter = vCenter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordActivityAnalyseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Returns an unattached root with no parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordActivityAnalyseHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, if any, only guides layout params, and attaching is done once below.
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.record_activity_analyse_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordActivityAnalyseHistoryBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        // Each lookup searches the root and its descendants. A view that is present but of a
        // different type fails at the assignment's cast, not through the missing-id path.
        missingId: {
            id = R.id.iv_jq_length;
            ImageView ivJqLength = rootView.findViewById(id);
            if (ivJqLength == null) {
                break missingId;
            }

            id = R.id.iv_slzq_length;
            ImageView ivSlzqLength = rootView.findViewById(id);
            if (ivSlzqLength == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_history;
            LinearLayout llHistory = rootView.findViewById(id);
            if (llHistory == null) {
                break missingId;
            }

            id = R.id.rl2;
            RelativeLayout rl2 = rootView.findViewById(id);
            if (rl2 == null) {
                break missingId;
            }

            id = R.id.topbar;
            View topbar = rootView.findViewById(id);
            if (topbar == null) {
                break missingId;
            }

            // With tv_avg_jq absent, id is tv_avg_jq here, the remaining three lookups are
            // skipped, and the message names only this view.
            id = R.id.tv_avg_jq;
            TextView tvAvgJq = rootView.findViewById(id);
            if (tvAvgJq == null) {
                break missingId;
            }

            id = R.id.tv_avg_zq;
            TextView tvAvgZq = rootView.findViewById(id);
            if (tvAvgZq == null) {
                break missingId;
            }

            id = R.id.tv_year;
            TextView tvYear = rootView.findViewById(id);
            if (tvYear == null) {
                break missingId;
            }

            id = R.id.v_center;
            View vCenter = rootView.findViewById(id);
            if (vCenter == null) {
                break missingId;
            }

            // Throws ClassCastException if the root view is not a LinearLayout; this runs only
            // after every child is found.
            return new RecordActivityAnalyseHistoryBinding((LinearLayout) rootView, ivJqLength,
                    ivSlzqLength, llContent, llHistory, rl2, topbar, tvAvgJq, tvAvgZq, tvYear,
                    vCenter);
        }
        // Reached only via break, with id set to the first absent view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
