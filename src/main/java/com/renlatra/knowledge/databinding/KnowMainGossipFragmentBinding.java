/*
 * Binds a fragment screen whose ConstraintLayout root contains a toolbar area, a tab indicator, a
 * ViewPager, and message-related image and marker views. bind treats the root as fragmentRootCl,
 * then resolves seven children by id in a fixed order. It builds the binding only when all are
 * found and reports the first missing id in a NullPointerException. The fields are final and set
 * once by the private constructor, so a binding never changes which views it refers to.
 */
package com.renlatra.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.renlatra.knowledge.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class KnowMainGossipFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The root itself, the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout fragmentRootCl;

  /**
   * Typed as plain View, so any view class is accepted under this id.
   */
  @NonNull
  public final View gossipToolbarBackground;

  /**
   * Also a plain View, so its lookup never fails on type.
   */
  @NonNull
  public final View hasUnreadMessage;

  @NonNull
  public final AppCompatImageView ivMessage;

  @NonNull
  public final ImageView ivPushMessage;

  @NonNull
  public final MagicIndicator mTabLayout;

  @NonNull
  public final ViewPager mViewPager;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  private KnowMainGossipFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentRootCl, @NonNull View gossipToolbarBackground,
      @NonNull View hasUnreadMessage, @NonNull AppCompatImageView ivMessage,
      @NonNull ImageView ivPushMessage, @NonNull MagicIndicator mTabLayout,
      @NonNull ViewPager mViewPager, @NonNull ConstraintLayout toolbarLayout) {
    this.rootView = rootView;
    this.fragmentRootCl = fragmentRootCl;
    this.gossipToolbarBackground = gossipToolbarBackground;
    this.hasUnreadMessage = hasUnreadMessage;
    this.ivMessage = ivMessage;
    this.ivPushMessage = ivPushMessage;
    this.mTabLayout = mTabLayout;
    this.mViewPager = mViewPager;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowMainGossipFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowMainGossipFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only contributes layout params here; adding is done below.
    View root = inflater.inflate(R.layout.know_main_gossip_fragment, parent, false);
    // A true flag needs a non-null parent. addView runs before bind, so a bind failure leaves the
    // view attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowMainGossipFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A break leaves id at the failed lookup. For example, if iv_message and mViewPager are both
    // missing, iv_message is reported because it is looked up earlier.
    missingId: {
      // The cast happens before any lookup, so a root that is not a ConstraintLayout fails here
      // with ClassCastException even if every child exists.
      ConstraintLayout fragmentRootCl = (ConstraintLayout) rootView;

      id = R.id.gossip_toolbar_background;
      View gossipToolbarBackground = rootView.findViewById(id);
      if (gossipToolbarBackground == null) {
        break missingId;
      }

      id = R.id.has_unread_message;
      View hasUnreadMessage = rootView.findViewById(id);
      if (hasUnreadMessage == null) {
        break missingId;
      }

      id = R.id.iv_message;
      AppCompatImageView ivMessage = rootView.findViewById(id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_push_message;
      ImageView ivPushMessage = rootView.findViewById(id);
      if (ivPushMessage == null) {
        break missingId;
      }

      id = R.id.mTabLayout;
      // The view under this id must be a MagicIndicator, or the typed assignment throws
      // ClassCastException.
      MagicIndicator mTabLayout = rootView.findViewById(id);
      if (mTabLayout == null) {
        break missingId;
      }

      id = R.id.mViewPager;
      ViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      ConstraintLayout toolbarLayout = rootView.findViewById(id);
      if (toolbarLayout == null) {
        break missingId;
      }

      // rootView is cast a second time here, and both casts yield the same object as
      // fragmentRootCl.
      return new KnowMainGossipFragmentBinding((ConstraintLayout) rootView, fragmentRootCl,
          gossipToolbarBackground, hasUnreadMessage, ivMessage, ivPushMessage, mTabLayout,
          mViewPager, toolbarLayout);
    }
    // Only reachable through a break, with id holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
