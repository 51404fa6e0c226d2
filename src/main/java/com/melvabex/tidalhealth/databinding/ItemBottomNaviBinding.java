/*
 * Holds the views of one item_bottom_navi tree: a RelativeLayout root with an icon view and two
 * text views. inflate always goes through bind, which checks the three ids in order. If one is
 * absent, bind throws a NullPointerException that names the first missing id. On success the
 * references stay fixed for the life of the instance.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvabex.tidalhealth.R;
import com.melvabex.tidalhealth.widget.btmnavi.BottomNavigationImageView;
import com.melvabex.tidalhealth.widget.btmnavi.BottomNavigationTextView;
import com.zalroren.CustomFontTextView;

public final class ItemBottomNaviBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final BottomNavigationImageView ivBtmIcon;

    @NonNull
    public final BottomNavigationTextView tvBtmText;

    @NonNull
    public final CustomFontTextView tvBtmTip;

    private ItemBottomNaviBinding(@NonNull RelativeLayout rootView,
                                  @NonNull BottomNavigationImageView ivBtmIcon,
                                  @NonNull BottomNavigationTextView tvBtmText,
                                  @NonNull CustomFontTextView tvBtmTip) {
        this.rootView = rootView;
        this.ivBtmIcon = ivBtmIcon;
        this.tvBtmText = tvBtmText;
        this.tvBtmTip = tvBtmTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Convenience form that delegates with a null parent and no attaching.
     */
    @NonNull
    public static ItemBottomNaviBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemBottomNaviBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the returned view is the item itself. When attachToParent is
        // set, the item is then added as the last child of parent, which must not be null.
        View root = inflater.inflate(R.layout.item_bottom_navi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemBottomNaviBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // The order iv_btm_icon, tv_btm_text, tv_btm_tip decides which id gets reported. For
            // example, if both text views are missing, the message names tv_btm_text only.
            id = R.id.iv_btm_icon;
            BottomNavigationImageView ivBtmIcon = rootView.findViewById(id);
            if (ivBtmIcon == null) {
                break missingId;
            }

            id = R.id.tv_btm_text;
            BottomNavigationTextView tvBtmText = rootView.findViewById(id);
            if (tvBtmText == null) {
                break missingId;
            }

            id = R.id.tv_btm_tip;
            CustomFontTextView tvBtmTip = rootView.findViewById(id);
            if (tvBtmTip == null) {
                break missingId;
            }

            // rootView must itself be a RelativeLayout, or this cast throws ClassCastException.
            return new ItemBottomNaviBinding((RelativeLayout) rootView, ivBtmIcon, tvBtmText,
                    tvBtmTip);
        }
        // The message is the fixed prefix followed by the full resource name of the id stored in
        // id when the block was left.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
