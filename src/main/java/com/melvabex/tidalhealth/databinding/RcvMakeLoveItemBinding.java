/*
 * Wraps the rcv_make_love_item layout, whose root ConstraintLayout doubles as the clHeadSwitch
 * field, along with four typed children including a CustomSwitchCompat. The inflate overloads
 * create the views and hand the root to bind. bind casts the root first, then finds the four
 * children by ID in order, and it throws naming the first missing ID or returns the populated
 * binding.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvabex.tidalhealth.R;
import com.melvabex.tidalhealth.widget.CustomSwitchCompat;
import com.zalroren.CustomFontTextView;

public final class RcvMakeLoveItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field holds the same object as rootView, because bind assigns the cast root to both
     * rather than searching for a child.
     */
    @NonNull
    public final ConstraintLayout clHeadSwitch;

    @NonNull
    public final AppCompatImageView ivItemIcon;

    @NonNull
    public final View lineTwo;

    @NonNull
    public final CustomSwitchCompat switchHead;

    @NonNull
    public final CustomFontTextView tvItemTitle;

    private RcvMakeLoveItemBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout clHeadSwitch,
                                   @NonNull AppCompatImageView ivItemIcon,
                                   @NonNull View lineTwo,
                                   @NonNull CustomSwitchCompat switchHead,
                                   @NonNull CustomFontTextView tvItemTitle) {
        this.rootView = rootView;
        this.clHeadSwitch = clHeadSwitch;
        this.ivItemIcon = ivItemIcon;
        this.lineTwo = lineTwo;
        this.switchHead = switchHead;
        this.tvItemTitle = tvItemTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcvMakeLoveItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcvMakeLoveItemBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params but is not attached to yet, so the view returned is
        // the layout root itself and bind can cast it.
        View root = inflater.inflate(R.layout.rcv_make_love_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcvMakeLoveItemBinding bind(@NonNull View rootView) {
        // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException at once, before id is ever assigned.
        ConstraintLayout clHeadSwitch = (ConstraintLayout) rootView;

        int id;
        // Every lookup records its ID first, so breaking out leaves id naming the failed view; if
        // switch_head is absent, id is R.id.switch_head and tv_item_title is never searched.
        missingId:
        {
            id = R.id.iv_item_icon;
            AppCompatImageView ivItemIcon = rootView.findViewById(id);
            if (ivItemIcon == null) {
                break missingId;
            }

            id = R.id.line_two;
            View lineTwo = rootView.findViewById(id);
            if (lineTwo == null) {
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

            // The root is cast a second time for rootView, which yields the same reference already
            // stored in clHeadSwitch.
            return new RcvMakeLoveItemBinding((ConstraintLayout) rootView, clHeadSwitch, ivItemIcon,
                    lineTwo, switchHead, tvItemTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
