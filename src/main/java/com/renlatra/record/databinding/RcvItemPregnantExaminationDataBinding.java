/*
 * Binds the rcv_item_pregnant_examination_data layout, whose QMUIConstraintLayout root holds two
 * plain Views, an ImageView and three TextViews. inflate builds the tree from the layout and
 * delegates to bind. bind looks up six children in a fixed order and treats the root itself as a
 * seventh reference. It constructs the binding only when every lookup succeeds. If any child is
 * missing, it throws NullPointerException carrying that child's resource name, so a caller never
 * holds a binding with null fields.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.renlatra.record.R;

public final class RcvItemPregnantExaminationDataBinding implements ViewBinding {

    @NonNull
    private final QMUIConstraintLayout rootView;

    /**
     * Typed as plain View, so any view class with this ID is accepted; the same holds for
     * itemPregnantExaminationDivider.
     */
    @NonNull
    public final View itemPregnantExaminationCurrent;

    @NonNull
    public final View itemPregnantExaminationDivider;

    @NonNull
    public final ImageView itemPregnantExaminationModify;

    @NonNull
    public final TextView itemPregnantExaminationPoint;

    /**
     * Filled by casting the root, not by an ID lookup, so it is the object getRoot returns.
     */
    @NonNull
    public final QMUIConstraintLayout itemPregnantExaminationRoot;

    @NonNull
    public final TextView itemPregnantExaminationTime;

    @NonNull
    public final TextView itemPregnantExaminationTitle;

    /**
     * Private, so instances come only from bind after all six lookups succeed. Many parameters
     * share a type, so callers inside this class must pass them in this exact order.
     */
    private RcvItemPregnantExaminationDataBinding(@NonNull QMUIConstraintLayout rootView,
                                                  @NonNull View itemPregnantExaminationCurrent,
                                                  @NonNull View itemPregnantExaminationDivider,
                                                  @NonNull ImageView itemPregnantExaminationModify,
                                                  @NonNull TextView itemPregnantExaminationPoint,
                                                  @NonNull QMUIConstraintLayout itemPregnantExaminationRoot,
                                                  @NonNull TextView itemPregnantExaminationTime,
                                                  @NonNull TextView itemPregnantExaminationTitle) {
        this.rootView = rootView;
        this.itemPregnantExaminationCurrent = itemPregnantExaminationCurrent;
        this.itemPregnantExaminationDivider = itemPregnantExaminationDivider;
        this.itemPregnantExaminationModify = itemPregnantExaminationModify;
        this.itemPregnantExaminationPoint = itemPregnantExaminationPoint;
        this.itemPregnantExaminationRoot = itemPregnantExaminationRoot;
        this.itemPregnantExaminationTime = itemPregnantExaminationTime;
        this.itemPregnantExaminationTitle = itemPregnantExaminationTitle;
    }

    @NonNull
    @Override
    public QMUIConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate rcv item pregnant examination data binding.
     *
     * @param inflater the inflater
     * @return the rcv item pregnant examination data binding
     */
    @NonNull
    public static RcvItemPregnantExaminationDataBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is left unattached and gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate rcv item pregnant examination data binding.
     *
     * @param inflater the inflater
     * @param parent   the parent
     * @param attachToParent the attach to parent
     * @return the rcv item pregnant examination data binding
     */
    @NonNull
    public static RcvItemPregnantExaminationDataBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so layout params still match parent while the attach
        // is done once by addView below; attachToParent true with a null parent throws
        // NullPointerException there.
        View root = inflater.inflate(R.layout.rcv_item_pregnant_examination_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind rcv item pregnant examination data binding.
     *
     * @param rootView the root view
     * @return the rcv item pregnant examination data binding
     */
    @NonNull
    public static RcvItemPregnantExaminationDataBinding bind(@NonNull View rootView) {
        // Records the ID being looked up, so that after the labelled block is left by a break, it
        // names the first view that was not found.
        int id;
        missingId:
        {
            // findViewById searches the root and its descendants. A match of the wrong type throws
            // ClassCastException at the assignment, not the missing-view exception.
            id = R.id.item_pregnant_examination_current;
            View itemPregnantExaminationCurrent = rootView.findViewById(id);
            if (itemPregnantExaminationCurrent == null) {
                break missingId;
            }

            id = R.id.item_pregnant_examination_divider;
            View itemPregnantExaminationDivider = rootView.findViewById(id);
            if (itemPregnantExaminationDivider == null) {
                break missingId;
            }

            id = R.id.item_pregnant_examination_modify;
            ImageView itemPregnantExaminationModify = rootView.findViewById(id);
            if (itemPregnantExaminationModify == null) {
                break missingId;
            }

            id = R.id.item_pregnant_examination_point;
            TextView itemPregnantExaminationPoint = rootView.findViewById(id);
            if (itemPregnantExaminationPoint == null) {
                break missingId;
            }

            // Cast placed between lookups. A root that is not a QMUIConstraintLayout throws
            // ClassCastException here, but only after the first four children were found.
            QMUIConstraintLayout itemPregnantExaminationRoot = (QMUIConstraintLayout) rootView;

            id = R.id.item_pregnant_examination_time;
            TextView itemPregnantExaminationTime = rootView.findViewById(id);
            if (itemPregnantExaminationTime == null) {
                break missingId;
            }

            id = R.id.item_pregnant_examination_title;
            TextView itemPregnantExaminationTitle = rootView.findViewById(id);
            if (itemPregnantExaminationTitle == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null. The root is cast again for
            // rootView, so rootView and itemPregnantExaminationRoot are the same object.
            return new RcvItemPregnantExaminationDataBinding((QMUIConstraintLayout) rootView,
                    itemPregnantExaminationCurrent, itemPregnantExaminationDivider,
                    itemPregnantExaminationModify, itemPregnantExaminationPoint,
                    itemPregnantExaminationRoot, itemPregnantExaminationTime,
                    itemPregnantExaminationTitle);
        }
        // Only the first failure in lookup order is reported. For example, if both the time and
        // title views are absent, the message names item_pregnant_examination_time, in the
        // package:id/name form from getResourceName.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
