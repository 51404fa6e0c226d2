/*
 * Binds the home_v2_menu_area_item_layout layout, holding its ConstraintLayout root and the single
 * RecyclerView found beneath it by id. The inflate overloads inflate without attaching, optionally
 * add the root to the parent and then call bind; bind is the only path to the private constructor,
 * so any instance has a non-null RecyclerView.
 */
package com.renlatra.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlatra.home.R;

public final class HomeV2MenuAreaItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mPregnancyMenuRecyclerView;

  private HomeV2MenuAreaItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mPregnancyMenuRecyclerView) {
    this.rootView = rootView;
    this.mPregnancyMenuRecyclerView = mPregnancyMenuRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeV2MenuAreaItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeV2MenuAreaItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only supplies layout params; the attach happens in addView below, which
    // needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.home_v2_menu_area_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeV2MenuAreaItemLayoutBinding bind(@NonNull View rootView) {
    // If the lookup returns null, id still holds the RecyclerView's id, which the code after the
    // block resolves to a resource name for the message.
    int id;
    missingId: {
      id = R.id.mPregnancyMenuRecyclerView;
      RecyclerView mPregnancyMenuRecyclerView = rootView.findViewById(id);
      if (mPregnancyMenuRecyclerView == null) {
        break missingId;
      }
      // The cast requires the root itself to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new HomeV2MenuAreaItemLayoutBinding((ConstraintLayout) rootView,
          mPregnancyMenuRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
