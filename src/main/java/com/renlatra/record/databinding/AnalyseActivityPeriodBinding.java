/*
 * Binds the analyse_activity_period layout, a RelativeLayout root holding a content FrameLayout, a
 * LoadingView and a MagicIndicator. inflate creates the tree and passes it to bind, which looks up
 * the three ids in order and throws a NullPointerException naming the first one absent; otherwise
 * the private constructor stores them.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.vallaren.widget.loading.LoadingView;
import com.renlatra.record.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class AnalyseActivityPeriodBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed FrameLayout, so the view with id fl_content must be a FrameLayout or a subclass, or the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LoadingView mLoadingView;

  @NonNull
  public final MagicIndicator mTabLayout;

  private AnalyseActivityPeriodBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContent, @NonNull LoadingView mLoadingView,
      @NonNull MagicIndicator mTabLayout) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.mLoadingView = mLoadingView;
    this.mTabLayout = mTabLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyseActivityPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyseActivityPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.analyse_activity_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalyseActivityPeriodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.mLoadingView;
      LoadingView mLoadingView = rootView.findViewById(id);
      if (mLoadingView == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      MagicIndicator mTabLayout = rootView.findViewById(id);
      if (mTabLayout == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; once the three children are found, this cast is the
      // last check before construction.
      return new AnalyseActivityPeriodBinding((RelativeLayout) rootView, flContent, mLoadingView,
          mTabLayout);
    }
    // Example: if fl_content is present but mLoadingView is not, id still holds R.id.mLoadingView
    // here and the message ends in id/mLoadingView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
