/*
 * Gives typed access to the views of the eat_activity_search_hot layout. Both inflate overloads
 * inflate the layout and pass its root to bind. bind looks up eight child views by id and builds
 * the instance only when every one is found. The root and all children are stored in final fields,
 * so one instance always reflects one inflated tree. If any id is absent, bind throws an exception
 * naming it instead of returning a partly filled binding.
 */
package com.renlatra.module_eat.databinding;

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
import com.renlatra.module_eat.R;

public final class EatActivitySearchHotBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; typed LinearLayout because bind casts the
   * passed root to that class.
   */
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

  private EatActivitySearchHotBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout clTopbar,
      @NonNull ClearEditText etTopbarSearch, @NonNull ImageView ivClearHistory,
      @NonNull LinearLayout llHotSearch, @NonNull LinearLayout llLastSearch,
      @NonNull QMUIFloatLayout qflHot, @NonNull QMUIFloatLayout qflLast,
      @NonNull CustomFontTextView tvClose) {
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
  public static EatActivitySearchHotBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the root gets no layout params from a container and
    // the caller must add it to the hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EatActivitySearchHotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the addView below is the only attach path;
    // passing the parent still lets the inflater build layout params for the root. When
    // attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.eat_activity_search_hot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EatActivitySearchHotBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labelled block
    // leaves id naming the first view not found and skips the constructor.
    missingId: {
      // Lookups run in this fixed order, so if both cl_topbar and qfl_hot are absent only
      // cl_topbar is reported.
      id = R.id.cl_topbar;
      LinearLayout clTopbar = rootView.findViewById(id);
      if (clTopbar == null) {
        break missingId;
      }

      id = R.id.et_topbar_search;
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

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here, after all the id checks have passed.
      return new EatActivitySearchHotBinding((LinearLayout) rootView, clTopbar, etTopbarSearch,
          ivClearHistory, llHotSearch, llLastSearch, qflHot, qflLast, tvClose);
    }
    // getResourceName turns the numeric id into its full resource name, such as
    // package:id/tv_close, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
