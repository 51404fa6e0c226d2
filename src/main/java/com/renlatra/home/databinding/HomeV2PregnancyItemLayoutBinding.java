/*
 * Binds the home_v2_pregnancy_item_layout layout to a typed holder. inflate turns the layout into
 * a view tree and hands its root to bind. bind finds the single HomePregnancyView child by id and
 * wraps the root and that child in an instance whose fields cannot be reassigned. Callers either
 * inflate a new tree or bind a root that is already inflated; both paths end in bind, so a layout
 * without the child fails the same way.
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
import com.renlatra.home.ui.holder.preparation.HomePregnancyView;

public final class HomeV2PregnancyItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomePregnancyView mHomePregnancyView;

  private HomeV2PregnancyItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomePregnancyView mHomePregnancyView) {
    this.rootView = rootView;
    this.mHomePregnancyView = mHomePregnancyView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeV2PregnancyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeV2PregnancyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned View is this layout's own root rather
    // than parent. parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.home_v2_pregnancy_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeV2PregnancyItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.mHomePregnancyView;
      HomePregnancyView mHomePregnancyView = rootView.findViewById(id);
      if (mHomePregnancyView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new HomeV2PregnancyItemLayoutBinding((ConstraintLayout) rootView, mHomePregnancyView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
