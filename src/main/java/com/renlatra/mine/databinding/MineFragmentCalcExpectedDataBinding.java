/*
 * Binds the views of the mine_fragment_calc_expected_data layout to typed final fields. Both
 * inflate overloads end in bind. bind looks up each required id under the root, stops at the first
 * one not found and throws with its resource name. Otherwise it passes every view to the private
 * constructor. The fields are set once and never change, and getRoot returns the top-level
 * ConstraintLayout.
 */
package com.renlatra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlatra.mine.R;

/**
 * Only bind creates instances, so every field holds a non-null view found under the same root.
 */
public final class MineFragmentCalcExpectedDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLastPeroid;

  @NonNull
  public final ConstraintLayout clPeroidCircle;

  @NonNull
  public final TextView hint;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final View line2;

  @NonNull
  public final View line3;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textview1;

  @NonNull
  public final TextView tvLastPeroid;

  @NonNull
  public final TextView tvPeroidCircle;

  @NonNull
  public final TextView tvPreData;

  /**
   * Unlike the other tv-prefixed fields, this one is an EditText, so it accepts typed input. It
   * still fits anywhere a TextView is expected.
   */
  @NonNull
  public final EditText tvPreDataHint;

  @NonNull
  public final TextView tvSure;

  /**
   * Stores its arguments without checks because bind has already rejected nulls. The parameter
   * order must match the order in which bind passes its locals.
   */
  private MineFragmentCalcExpectedDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLastPeroid, @NonNull ConstraintLayout clPeroidCircle,
      @NonNull TextView hint, @NonNull ImageView ivClose, @NonNull ImageView line1,
      @NonNull View line2, @NonNull View line3, @NonNull LinearLayout ll1,
      @NonNull LinearLayout ll2, @NonNull TextView textView2, @NonNull TextView textview1,
      @NonNull TextView tvLastPeroid, @NonNull TextView tvPeroidCircle, @NonNull TextView tvPreData,
      @NonNull EditText tvPreDataHint, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.clLastPeroid = clLastPeroid;
    this.clPeroidCircle = clPeroidCircle;
    this.hint = hint;
    this.ivClose = ivClose;
    this.line1 = line1;
    this.line2 = line2;
    this.line3 = line3;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.textView2 = textView2;
    this.textview1 = textview1;
    this.tvLastPeroid = tvLastPeroid;
    this.tvPeroidCircle = tvPeroidCircle;
    this.tvPreData = tvPreData;
    this.tvPreDataHint = tvPreDataHint;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentCalcExpectedDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentCalcExpectedDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always refused here because LayoutInflater would then return the parent
    // instead of the layout's own root, and bind must cast and search that root. A given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.mine_fragment_calc_expected_data, parent, false);
    // Adding the root by hand keeps the binding on the inflated root. Passing true requires a
    // non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentCalcExpectedDataBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // The lookup order is fixed, so when several views are missing only the first in this
      // sequence is named.
      id = R.id.cl_last_peroid;
      ConstraintLayout clLastPeroid = rootView.findViewById(id);
      if (clLastPeroid == null) {
        break missingId;
      }

      id = R.id.cl_peroid_circle;
      ConstraintLayout clPeroidCircle = rootView.findViewById(id);
      if (clPeroidCircle == null) {
        break missingId;
      }

      id = R.id.hint;
      TextView hint = rootView.findViewById(id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.line1;
      ImageView line1 = rootView.findViewById(id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = rootView.findViewById(id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = rootView.findViewById(id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textview1;
      TextView textview1 = rootView.findViewById(id);
      if (textview1 == null) {
        break missingId;
      }

      id = R.id.tv_last_peroid;
      TextView tvLastPeroid = rootView.findViewById(id);
      if (tvLastPeroid == null) {
        break missingId;
      }

      id = R.id.tv_peroid_circle;
      TextView tvPeroidCircle = rootView.findViewById(id);
      if (tvPeroidCircle == null) {
        break missingId;
      }

      id = R.id.tv_pre_data;
      TextView tvPreData = rootView.findViewById(id);
      if (tvPreData == null) {
        break missingId;
      }

      id = R.id.tv_pre_data_hint;
      EditText tvPreDataHint = rootView.findViewById(id);
      if (tvPreDataHint == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new MineFragmentCalcExpectedDataBinding((ConstraintLayout) rootView, clLastPeroid,
          clPeroidCircle, hint, ivClose, line1, line2, line3, ll1, ll2, textView2, textview1,
          tvLastPeroid, tvPeroidCircle, tvPreData, tvPreDataHint, tvSure);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null. If only
    // tv_sure is missing, the fifteen earlier lookups pass and the message ends with tv_sure's
    // name in the package:type/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null makes a layout without a required view fail at bind time
    // rather than at the first use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
