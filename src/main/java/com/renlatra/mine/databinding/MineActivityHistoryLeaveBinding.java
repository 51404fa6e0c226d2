/*
 * Binds the mine_activity_history_leave layout, whose root is a LinearLayout. Alongside plain
 * views it holds a nested MineLayoutNoLeaveHistoryBinding for the layNoData part. inflate inflates
 * the layout and calls bind. bind checks six ids in a fixed order, builds the nested binding when
 * it reaches layNoData, and throws naming the first id it cannot find.
 */
package com.renlatra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renlatra.mine.R;

public final class MineActivityHistoryLeaveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivTips;

  /**
   * Holds a binding object rather than a View; the included view itself is reached through that
   * binding.
   */
  @NonNull
  public final MineLayoutNoLeaveHistoryBinding layNoData;

  @NonNull
  public final LinearLayout layTitle;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  private MineActivityHistoryLeaveBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivTips, @NonNull MineLayoutNoLeaveHistoryBinding layNoData,
      @NonNull LinearLayout layTitle, @NonNull RecyclerView mRecyclerView,
      @NonNull SmartRefreshLayout mSmartRefreshLayout) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivTips = ivTips;
    this.layNoData = layNoData;
    this.layTitle = layTitle;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityHistoryLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityHistoryLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the layout root. The parent is still used for layout
    // params, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.mine_activity_history_leave, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityHistoryLeaveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // A break skips the return and falls through to the throw that reports id.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivTips;
      ImageView ivTips = rootView.findViewById(id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.layNoData;
      // Looked up as a plain View because only the presence of the id is checked here. Its
      // children are resolved by the nested bind call below.
      View layNoData = rootView.findViewById(id);
      if (layNoData == null) {
        break missingId;
      }
      // The nested binding is built before layTitle and the later views are checked. If one of
      // those is missing, this nested binding is discarded and the method throws.
      MineLayoutNoLeaveHistoryBinding binding_layNoData = MineLayoutNoLeaveHistoryBinding.bind(layNoData);

      id = R.id.layTitle;
      LinearLayout layTitle = rootView.findViewById(id);
      if (layTitle == null) {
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

      // The cast requires rootView to be a LinearLayout, even when all six views are found.
      return new MineActivityHistoryLeaveBinding((LinearLayout) rootView, ivBack, ivTips,
          binding_layNoData, layTitle, mRecyclerView, mSmartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, when mRecyclerView is absent, id still holds R.id.mRecyclerView and the message
    // ends in "id/mRecyclerView".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
