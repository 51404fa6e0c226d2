/*
 * Binds a screen layout whose LinearLayout root holds eighteen required children: two buttons, two
 * LineChart views, a SwipeRefreshLayout, text and image views, nested LinearLayouts and plain
 * Views. Either inflate overload ends in bind, which walks the ids one by one and stops at the
 * first absent one. Only when all are found does the private constructor store them, so every
 * public field is non-null and fixed for the binding's life.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.renlatra.record.R;

/**
 * 文件路径     com.renlatra.record.databinding
 */
public final class RecordActivityAnalyseBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, which narrows the ViewBinding return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout analyseCycle;

    @NonNull
    public final Button btCheckDetail;

    @NonNull
    public final Button btExportReport;

    @NonNull
    public final ImageView ivJqLength;

    @NonNull
    public final ImageView ivSlzqLength;

    @NonNull
    public final LinearLayout llParent;

    @NonNull
    public final LinearLayout llTopbar;

    /**
     * Both chart fields are plain references; no chart setup happens in this class, so data and
     * styling are left to whoever holds the binding.
     */
    @NonNull
    public final LineChart mpTemperature;

    @NonNull
    public final LineChart mpWeight;

    @NonNull
    public final SwipeRefreshLayout srlContent;

    /**
     * Typed as View, so the layout may use any widget under the topbar id.
     */
    @NonNull
    public final View topbar;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tvJqLength;

    @NonNull
    public final TextView tvSlzqLength;

    @NonNull
    public final TextView tvTemperature;

    @NonNull
    public final TextView tvWeight;

    @NonNull
    public final View vCenter;

    /**
     * Private, so instances exist only through bind, which guarantees each argument is a found,
     * non-null view.
     */
    private RecordActivityAnalyseBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout analyseCycle, @NonNull Button btCheckDetail,
            @NonNull Button btExportReport, @NonNull ImageView ivJqLength,
            @NonNull ImageView ivSlzqLength, @NonNull LinearLayout llParent,
            @NonNull LinearLayout llTopbar, @NonNull LineChart mpTemperature,
            @NonNull LineChart mpWeight, @NonNull SwipeRefreshLayout srlContent,
            @NonNull View topbar, @NonNull TextView tv1, @NonNull TextView tv2,
            @NonNull TextView tvJqLength, @NonNull TextView tvSlzqLength,
            @NonNull TextView tvTemperature, @NonNull TextView tvWeight, @NonNull View vCenter) {
        this.rootView = rootView;
        this.analyseCycle = analyseCycle;
        this.btCheckDetail = btCheckDetail;
        this.btExportReport = btExportReport;
        this.ivJqLength = ivJqLength;
        this.ivSlzqLength = ivSlzqLength;
        this.llParent = llParent;
        this.llTopbar = llTopbar;
        this.mpTemperature = mpTemperature;
        this.mpWeight = mpWeight;
        this.srlContent = srlContent;
        this.topbar = topbar;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvJqLength = tvJqLength;
        this.tvSlzqLength = tvSlzqLength;
        this.tvTemperature = tvTemperature;
        this.tvWeight = tvWeight;
        this.vCenter = vCenter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordActivityAnalyseBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attach, so the root stays detached and has no
        // parent-derived layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordActivityAnalyseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets the inflater size the root from the parent's
        // params, while leaving insertion to the branch below.
        View root = inflater.inflate(R.layout.record_activity_analyse, parent, false);
        // Needs a non-null parent: with attachToParent true and a null parent, addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordActivityAnalyseBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        missingId: {
            // When several views are absent, only the first in this order is reported. For
            // example, with analyse_cycle and v_center both absent, the message names
            // analyse_cycle.
            id = R.id.analyse_cycle;
            LinearLayout analyseCycle = rootView.findViewById(id);
            if (analyseCycle == null) {
                break missingId;
            }

            id = R.id.bt_check_detail;
            // findViewById is generic, so the cast to Button happens at this assignment. A view of
            // another type under bt_check_detail throws ClassCastException rather than being
            // reported as missing.
            Button btCheckDetail = rootView.findViewById(id);
            if (btCheckDetail == null) {
                break missingId;
            }

            id = R.id.bt_export_report;
            Button btExportReport = rootView.findViewById(id);
            if (btExportReport == null) {
                break missingId;
            }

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

            id = R.id.ll_parent;
            LinearLayout llParent = rootView.findViewById(id);
            if (llParent == null) {
                break missingId;
            }

            id = R.id.ll_topbar;
            LinearLayout llTopbar = rootView.findViewById(id);
            if (llTopbar == null) {
                break missingId;
            }

            id = R.id.mp_temperature;
            LineChart mpTemperature = rootView.findViewById(id);
            if (mpTemperature == null) {
                break missingId;
            }

            id = R.id.mp_weight;
            LineChart mpWeight = rootView.findViewById(id);
            if (mpWeight == null) {
                break missingId;
            }

            id = R.id.srl_content;
            // findViewById also matches the root itself, so the lookup fails only if neither the
            // root nor any descendant carries srl_content.
            SwipeRefreshLayout srlContent = rootView.findViewById(id);
            if (srlContent == null) {
                break missingId;
            }

            id = R.id.topbar;
            View topbar = rootView.findViewById(id);
            if (topbar == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv2;
            TextView tv2 = rootView.findViewById(id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_jq_length;
            TextView tvJqLength = rootView.findViewById(id);
            if (tvJqLength == null) {
                break missingId;
            }

            id = R.id.tv_slzq_length;
            TextView tvSlzqLength = rootView.findViewById(id);
            if (tvSlzqLength == null) {
                break missingId;
            }

            id = R.id.tv_temperature;
            TextView tvTemperature = rootView.findViewById(id);
            if (tvTemperature == null) {
                break missingId;
            }

            id = R.id.tv_weight;
            TextView tvWeight = rootView.findViewById(id);
            if (tvWeight == null) {
                break missingId;
            }

            id = R.id.v_center;
            View vCenter = rootView.findViewById(id);
            if (vCenter == null) {
                break missingId;
            }

            // The root cast is the last step, so a non-LinearLayout root surfaces as
            // ClassCastException only after all eighteen lookups succeed.
            return new RecordActivityAnalyseBinding((LinearLayout) rootView, analyseCycle,
                    btCheckDetail, btExportReport, ivJqLength, ivSlzqLength, llParent, llTopbar,
                    mpTemperature, mpWeight, srlContent, topbar, tv1, tv2, tvJqLength,
                    tvSlzqLength, tvTemperature, tvWeight, vCenter);
        }
        // getResourceName turns the numeric id into its package:type/entry name, so the message
        // shows the id as written in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
