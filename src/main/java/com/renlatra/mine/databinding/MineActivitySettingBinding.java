/*
 * Gives typed access to the QMUIGroupListView inside the mine_activity_setting layout. Both
 * inflate overloads build the view tree and pass its root to bind, which looks up the one required
 * child and wraps it together with the root. bind can also be called directly on a tree inflated
 * some other way.
 */
package com.renlatra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.grouplist.QMUIGroupListView;
import com.renlatra.mine.R;

public final class MineActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIGroupListView mGroupListView;

  private MineActivitySettingBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIGroupListView mGroupListView) {
    this.rootView = rootView;
    this.mGroupListView = mGroupListView;
  }

  /**
   * Narrows ViewBinding.getRoot() to LinearLayout. It returns the same view that bind received.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot set to true, inflate would return the parent rather than the layout's own
    // root. Passing false still lets a non-null parent supply layout params, and the root is
    // attached by hand below.
    View root = inflater.inflate(R.layout.mine_activity_setting, parent, false);
    // A true flag needs a non-null parent. The one-argument overload always passes null with
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivitySettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      QMUIGroupListView mGroupListView = rootView.findViewById(R.id.mGroupListView);
      if (mGroupListView == null) {
        id = R.id.mGroupListView;
        break missingId;
      }
      // Throws ClassCastException unless the layout's top view is a LinearLayout.
      return new MineActivitySettingBinding((LinearLayout) rootView, mGroupListView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
