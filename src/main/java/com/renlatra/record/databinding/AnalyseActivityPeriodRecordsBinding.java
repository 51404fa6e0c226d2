/*
 * Holds typed references to the views of the analyse_activity_period_records layout: a
 * QMUIAlphaFrameLayout root, a nested header binding, a LoadingView, a RecyclerView and a
 * SmartRefreshLayout. Both inflate methods end in bind, and bind can also be called on a root that
 * was inflated elsewhere. bind looks up each child by ID in a fixed order and builds the instance
 * only when every lookup succeeds. Otherwise it throws, naming the first missing ID. All fields
 * are final and are set once in the private constructor.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallaren.widget.loading.LoadingView;
import com.qmuiteam.qmui.alpha.QMUIAlphaFrameLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renlatra.record.R;

public final class AnalyseActivityPeriodRecordsBinding implements ViewBinding {
  @NonNull
  private final QMUIAlphaFrameLayout rootView;

  /**
   * This is a binding of the included header view rather than a view. It is built by
   * AnalyseItemPeriodRecordsHeaderBinding.bind, so that header's three text views must also exist
   * or binding fails there.
   */
  @NonNull
  public final AnalyseItemPeriodRecordsHeaderBinding layoutHeader;

  @NonNull
  public final LoadingView mLoadingView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  private AnalyseActivityPeriodRecordsBinding(@NonNull QMUIAlphaFrameLayout rootView,
      @NonNull AnalyseItemPeriodRecordsHeaderBinding layoutHeader,
      @NonNull LoadingView mLoadingView, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout mSmartRefreshLayout) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.mLoadingView = mLoadingView;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
  }

  @Override
  @NonNull
  public QMUIAlphaFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyseActivityPeriodRecordsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyseActivityPeriodRecordsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the parent only supplies layout params. Attaching is done
    // by the explicit addView below, which means parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.analyse_activity_period_records, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalyseActivityPeriodRecordsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves this block it still holds the ID
    // that failed. For example, if layout_header is found but mLoadingView is not, id equals
    // R.id.mLoadingView and the message names that resource.
    missingId: {
      id = R.id.layout_header;
      View layoutHeader = rootView.findViewById(id);
      if (layoutHeader == null) {
        break missingId;
      }
      AnalyseItemPeriodRecordsHeaderBinding binding_layoutHeader = AnalyseItemPeriodRecordsHeaderBinding.bind(layoutHeader);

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

      // The cast requires the root to be a QMUIAlphaFrameLayout. Passing a view with any other
      // root type to bind throws ClassCastException even when all children are found.
      return new AnalyseActivityPeriodRecordsBinding((QMUIAlphaFrameLayout) rootView,
          binding_layoutHeader, mLoadingView, mRecyclerView, mSmartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
