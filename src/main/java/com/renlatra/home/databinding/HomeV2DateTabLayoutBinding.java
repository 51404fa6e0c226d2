/*
 * Binds home_v2_date_tab_layout, whose views are inflated straight into a caller-supplied parent
 * rather than under a root of their own. The parent therefore becomes the binding's root, and bind
 * searches it for the ImageView, the background View and the RecyclerTabLayout.
 */
package com.renlatra.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.nshmura.recyclertablayout.RecyclerTabLayout;
import com.renlatra.home.R;

public final class HomeV2DateTabLayoutBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or the view passed to bind, rather than a view created by
   * this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView mNowImg;

  @NonNull
  public final View mStartViewBg;

  @NonNull
  public final RecyclerTabLayout recyclerTabLayout;

  private HomeV2DateTabLayoutBinding(@NonNull View rootView, @NonNull ImageView mNowImg,
      @NonNull View mStartViewBg, @NonNull RecyclerTabLayout recyclerTabLayout) {
    this.rootView = rootView;
    this.mNowImg = mNowImg;
    this.mStartViewBg = mStartViewBg;
    this.recyclerTabLayout = recyclerTabLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeV2DateTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message parent before any inflation,
    // since this inflate has no other place to put the layout's views.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null root, so the layout's children are added to
    // parent, and bind then looks them up from parent.
    inflater.inflate(R.layout.home_v2_date_tab_layout, parent);
    return bind(parent);
  }

  @NonNull
  public static HomeV2DateTabLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mNowImg;
      ImageView mNowImg = rootView.findViewById(id);
      if (mNowImg == null) {
        break missingId;
      }

      id = R.id.mStartViewBg;
      View mStartViewBg = rootView.findViewById(id);
      if (mStartViewBg == null) {
        break missingId;
      }

      id = R.id.recycler_tab_layout;
      RecyclerTabLayout recyclerTabLayout = rootView.findViewById(id);
      if (recyclerTabLayout == null) {
        break missingId;
      }

      // No cast is needed because the root is kept as a plain View.
      return new HomeV2DateTabLayoutBinding(rootView, mNowImg, mStartViewBg, recyclerTabLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
