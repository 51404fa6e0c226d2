/*
 * Maps the rcv_head_addhealth layout onto a typed holder. The holder covers the ConstraintLayout
 * root, an inner ConstraintLayout, an icon, two plain View children, a nested RecyclerView, a
 * CustomSwitchCompat and a custom-font title. inflate builds the tree and passes its root to bind.
 * bind finds six children by ID and reuses the root itself for clHeadSwitch. The holder is created
 * only when all lookups succeed; the first missing ID aborts with a NullPointerException that
 * carries its resource name.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalroren.CustomFontTextView;
import com.renlatra.record.R;
import com.renlatra.record.main.widget.CustomSwitchCompat;

public final class RcvHeadAddhealthBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clAddHealth;

    /**
     * Refers to the root view itself, not a child: bind assigns it by casting rootView, so it is
     * the same instance getRoot returns.
     */
    @NonNull
    public final ConstraintLayout clHeadSwitch;

    @NonNull
    public final ImageView ivItemIcon;

    /**
     * Typed only as View, so callers get no widget-specific methods on lineOne or lineTwo without
     * a cast.
     */
    @NonNull
    public final View lineOne;

    @NonNull
    public final View lineTwo;

    @NonNull
    public final RecyclerView rcvItem;

    @NonNull
    public final CustomSwitchCompat switchHead;

    @NonNull
    public final CustomFontTextView tvItemTitle;

    private RcvHeadAddhealthBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clAddHealth, @NonNull ConstraintLayout clHeadSwitch,
            @NonNull ImageView ivItemIcon, @NonNull View lineOne, @NonNull View lineTwo,
            @NonNull RecyclerView rcvItem, @NonNull CustomSwitchCompat switchHead,
            @NonNull CustomFontTextView tvItemTitle) {
        this.rootView = rootView;
        this.clAddHealth = clAddHealth;
        this.clHeadSwitch = clHeadSwitch;
        this.ivItemIcon = ivItemIcon;
        this.lineOne = lineOne;
        this.lineTwo = lineTwo;
        this.rcvItem = rcvItem;
        this.switchHead = switchHead;
        this.tvItemTitle = tvItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcvHeadAddhealthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcvHeadAddhealthBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root. Attaching on request is a separate addView
        // call, which needs a non-null parent.
        View root = inflater.inflate(R.layout.rcv_head_addhealth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcvHeadAddhealthBinding bind(@NonNull View rootView) {
        // Tracks the ID under lookup so the code after the labeled block can name whichever view
        // was missing.
        int id;
        missingId: {
            id = R.id.cl_add_health;
            ConstraintLayout clAddHealth = rootView.findViewById(id);
            if (clAddHealth == null) {
                break missingId;
            }

            // The root cast runs only after clAddHealth is found. If that first lookup fails, the
            // missing-ID error is thrown. Otherwise, a wrong root type surfaces here as
            // ClassCastException.
            @NonNull
            ConstraintLayout clHeadSwitch = (ConstraintLayout) rootView;

            id = R.id.iv_item_icon;
            ImageView ivItemIcon = rootView.findViewById(id);
            if (ivItemIcon == null) {
                break missingId;
            }

            id = R.id.line_one;
            View lineOne = rootView.findViewById(id);
            if (lineOne == null) {
                break missingId;
            }

            id = R.id.line_two;
            View lineTwo = rootView.findViewById(id);
            if (lineTwo == null) {
                break missingId;
            }

            // The RecyclerView is only located here; bind sets no adapter or layout manager on it,
            // so the caller must.
            id = R.id.rcv_item;
            RecyclerView rcvItem = rootView.findViewById(id);
            if (rcvItem == null) {
                break missingId;
            }

            id = R.id.switch_head;
            CustomSwitchCompat switchHead = rootView.findViewById(id);
            if (switchHead == null) {
                break missingId;
            }

            id = R.id.tv_item_title;
            CustomFontTextView tvItemTitle = rootView.findViewById(id);
            if (tvItemTitle == null) {
                break missingId;
            }

            // rootView is cast again, so the first and third arguments are the same root instance.
            return new RcvHeadAddhealthBinding((ConstraintLayout) rootView, clAddHealth,
                    clHeadSwitch, ivItemIcon, lineOne, lineTwo, rcvItem, switchHead, tvItemTitle);
        }
        // Reached only through a break; id holds the ID of the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
