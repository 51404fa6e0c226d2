/*
 * Binds the rcv_head_habit_tip layout, a ConstraintLayout root with a background image and two
 * text views, to a typed holder. inflate builds the tree and optionally attaches it, then calls
 * bind. bind checks the image and both text views in that order and throws on the first one that
 * is absent. tv1 is a CustomFontTextView while tv2 is a plain TextView, so only tv1 offers that
 * class's extra methods.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalroren.CustomFontTextView;
import com.renlatra.record.R;

public final class RcvHeadHabitTipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBg;

    @NonNull
    public final CustomFontTextView tv1;

    @NonNull
    public final TextView tv2;

    private RcvHeadHabitTipBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
            @NonNull CustomFontTextView tv1, @NonNull TextView tv2) {
        this.rootView = rootView;
        this.ivBg = ivBg;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcvHeadHabitTipBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root comes back detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcvHeadHabitTipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false gives back the layout root. addView attaches it when asked and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.rcv_head_habit_tip, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcvHeadHabitTipBinding bind(@NonNull View rootView) {
        // Keeps the current lookup's ID so the error after the labeled block can name the missing
        // view.
        int id;
        missingId: {
            id = R.id.iv_bg;
            ImageView ivBg = rootView.findViewById(id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.tv_1;
            CustomFontTextView tv1 = rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_2;
            TextView tv2 = rootView.findViewById(id);
            if (tv2 == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root; other root types throw ClassCastException.
            return new RcvHeadHabitTipBinding((ConstraintLayout) rootView, ivBg, tv1, tv2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
