/*
 * Binds a layout with a LinearLayout root holding a text view, a RecyclerView, a nested
 * LinearLayout and a plain View. Both inflate overloads end in bind, which looks the four ids up
 * in order and builds the instance only when all exist.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlatra.record.R;

/**
 * 文件路径     com.renlatra.record.databinding
 */
public final class RecordActivityPregnantExaminationsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView birthIaDaysRemaining;

    /**
     * Held as a bare reference; whoever owns the binding must give it an adapter and a layout
     * manager before it can show items.
     */
    @NonNull
    public final RecyclerView birthIaRv;

    @NonNull
    public final LinearLayout llTopbar;

    @NonNull
    public final View topbar;

    private RecordActivityPregnantExaminationsBinding(@NonNull LinearLayout rootView,
            @NonNull TextView birthIaDaysRemaining, @NonNull RecyclerView birthIaRv,
            @NonNull LinearLayout llTopbar, @NonNull View topbar) {
        this.rootView = rootView;
        this.birthIaDaysRemaining = birthIaDaysRemaining;
        this.birthIaRv = birthIaRv;
        this.llTopbar = llTopbar;
        this.topbar = topbar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordActivityPregnantExaminationsBinding inflate(@NonNull LayoutInflater inflater
    ) {
        // Produces a detached root, which the caller takes from getRoot and adds to a container
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordActivityPregnantExaminationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and a possibly null parent is allowed; a non-null parent
        // just supplies the root's layout params.
        View root = inflater.inflate(R.layout.record_activity_pregnant_examinations, parent, false);
        // This branch dereferences parent, so attachToParent true requires a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordActivityPregnantExaminationsBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception.
        int id;
        missingId: {
            // The lookup order fixes which id is reported when more than one is absent:
            // birth_ia_days_remaining first, topbar last.
            id = R.id.birth_ia_days_remaining;
            TextView birthIaDaysRemaining = rootView.findViewById(id);
            if (birthIaDaysRemaining == null) {
                break missingId;
            }

            id = R.id.birth_ia_rv;
            RecyclerView birthIaRv = rootView.findViewById(id);
            if (birthIaRv == null) {
                break missingId;
            }

            id = R.id.ll_topbar;
            LinearLayout llTopbar = rootView.findViewById(id);
            if (llTopbar == null) {
                break missingId;
            }

            id = R.id.topbar;
            View topbar = rootView.findViewById(id);
            if (topbar == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a LinearLayout.
            return new RecordActivityPregnantExaminationsBinding((LinearLayout) rootView,
                    birthIaDaysRemaining, birthIaRv, llTopbar, topbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
