/*
 * Binds the two required views of the mine_activity_push_switch layout, a LoadingView and a
 * RecyclerView under a FrameLayout root. It uses the same inflate-then-bind path: bind returns a
 * full instance or throws naming the first absent id.
 */
package com.renlatra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallaren.widget.loading.LoadingView;
import com.renlatra.mine.R;

/**
 * Generated from layout resource mine_activity_push_switch.xml.
 */
public final class MineActivityPushSwitchBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Must be a LoadingView at mLoadingView; a view of another class there makes bind throw
   * ClassCastException.
   */
  @NonNull
  public final LoadingView mLoadingView;

  @NonNull
  public final RecyclerView rcvContent;

  private MineActivityPushSwitchBinding(@NonNull FrameLayout rootView,
      @NonNull LoadingView mLoadingView, @NonNull RecyclerView rcvContent) {
    this.rootView = rootView;
    this.mLoadingView = mLoadingView;
    this.rcvContent = rcvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityPushSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityPushSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true the root is added by hand, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.mine_activity_push_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityPushSwitchBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // If mLoadingView is missing, rcv_content is never looked up and the message names
    // mLoadingView.
    missingId: {
      id = R.id.mLoadingView;
      LoadingView mLoadingView = rootView.findViewById(id);
      if (mLoadingView == null) {
        break missingId;
      }

      id = R.id.rcv_content;
      RecyclerView rcvContent = rootView.findViewById(id);
      if (rcvContent == null) {
        break missingId;
      }

      // The root is cast to FrameLayout only after both lookups succeed.
      return new MineActivityPushSwitchBinding((FrameLayout) rootView, mLoadingView, rcvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
