/*
 * Binds the home_menu_item_layout layout, whose root is a CardView holding an icon ImageView and a
 * name TextView. The inflate overloads build the tree and pass its root to bind, which either
 * finds both children and returns the binding or throws naming the first missing one.
 */
package com.renlatra.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.renlatra.home.R;

public final class HomeMenuItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView mIconImg;

  @NonNull
  public final TextView mNameLabel;

  private HomeMenuItemLayoutBinding(@NonNull CardView rootView, @NonNull ImageView mIconImg,
      @NonNull TextView mNameLabel) {
    this.rootView = rootView;
    this.mIconImg = mIconImg;
    this.mNameLabel = mNameLabel;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeMenuItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other overload, attaching is left to the check below rather than to the inflater.
    View root = inflater.inflate(R.layout.home_menu_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeMenuItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.mIconImg;
      ImageView mIconImg = rootView.findViewById(id);
      if (mIconImg == null) {
        break missingId;
      }

      id = R.id.mNameLabel;
      TextView mNameLabel = rootView.findViewById(id);
      if (mNameLabel == null) {
        break missingId;
      }

      // Only two IDs are checked, and a root that is not a CardView fails the cast with
      // ClassCastException.
      return new HomeMenuItemLayoutBinding((CardView) rootView, mIconImg, mNameLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
