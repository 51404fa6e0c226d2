/*
 * Binds the twenty-six required views of mine_fragment_notifications to final fields, with a
 * NestedScrollView as root rather than a ConstraintLayout. The views come from the platform,
 * AndroidX, the QMUI library and the module's own view package, such as MineMenuItem and
 * RoundShadowConstraintLayout. Both inflate overloads end in bind, which looks up every id under
 * the root in a fixed order. bind throws, naming the first missing id, and otherwise passes all
 * views to the private constructor; the fields never change after that.
 */
package com.renlatra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.renlatra.mine.R;
import com.renlatra.mine.view.MineMenuItem;
import com.renlatra.mine.view.MineMenuItemNone;
import com.renlatra.mine.view.RoundShadowConstraintLayout;

public final class MineFragmentNotificationsBinding implements ViewBinding {
  /**
   * Typed as NestedScrollView, so getRoot hands callers the scrolling container directly. bind
   * casts the root it receives to this type.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FrameLayout adView;

  /**
   * Declared as a LinearLayout, so the view under cl_user_state must be a LinearLayout or a
   * subclass.
   */
  @NonNull
  public final LinearLayout clUserState;

  @NonNull
  public final ImageView ivArrow;

  /**
   * The six AppCompatImageView fields from ivHabit to ivTalk pair by suffix with the six
   * ConstraintLayout fields lHabit to lTalk. Both groups are required and bound in the same order.
   */
  @NonNull
  public final AppCompatImageView ivHabit;

  @NonNull
  public final AppCompatImageView ivKnowledge;

  @NonNull
  public final AppCompatImageView ivOrder;

  @NonNull
  public final AppCompatImageView ivRemind;

  @NonNull
  public final AppCompatImageView ivSet;

  @NonNull
  public final AppCompatImageView ivTalk;

  @NonNull
  public final ImageView ivTopCover;

  @NonNull
  public final ImageView ivUserHead;

  @NonNull
  public final ConstraintLayout lHabit;

  @NonNull
  public final ConstraintLayout lKnowledge;

  @NonNull
  public final ConstraintLayout lOrder;

  @NonNull
  public final ConstraintLayout lRemind;

  @NonNull
  public final ConstraintLayout lSet;

  @NonNull
  public final ConstraintLayout lTalk;

  /**
   * Three of the four mmi fields are MineMenuItem. mmiPreChildren below is a separate type,
   * MineMenuItemNone, and its id must hold that type.
   */
  @NonNull
  public final MineMenuItem mmiPeriod;

  @NonNull
  public final MineMenuItemNone mmiPreChildren;

  @NonNull
  public final MineMenuItem mmiPrePregnant;

  @NonNull
  public final MineMenuItem mmiPregnant;

  /**
   * QMUILinearLayout comes from the QMUI library, and the id qll_list must point to that class for
   * the assignment in bind to succeed.
   */
  @NonNull
  public final QMUILinearLayout qllList;

  @NonNull
  public final RoundShadowConstraintLayout rscl;

  @NonNull
  public final TextView tvCurrentModel;

  @NonNull
  public final TextView tvUserDesc;

  @NonNull
  public final TextView tvUserName;

  /**
   * Takes the root and twenty-six views in the same order bind passes them. Many arguments share a
   * type, so a swapped pair would compile and still bind the wrong views; keep this list and the
   * call in step.
   */
  private MineFragmentNotificationsBinding(@NonNull NestedScrollView rootView,
      @NonNull FrameLayout adView, @NonNull LinearLayout clUserState, @NonNull ImageView ivArrow,
      @NonNull AppCompatImageView ivHabit, @NonNull AppCompatImageView ivKnowledge,
      @NonNull AppCompatImageView ivOrder, @NonNull AppCompatImageView ivRemind,
      @NonNull AppCompatImageView ivSet, @NonNull AppCompatImageView ivTalk,
      @NonNull ImageView ivTopCover, @NonNull ImageView ivUserHead,
      @NonNull ConstraintLayout lHabit, @NonNull ConstraintLayout lKnowledge,
      @NonNull ConstraintLayout lOrder, @NonNull ConstraintLayout lRemind,
      @NonNull ConstraintLayout lSet, @NonNull ConstraintLayout lTalk,
      @NonNull MineMenuItem mmiPeriod, @NonNull MineMenuItemNone mmiPreChildren,
      @NonNull MineMenuItem mmiPrePregnant, @NonNull MineMenuItem mmiPregnant,
      @NonNull QMUILinearLayout qllList, @NonNull RoundShadowConstraintLayout rscl,
      @NonNull TextView tvCurrentModel, @NonNull TextView tvUserDesc, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.adView = adView;
    this.clUserState = clUserState;
    this.ivArrow = ivArrow;
    this.ivHabit = ivHabit;
    this.ivKnowledge = ivKnowledge;
    this.ivOrder = ivOrder;
    this.ivRemind = ivRemind;
    this.ivSet = ivSet;
    this.ivTalk = ivTalk;
    this.ivTopCover = ivTopCover;
    this.ivUserHead = ivUserHead;
    this.lHabit = lHabit;
    this.lKnowledge = lKnowledge;
    this.lOrder = lOrder;
    this.lRemind = lRemind;
    this.lSet = lSet;
    this.lTalk = lTalk;
    this.mmiPeriod = mmiPeriod;
    this.mmiPreChildren = mmiPreChildren;
    this.mmiPrePregnant = mmiPrePregnant;
    this.mmiPregnant = mmiPregnant;
    this.qllList = qllList;
    this.rscl = rscl;
    this.tvCurrentModel = tvCurrentModel;
    this.tvUserDesc = tvUserDesc;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    // Returns the NestedScrollView, typed so callers can use scroll methods without a cast.
    return rootView;
  }

  @NonNull
  public static MineFragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false, so the inflater returns the layout root rather than the parent. The
    // parent, if present, still supplies layout params.
    View root = inflater.inflate(R.layout.mine_fragment_notifications, parent, false);
    // A true flag requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentNotificationsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow the field order, so when several views are missing, the first in this
      // sequence is the one reported. The sequence runs from ad_view first to tv_user_name last.
      id = R.id.ad_view;
      FrameLayout adView = rootView.findViewById(id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.cl_user_state;
      LinearLayout clUserState = rootView.findViewById(id);
      if (clUserState == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      // These ids are camelCase, unlike the snake_case ids around them, and the R.id names here
      // must match the layout exactly.
      id = R.id.ivHabit;
      AppCompatImageView ivHabit = rootView.findViewById(id);
      if (ivHabit == null) {
        break missingId;
      }

      id = R.id.ivKnowledge;
      AppCompatImageView ivKnowledge = rootView.findViewById(id);
      if (ivKnowledge == null) {
        break missingId;
      }

      id = R.id.ivOrder;
      AppCompatImageView ivOrder = rootView.findViewById(id);
      if (ivOrder == null) {
        break missingId;
      }

      id = R.id.ivRemind;
      AppCompatImageView ivRemind = rootView.findViewById(id);
      if (ivRemind == null) {
        break missingId;
      }

      id = R.id.ivSet;
      AppCompatImageView ivSet = rootView.findViewById(id);
      if (ivSet == null) {
        break missingId;
      }

      id = R.id.ivTalk;
      AppCompatImageView ivTalk = rootView.findViewById(id);
      if (ivTalk == null) {
        break missingId;
      }

      id = R.id.iv_top_cover;
      ImageView ivTopCover = rootView.findViewById(id);
      if (ivTopCover == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      ImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.lHabit;
      ConstraintLayout lHabit = rootView.findViewById(id);
      if (lHabit == null) {
        break missingId;
      }

      id = R.id.lKnowledge;
      ConstraintLayout lKnowledge = rootView.findViewById(id);
      if (lKnowledge == null) {
        break missingId;
      }

      id = R.id.lOrder;
      ConstraintLayout lOrder = rootView.findViewById(id);
      if (lOrder == null) {
        break missingId;
      }

      id = R.id.lRemind;
      ConstraintLayout lRemind = rootView.findViewById(id);
      if (lRemind == null) {
        break missingId;
      }

      id = R.id.lSet;
      ConstraintLayout lSet = rootView.findViewById(id);
      if (lSet == null) {
        break missingId;
      }

      id = R.id.lTalk;
      ConstraintLayout lTalk = rootView.findViewById(id);
      if (lTalk == null) {
        break missingId;
      }

      id = R.id.mmi_period;
      MineMenuItem mmiPeriod = rootView.findViewById(id);
      if (mmiPeriod == null) {
        break missingId;
      }

      id = R.id.mmi_pre_children;
      MineMenuItemNone mmiPreChildren = rootView.findViewById(id);
      if (mmiPreChildren == null) {
        break missingId;
      }

      id = R.id.mmi_pre_pregnant;
      MineMenuItem mmiPrePregnant = rootView.findViewById(id);
      if (mmiPrePregnant == null) {
        break missingId;
      }

      id = R.id.mmi_pregnant;
      MineMenuItem mmiPregnant = rootView.findViewById(id);
      if (mmiPregnant == null) {
        break missingId;
      }

      id = R.id.qll_list;
      QMUILinearLayout qllList = rootView.findViewById(id);
      if (qllList == null) {
        break missingId;
      }

      id = R.id.rscl;
      RoundShadowConstraintLayout rscl = rootView.findViewById(id);
      if (rscl == null) {
        break missingId;
      }

      id = R.id.tv_current_model;
      TextView tvCurrentModel = rootView.findViewById(id);
      if (tvCurrentModel == null) {
        break missingId;
      }

      id = R.id.tv_user_desc;
      TextView tvUserDesc = rootView.findViewById(id);
      if (tvUserDesc == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Every local is non-null here, and the cast is the only step that can still fail.
      return new MineFragmentNotificationsBinding((NestedScrollView) rootView, adView, clUserState,
          ivArrow, ivHabit, ivKnowledge, ivOrder, ivRemind, ivSet, ivTalk, ivTopCover, ivUserHead,
          lHabit, lKnowledge, lOrder, lRemind, lSet, lTalk, mmiPeriod, mmiPreChildren,
          mmiPrePregnant, mmiPregnant, qllList, rscl, tvCurrentModel, tvUserDesc, tvUserName);
    }
    // If only tv_user_name is missing, all twenty-five earlier lookups pass, id holds
    // R.id.tv_user_name, and the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps a partly bound screen from being used, because callers get no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
