/*
 * Wraps one inflated item_analyse_history view tree and exposes its LinearLayout root and four
 * child views as non-null fields. Both inflate overloads build the tree and pass its root to bind.
 * bind looks up each child by id in a fixed order, then either returns a new instance or throws an
 * exception naming the first id it could not find. An instance never changes after construction,
 * so callers read the public fields directly.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvabex.tidalhealth.R;
import com.melvabex.tidalhealth.widget.AnalyseProgressBar;
import com.melvabex.tidalhealth.widget.RepeatView;

public final class ItemAnalyseHistoryBinding implements ViewBinding {
    /**
     * The same object that was passed to bind; getRoot returns it to satisfy the ViewBinding
     * contract.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AnalyseProgressBar apbProgress;

    @NonNull
    public final LinearLayout ll1;

    @NonNull
    public final RepeatView rvBlood;

    @NonNull
    public final TextView tvDate;

    /**
     * Private, so every instance comes from bind and every field holds a view that was found.
     */
    private ItemAnalyseHistoryBinding(@NonNull LinearLayout rootView,
                                      @NonNull AnalyseProgressBar apbProgress, @NonNull LinearLayout ll1,
                                      @NonNull RepeatView rvBlood, @NonNull TextView tvDate) {
        this.rootView = rootView;
        this.apbProgress = apbProgress;
        this.ll1 = ll1;
        this.rvBlood = rvBlood;
        this.tvDate = tvDate;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passes a null parent, so the root is neither attached anywhere nor given LayoutParams built
     * by a container.
     */
    @NonNull
    public static ItemAnalyseHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemAnalyseHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so that parent only supplies LayoutParams and inflate
        // returns the item itself rather than parent. When attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_analyse_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemAnalyseHistoryBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.apb_progress;
            // findViewById searches rootView and all its descendants, so a matching id anywhere in
            // the tree passes the check.
            AnalyseProgressBar apbProgress = rootView.findViewById(id);
            if (apbProgress == null) {
                break missingId;
            }

            id = R.id.ll_1;
            LinearLayout ll1 = rootView.findViewById(id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.rv_blood;
            RepeatView rvBlood = rootView.findViewById(id);
            if (rvBlood == null) {
                break missingId;
            }

            id = R.id.tv_date;
            TextView tvDate = rootView.findViewById(id);
            if (tvDate == null) {
                break missingId;
            }

            // The layout root must be a LinearLayout; any other root type throws
            // ClassCastException here, after all four lookups have succeeded.
            return new ItemAnalyseHistoryBinding((LinearLayout) rootView, apbProgress, ll1,
                    rvBlood, tvDate);
        }
        // Reached only through a break. getResourceName returns the full package:type/entry name,
        // so a missing tv_date is reported by name rather than as a raw int. Views after the
        // missing one are never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
