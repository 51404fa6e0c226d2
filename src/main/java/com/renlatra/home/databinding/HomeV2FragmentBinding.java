/*
 * Wraps the inflated home_v2_fragment layout and keeps typed references to nine child views found
 * under its ConstraintLayout root. Callers either inflate the layout through one of the two
 * inflate overloads or pass an existing view to bind, and both paths end in bind, the only caller
 * of the private constructor. bind looks up each child by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find, so a returned binding has every field
 * set. The fields are final and assigned once.
 */
package com.renlatra.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallaren.widget.loading.LoadingView;
import com.renlatra.home.R;

public final class HomeV2FragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to ConstraintLayout, so a root of another type
   * fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View guideTopBg;

  @NonNull
  public final View homeHasUnreadMessage;

  @NonNull
  public final AppCompatImageView homeIc;

  @NonNull
  public final AppCompatImageView homeIvMessage;

  @NonNull
  public final ImageView homeIvPushMessage;

  @NonNull
  public final View homeToolbarBackground;

  @NonNull
  public final ConstraintLayout homeToolbarLayout;

  @NonNull
  public final AppCompatImageView icHomeModel;

  @NonNull
  public final LoadingView mLoadingView;

  private HomeV2FragmentBinding(@NonNull ConstraintLayout rootView, @NonNull View guideTopBg,
      @NonNull View homeHasUnreadMessage, @NonNull AppCompatImageView homeIc,
      @NonNull AppCompatImageView homeIvMessage, @NonNull ImageView homeIvPushMessage,
      @NonNull View homeToolbarBackground, @NonNull ConstraintLayout homeToolbarLayout,
      @NonNull AppCompatImageView icHomeModel, @NonNull LoadingView mLoadingView) {
    this.rootView = rootView;
    this.guideTopBg = guideTopBg;
    this.homeHasUnreadMessage = homeHasUnreadMessage;
    this.homeIc = homeIc;
    this.homeIvMessage = homeIvMessage;
    this.homeIvPushMessage = homeIvPushMessage;
    this.homeToolbarBackground = homeToolbarBackground;
    this.homeToolbarLayout = homeToolbarLayout;
    this.icHomeModel = icHomeModel;
    this.mLoadingView = mLoadingView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeV2FragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and is not
    // attached; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeV2FragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, even when attaching: the parent only lets the inflater build
    // layout params for the root, and the addView call below does the attach, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.home_v2_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeV2FragmentBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when a lookup returns null, it still holds the id of
    // the missing view; the break then jumps past the block to the error code.
    int id;
    missingId: {
      id = R.id.guideTopBg;
      View guideTopBg = rootView.findViewById(id);
      if (guideTopBg == null) {
        break missingId;
      }
      id = R.id.home_has_unread_message;
      View homeHasUnreadMessage = rootView.findViewById(id);
      if (homeHasUnreadMessage == null) {
        break missingId;
      }
      id = R.id.home_ic;
      AppCompatImageView homeIc = rootView.findViewById(id);
      if (homeIc == null) {
        break missingId;
      }
      id = R.id.home_iv_message;
      AppCompatImageView homeIvMessage = rootView.findViewById(id);
      if (homeIvMessage == null) {
        break missingId;
      }
      id = R.id.home_iv_push_message;
      ImageView homeIvPushMessage = rootView.findViewById(id);
      if (homeIvPushMessage == null) {
        break missingId;
      }
      id = R.id.home_toolbar_background;
      View homeToolbarBackground = rootView.findViewById(id);
      if (homeToolbarBackground == null) {
        break missingId;
      }
      id = R.id.home_toolbar_layout;
      ConstraintLayout homeToolbarLayout = rootView.findViewById(id);
      if (homeToolbarLayout == null) {
        break missingId;
      }
      id = R.id.ic_home_model;
      AppCompatImageView icHomeModel = rootView.findViewById(id);
      if (icHomeModel == null) {
        break missingId;
      }
      id = R.id.mLoadingView;
      LoadingView mLoadingView = rootView.findViewById(id);
      if (mLoadingView == null) {
        break missingId;
      }
      // Reached only when all nine lookups found a view.
      return new HomeV2FragmentBinding((ConstraintLayout) rootView, guideTopBg,
          homeHasUnreadMessage, homeIc, homeIvMessage, homeIvPushMessage, homeToolbarBackground,
          homeToolbarLayout, icHomeModel, mLoadingView);
    }
    // getResourceName turns the int id into its full package:type/entry name, so for a failed
    // home_ic lookup the message ends in id/home_ic rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
