/*
 * Gives typed access to the single HomePregnantView inside the home_v2_pregnant_item_layout
 * layout. Both inflate overloads build the tree with attachToRoot false and finish in bind. bind
 * throws a NullPointerException naming the id when that child is absent, so a returned binding
 * always has both fields set.
 */
package com.renlatra.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlatra.home.R;
import com.renlatra.home.ui.holder.pregnant.HomePregnantView;

public final class HomeV2PregnantItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomePregnantView mHomePregnantView;

  private HomeV2PregnantItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomePregnantView mHomePregnantView) {
    this.rootView = rootView;
    this.mHomePregnantView = mHomePregnantView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeV2PregnantItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeV2PregnantItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_v2_pregnant_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeV2PregnantItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.mHomePregnantView;
      HomePregnantView mHomePregnantView = rootView.findViewById(id);
      if (mHomePregnantView == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout; getRoot returns this same typed
      // object.
      return new HomeV2PregnantItemLayoutBinding((ConstraintLayout) rootView, mHomePregnantView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
