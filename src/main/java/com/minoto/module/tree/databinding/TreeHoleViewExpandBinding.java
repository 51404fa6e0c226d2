/*
 * Binds the tree_hole_view_expand layout, a ConstraintLayout holding three TextViews with ids
 * view_seemore_tv_seemore, view_seemore_tvcontent and view_seemore_tvlinecount. inflate hands the
 * new view to bind, which looks the three up in that order. It returns a binding only when all
 * exist and otherwise throws with the first missing id.
 */
package com.minoto.module.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minoto.module.tree.R;

public final class TreeHoleViewExpandBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView viewSeemoreTvSeemore;

  @NonNull
  public final TextView viewSeemoreTvcontent;

  @NonNull
  public final TextView viewSeemoreTvlinecount;

  private TreeHoleViewExpandBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView viewSeemoreTvSeemore, @NonNull TextView viewSeemoreTvcontent,
      @NonNull TextView viewSeemoreTvlinecount) {
    this.rootView = rootView;
    this.viewSeemoreTvSeemore = viewSeemoreTvSeemore;
    this.viewSeemoreTvcontent = viewSeemoreTvcontent;
    this.viewSeemoreTvlinecount = viewSeemoreTvlinecount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreeHoleViewExpandBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreeHoleViewExpandBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the result is the layout root itself, which bind expects. Attaching
    // by hand afterwards requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.tree_hole_view_expand, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreeHoleViewExpandBinding bind(@NonNull View rootView) {
    // id tracks the current lookup. For example, if view_seemore_tv_seemore was found but
    // view_seemore_tvcontent is missing, the message names view_seemore_tvcontent.
    int id;
    missingId: {
      id = R.id.view_seemore_tv_seemore;
      TextView viewSeemoreTvSeemore = rootView.findViewById(id);
      if (viewSeemoreTvSeemore == null) {
        break missingId;
      }

      id = R.id.view_seemore_tvcontent;
      TextView viewSeemoreTvcontent = rootView.findViewById(id);
      if (viewSeemoreTvcontent == null) {
        break missingId;
      }

      id = R.id.view_seemore_tvlinecount;
      TextView viewSeemoreTvlinecount = rootView.findViewById(id);
      if (viewSeemoreTvlinecount == null) {
        break missingId;
      }

      // Reaching here means all three lookups succeeded. The root cast fails with
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new TreeHoleViewExpandBinding((ConstraintLayout) rootView, viewSeemoreTvSeemore,
          viewSeemoreTvcontent, viewSeemoreTvlinecount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
