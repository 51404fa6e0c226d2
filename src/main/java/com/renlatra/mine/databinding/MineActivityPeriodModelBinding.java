/*
 * Holds typed references to the views of the mine_activity_period_model layout, rooted in a
 * LinearLayout. inflate builds that tree and defers to bind, which looks up the nine required
 * views in order. bind either returns an instance holding all of them or throws a
 * NullPointerException naming the first id not found; the private constructor only copies what
 * bind found.
 */
package com.renlatra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.renlatra.mine.R;

/**
 * Generated from layout resource mine_activity_period_model.xml.
 */
public final class MineActivityPeriodModelBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow1;

  @NonNull
  public final ImageView ivArrow2;

  /**
   * A QMUIConstraintLayout from the QMUI library; bind requires the view at qmui_cycle to be of
   * that class, otherwise its assignment throws ClassCastException.
   */
  @NonNull
  public final QMUIConstraintLayout qmuiCycle;

  @NonNull
  public final QMUIConstraintLayout qmuiMenstrual;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvCycle;

  @NonNull
  public final TextView tvMenstrual;

  @NonNull
  public final TextView tvSure;

  private MineActivityPeriodModelBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow1, @NonNull ImageView ivArrow2,
      @NonNull QMUIConstraintLayout qmuiCycle, @NonNull QMUIConstraintLayout qmuiMenstrual,
      @NonNull TextView tv1, @NonNull TextView tv3, @NonNull TextView tvCycle,
      @NonNull TextView tvMenstrual, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivArrow1 = ivArrow1;
    this.ivArrow2 = ivArrow2;
    this.qmuiCycle = qmuiCycle;
    this.qmuiMenstrual = qmuiMenstrual;
    this.tv1 = tv1;
    this.tv3 = tv3;
    this.tvCycle = tvCycle;
    this.tvMenstrual = tvMenstrual;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so LayoutParams from the root element's layout_ attributes are not
   * applied.
   */
  @NonNull
  public static MineActivityPeriodModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityPeriodModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater; parent only shapes the root's LayoutParams. Attaching
    // happens through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_activity_period_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityPeriodModelBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // id is reassigned before each lookup, so on a null result it still names that view for the
    // message. For example, with tv1 present and tv3 missing, the block exits at tv3 and tv_cycle
    // onward are never looked up.
    missingId: {
      id = R.id.iv_arrow1;
      ImageView ivArrow1 = rootView.findViewById(id);
      if (ivArrow1 == null) {
        break missingId;
      }

      id = R.id.iv_arrow2;
      ImageView ivArrow2 = rootView.findViewById(id);
      if (ivArrow2 == null) {
        break missingId;
      }

      id = R.id.qmui_cycle;
      QMUIConstraintLayout qmuiCycle = rootView.findViewById(id);
      if (qmuiCycle == null) {
        break missingId;
      }

      id = R.id.qmui_menstrual;
      QMUIConstraintLayout qmuiMenstrual = rootView.findViewById(id);
      if (qmuiMenstrual == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_cycle;
      TextView tvCycle = rootView.findViewById(id);
      if (tvCycle == null) {
        break missingId;
      }

      id = R.id.tv_menstrual;
      TextView tvMenstrual = rootView.findViewById(id);
      if (tvMenstrual == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The LinearLayout cast is applied only after all nine views are found, so a root of another
      // class throws ClassCastException here.
      return new MineActivityPeriodModelBinding((LinearLayout) rootView, ivArrow1, ivArrow2,
          qmuiCycle, qmuiMenstrual, tv1, tv3, tvCycle, tvMenstrual, tvSure);
    }
    // getResourceName yields the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
