/*
 * Binds an item_guide_loading tree with a ConstraintLayout root and six required children: four
 * ImageViews, a RoundShadowConstraintLayout and a TextView. inflate produces the tree and passes
 * it to bind. bind searches the six ids in a fixed sequence and stops at the first one that is not
 * found, throwing a NullPointerException with that id's resource name. A returned instance
 * therefore holds six non-null child references plus the root.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvabex.common.widget.RoundShadowConstraintLayout;
import com.melvabex.tidalhealth.R;

public final class ItemGuideLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icLeft;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivHead;

  @NonNull
  public final RoundShadowConstraintLayout rcl;

  @NonNull
  public final TextView tv;

  private ItemGuideLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icLeft,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView ivHead,
      @NonNull RoundShadowConstraintLayout rcl, @NonNull TextView tv) {
    this.rootView = rootView;
    this.icLeft = icLeft;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivHead = ivHead;
    this.rcl = rcl;
    this.tv = tv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the result is the item root. Attaching afterwards requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_guide_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideLoadingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Search order is ic_left, iv1, iv2, iv_head, rcl, tv. For example, if iv2 and rcl are both
      // absent, the exception names iv2, and iv_head, rcl and tv are never searched.
      id = R.id.ic_left;
      ImageView icLeft = rootView.findViewById(id);
      if (icLeft == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = rootView.findViewById(id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.rcl;
      RoundShadowConstraintLayout rcl = rootView.findViewById(id);
      if (rcl == null) {
        break missingId;
      }

      // This is the last lookup. If only this id is absent, the five views already found are
      // discarded and the exception is thrown anyway.
      id = R.id.tv;
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type throws ClassCastException here.
      return new ItemGuideLoadingBinding((ConstraintLayout) rootView, icLeft, iv1, iv2, ivHead,
          rcl, tv);
    }
    // The exception message combines the fixed prefix with the resource name of the id recorded
    // before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
