/*
 * Binds the analyse_period_card layout: a ConstraintLayout root with two ImageViews (background
 * and warning) and two TextViews (label and state). The inflate methods inflate the layout and
 * pass the root to bind. bind looks up img_bg, img_warn, tv_label and tv_state in that order,
 * builds the binding only if all four are found, and otherwise throws NullPointerException
 * carrying the first missing ID's resource name.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlatra.record.R;

public final class AnalysePeriodCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final ImageView imgWarn;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final TextView tvState;

  private AnalysePeriodCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgBg,
      @NonNull ImageView imgWarn, @NonNull TextView tvLabel, @NonNull TextView tvState) {
    this.rootView = rootView;
    this.imgBg = imgBg;
    this.imgWarn = imgWarn;
    this.tvLabel = tvLabel;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalysePeriodCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalysePeriodCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The card is inflated unattached, using parent only for layout params. When attachToParent is
    // true it is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.analyse_period_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalysePeriodCardBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each of the four lookups and read after the block. For example, with img_bg
    // and img_warn present but tv_label absent, the message names tv_label, and tv_state is never
    // looked up.
    missingId: {
      id = R.id.img_bg;
      ImageView imgBg = rootView.findViewById(id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_warn;
      ImageView imgWarn = rootView.findViewById(id);
      if (imgWarn == null) {
        break missingId;
      }

      id = R.id.tv_label;
      TextView tvLabel = rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      // All four children are non-null by this point. The root must still be a ConstraintLayout,
      // or this cast throws ClassCastException.
      return new AnalysePeriodCardBinding((ConstraintLayout) rootView, imgBg, imgWarn, tvLabel,
          tvState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
