/*
 * Provides typed references to the ImageView and the TextView of the home_widget_tab_view layout,
 * whose root is a LinearLayout. inflate builds the tree without attaching it through the inflater,
 * and adds it to parent itself when asked. It then passes the root to bind, which looks up the
 * image and then the label, and throws naming the first one not found.
 */
package com.renlatra.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlatra.home.R;

public final class HomeWidgetTabViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView mTabImg;

  @NonNull
  public final TextView mTabLabel;

  private HomeWidgetTabViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView mTabImg,
      @NonNull TextView mTabLabel) {
    this.rootView = rootView;
    this.mTabImg = mTabImg;
    this.mTabLabel = mTabLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeWidgetTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeWidgetTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params. The root, not parent, is returned
    // because attaching is left to the next step.
    View root = inflater.inflate(R.layout.home_widget_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeWidgetTabViewBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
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

      // The cast assumes the layout root is a LinearLayout.
      return new HomeWidgetTabViewBinding((LinearLayout) rootView, mTabImg, mTabLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
