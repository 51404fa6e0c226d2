/*
 * Gives typed access to the thirty-two required child views of mine_activity_user_center, along
 * with its ConstraintLayout root. inflate builds the tree and hands it to bind. bind looks up each
 * ID in the same order the fields are declared, and the first lookup that returns null ends the
 * search with a NullPointerException that carries the resource name. Callers therefore either get
 * a binding in which every field is non-null, or no binding at all. Most fields are AppCompat
 * views, but a few use other classes, and each lookup demands its declared class.
 */
package com.renlatra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.renlatra.mine.R;
import com.renlatra.mine.view.MineTagLayout;

public final class MineActivityUserCenterBinding implements ViewBinding {
  /**
   * Same object that bind receives, cast to ConstraintLayout. It is exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as this module's MineTagLayout, so the view with ID LyExpertTag must be that class or a
   * subclass.
   */
  @NonNull
  public final MineTagLayout LyExpertTag;

  @NonNull
  public final ConstraintLayout bottomChat;

  @NonNull
  public final FrameLayout container;

  /**
   * Field names follow the IDs with underscores removed and camel-cased: empty_hint becomes
   * emptyHint, iv_sex becomes ivSex, and tv_release becomes tvRelease.
   */
  @NonNull
  public final AppCompatTextView emptyHint;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBarAvatar;

  @NonNull
  public final AppCompatImageView ivBarBack;

  @NonNull
  public final AppCompatImageView ivExpert;

  /**
   * Declared as a plain ImageView, unlike the other image fields. Any ImageView subclass,
   * AppCompatImageView included, satisfies the iv_sex lookup.
   */
  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final AppCompatImageView ivTopCover;

  @NonNull
  public final ConstraintLayout lCenterBar;

  @NonNull
  public final ConstraintLayout lHeader;

  @NonNull
  public final ConstraintLayout layoutBottomView;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final AppCompatTextView tvBarCenterEdit;

  @NonNull
  public final AppCompatTextView tvBarFocus;

  @NonNull
  public final AppCompatTextView tvBarName;

  @NonNull
  public final AppCompatTextView tvBottomChat;

  @NonNull
  public final AppCompatTextView tvCenterEdit;

  @NonNull
  public final AppCompatTextView tvExpertFocus;

  @NonNull
  public final AppCompatTextView tvExpertFocused;

  @NonNull
  public final AppCompatTextView tvExpertLoc;

  @NonNull
  public final AppCompatTextView tvFans;

  @NonNull
  public final AppCompatTextView tvFansCount;

  @NonNull
  public final AppCompatTextView tvFocus;

  @NonNull
  public final AppCompatTextView tvFocusCount;

  @NonNull
  public final AppCompatTextView tvMineActivity;

  @NonNull
  public final AppCompatTextView tvNickName;

  /**
   * Typed QMUIRoundButton, so the view under tv_release must be that class or a subclass, whatever
   * its prefix suggests.
   */
  @NonNull
  public final QMUIRoundButton tvRelease;

  /**
   * Typed as plain View, so the vCenterBar lookup checks only that the ID is present, never the
   * view's class.
   */
  @NonNull
  public final View vCenterBar;

  @NonNull
  public final NestedScrollView vScroll;

  /**
   * Private, so bind is the only way to obtain an instance. That is what guarantees the
   * all-non-null state of the public fields.
   */
  private MineActivityUserCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MineTagLayout LyExpertTag, @NonNull ConstraintLayout bottomChat,
      @NonNull FrameLayout container, @NonNull AppCompatTextView emptyHint,
      @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBarAvatar, @NonNull AppCompatImageView ivBarBack,
      @NonNull AppCompatImageView ivExpert, @NonNull ImageView ivSex,
      @NonNull AppCompatImageView ivTopCover, @NonNull ConstraintLayout lCenterBar,
      @NonNull ConstraintLayout lHeader, @NonNull ConstraintLayout layoutBottomView,
      @NonNull LinearLayout layoutEmpty, @NonNull AppCompatTextView tvBarCenterEdit,
      @NonNull AppCompatTextView tvBarFocus, @NonNull AppCompatTextView tvBarName,
      @NonNull AppCompatTextView tvBottomChat, @NonNull AppCompatTextView tvCenterEdit,
      @NonNull AppCompatTextView tvExpertFocus, @NonNull AppCompatTextView tvExpertFocused,
      @NonNull AppCompatTextView tvExpertLoc, @NonNull AppCompatTextView tvFans,
      @NonNull AppCompatTextView tvFansCount, @NonNull AppCompatTextView tvFocus,
      @NonNull AppCompatTextView tvFocusCount, @NonNull AppCompatTextView tvMineActivity,
      @NonNull AppCompatTextView tvNickName, @NonNull QMUIRoundButton tvRelease,
      @NonNull View vCenterBar, @NonNull NestedScrollView vScroll) {
    this.rootView = rootView;
    this.LyExpertTag = LyExpertTag;
    this.bottomChat = bottomChat;
    this.container = container;
    this.emptyHint = emptyHint;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBarAvatar = ivBarAvatar;
    this.ivBarBack = ivBarBack;
    this.ivExpert = ivExpert;
    this.ivSex = ivSex;
    this.ivTopCover = ivTopCover;
    this.lCenterBar = lCenterBar;
    this.lHeader = lHeader;
    this.layoutBottomView = layoutBottomView;
    this.layoutEmpty = layoutEmpty;
    this.tvBarCenterEdit = tvBarCenterEdit;
    this.tvBarFocus = tvBarFocus;
    this.tvBarName = tvBarName;
    this.tvBottomChat = tvBottomChat;
    this.tvCenterEdit = tvCenterEdit;
    this.tvExpertFocus = tvExpertFocus;
    this.tvExpertFocused = tvExpertFocused;
    this.tvExpertLoc = tvExpertLoc;
    this.tvFans = tvFans;
    this.tvFansCount = tvFansCount;
    this.tvFocus = tvFocus;
    this.tvFocusCount = tvFocusCount;
    this.tvMineActivity = tvMineActivity;
    this.tvNickName = tvNickName;
    this.tvRelease = tvRelease;
    this.vCenterBar = vCenterBar;
    this.vScroll = vScroll;
  }

  /**
   * Narrows ViewBinding.getRoot(), which returns View, to ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment. The root then gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityUserCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root rather than the parent, which bind needs. A
    // non-null parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.mine_activity_user_center, parent, false);
    // A true flag with a null parent would fail at addView, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityUserCenterBinding bind(@NonNull View rootView) {
    // Set just before each break, and read only after the labelled block exits by a break, so it
    // is always assigned when read.
    int id;
    missingId: {
      // First of thirty-two lookups. findViewById searches rootView and its descendants, so an ID
      // placed on rootView itself would also match.
      MineTagLayout LyExpertTag = rootView.findViewById(R.id.LyExpertTag);
      if (LyExpertTag == null) {
        id = R.id.LyExpertTag;
        break missingId;
      }
      ConstraintLayout bottomChat = rootView.findViewById(R.id.bottomChat);
      if (bottomChat == null) {
        id = R.id.bottomChat;
        break missingId;
      }
      // R.id.container is also looked up by MineActivityUserCenterNewBinding from the same R
      // class. Each binding searches only the tree it is given, so the shared ID does not mix the
      // two layouts. If one tree held two views with this ID, only the one findViewById returns
      // would be bound.
      FrameLayout container = rootView.findViewById(R.id.container);
      if (container == null) {
        id = R.id.container;
        break missingId;
      }
      AppCompatTextView emptyHint = rootView.findViewById(R.id.empty_hint);
      if (emptyHint == null) {
        id = R.id.empty_hint;
        break missingId;
      }
      AppCompatImageView ivAvatar = rootView.findViewById(R.id.ivAvatar);
      if (ivAvatar == null) {
        id = R.id.ivAvatar;
        break missingId;
      }
      AppCompatImageView ivBack = rootView.findViewById(R.id.ivBack);
      if (ivBack == null) {
        id = R.id.ivBack;
        break missingId;
      }
      AppCompatImageView ivBarAvatar = rootView.findViewById(R.id.ivBarAvatar);
      if (ivBarAvatar == null) {
        id = R.id.ivBarAvatar;
        break missingId;
      }
      AppCompatImageView ivBarBack = rootView.findViewById(R.id.ivBarBack);
      if (ivBarBack == null) {
        id = R.id.ivBarBack;
        break missingId;
      }
      AppCompatImageView ivExpert = rootView.findViewById(R.id.ivExpert);
      if (ivExpert == null) {
        id = R.id.ivExpert;
        break missingId;
      }
      // Example of the fail-fast order: if everything up to ivExpert resolves but iv_sex is
      // absent, id becomes R.id.iv_sex, and the twenty-two lookups after it never run.
      ImageView ivSex = rootView.findViewById(R.id.iv_sex);
      if (ivSex == null) {
        id = R.id.iv_sex;
        break missingId;
      }
      AppCompatImageView ivTopCover = rootView.findViewById(R.id.ivTopCover);
      if (ivTopCover == null) {
        id = R.id.ivTopCover;
        break missingId;
      }
      ConstraintLayout lCenterBar = rootView.findViewById(R.id.lCenterBar);
      if (lCenterBar == null) {
        id = R.id.lCenterBar;
        break missingId;
      }
      ConstraintLayout lHeader = rootView.findViewById(R.id.lHeader);
      if (lHeader == null) {
        id = R.id.lHeader;
        break missingId;
      }
      ConstraintLayout layoutBottomView = rootView.findViewById(R.id.layoutBottomView);
      if (layoutBottomView == null) {
        id = R.id.layoutBottomView;
        break missingId;
      }
      LinearLayout layoutEmpty = rootView.findViewById(R.id.layoutEmpty);
      if (layoutEmpty == null) {
        id = R.id.layoutEmpty;
        break missingId;
      }
      AppCompatTextView tvBarCenterEdit = rootView.findViewById(R.id.tvBarCenterEdit);
      if (tvBarCenterEdit == null) {
        id = R.id.tvBarCenterEdit;
        break missingId;
      }
      AppCompatTextView tvBarFocus = rootView.findViewById(R.id.tvBarFocus);
      if (tvBarFocus == null) {
        id = R.id.tvBarFocus;
        break missingId;
      }
      AppCompatTextView tvBarName = rootView.findViewById(R.id.tvBarName);
      if (tvBarName == null) {
        id = R.id.tvBarName;
        break missingId;
      }
      AppCompatTextView tvBottomChat = rootView.findViewById(R.id.tvBottomChat);
      if (tvBottomChat == null) {
        id = R.id.tvBottomChat;
        break missingId;
      }
      AppCompatTextView tvCenterEdit = rootView.findViewById(R.id.tvCenterEdit);
      if (tvCenterEdit == null) {
        id = R.id.tvCenterEdit;
        break missingId;
      }
      AppCompatTextView tvExpertFocus = rootView.findViewById(R.id.tvExpertFocus);
      if (tvExpertFocus == null) {
        id = R.id.tvExpertFocus;
        break missingId;
      }
      AppCompatTextView tvExpertFocused = rootView.findViewById(R.id.tvExpertFocused);
      if (tvExpertFocused == null) {
        id = R.id.tvExpertFocused;
        break missingId;
      }
      AppCompatTextView tvExpertLoc = rootView.findViewById(R.id.tvExpertLoc);
      if (tvExpertLoc == null) {
        id = R.id.tvExpertLoc;
        break missingId;
      }
      AppCompatTextView tvFans = rootView.findViewById(R.id.tvFans);
      if (tvFans == null) {
        id = R.id.tvFans;
        break missingId;
      }
      AppCompatTextView tvFansCount = rootView.findViewById(R.id.tvFansCount);
      if (tvFansCount == null) {
        id = R.id.tvFansCount;
        break missingId;
      }
      AppCompatTextView tvFocus = rootView.findViewById(R.id.tvFocus);
      if (tvFocus == null) {
        id = R.id.tvFocus;
        break missingId;
      }
      AppCompatTextView tvFocusCount = rootView.findViewById(R.id.tvFocusCount);
      if (tvFocusCount == null) {
        id = R.id.tvFocusCount;
        break missingId;
      }
      AppCompatTextView tvMineActivity = rootView.findViewById(R.id.tvMineActivity);
      if (tvMineActivity == null) {
        id = R.id.tvMineActivity;
        break missingId;
      }
      AppCompatTextView tvNickName = rootView.findViewById(R.id.tvNickName);
      if (tvNickName == null) {
        id = R.id.tvNickName;
        break missingId;
      }
      // A view with ID tv_release that is not a QMUIRoundButton throws ClassCastException here
      // rather than the missing-view exception below.
      QMUIRoundButton tvRelease = rootView.findViewById(R.id.tv_release);
      if (tvRelease == null) {
        id = R.id.tv_release;
        break missingId;
      }
      // Because the local is a plain View, any view class with this ID passes.
      View vCenterBar = rootView.findViewById(R.id.vCenterBar);
      if (vCenterBar == null) {
        id = R.id.vCenterBar;
        break missingId;
      }
      // Last lookup, so vScroll is reported only when all thirty-one earlier IDs were found.
      NestedScrollView vScroll = rootView.findViewById(R.id.vScroll);
      if (vScroll == null) {
        id = R.id.vScroll;
        break missingId;
      }
      // Reached only when all thirty-two lookups returned views. The argument order must match the
      // constructor's parameter order, because several neighbouring parameters share a type and a
      // swap would still compile. The cast fails unless the layout's top view is a
      // ConstraintLayout.
      return new MineActivityUserCenterBinding((ConstraintLayout) rootView, LyExpertTag,
          bottomChat, container, emptyHint, ivAvatar, ivBack, ivBarAvatar, ivBarBack, ivExpert,
          ivSex, ivTopCover, lCenterBar, lHeader, layoutBottomView, layoutEmpty, tvBarCenterEdit,
          tvBarFocus, tvBarName, tvBottomChat, tvCenterEdit, tvExpertFocus, tvExpertFocused,
          tvExpertLoc, tvFans, tvFansCount, tvFocus, tvFocusCount, tvMineActivity, tvNickName,
          tvRelease, vCenterBar, vScroll);
    }
    // Turns the failing ID into the platform's package:type/entry name, so the message names the
    // exact absent view. For example, a missing vScroll gives a name ending in id/vScroll.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
