/*
 * Binds the rcv_item_add_health_munt_child layout: a tip image, a LinearLayoutCompat, a nested
 * RecyclerView and a CustomFontTextView title, all under a ConstraintLayout root. Both inflate
 * overloads end in bind, which resolves each view by id in a fixed order and throws if any is
 * missing, so a caller holding an instance can use every field without null checks. The nested
 * list's adapter and layout manager are not set here and are left to the caller.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalroren.CustomFontTextView;
import com.renlatra.record.R;

public final class RcvItemAddHealthMuntChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTip;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final RecyclerView rcvItem;

  @NonNull
  public final CustomFontTextView tvItemTitle;

  private RcvItemAddHealthMuntChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTip, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull RecyclerView rcvItem, @NonNull CustomFontTextView tvItemTitle) {
    this.rootView = rootView;
    this.ivTip = ivTip;
    this.linearLayoutCompat = linearLayoutCompat;
    this.rcvItem = rcvItem;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemAddHealthMuntChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is not attached;
    // the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemAddHealthMuntChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.rcv_item_add_health_munt_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemAddHealthMuntChildBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_tip;
      AppCompatImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = rootView.findViewById(id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.rcv_item;
      RecyclerView rcvItem = rootView.findViewById(id);
      if (rcvItem == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      CustomFontTextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      return new RcvItemAddHealthMuntChildBinding((ConstraintLayout) rootView, ivTip,
          linearLayoutCompat, rcvItem, tvItemTitle);
    }
    // getResourceName gives the full resource name, for example one ending in id/rcv_item when the
    // list is the first view not found, so the thrown message points at the layout entry to check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
