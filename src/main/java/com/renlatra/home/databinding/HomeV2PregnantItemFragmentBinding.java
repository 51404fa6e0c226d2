/*
 * Wraps the home_v2_pregnant_item_fragment layout, whose ConstraintLayout root holds fourteen
 * required child views. These are four TextViews, four ImageViews, two MoreTextView labels, two
 * CustomFontTextView labels, a LinearLayoutCompat and a plain View. inflate builds the tree and
 * defers to bind, which resolves every child by id in a fixed order and only then constructs the
 * binding, so a returned instance never holds a null field. The fields are public and final:
 * callers read and update the views through them but cannot swap them.
 */
package com.renlatra.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalroren.CustomFontTextView;
import com.renlatra.home.R;
import com.renlatra.home.widget.MoreTextView;

public final class HomeV2PregnantItemFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat homeLinearlayoutcompat;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView5;

  @NonNull
  public final MoreTextView mBabyChangeLabel;

  @NonNull
  public final TextView mBabyDesLabel;

  @NonNull
  public final ImageView mBabyIconImg;

  @NonNull
  public final MoreTextView mBabyMotherChangeLabel;

  @NonNull
  public final TextView mBabyTitleLabel;

  @NonNull
  public final CustomFontTextView mBabyWeightLabel;

  @NonNull
  public final CustomFontTextView mBabyWidthLabel;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  /**
   * view4 is typed as a plain View, so a widget of any class with this id satisfies bind.
   */
  @NonNull
  public final View view4;

  /**
   * Parameters arrive in the same order as the lookups in bind. The constructor is private, so
   * instances come only from bind.
   */
  private HomeV2PregnantItemFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat homeLinearlayoutcompat, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull ImageView imageView5,
      @NonNull MoreTextView mBabyChangeLabel, @NonNull TextView mBabyDesLabel,
      @NonNull ImageView mBabyIconImg, @NonNull MoreTextView mBabyMotherChangeLabel,
      @NonNull TextView mBabyTitleLabel, @NonNull CustomFontTextView mBabyWeightLabel,
      @NonNull CustomFontTextView mBabyWidthLabel, @NonNull TextView textView4,
      @NonNull TextView textView5, @NonNull View view4) {
    this.rootView = rootView;
    this.homeLinearlayoutcompat = homeLinearlayoutcompat;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.mBabyChangeLabel = mBabyChangeLabel;
    this.mBabyDesLabel = mBabyDesLabel;
    this.mBabyIconImg = mBabyIconImg;
    this.mBabyMotherChangeLabel = mBabyMotherChangeLabel;
    this.mBabyTitleLabel = mBabyTitleLabel;
    this.mBabyWeightLabel = mBabyWeightLabel;
    this.mBabyWidthLabel = mBabyWidthLabel;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeV2PregnantItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeV2PregnantItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from parent's layout
    // params while still returning the root itself.
    View root = inflater.inflate(R.layout.home_v2_pregnant_item_fragment, parent, false);
    // If attachToParent is true and parent is null, this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeV2PregnantItemFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    // Each lookup stores its id before searching. The first null breaks out of the labeled block
    // with id still naming that view, and the remaining lookups are skipped. Example: if
    // mBabyIconImg, the seventh lookup, is absent, the six before it succeed, id is
    // R.id.mBabyIconImg at the break, and the seven later views are never searched.
    missingId: {
      id = R.id.home_linearlayoutcompat;
      LinearLayoutCompat homeLinearlayoutcompat = rootView.findViewById(id);
      if (homeLinearlayoutcompat == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = rootView.findViewById(id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView5;
      ImageView imageView5 = rootView.findViewById(id);
      if (imageView5 == null) {
        break missingId;
      }

      id = R.id.mBabyChangeLabel;
      // findViewById is generic, so if the view with this id is not a MoreTextView, the assignment
      // throws ClassCastException instead of reaching the null check.
      MoreTextView mBabyChangeLabel = rootView.findViewById(id);
      if (mBabyChangeLabel == null) {
        break missingId;
      }

      id = R.id.mBabyDesLabel;
      TextView mBabyDesLabel = rootView.findViewById(id);
      if (mBabyDesLabel == null) {
        break missingId;
      }

      id = R.id.mBabyIconImg;
      ImageView mBabyIconImg = rootView.findViewById(id);
      if (mBabyIconImg == null) {
        break missingId;
      }

      id = R.id.mBabyMotherChangeLabel;
      MoreTextView mBabyMotherChangeLabel = rootView.findViewById(id);
      if (mBabyMotherChangeLabel == null) {
        break missingId;
      }

      id = R.id.mBabyTitleLabel;
      TextView mBabyTitleLabel = rootView.findViewById(id);
      if (mBabyTitleLabel == null) {
        break missingId;
      }

      id = R.id.mBabyWeightLabel;
      CustomFontTextView mBabyWeightLabel = rootView.findViewById(id);
      if (mBabyWeightLabel == null) {
        break missingId;
      }

      id = R.id.mBabyWidthLabel;
      CustomFontTextView mBabyWidthLabel = rootView.findViewById(id);
      if (mBabyWidthLabel == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = rootView.findViewById(id);
      if (textView5 == null) {
        break missingId;
      }

      // This is the last lookup; only when it succeeds are all fourteen references known to be
      // non-null.
      id = R.id.view4;
      View view4 = rootView.findViewById(id);
      if (view4 == null) {
        break missingId;
      }

      // Casting rootView assumes the layout root is a ConstraintLayout; binding a view with
      // another root type throws ClassCastException.
      return new HomeV2PregnantItemFragmentBinding((ConstraintLayout) rootView,
          homeLinearlayoutcompat, imageView3, imageView4, imageView5, mBabyChangeLabel, mBabyDesLabel,
          mBabyIconImg, mBabyMotherChangeLabel, mBabyTitleLabel, mBabyWeightLabel, mBabyWidthLabel,
          textView4, textView5, view4);
    }
    // Reached only through a break. getResourceName renders id in its package:type/entry form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
