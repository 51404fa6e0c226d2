/*
 * Gives typed access to the views of the rcv_item_home_zhuanlan layout, whose ConstraintLayout
 * root holds a round button, images, text views and several LinearLayout containers. inflate
 * creates the view tree from that layout and always finishes in bind, which can also be called on
 * a view inflated elsewhere. bind checks twelve child IDs in a fixed order and constructs the
 * binding only when every one resolves, so no public field is ever null. If one is missing, it
 * throws NullPointerException naming the first ID that failed.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalroren.CustomFontTextView;
import com.renlatra.record.R;

public final class RcvItemHomeZhuanlanBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final QMUIRoundButton btnType;

    @NonNull
    public final ConstraintLayout itemRoot;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llDesc;

    @NonNull
    public final LinearLayout llStatus;

    @NonNull
    public final LinearLayout llStatusAdd;

    @NonNull
    public final LinearLayout llStatusAdded;

    @NonNull
    public final QMUILinearLayout qllIcon;

    @NonNull
    public final TextView tvDesc;

    /**
     * Declared as ImageView, so the view with ID tv_status_add must be an ImageView or a subclass,
     * or bind fails with ClassCastException; the same holds for tvStatusAdded.
     */
    @NonNull
    public final ImageView tvStatusAdd;

    @NonNull
    public final ImageView tvStatusAdded;

    @NonNull
    public final CustomFontTextView tvTime;

    @NonNull
    public final CustomFontTextView tvTitle;

    /**
     * Private, so instances come only from bind after every lookup has succeeded; the references
     * are stored without further checks.
     */
    private RcvItemHomeZhuanlanBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull QMUIRoundButton btnType,
                                       @NonNull ConstraintLayout itemRoot,
                                       @NonNull ImageView ivIcon,
                                       @NonNull LinearLayout llDesc,
                                       @NonNull LinearLayout llStatus,
                                       @NonNull LinearLayout llStatusAdd,
                                       @NonNull LinearLayout llStatusAdded,
                                       @NonNull QMUILinearLayout qllIcon,
                                       @NonNull TextView tvDesc,
                                       @NonNull ImageView tvStatusAdd,
                                       @NonNull ImageView tvStatusAdded,
                                       @NonNull CustomFontTextView tvTime,
                                       @NonNull CustomFontTextView tvTitle) {
        this.rootView = rootView;
        this.btnType = btnType;
        this.itemRoot = itemRoot;
        this.ivIcon = ivIcon;
        this.llDesc = llDesc;
        this.llStatus = llStatus;
        this.llStatusAdd = llStatusAdd;
        this.llStatusAdded = llStatusAdded;
        this.qllIcon = qllIcon;
        this.tvDesc = tvDesc;
        this.tvStatusAdd = tvStatusAdd;
        this.tvStatusAdded = tvStatusAdded;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate rcv item home zhuanlan binding.
     *
     * @param inflater the inflater
     * @return the rcv item home zhuanlan binding
     */
    @NonNull
    public static RcvItemHomeZhuanlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent: the root is not attached and gets no layout params from
        // a parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate rcv item home zhuanlan binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the rcv item home zhuanlan binding
     */
    @NonNull
    public static RcvItemHomeZhuanlanBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // The inflater is always told not to attach, so that the attach below happens exactly once
        // and only when asked; attachToParent true with a null parent ends in NullPointerException
        // at addView.
        View root = inflater.inflate(R.layout.rcv_item_home_zhuanlan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind rcv item home zhuanlan binding.
     *
     * @param rootView the root view
     * @return the rcv item home zhuanlan binding
     */
    @NonNull
    public static RcvItemHomeZhuanlanBinding bind(@NonNull View rootView) {
        // Tracks the ID being searched for; the labelled block below breaks out on the first miss,
        // leaving id pointing at that view.
        int id;
        missingId:
        {
            id = R.id.btn_type;
            QMUIRoundButton btnType = rootView.findViewById(id);
            if (btnType == null) {
                break missingId;
            }

            // The cast runs after the btn_type lookup. If btn_type is absent, bind reports that ID
            // first. Otherwise a root that is not a ConstraintLayout throws ClassCastException
            // here.
            ConstraintLayout itemRoot = (ConstraintLayout) rootView;

            id = R.id.iv_icon;
            ImageView ivIcon = rootView.findViewById(id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ll_desc;
            LinearLayout llDesc = rootView.findViewById(id);
            if (llDesc == null) {
                break missingId;
            }

            id = R.id.ll_status;
            LinearLayout llStatus = rootView.findViewById(id);
            if (llStatus == null) {
                break missingId;
            }

            id = R.id.ll_status_add;
            // Each lookup follows the same order of steps: assign id, search, break on null, so
            // the error path never reports a stale ID.
            LinearLayout llStatusAdd = rootView.findViewById(id);
            if (llStatusAdd == null) {
                break missingId;
            }

            id = R.id.ll_status_added;
            LinearLayout llStatusAdded = rootView.findViewById(id);
            if (llStatusAdded == null) {
                break missingId;
            }

            id = R.id.qll_icon;
            QMUILinearLayout qllIcon = rootView.findViewById(id);
            if (qllIcon == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_status_add;
            ImageView tvStatusAdd = rootView.findViewById(id);
            if (tvStatusAdd == null) {
                break missingId;
            }

            id = R.id.tv_status_added;
            ImageView tvStatusAdded = rootView.findViewById(id);
            if (tvStatusAdded == null) {
                break missingId;
            }

            id = R.id.tv_time;
            CustomFontTextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomFontTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all twelve lookups returned non-null. Several neighbouring
            // parameters share a type, such as the three LinearLayouts and the two ImageViews, so
            // the argument order must match the constructor exactly; a swap would still compile.
            return new RcvItemHomeZhuanlanBinding((ConstraintLayout) rootView, btnType, itemRoot,
                    ivIcon, llDesc, llStatus, llStatusAdd, llStatusAdded, qllIcon, tvDesc,
                    tvStatusAdd, tvStatusAdded, tvTime, tvTitle);
        }
        // getResourceName turns the numeric ID back into its package:id/name form for the
        // exception message; only the first missing view is named, even if later ones are absent
        // too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
