/*
 * Binds a layout whose root is itself a ConstraintLayout and exposes an image view, a plain View,
 * a switch and a title text view as fields. Inflation always flows through bind. It casts the
 * root, looks up the four children by id in a fixed order, and either builds the instance or
 * throws naming the first missing id.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalroren.CustomFontTextView;
import com.renlatra.record.R;
import com.renlatra.record.main.widget.CustomSwitchCompat;

/**
 * 文件路径     com.renlatra.record.databinding
 */
public final class RcvMakeLoveItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView: bind casts the root into this field rather than searching for it,
     * so this field and getRoot always return one view.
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
            @NonNull ConstraintLayout clHeadSwitch, @NonNull AppCompatImageView ivItemIcon,
            @NonNull View lineTwo, @NonNull CustomSwitchCompat switchHead,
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
        // Convenience form with no parent; the returned root is unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcvMakeLoveItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only shapes the root's layout params here. Attaching happens
        // afterwards through addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.rcv_make_love_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcvMakeLoveItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before a missing child could be reported.
            ConstraintLayout clHeadSwitch = (ConstraintLayout) rootView;

            id = R.id.iv_item_icon;
            AppCompatImageView ivItemIcon = rootView.findViewById(id);
            if (ivItemIcon == null) {
                break missingId;
            }

            id = R.id.line_two;
            // Typed as plain View, so any widget carrying line_two satisfies the lookup.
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

            return new RcvMakeLoveItemBinding((ConstraintLayout) rootView, clHeadSwitch, ivItemIcon,
                    lineTwo, switchHead, tvItemTitle);
        }
        // Every break follows an assignment to id, which lets the compiler treat id as definitely
        // assigned here. A break placed before the first assignment would not compile.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
