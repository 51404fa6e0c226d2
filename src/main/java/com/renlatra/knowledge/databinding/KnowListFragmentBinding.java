/*
 * Binds a screen layout whose FrameLayout root holds a loading view, a refresh layout and a
 * RecyclerView, and keeps references to all three. inflate creates the view, and bind resolves
 * each child by id, building the binding only when every one is found. Otherwise bind throws with
 * the resource name of the first missing id. Lookups run in the order loading view, recycler,
 * refresh layout, which decides which id is reported when several are absent.
 */
package com.renlatra.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallaren.widget.loading.LoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renlatra.knowledge.R;

public final class KnowListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LoadingView mLoadingView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  private KnowListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingView mLoadingView, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout mSmartRefreshLayout) {
    this.rootView = rootView;
    this.mLoadingView = mLoadingView;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from parent when it is given, but attaching happens in the check below,
    // so the returned root is the inflated view.
    View root = inflater.inflate(R.layout.know_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowListFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Breaking out leaves id at the failed lookup. For example, a layout lacking mRecyclerView
    // breaks after id was set to R.id.mRecyclerView, so that name is reported even if
    // mSmartRefreshLayout is also missing.
    missingId: {
      id = R.id.mLoadingView;
      // findViewById searches the whole tree under rootView, not only its direct children.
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

      // The root is cast only after all lookups succeed, so a root of the wrong type surfaces as
      // ClassCastException only when every child exists.
      return new KnowListFragmentBinding((FrameLayout) rootView, mLoadingView, mRecyclerView,
          mSmartRefreshLayout);
    }
    // Resolves the failed id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
