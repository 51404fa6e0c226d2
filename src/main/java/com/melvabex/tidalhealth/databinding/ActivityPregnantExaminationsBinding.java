/*
 * Maps the activity_pregnant_examinations layout onto four typed fields: a TextView, a
 * RecyclerView, a LinearLayout and a plain View. Callers either inflate the layout here or pass an
 * existing tree to bind. Both paths run the same id checks, so a returned binding has every field
 * set. The RecyclerView still needs a layout manager and an adapter before it shows any rows.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvabex.tidalhealth.R;

public final class ActivityPregnantExaminationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView birthIaDaysRemaining;

  @NonNull
  public final RecyclerView birthIaRv;

  @NonNull
  public final LinearLayout llTopbar;

  @NonNull
  public final View topbar;

  private ActivityPregnantExaminationsBinding(@NonNull LinearLayout rootView,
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
  public static ActivityPregnantExaminationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPregnantExaminationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value equal to the inflated root; parent, when given,
    // only supplies its LayoutParams.
    View root = inflater.inflate(R.layout.activity_pregnant_examinations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPregnantExaminationsBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // topbar is typed as a plain View, so any widget under that id satisfies its lookup. The other
    // three must match their declared types, or the assignment from findViewById throws
    // ClassCastException.
    missingId: {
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

      // The root is cast to LinearLayout, so binding a tree whose root is another type fails here,
      // even after all four children were found.
      return new ActivityPregnantExaminationsBinding((LinearLayout) rootView, birthIaDaysRemaining,
          birthIaRv, llTopbar, topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
