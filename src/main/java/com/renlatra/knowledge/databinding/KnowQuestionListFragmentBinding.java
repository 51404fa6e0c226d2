/*
 * Holds the views of the know_question_list_fragment layout: a LoadingView, a RecyclerView and a
 * SmartRefreshLayout under a QMUIFrameLayout root. inflate builds the tree and passes the root to
 * bind. bind looks up the three children in that order and stops at the first one absent. After a
 * successful bind, all three fields and the root are non-null for the life of the binding.
 */
package com.renlatra.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallaren.widget.loading.LoadingView;
import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renlatra.knowledge.R;

/**
 * Same three child ids as the list part of the detail activity binding, but here the root is a
 * QMUIFrameLayout and there is no title bar.
 */
public final class KnowQuestionListFragmentBinding implements ViewBinding {
  @NonNull
  private final QMUIFrameLayout rootView;

  @NonNull
  public final LoadingView mLoadingView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  private KnowQuestionListFragmentBinding(@NonNull QMUIFrameLayout rootView,
      @NonNull LoadingView mLoadingView, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout mSmartRefreshLayout) {
    this.rootView = rootView;
    this.mLoadingView = mLoadingView;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
  }

  @Override
  @NonNull
  public QMUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowQuestionListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowQuestionListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred to the next step so the returned view is the layout root, the view bind
    // expects.
    View root = inflater.inflate(R.layout.know_question_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowQuestionListFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below with its id.
    int id;
    // Lookup order sets the error: if both the RecyclerView and the refresh layout are absent, the
    // break at mRecyclerView fires first and only that id is reported.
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

      // The root is cast here only after all three children are found; a root that is not a
      // QMUIFrameLayout throws ClassCastException.
      return new KnowQuestionListFragmentBinding((QMUIFrameLayout) rootView, mLoadingView, mRecyclerView, mSmartRefreshLayout);
    }
    // id is the id of the failed lookup, one of the three assigned above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
