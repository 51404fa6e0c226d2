/*
 * Gives typed access to the know_chat_fragment layout, whose root must be a ConstraintLayout. bind
 * finds the loading_layout view and wraps it in its own KnowChatLoadingLayoutBinding, then finds
 * the LoadingView, RecyclerView and SmartRefreshLayout children. All four are required, and the
 * first missing one is named in a NullPointerException.
 */
package com.renlatra.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallaren.widget.loading.LoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renlatra.knowledge.R;

public final class KnowChatFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a raw view, so the included loading layout's own typed fields are
   * reachable through it.
   */
  @NonNull
  public final KnowChatLoadingLayoutBinding loadingLayout;

  @NonNull
  public final LoadingView mLoadingView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  private KnowChatFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull KnowChatLoadingLayoutBinding loadingLayout, @NonNull LoadingView mLoadingView,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mSmartRefreshLayout) {
    this.rootView = rootView;
    this.loadingLayout = loadingLayout;
    this.mLoadingView = mLoadingView;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowChatFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowChatFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so a given parent only supplies layout parameters; the add below
    // is optional.
    View root = inflater.inflate(R.layout.know_chat_fragment, parent, false);
    if (attachToParent) {
      // Runs only for attachToParent true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowChatFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.loading_layout;
      // Found as a plain View because its concrete type is checked by the nested bind call, which
      // casts it to LinearLayoutCompat.
      View loadingLayout = rootView.findViewById(id);
      if (loadingLayout == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so a wrong type for the included root throws
      // ClassCastException before the later ids are ever checked.
      KnowChatLoadingLayoutBinding binding_loadingLayout = KnowChatLoadingLayoutBinding.bind(loadingLayout);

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

      // The final cast requires the fragment layout's top element to be a ConstraintLayout.
      return new KnowChatFragmentBinding((ConstraintLayout) rootView, binding_loadingLayout,
          mLoadingView, mRecyclerView, mSmartRefreshLayout);
    }
    // id holds the first missing view, for example mRecyclerView, which getResourceName reports as
    // com.renlatra.knowledge:id/mRecyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
