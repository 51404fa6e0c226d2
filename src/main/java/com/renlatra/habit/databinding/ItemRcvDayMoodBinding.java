/*
 * Binds an item layout whose root is a ConstraintLayout and keeps final references to nine of its
 * child views. Both inflate overloads end in bind, which looks up each child by ID in a fixed
 * order. bind then either builds the binding with all nine views or throws, naming the first
 * missing ID.
 */
package com.renlatra.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.zalroren.CustomFontTextView;
import com.renlatra.habit.R;

public final class ItemRcvDayMoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout inside the root, distinct from rootView; it is found by ID rather
   * than taken from the root.
   */
  @NonNull
  public final ConstraintLayout clShareContent;

  @NonNull
  public final QMUIRadiusImageView ivContent;

  @NonNull
  public final ImageView ivDayMoodLike;

  @NonNull
  public final ImageView ivDayMoodShare;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final TextView tvBottomDesc;

  @NonNull
  public final CustomFontTextView tvDayNum;

  @NonNull
  public final TextView tvWeekDesc;

  @NonNull
  public final TextView tvYearMonthDesc;

  /**
   * Called only from bind, after every lookup has succeeded.
   */
  private ItemRcvDayMoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clShareContent, @NonNull QMUIRadiusImageView ivContent,
      @NonNull ImageView ivDayMoodLike, @NonNull ImageView ivDayMoodShare,
      @NonNull ImageView ivQrCode, @NonNull TextView tvBottomDesc,
      @NonNull CustomFontTextView tvDayNum, @NonNull TextView tvWeekDesc,
      @NonNull TextView tvYearMonthDesc) {
    this.rootView = rootView;
    this.clShareContent = clShareContent;
    this.ivContent = ivContent;
    this.ivDayMoodLike = ivDayMoodLike;
    this.ivDayMoodShare = ivDayMoodShare;
    this.ivQrCode = ivQrCode;
    this.tvBottomDesc = tvBottomDesc;
    this.tvDayNum = tvDayNum;
    this.tvWeekDesc = tvWeekDesc;
    this.tvYearMonthDesc = tvYearMonthDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRcvDayMoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is given false and attaching is done by hand, so parent affects only layout
   * parameters unless attachToParent is true. In that case parent must not be null.
   */
  @NonNull
  public static ItemRcvDayMoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rcv_day_mood, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires a ConstraintLayout root; a root of any other type can pass every lookup and still
   * fail with ClassCastException at the final cast.
   */
  @NonNull
  public static ItemRcvDayMoodBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed check reports the missing view's ID.
    int id;
    missingId: {
      // First of nine lookups; this order decides which ID is reported when more than one view is
      // missing.
      id = R.id.cl_share_content;
      ConstraintLayout clShareContent = rootView.findViewById(id);
      if (clShareContent == null) {
        break missingId;
      }

      id = R.id.iv_content;
      QMUIRadiusImageView ivContent = rootView.findViewById(id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.iv_day_mood_like;
      ImageView ivDayMoodLike = rootView.findViewById(id);
      if (ivDayMoodLike == null) {
        break missingId;
      }

      id = R.id.iv_day_mood_share;
      ImageView ivDayMoodShare = rootView.findViewById(id);
      if (ivDayMoodShare == null) {
        break missingId;
      }

      id = R.id.iv_qr_code;
      ImageView ivQrCode = rootView.findViewById(id);
      if (ivQrCode == null) {
        break missingId;
      }

      id = R.id.tv_bottom_desc;
      TextView tvBottomDesc = rootView.findViewById(id);
      if (tvBottomDesc == null) {
        break missingId;
      }

      id = R.id.tv_day_num;
      CustomFontTextView tvDayNum = rootView.findViewById(id);
      if (tvDayNum == null) {
        break missingId;
      }

      id = R.id.tv_week_desc;
      TextView tvWeekDesc = rootView.findViewById(id);
      if (tvWeekDesc == null) {
        break missingId;
      }

      id = R.id.tv_year_month_desc;
      TextView tvYearMonthDesc = rootView.findViewById(id);
      if (tvYearMonthDesc == null) {
        break missingId;
      }

      // All nine locals are non-null here, because any null result left the block before this
      // point.
      return new ItemRcvDayMoodBinding((ConstraintLayout) rootView, clShareContent, ivContent,
          ivDayMoodLike, ivDayMoodShare, ivQrCode, tvBottomDesc, tvDayNum, tvWeekDesc,
          tvYearMonthDesc);
    }
    // Converts the last assigned id, the one whose lookup failed, into its resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
