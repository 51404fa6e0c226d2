/*
 * Wraps home_v2_articles_item_layout, a ConstraintLayout holding a RecyclerView and a title
 * TextView, in a binding object. Every creation path funnels into bind, which resolves both views
 * by ID before the private constructor runs.
 */
package com.renlatra.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlatra.home.R;

public final class HomeV2ArticlesItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The RecyclerView is handed over as found, with its adapter and layout manager left to the
   * caller.
   */
  @NonNull
  public final RecyclerView mArticlesRecyclerView;

  @NonNull
  public final TextView tvTitle;

  private HomeV2ArticlesItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView mArticlesRecyclerView, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.mArticlesRecyclerView = mArticlesRecyclerView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeV2ArticlesItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it is not attached and its root layout_*
    // attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeV2ArticlesItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params only. Passing attachToParent true with a null
    // parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.home_v2_articles_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeV2ArticlesItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mArticlesRecyclerView;
      RecyclerView mArticlesRecyclerView = rootView.findViewById(id);
      if (mArticlesRecyclerView == null) {
        break missingId;
      }

      // tv_title is looked up second, so if both views were missing the error would name
      // mArticlesRecyclerView.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new HomeV2ArticlesItemLayoutBinding((ConstraintLayout) rootView, mArticlesRecyclerView,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
