/*
 * Binds recipes_activity_search, a LinearLayout root whose only bound child is the included
 * topbar, and wraps that child in a RecipesTopbarSearchTitleBinding. inflate builds the tree and
 * calls bind. bind finds the topbar view, delegates its children to the nested binding, and stores
 * the root together with that binding.
 */
package com.renlatra.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlatra.recipes.R;

public final class RecipesActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecipesTopbarSearchTitleBinding topbar;

  private RecipesActivitySearchBinding(@NonNull LinearLayout rootView,
      @NonNull RecipesTopbarSearchTitleBinding topbar) {
    this.rootView = rootView;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipesActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipesActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand afterwards. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.recipes_activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipesActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.topbar;
      // If the topbar view is absent, id still holds R.id.topbar and the exception names it.
      // Failures among the topbar's own children are raised by the nested bind call instead.
      View topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }
      RecipesTopbarSearchTitleBinding binding_topbar = RecipesTopbarSearchTitleBinding.bind(topbar);

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new RecipesActivitySearchBinding((LinearLayout) rootView, binding_topbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
