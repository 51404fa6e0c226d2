/*
 * Binds the home_v2_period_item_fragment layout, holding its ConstraintLayout root and seven
 * required children: three text views, two image views, a LinearLayout and a plain View. Instances
 * are built only by bind, called directly on an existing view or after one of the inflate
 * overloads, and bind resolves the children in field order. The first child whose id is not found
 * stops the lookups and is reported in a NullPointerException, so a returned binding never holds a
 * null reference.
 */
package com.renlatra.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlatra.home.R;

public final class HomeV2PeriodItemFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View mLineView;

  @NonNull
  public final TextView mPeriodDesLabel;

  @NonNull
  public final ImageView mPeriodForecastTagImg;

  @NonNull
  public final ImageView mPeriodIconImg;

  /**
   * The assignment from findViewById in bind casts to LinearLayout, so the view with this id must
   * be a LinearLayout or subclass, or bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout mPeriodRecordLayout;

  @NonNull
  public final TextView mPeriodTipLabel;

  @NonNull
  public final TextView mPeriodTitleLabel;

  private HomeV2PeriodItemFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull View mLineView, @NonNull TextView mPeriodDesLabel,
      @NonNull ImageView mPeriodForecastTagImg, @NonNull ImageView mPeriodIconImg,
      @NonNull LinearLayout mPeriodRecordLayout, @NonNull TextView mPeriodTipLabel,
      @NonNull TextView mPeriodTitleLabel) {
    this.rootView = rootView;
    this.mLineView = mLineView;
    this.mPeriodDesLabel = mPeriodDesLabel;
    this.mPeriodForecastTagImg = mPeriodForecastTagImg;
    this.mPeriodIconImg = mPeriodIconImg;
    this.mPeriodRecordLayout = mPeriodRecordLayout;
    this.mPeriodTipLabel = mPeriodTipLabel;
    this.mPeriodTitleLabel = mPeriodTitleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeV2PeriodItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeV2PeriodItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached; the parent only supplies layout params and addView
    // below performs the attach, so parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.home_v2_period_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeV2PeriodItemFragmentBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so after a break it names exactly the missing child;
    // for example, if only mPeriodTipLabel is absent, the first five lookups pass, the sixth
    // breaks, the message names mPeriodTipLabel's id, and mPeriodTitleLabel is never looked up.
    int id;
    missingId: {
      id = R.id.mLineView;
      View mLineView = rootView.findViewById(id);
      if (mLineView == null) {
        break missingId;
      }
      id = R.id.mPeriodDesLabel;
      TextView mPeriodDesLabel = rootView.findViewById(id);
      if (mPeriodDesLabel == null) {
        break missingId;
      }
      id = R.id.mPeriodForecastTagImg;
      ImageView mPeriodForecastTagImg = rootView.findViewById(id);
      if (mPeriodForecastTagImg == null) {
        break missingId;
      }
      id = R.id.mPeriodIconImg;
      ImageView mPeriodIconImg = rootView.findViewById(id);
      if (mPeriodIconImg == null) {
        break missingId;
      }
      id = R.id.mPeriodRecordLayout;
      LinearLayout mPeriodRecordLayout = rootView.findViewById(id);
      if (mPeriodRecordLayout == null) {
        break missingId;
      }
      id = R.id.mPeriodTipLabel;
      TextView mPeriodTipLabel = rootView.findViewById(id);
      if (mPeriodTipLabel == null) {
        break missingId;
      }
      id = R.id.mPeriodTitleLabel;
      TextView mPeriodTitleLabel = rootView.findViewById(id);
      if (mPeriodTitleLabel == null) {
        break missingId;
      }
      // Reached only after all seven lookups succeed; the cast needs the inflated root to be a
      // ConstraintLayout.
      return new HomeV2PeriodItemFragmentBinding((ConstraintLayout) rootView, mLineView,
          mPeriodDesLabel, mPeriodForecastTagImg, mPeriodIconImg, mPeriodRecordLayout,
          mPeriodTipLabel, mPeriodTitleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
