/*
 * Binds the views of the home_widget_top_tab_view layout to typed fields so callers need no
 * lookups of their own. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks up the four child IDs in turn and builds the binding only when every one is found;
 * otherwise it throws. The root is cast to LinearLayout, so the layout's root element must be one.
 */
package com.renlatra.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlatra.home.R;

public final class HomeWidgetTopTabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout mTabFrameLayout;

  @NonNull
  public final ImageView mTabImg;

  @NonNull
  public final TextView mTabLabel;

  @NonNull
  public final ImageView mTopImg;

  private HomeWidgetTopTabViewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout mTabFrameLayout, @NonNull ImageView mTabImg,
      @NonNull TextView mTabLabel, @NonNull ImageView mTopImg) {
    this.rootView = rootView;
    this.mTabFrameLayout = mTabFrameLayout;
    this.mTabImg = mTabImg;
    this.mTabLabel = mTabLabel;
    this.mTopImg = mTopImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWidgetTopTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false means the new root gets no layout params from a
    // parent and is not added to any view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWidgetTopTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflate with attach true would return the parent rather
    // than the layout root, and bind needs the root; attaching is done by the explicit addView
    // below.
    View root = inflater.inflate(R.layout.home_widget_top_tab_view, parent, false);
    // When attachToParent is true the parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWidgetTopTabViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its ID in id before searching, so after a break id still names the first
    // view that was not found; the checks run in field order and stop at the first miss.
    missingId: {
      id = R.id.mTabFrameLayout;
      FrameLayout mTabFrameLayout = rootView.findViewById(id);
      if (mTabFrameLayout == null) {
        break missingId;
      }

      id = R.id.mTabImg;
      ImageView mTabImg = rootView.findViewById(id);
      if (mTabImg == null) {
        break missingId;
      }

      id = R.id.mTabLabel;
      TextView mTabLabel = rootView.findViewById(id);
      if (mTabLabel == null) {
        break missingId;
      }

      id = R.id.mTopImg;
      ImageView mTopImg = rootView.findViewById(id);
      if (mTopImg == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed view is not a LinearLayout, even when all
      // four children were found.
      return new HomeWidgetTopTabViewBinding((LinearLayout) rootView, mTabFrameLayout, mTabImg,
          mTabLabel, mTopImg);
    }
    // The ID is turned into its resource name so the exception message says which view is absent
    // rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
