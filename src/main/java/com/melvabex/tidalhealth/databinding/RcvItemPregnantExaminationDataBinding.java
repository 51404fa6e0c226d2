/*
 * Wraps the rcv_item_pregnant_examination_data layout, whose root is a QMUIConstraintLayout, and
 * exposes seven typed view fields for it. The inflate overloads build the view tree and pass its
 * root to bind. bind finds six children by ID and reuses the root itself for the seventh field. It
 * either returns a fully populated binding or throws with the name of the first ID that is
 * missing. The binding holds only references, so callers change the views through these fields
 * directly.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvabex.tidalhealth.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

/**
 * Instances are built only by bind, through the private constructor, so each non-null field was
 * checked before the object existed.
 */
public final class RcvItemPregnantExaminationDataBinding implements ViewBinding {
    @NonNull
    private final QMUIConstraintLayout rootView;

    @NonNull
    public final View itemPregnantExaminationCurrent;

    @NonNull
    public final View itemPregnantExaminationDivider;

    @NonNull
    public final ImageView itemPregnantExaminationModify;

    @NonNull
    public final TextView itemPregnantExaminationPoint;

    /**
     * This field is the same object as rootView: bind assigns the cast root to both, so getRoot
     * and this field are interchangeable.
     */
    @NonNull
    public final QMUIConstraintLayout itemPregnantExaminationRoot;

    @NonNull
    public final TextView itemPregnantExaminationTime;

    @NonNull
    public final TextView itemPregnantExaminationTitle;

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

    @Override
    @NonNull
    public QMUIConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RcvItemPregnantExaminationDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RcvItemPregnantExaminationDataBinding inflate(@NonNull LayoutInflater inflater,
                                                                @Nullable ViewGroup parent,
                                                                boolean attachToParent) {
        // Inflating against the parent without attaching means the returned view is always the
        // layout root, which is what bind casts and searches; with attachment the inflater would
        // return the parent instead.
        View root = inflater.inflate(R.layout.rcv_item_pregnant_examination_data, parent, false);
        if (attachToParent) {
            // A null parent combined with attachToParent true fails here with
            // NullPointerException, so the two arguments must agree.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RcvItemPregnantExaminationDataBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets any failed lookup jump straight to the error path with id still
        // set to the ID that failed; the lookup order sets which ID is reported when several are
        // missing, with current checked first and title last.
        missingId:
        {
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

            // No lookup is needed because this field is the root view itself; id is left
            // unchanged, so a wrong root type surfaces as ClassCastException and not as a
            // missing-view message.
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

            // The root is cast again for the private rootView field, and it gives the same
            // reference already held in itemPregnantExaminationRoot.
            return new RcvItemPregnantExaminationDataBinding((QMUIConstraintLayout) rootView,
                    itemPregnantExaminationCurrent, itemPregnantExaminationDivider,
                    itemPregnantExaminationModify, itemPregnantExaminationPoint,
                    itemPregnantExaminationRoot, itemPregnantExaminationTime,
                    itemPregnantExaminationTitle);
        }
        // Only reached through a break, so id is always the ID of a view that findViewById
        // returned null for.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
