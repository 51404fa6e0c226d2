/*
 * Binds the tree_hole_edit_fragment_child layout, whose LinearLayout root also serves as
 * llBottomFragment and contains a RecyclerView found by id. bind needs only that single lookup to
 * succeed.
 */
package com.minoto.module.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.minoto.module.tree.R;

public final class TreeHoleEditFragmentChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as the root view; bind assigns it by cast, not by id search.
   */
  @NonNull
  public final LinearLayout llBottomFragment;

  @NonNull
  public final RecyclerView rcvList;

  private TreeHoleEditFragmentChildBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBottomFragment, @NonNull RecyclerView rcvList) {
    this.rootView = rootView;
    this.llBottomFragment = llBottomFragment;
    this.rcvList = rcvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreeHoleEditFragmentChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreeHoleEditFragmentChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tree_hole_edit_fragment_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreeHoleEditFragmentChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    missingId: {
      // No id is set before this cast, so a root that is not a LinearLayout fails with
      // ClassCastException instead of the missing-view message.
      LinearLayout llBottomFragment = (LinearLayout) rootView;

      id = R.id.rcv_list;
      // rcv_list is the only id looked up, and if it is absent the error names it.
      RecyclerView rcvList = rootView.findViewById(id);
      if (rcvList == null) {
        break missingId;
      }

      // rootView and llBottomFragment end up as the same instance.
      return new TreeHoleEditFragmentChildBinding((LinearLayout) rootView, llBottomFragment,
          rcvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
