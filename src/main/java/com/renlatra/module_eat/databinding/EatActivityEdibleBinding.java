/*
 * Binds the edible screen layout to typed view fields. inflate loads the layout, optionally
 * attaches it to a parent, and hands the root to bind. bind finds each required view by id in a
 * fixed order and wraps the top bar view in its own binding type. It builds the instance only when
 * every view exists; otherwise the first missing id becomes the message of a NullPointerException.
 */
package com.renlatra.module_eat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvabex.common.widget.ReferView;
import com.renlatra.module_eat.R;

public final class EatActivityEdibleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout flContent;

    @NonNull
    public final LinearLayout llEdible;

    @NonNull
    public final LinearLayout llPeriod;

    @NonNull
    public final ReferView rvContent;

    /**
     * The top bar is exposed as its own binding type rather than as a raw View.
     */
    @NonNull
    public final EatTopbarBlackTitleBinding topbar;

    @NonNull
    public final View vAlpha;

    private EatActivityEdibleBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent, @NonNull LinearLayout llEdible, @NonNull LinearLayout llPeriod, @NonNull ReferView rvContent, @NonNull EatTopbarBlackTitleBinding topbar, @NonNull View vAlpha) {
        this.rootView = rootView;
        this.flContent = flContent;
        this.llEdible = llEdible;
        this.llPeriod = llPeriod;
        this.rvContent = rvContent;
        this.topbar = topbar;
        this.vAlpha = vAlpha;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EatActivityEdibleBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EatActivityEdibleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed for layout parameters, but attachment is always false here;
        // attaching happens just below only when asked, so bind always receives the layout root
        // itself.
        View root = inflater.inflate(R.layout.eat_activity_edible, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EatActivityEdibleBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block: each failed lookup breaks out with id still holding the missing view's
        // id, so one throw site can name it.
        missingId: {
            id = R.id.fl_content;
            FrameLayout flContent = rootView.findViewById(id);
            if (flContent == null) {
                break missingId;
            }

            id = R.id.ll_edible;
            LinearLayout llEdible = rootView.findViewById(id);
            if (llEdible == null) {
                break missingId;
            }

            id = R.id.ll_period;
            LinearLayout llPeriod = rootView.findViewById(id);
            if (llPeriod == null) {
                break missingId;
            }

            id = R.id.rv_content;
            ReferView rvContent = rootView.findViewById(id);
            if (rvContent == null) {
                break missingId;
            }

            id = R.id.topbar;
            View topbar = rootView.findViewById(id);
            if (topbar == null) {
                break missingId;
            }
            EatTopbarBlackTitleBinding binding_topbar = EatTopbarBlackTitleBinding.bind(topbar);

            id = R.id.v_alpha;
            View vAlpha = rootView.findViewById(id);
            if (vAlpha == null) {
                break missingId;
            }

            // Reached only when all six lookups succeed; the cast assumes the layout root is a
            // LinearLayout and throws ClassCastException for any other root type.
            return new EatActivityEdibleBinding((LinearLayout) rootView, flContent, llEdible,
                    llPeriod, rvContent, binding_topbar, vAlpha);
        }
        // Reached only through a break. If v_alpha is absent, id holds R.id.v_alpha and the
        // message ends with its full package:id/v_alpha resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
