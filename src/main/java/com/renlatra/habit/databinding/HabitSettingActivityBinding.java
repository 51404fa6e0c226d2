/*
 * Wraps the habit settings screen, whose root is a LinearLayout, and keeps one final reference to
 * each of its 22 child views so callers can reach them without looking them up again. Both inflate
 * overloads load the layout and pass the result to bind. bind can also be called directly on a
 * view inflated elsewhere; it finds every child by ID and hands them to the private constructor.
 * The result is either a binding whose fields are all non-null, or an exception naming the first
 * required view that was not found. The fields are set once and never change.
 */
package com.renlatra.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.zalroren.CustomFontTextView;
import com.renlatra.habit.R;

public final class HabitSettingActivityBinding implements ViewBinding {
  /**
   * The root view exactly as passed to bind, kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIConstraintLayout clContent;

  @NonNull
  public final HorizontalScrollView hslChoose;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final AppCompatImageView ivDayTimesMinus;

  @NonNull
  public final AppCompatImageView ivDayTimesPlus;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivTipTimeArrow;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final LinearLayout llDayTimes;

  @NonNull
  public final LinearLayout llTipTime;

  @NonNull
  public final QMUIConstraintLayout qclBg;

  /**
   * Typed as a RadioGroup, so checked-state listeners and getCheckedRadioButtonId can be used on
   * it directly.
   */
  @NonNull
  public final RadioGroup qflCycles;

  @NonNull
  public final View topbar;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCoverDesc;

  @NonNull
  public final TextView tvCoverTitle;

  @NonNull
  public final CustomFontTextView tvCycleTitle;

  @NonNull
  public final CustomFontTextView tvDayTimes;

  @NonNull
  public final CustomFontTextView tvDayTimesTitle;

  @NonNull
  public final CustomFontTextView tvTipTime;

  @NonNull
  public final CustomFontTextView tvTipTimeTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private HabitSettingActivityBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIConstraintLayout clContent, @NonNull HorizontalScrollView hslChoose,
      @NonNull ImageView ivBg, @NonNull AppCompatImageView ivDayTimesMinus,
      @NonNull AppCompatImageView ivDayTimesPlus, @NonNull ImageView ivIcon,
      @NonNull AppCompatImageView ivTipTimeArrow, @NonNull View line1, @NonNull View line2,
      @NonNull LinearLayout llDayTimes, @NonNull LinearLayout llTipTime,
      @NonNull QMUIConstraintLayout qclBg, @NonNull RadioGroup qflCycles, @NonNull View topbar,
      @NonNull TextView tvCommit, @NonNull TextView tvCoverDesc, @NonNull TextView tvCoverTitle,
      @NonNull CustomFontTextView tvCycleTitle, @NonNull CustomFontTextView tvDayTimes,
      @NonNull CustomFontTextView tvDayTimesTitle, @NonNull CustomFontTextView tvTipTime,
      @NonNull CustomFontTextView tvTipTimeTitle) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.hslChoose = hslChoose;
    this.ivBg = ivBg;
    this.ivDayTimesMinus = ivDayTimesMinus;
    this.ivDayTimesPlus = ivDayTimesPlus;
    this.ivIcon = ivIcon;
    this.ivTipTimeArrow = ivTipTimeArrow;
    this.line1 = line1;
    this.line2 = line2;
    this.llDayTimes = llDayTimes;
    this.llTipTime = llTipTime;
    this.qclBg = qclBg;
    this.qflCycles = qflCycles;
    this.topbar = topbar;
    this.tvCommit = tvCommit;
    this.tvCoverDesc = tvCoverDesc;
    this.tvCoverTitle = tvCoverTitle;
    this.tvCycleTitle = tvCycleTitle;
    this.tvDayTimes = tvDayTimes;
    this.tvDayTimesTitle = tvDayTimesTitle;
    this.tvTipTime = tvTipTime;
    this.tvTipTimeTitle = tvTipTimeTitle;
  }

  /**
   * Returns the same LinearLayout every time; this is the view to place in the window or in a
   * parent.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters from the XML are not resolved against
   * any container, and the view stays detached.
   */
  @NonNull
  public static HabitSettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HabitSettingActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. Passing parent
    // still lets it build layout parameters that suit that container, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.habit_setting_activity, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly; the view is added after inflation but before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs on the freshly inflated root, whether or not it was attached.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds the required IDs, since findViewById searches the view
   * itself and its descendants. The root must also be a LinearLayout, or the cast at construction
   * throws ClassCastException.
   */
  @NonNull
  public static HabitSettingActivityBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed check reports the missing view's ID.
    int id;
    // Breaking out of this labeled block is the only way to reach the throw below; the success
    // path returns from inside it.
    missingId: {
      // Lookups run in field order, so if several views are missing, only the first one is named
      // in the error, for example cl_content ahead of hsl_choose.
      id = R.id.cl_content;
      QMUIConstraintLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.hsl_choose;
      HorizontalScrollView hslChoose = rootView.findViewById(id);
      if (hslChoose == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_day_times_minus;
      AppCompatImageView ivDayTimesMinus = rootView.findViewById(id);
      if (ivDayTimesMinus == null) {
        break missingId;
      }

      id = R.id.iv_day_times_plus;
      AppCompatImageView ivDayTimesPlus = rootView.findViewById(id);
      if (ivDayTimesPlus == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_tip_time_arrow;
      AppCompatImageView ivTipTimeArrow = rootView.findViewById(id);
      if (ivTipTimeArrow == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.ll_day_times;
      LinearLayout llDayTimes = rootView.findViewById(id);
      if (llDayTimes == null) {
        break missingId;
      }

      id = R.id.ll_tip_time;
      LinearLayout llTipTime = rootView.findViewById(id);
      if (llTipTime == null) {
        break missingId;
      }

      id = R.id.qcl_bg;
      QMUIConstraintLayout qclBg = rootView.findViewById(id);
      if (qclBg == null) {
        break missingId;
      }

      id = R.id.qfl_cycles;
      RadioGroup qflCycles = rootView.findViewById(id);
      if (qflCycles == null) {
        break missingId;
      }

      id = R.id.topbar;
      View topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_cover_desc;
      TextView tvCoverDesc = rootView.findViewById(id);
      if (tvCoverDesc == null) {
        break missingId;
      }

      id = R.id.tv_cover_title;
      TextView tvCoverTitle = rootView.findViewById(id);
      if (tvCoverTitle == null) {
        break missingId;
      }

      id = R.id.tv_cycle_title;
      CustomFontTextView tvCycleTitle = rootView.findViewById(id);
      if (tvCycleTitle == null) {
        break missingId;
      }

      id = R.id.tv_day_times;
      CustomFontTextView tvDayTimes = rootView.findViewById(id);
      if (tvDayTimes == null) {
        break missingId;
      }

      id = R.id.tv_day_times_title;
      CustomFontTextView tvDayTimesTitle = rootView.findViewById(id);
      if (tvDayTimesTitle == null) {
        break missingId;
      }

      id = R.id.tv_tip_time;
      CustomFontTextView tvTipTime = rootView.findViewById(id);
      if (tvTipTime == null) {
        break missingId;
      }

      id = R.id.tv_tip_time_title;
      CustomFontTextView tvTipTimeTitle = rootView.findViewById(id);
      if (tvTipTimeTitle == null) {
        break missingId;
      }

      // Reached only when all 22 lookups succeeded, so every constructor argument is non-null.
      return new HabitSettingActivityBinding((LinearLayout) rootView, clContent, hslChoose, ivBg,
          ivDayTimesMinus, ivDayTimesPlus, ivIcon, ivTipTimeArrow, line1, line2, llDayTimes,
          llTipTime, qclBg, qflCycles, topbar, tvCommit, tvCoverDesc, tvCoverTitle, tvCycleTitle,
          tvDayTimes, tvDayTimesTitle, tvTipTime, tvTipTimeTitle);
    }
    // id still holds the value set just before the failed lookup, for example R.id.iv_bg if ivBg
    // came back null. getResourceName turns it into a readable package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partly filled binding, so callers never receive a binding with
    // null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
