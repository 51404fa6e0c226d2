/*
 * Binds the habit_fragment_rcv_item_content layout, exposing eleven children of its
 * ConstraintLayout root as non-null fields, among them a QMUIRadiusImageView, a QMUILinearLayout
 * and a LottieAnimationView. inflate builds the tree and calls bind. bind resolves the ids in
 * field order and throws a NullPointerException naming the first one it cannot find; otherwise it
 * hands every view to the private constructor.
 */
package com.renlatra.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.zalroren.CustomFontTextView;
import com.renlatra.habit.R;

public final class HabitFragmentRcvItemContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClock;

  @NonNull
  public final QMUIRadiusImageView ivContent;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivTip;

  @NonNull
  public final AppCompatImageView ivType;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final QMUILinearLayout qllPaly;

  @NonNull
  public final CustomFontTextView tvDesc;

  @NonNull
  public final TextView tvEditTime;

  /**
   * Holds the LottieAnimationView found under R.id.view; the field name matches that id, not the
   * view's type.
   */
  @NonNull
  public final LottieAnimationView view;

  /**
   * Reached only from bind, which has already checked each argument for null; the constructor only
   * stores them.
   */
  private HabitFragmentRcvItemContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClock, @NonNull QMUIRadiusImageView ivContent,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivTip,
      @NonNull AppCompatImageView ivType, @NonNull LinearLayout llContent,
      @NonNull LinearLayout llEdit, @NonNull QMUILinearLayout qllPaly,
      @NonNull CustomFontTextView tvDesc, @NonNull TextView tvEditTime,
      @NonNull LottieAnimationView view) {
    this.rootView = rootView;
    this.ivClock = ivClock;
    this.ivContent = ivContent;
    this.ivDelete = ivDelete;
    this.ivTip = ivTip;
    this.ivType = ivType;
    this.llContent = llContent;
    this.llEdit = llEdit;
    this.qllPaly = qllPaly;
    this.tvDesc = tvDesc;
    this.tvEditTime = tvEditTime;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HabitFragmentRcvItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HabitFragmentRcvItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; it is attached by hand below, so attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.habit_fragment_rcv_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HabitFragmentRcvItemContentBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      // The ids iv_clock, iv_tip, ll_content, ll_edit, tv_desc and tv_edit_time are the same R.id
      // constants the calendar item binding resolves. Both item bindings expose these six views
      // under the same field names and types.
      id = R.id.iv_clock;
      ImageView ivClock = rootView.findViewById(id);
      if (ivClock == null) {
        break missingId;
      }

      id = R.id.iv_content;
      QMUIRadiusImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_tip;
      AppCompatImageView ivTip = rootView.findViewById(id);
      if (ivTip == null) {
        break missingId;
      }

      id = R.id.iv_type;
      AppCompatImageView ivType = rootView.findViewById(id);
      if (ivType == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      // A view with id qll_paly that is not a QMUILinearLayout throws ClassCastException on this
      // assignment rather than being reported as missing.
      id = R.id.qll_paly;
      QMUILinearLayout qllPaly = rootView.findViewById(id);
      if (qllPaly == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      CustomFontTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_edit_time;
      TextView tvEditTime = rootView.findViewById(id);
      if (tvEditTime == null) {
        break missingId;
      }

      // This is the last lookup, so the error names view only when the ten earlier ids were all
      // found.
      id = R.id.view;
      LottieAnimationView view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      // The root cast is unchecked; a root that is not a ConstraintLayout throws
      // ClassCastException after every child was found.
      return new HabitFragmentRcvItemContentBinding((ConstraintLayout) rootView, ivClock, ivContent,
          ivDelete, ivTip, ivType, llContent, llEdit, qllPaly, tvDesc, tvEditTime, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
