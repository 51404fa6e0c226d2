/*
 * Binds recipes_activity_search_hot, a LinearLayout root, to fields for a search field, a close
 * label, a clear-history icon, two LinearLayouts for hot and recent searches, and a float layout
 * for each. inflate creates the views and calls bind. bind checks the eight children by ID in
 * declaration order, then either passes them to the constructor or throws for the first absent
 * one. The fields are final and set once, so a view later put under one of these IDs is not picked
 * up.
 */
package com.renlatra.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvabex.common.widget.ClearEditText;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.zalroren.CustomFontTextView;
import com.renlatra.recipes.R;

public final class RecipesActivitySearchHotBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clTopbar;

  @NonNull
  public final ClearEditText etTopbarSearch;

  @NonNull
  public final ImageView ivClearHistory;

  @NonNull
  public final LinearLayout llHotSearch;

  @NonNull
  public final LinearLayout llLastSearch;

  @NonNull
  public final QMUIFloatLayout qflHot;

  @NonNull
  public final QMUIFloatLayout qflLast;

  @NonNull
  public final CustomFontTextView tvClose;

  private RecipesActivitySearchHotBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clTopbar, @NonNull ClearEditText etTopbarSearch,
      @NonNull ImageView ivClearHistory, @NonNull LinearLayout llHotSearch,
      @NonNull LinearLayout llLastSearch, @NonNull QMUIFloatLayout qflHot,
      @NonNull QMUIFloatLayout qflLast, @NonNull CustomFontTextView tvClose) {
    this.rootView = rootView;
    this.clTopbar = clTopbar;
    this.etTopbarSearch = etTopbarSearch;
    this.ivClearHistory = ivClearHistory;
    this.llHotSearch = llHotSearch;
    this.llLastSearch = llLastSearch;
    this.qflHot = qflHot;
    this.qflLast = qflLast;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipesActivitySearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipesActivitySearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does so below when asked. A null parent with
    // attachToParent true is not allowed.
    View root = inflater.inflate(R.layout.recipes_activity_search_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipesActivitySearchHotBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the current lookup. For example, a layout lacking both qfl_hot and tv_close
      // fails naming qfl_hot, since checking stops at the first miss.
      id = R.id.cl_topbar;
      LinearLayout clTopbar = rootView.findViewById(id);
      if (clTopbar == null) {
        break missingId;
      }

      id = R.id.et_topbar_search;
      // findViewById's generic result is cast to ClearEditText on assignment. A view of another
      // class under this ID throws ClassCastException instead of the missing-view error.
      ClearEditText etTopbarSearch = rootView.findViewById(id);
      if (etTopbarSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear_history;
      ImageView ivClearHistory = rootView.findViewById(id);
      if (ivClearHistory == null) {
        break missingId;
      }

      id = R.id.ll_hot_search;
      LinearLayout llHotSearch = rootView.findViewById(id);
      if (llHotSearch == null) {
        break missingId;
      }

      id = R.id.ll_last_search;
      LinearLayout llLastSearch = rootView.findViewById(id);
      if (llLastSearch == null) {
        break missingId;
      }

      id = R.id.qfl_hot;
      // The hot and recent float layouts have separate IDs, and both must be present in the layout
      // whatever data later fills them.
      QMUIFloatLayout qflHot = rootView.findViewById(id);
      if (qflHot == null) {
        break missingId;
      }

      id = R.id.qfl_last;
      QMUIFloatLayout qflLast = rootView.findViewById(id);
      if (qflLast == null) {
        break missingId;
      }

      id = R.id.tv_close;
      CustomFontTextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      // Every lookup has passed. The cast throws ClassCastException if the root is not a
      // LinearLayout.
      return new RecipesActivitySearchHotBinding((LinearLayout) rootView, clTopbar, etTopbarSearch,
          ivClearHistory, llHotSearch, llLastSearch, qflHot, qflLast, tvClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Because a missing view throws here, none of the eight fields can end up null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
