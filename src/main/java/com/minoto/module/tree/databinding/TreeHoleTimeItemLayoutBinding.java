/*
 * Binds the tree_hole_time_item_layout layout, exposing twelve child views under a
 * ConstraintLayout root. These are text views for day, month, week, mood, tag and location, icons
 * for week, mood, tag and location, a delete icon, and an ExpandTextView. Both inflate overloads
 * end in bind, which checks each id in a fixed order and builds the binding only when all twelve
 * are present, so every public field is non-null once constructed.
 */
package com.minoto.module.tree.databinding;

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
import com.renlatra.tree.ui.widget.ExpandTextView;
import com.minoto.module.tree.R;

public final class TreeHoleTimeItemLayoutBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. It is private because callers reach the children
   * through the public fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomFontTextView dayTv;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final ImageView locationImg;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final TextView monthTv;

  @NonNull
  public final ImageView moodImg;

  @NonNull
  public final TextView moodTv;

  @NonNull
  public final ExpandTextView seeMoreTv;

  @NonNull
  public final ImageView tagImg;

  @NonNull
  public final TextView tagTv;

  @NonNull
  public final ImageView weekImg;

  @NonNull
  public final TextView weekTv;

  private TreeHoleTimeItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomFontTextView dayTv, @NonNull ImageView deleteImg,
      @NonNull ImageView locationImg, @NonNull TextView locationTv, @NonNull TextView monthTv,
      @NonNull ImageView moodImg, @NonNull TextView moodTv, @NonNull ExpandTextView seeMoreTv,
      @NonNull ImageView tagImg, @NonNull TextView tagTv, @NonNull ImageView weekImg,
      @NonNull TextView weekTv) {
    this.rootView = rootView;
    this.dayTv = dayTv;
    this.deleteImg = deleteImg;
    this.locationImg = locationImg;
    this.locationTv = locationTv;
    this.monthTv = monthTv;
    this.moodImg = moodImg;
    this.moodTv = moodTv;
    this.seeMoreTv = seeMoreTv;
    this.tagImg = tagImg;
    this.tagTv = tagTv;
    this.weekImg = weekImg;
    this.weekTv = weekTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TreeHoleTimeItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TreeHoleTimeItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is this layout's root. Because attaching
    // happens afterwards via addView, a null parent with attachToParent true throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.tree_hole_time_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TreeHoleTimeItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup overwrites id before testing the result, so the first absent view in the order
    // day_tv through week_tv is the one reported.
    int id;
    missingId: {
      id = R.id.day_tv;
      CustomFontTextView dayTv = rootView.findViewById(id);
      if (dayTv == null) {
        break missingId;
      }

      id = R.id.delete_img;
      ImageView deleteImg = rootView.findViewById(id);
      if (deleteImg == null) {
        break missingId;
      }

      id = R.id.location_img;
      ImageView locationImg = rootView.findViewById(id);
      if (locationImg == null) {
        break missingId;
      }

      id = R.id.location_tv;
      TextView locationTv = rootView.findViewById(id);
      if (locationTv == null) {
        break missingId;
      }

      id = R.id.month_tv;
      TextView monthTv = rootView.findViewById(id);
      if (monthTv == null) {
        break missingId;
      }

      id = R.id.mood_img;
      ImageView moodImg = rootView.findViewById(id);
      if (moodImg == null) {
        break missingId;
      }

      id = R.id.mood_tv;
      TextView moodTv = rootView.findViewById(id);
      if (moodTv == null) {
        break missingId;
      }

      // The view under see_more_tv is assigned to an ExpandTextView variable. A view of another
      // class under that id therefore fails with ClassCastException instead of a missing-view
      // error.
      id = R.id.see_more_tv;
      ExpandTextView seeMoreTv = rootView.findViewById(id);
      if (seeMoreTv == null) {
        break missingId;
      }

      id = R.id.tag_img;
      ImageView tagImg = rootView.findViewById(id);
      if (tagImg == null) {
        break missingId;
      }

      id = R.id.tag_tv;
      TextView tagTv = rootView.findViewById(id);
      if (tagTv == null) {
        break missingId;
      }

      id = R.id.week_img;
      ImageView weekImg = rootView.findViewById(id);
      if (weekImg == null) {
        break missingId;
      }

      id = R.id.week_tv;
      TextView weekTv = rootView.findViewById(id);
      if (weekTv == null) {
        break missingId;
      }

      return new TreeHoleTimeItemLayoutBinding((ConstraintLayout) rootView, dayTv, deleteImg,
          locationImg, locationTv, monthTv, moodImg, moodTv, seeMoreTv, tagImg, tagTv, weekImg,
          weekTv);
    }
    // Reached only through a break. For example, if mood_img is absent while day_tv through
    // month_tv were found, id is R.id.mood_img and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
