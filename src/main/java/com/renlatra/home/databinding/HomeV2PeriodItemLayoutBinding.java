/*
 * Binds the home_v2_period_item_layout layout, keeping its ConstraintLayout root and a single
 * HomePeriodView child found by id. inflate always hands the root to bind, which is the sole
 * caller of the private constructor and throws a NullPointerException naming the id when the child
 * is absent.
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
import com.renlatra.home.ui.holder.period.HomePeriodView;

public final class HomeV2PeriodItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HomePeriodView mHomePeriodView;

  private HomeV2PeriodItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HomePeriodView mHomePeriodView) {
    this.rootView = rootView;
    this.mHomePeriodView = mHomePeriodView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeV2PeriodItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach: the caller must add the returned root to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeV2PeriodItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; the addView call below attaches on request and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.home_v2_period_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeV2PeriodItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mHomePeriodView;
      // The assignment from findViewById casts to HomePeriodView, so a view with this id of
      // another type fails with ClassCastException rather than a null result.
      HomePeriodView mHomePeriodView = rootView.findViewById(id);
      if (mHomePeriodView == null) {
        break missingId;
      }
      return new HomeV2PeriodItemLayoutBinding((ConstraintLayout) rootView, mHomePeriodView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
