/*
 * Binds the home_v2_pregnancy_item_fragment layout, keeping its ConstraintLayout root and six
 * required children: an image, four text views and a CustomFontTextView. The inflate overloads
 * inflate unattached, attach on request and then call bind, the only caller of the private
 * constructor. bind resolves the children in field order and stops at the first id it cannot find,
 * throwing a NullPointerException with that id's resource name, so a returned binding has every
 * field non-null.
 */
package com.renlatra.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalroren.CustomFontTextView;
import com.renlatra.home.R;

public final class HomeV2PregnancyItemFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView mPregnancyDesLabel;

  /**
   * Typed as CustomFontTextView, so the view with this id must be of that type or a subclass, else
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final CustomFontTextView mPregnancyPercentLabel;

  @NonNull
  public final TextView mPregnancyTipLabel;

  @NonNull
  public final TextView mPregnancyTitleLabel;

  @NonNull
  public final TextView mSubTitleLabel;

  private HomeV2PregnancyItemFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView2, @NonNull TextView mPregnancyDesLabel,
      @NonNull CustomFontTextView mPregnancyPercentLabel, @NonNull TextView mPregnancyTipLabel,
      @NonNull TextView mPregnancyTitleLabel, @NonNull TextView mSubTitleLabel) {
    this.rootView = rootView;
    this.imageView2 = imageView2;
    this.mPregnancyDesLabel = mPregnancyDesLabel;
    this.mPregnancyPercentLabel = mPregnancyPercentLabel;
    this.mPregnancyTipLabel = mPregnancyTipLabel;
    this.mPregnancyTitleLabel = mPregnancyTitleLabel;
    this.mSubTitleLabel = mSubTitleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeV2PregnancyItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attach: the root comes back detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeV2PregnancyItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false in every case; the addView below does any attach and needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_v2_pregnancy_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeV2PregnancyItemFragmentBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress; for example, if only mSubTitleLabel is absent, the first
    // five lookups succeed, the sixth breaks, and the message names mSubTitleLabel's id.
    int id;
    missingId: {
      id = R.id.imageView2;
      ImageView imageView2 = rootView.findViewById(id);
      if (imageView2 == null) {
        break missingId;
      }
      id = R.id.mPregnancyDesLabel;
      TextView mPregnancyDesLabel = rootView.findViewById(id);
      if (mPregnancyDesLabel == null) {
        break missingId;
      }
      id = R.id.mPregnancyPercentLabel;
      CustomFontTextView mPregnancyPercentLabel = rootView.findViewById(id);
      if (mPregnancyPercentLabel == null) {
        break missingId;
      }
      id = R.id.mPregnancyTipLabel;
      TextView mPregnancyTipLabel = rootView.findViewById(id);
      if (mPregnancyTipLabel == null) {
        break missingId;
      }
      id = R.id.mPregnancyTitleLabel;
      TextView mPregnancyTitleLabel = rootView.findViewById(id);
      if (mPregnancyTitleLabel == null) {
        break missingId;
      }
      id = R.id.mSubTitleLabel;
      TextView mSubTitleLabel = rootView.findViewById(id);
      if (mSubTitleLabel == null) {
        break missingId;
      }
      // Reached only after all six lookups succeed; the cast needs the root to be a
      // ConstraintLayout.
      return new HomeV2PregnancyItemFragmentBinding((ConstraintLayout) rootView, imageView2,
          mPregnancyDesLabel, mPregnancyPercentLabel, mPregnancyTipLabel, mPregnancyTitleLabel,
          mSubTitleLabel);
    }
    // Turns the int id into its full resource name so the NullPointerException message names the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
