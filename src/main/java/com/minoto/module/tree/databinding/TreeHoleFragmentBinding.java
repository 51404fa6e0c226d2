/*
 * Binds the tree_hole_fragment layout: a RelativeLayout root holding a LoadingView, a RecyclerView
 * and a SmartRefreshLayout. inflate hands the new root to bind, which finds the three views by id
 * in order. bind returns a binding only if all three exist; otherwise it throws with the first
 * missing id's resource name.
 */
package com.minoto.module.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallaren.widget.loading.LoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.minoto.module.tree.R;

public final class TreeHoleFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LoadingView mLoadingView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  private TreeHoleFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull LoadingView mLoadingView, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout mSmartRefreshLayout) {
    this.rootView = rootView;
    this.mLoadingView = mLoadingView;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreeHoleFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreeHoleFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag says; the root is attached by the addView
    // below, which requires a parent when attachToParent is true.
    View root = inflater.inflate(R.layout.tree_hole_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreeHoleFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // Example: if mSmartRefreshLayout is absent, the first two lookups pass, id is set to
    // R.id.mSmartRefreshLayout, the null check breaks out, and the message names that id.
    missingId: {
      id = R.id.mLoadingView;
      LoadingView mLoadingView = rootView.findViewById(id);
      if (mLoadingView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mSmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = rootView.findViewById(id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      // A root other than a RelativeLayout throws ClassCastException here, even after all three
      // lookups succeed.
      return new TreeHoleFragmentBinding((RelativeLayout) rootView, mLoadingView, mRecyclerView,
          mSmartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
