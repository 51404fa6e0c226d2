/*
 * Wraps the single_choose layout, a LinearLayout root containing seven typed children: two
 * LinearLayouts, a RelativeLayout, three TextViews and a plain View. The inflate overloads build
 * the view tree from the layout and pass its root to bind. bind finds the seven children by ID in
 * a fixed order and throws as soon as one is missing, naming it. Otherwise it returns a binding
 * whose final fields stay tied to those views.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvabex.tidalhealth.R;

public final class SingleChooseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final RelativeLayout rlContent;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View vLine;

    private SingleChooseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llContent,
                                @NonNull LinearLayout llTitle, @NonNull RelativeLayout rlContent,
                                @NonNull TextView tvLeft, @NonNull TextView tvRight,
                                @NonNull TextView tvTitle, @NonNull View vLine) {
        this.rootView = rootView;
        this.llContent = llContent;
        this.llTitle = llTitle;
        this.rlContent = rlContent;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
        this.vLine = vLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SingleChooseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SingleChooseBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with the parent but without attaching keeps its layout params and returns the
        // layout root; the manual addView below handles attaching, and needs a non-null parent
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.single_choose, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SingleChooseBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID of the lookup in progress, so a break reports exactly that one;
        // with ll_content and ll_title present but rl_content absent, the loop-free sequence stops
        // at the third lookup and id is R.id.rl_content.
        missingId:
        {
            id = R.id.ll_content;
            LinearLayout llContent = rootView.findViewById(id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_title;
            LinearLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.rl_content;
            RelativeLayout rlContent = rootView.findViewById(id);
            if (rlContent == null) {
                break missingId;
            }

            id = R.id.tv_left;
            TextView tvLeft = rootView.findViewById(id);
            if (tvLeft == null) {
                break missingId;
            }

            id = R.id.tv_right;
            TextView tvRight = rootView.findViewById(id);
            if (tvRight == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_line;
            View vLine = rootView.findViewById(id);
            if (vLine == null) {
                break missingId;
            }

            // Reached only when all seven lookups return non-null; the cast then requires the root
            // to be a LinearLayout, or ClassCastException is thrown.
            return new SingleChooseBinding((LinearLayout) rootView, llContent, llTitle, rlContent,
                    tvLeft, tvRight, tvTitle, vLine);
        }
        // getResourceName converts the failing ID into its package:id/entry name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
