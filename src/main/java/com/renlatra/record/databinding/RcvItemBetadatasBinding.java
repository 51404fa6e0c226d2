/*
 * Holds typed references to the views of the rcv_item_betadatas layout: a QMUILinearLayout root
 * and three CustomFontTextView children. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each child by ID and hands them all to the private constructor, so every
 * field of an instance is non-null. A missing child makes bind throw rather than return a partial
 * binding.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.zalroren.CustomFontTextView;
import com.renlatra.record.R;

public final class RcvItemBetadatasBinding implements ViewBinding {

    @NonNull
    private final QMUILinearLayout rootView;

    @NonNull
    public final QMUILinearLayout llRoot;

    @NonNull
    public final CustomFontTextView tvDesc;

    @NonNull
    public final CustomFontTextView tvRight;

    @NonNull
    public final CustomFontTextView tvTitle;

    private RcvItemBetadatasBinding(@NonNull QMUILinearLayout rootView,
                                    @NonNull QMUILinearLayout llRoot,
                                    @NonNull CustomFontTextView tvDesc,
                                    @NonNull CustomFontTextView tvRight,
                                    @NonNull CustomFontTextView tvTitle) {
        this.rootView = rootView;
        this.llRoot = llRoot;
        this.tvDesc = tvDesc;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @NonNull
    @Override
    public QMUILinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate rcv item betadatas binding.
     *
     * @param inflater the inflater
     * @return the rcv item betadatas binding
     */
    @NonNull
    public static RcvItemBetadatasBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate rcv item betadatas binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the rcv item betadatas binding
     */
    @NonNull
    public static RcvItemBetadatasBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent,
                                                  boolean attachToParent) {
        // Passing parent with false lets the inflater size layout params for the parent's type
        // without attaching; the attach is done just below by addView, so attachToParent true
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.rcv_item_betadatas, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind rcv item betadatas binding.
     *
     * @param rootView the root view
     * @return the rcv item betadatas binding
     */
    @NonNull
    public static RcvItemBetadatasBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so after a break it still holds the ID of the view that
        // was not found.
        int id;
        missingId:
        {
            // The root is cast rather than searched for; a root that is not a QMUILinearLayout
            // throws ClassCastException before any lookup.
            QMUILinearLayout llRoot = (QMUILinearLayout) rootView;
            id = R.id.tv_desc;
            // findViewById searches rootView and its descendants; a view of the wrong type fails
            // with ClassCastException at this assignment.
            CustomFontTextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_right;
            CustomFontTextView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            CustomFontTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new RcvItemBetadatasBinding((QMUILinearLayout) rootView, llRoot, tvDesc, tvRight,
                    tvTitle);
        }
        // Only the first failure is reported: if tv_desc and tv_title are both absent, the break
        // happens at tv_desc and that name alone appears, in the package:id/name form from
        // getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
