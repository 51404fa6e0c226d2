/*
 * Holds typed references to the views of the activity_tree_hole_edit layout, each found once by
 * id. inflate builds the layout and hands its root to bind. bind looks up each child in a fixed
 * order and throws on the first one that is missing. The private constructor runs only after every
 * lookup succeeds, so a built instance has every field non-null. editRootCl is the root view
 * itself rather than a child found by id.
 */
package com.minoto.module.tree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.zalroren.CustomFontTextView;
import com.renlatra.tree.ui.widget.MutilRadioGroup;
import com.minoto.module.tree.R;

public final class ActivityTreeHoleEditBinding implements ViewBinding {
  /**
   * Backing field for getRoot(); the same object as editRootCl.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cancel;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final CustomFontTextView dayTv;

  /**
   * Not looked up by id: bind fills it with the root view cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout editRootCl;

  @NonNull
  public final Button publish;

  /**
   * The location, mood and tag options each expose a radio button, an image, a text view and a
   * RelativeLayout under matching rb_* ids, and bind checks all four for each option.
   */
  @NonNull
  public final RadioButton rbLocation;

  @NonNull
  public final ImageView rbLocationImg;

  @NonNull
  public final RelativeLayout rbLocationRl;

  @NonNull
  public final TextView rbLocationTv;

  @NonNull
  public final RadioButton rbMood;

  @NonNull
  public final ImageView rbMoodImg;

  @NonNull
  public final RelativeLayout rbMoodRl;

  @NonNull
  public final TextView rbMoodTv;

  @NonNull
  public final RadioButton rbTag;

  @NonNull
  public final ImageView rbTagImg;

  @NonNull
  public final RelativeLayout rbTagRl;

  @NonNull
  public final TextView rbTagTv;

  /**
   * Typed as MutilRadioGroup, so the view under the rg id must be that class or a subclass, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MutilRadioGroup rg;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final ViewPager vpContent;

  private ActivityTreeHoleEditBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView cancel,
      @NonNull EditText contentEt, @NonNull TextView dateTv, @NonNull CustomFontTextView dayTv,
      @NonNull ConstraintLayout editRootCl, @NonNull Button publish,
      @NonNull RadioButton rbLocation, @NonNull ImageView rbLocationImg,
      @NonNull RelativeLayout rbLocationRl, @NonNull TextView rbLocationTv,
      @NonNull RadioButton rbMood, @NonNull ImageView rbMoodImg, @NonNull RelativeLayout rbMoodRl,
      @NonNull TextView rbMoodTv, @NonNull RadioButton rbTag, @NonNull ImageView rbTagImg,
      @NonNull RelativeLayout rbTagRl, @NonNull TextView rbTagTv, @NonNull MutilRadioGroup rg,
      @NonNull RelativeLayout titleRl, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.contentEt = contentEt;
    this.dateTv = dateTv;
    this.dayTv = dayTv;
    this.editRootCl = editRootCl;
    this.publish = publish;
    this.rbLocation = rbLocation;
    this.rbLocationImg = rbLocationImg;
    this.rbLocationRl = rbLocationRl;
    this.rbLocationTv = rbLocationTv;
    this.rbMood = rbMood;
    this.rbMoodImg = rbMoodImg;
    this.rbMoodRl = rbMoodRl;
    this.rbMoodTv = rbMoodTv;
    this.rbTag = rbTag;
    this.rbTagImg = rbTagImg;
    this.rbTagRl = rbTagRl;
    this.rbTagTv = rbTagTv;
    this.rg = rg;
    this.titleRl = titleRl;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no LayoutParams from a container and is left detached.
   */
  @NonNull
  public static ActivityTreeHoleEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTreeHoleEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching. The parent only supplies LayoutParams,
    // and the returned view is the layout root rather than the parent. The root is then added by
    // hand, and a null parent with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_tree_hole_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a root that is a ConstraintLayout, and every id below must resolve within the root or
   * its descendants.
   */
  @NonNull
  public static ActivityTreeHoleEditBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the error.
    int id;
    // The labeled block acts as a forward jump: any break skips the constructor and falls through
    // to the error, with id still holding the failed lookup. Example: if rb_mood is absent, the
    // lookups through rb_location_tv succeed, id becomes R.id.rb_mood, findViewById returns null,
    // and the message names that id.
    missingId: {
      id = R.id.cancel;
      ImageView cancel = rootView.findViewById(id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.content_et;
      EditText contentEt = rootView.findViewById(id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.date_tv;
      TextView dateTv = rootView.findViewById(id);
      if (dateTv == null) {
        break missingId;
      }

      id = R.id.day_tv;
      CustomFontTextView dayTv = rootView.findViewById(id);
      if (dayTv == null) {
        break missingId;
      }

      // Taken from the root rather than searched, so there is no null check and no id update; a
      // root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout editRootCl = (ConstraintLayout) rootView;

      id = R.id.publish;
      Button publish = rootView.findViewById(id);
      if (publish == null) {
        break missingId;
      }

      id = R.id.rb_location;
      RadioButton rbLocation = rootView.findViewById(id);
      if (rbLocation == null) {
        break missingId;
      }

      id = R.id.rb_location_img;
      ImageView rbLocationImg = rootView.findViewById(id);
      if (rbLocationImg == null) {
        break missingId;
      }

      id = R.id.rb_location_rl;
      RelativeLayout rbLocationRl = rootView.findViewById(id);
      if (rbLocationRl == null) {
        break missingId;
      }

      id = R.id.rb_location_tv;
      TextView rbLocationTv = rootView.findViewById(id);
      if (rbLocationTv == null) {
        break missingId;
      }

      id = R.id.rb_mood;
      RadioButton rbMood = rootView.findViewById(id);
      if (rbMood == null) {
        break missingId;
      }

      id = R.id.rb_mood_img;
      ImageView rbMoodImg = rootView.findViewById(id);
      if (rbMoodImg == null) {
        break missingId;
      }

      id = R.id.rb_mood_rl;
      RelativeLayout rbMoodRl = rootView.findViewById(id);
      if (rbMoodRl == null) {
        break missingId;
      }

      id = R.id.rb_mood_tv;
      TextView rbMoodTv = rootView.findViewById(id);
      if (rbMoodTv == null) {
        break missingId;
      }

      id = R.id.rb_tag;
      RadioButton rbTag = rootView.findViewById(id);
      if (rbTag == null) {
        break missingId;
      }

      id = R.id.rb_tag_img;
      ImageView rbTagImg = rootView.findViewById(id);
      if (rbTagImg == null) {
        break missingId;
      }

      id = R.id.rb_tag_rl;
      RelativeLayout rbTagRl = rootView.findViewById(id);
      if (rbTagRl == null) {
        break missingId;
      }

      id = R.id.rb_tag_tv;
      TextView rbTagTv = rootView.findViewById(id);
      if (rbTagTv == null) {
        break missingId;
      }

      id = R.id.rg;
      MutilRadioGroup rg = rootView.findViewById(id);
      if (rg == null) {
        break missingId;
      }

      id = R.id.title_rl;
      RelativeLayout titleRl = rootView.findViewById(id);
      if (titleRl == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // Reached only when all twenty lookups have succeeded; the root cast repeats the one made
      // for editRootCl.
      return new ActivityTreeHoleEditBinding((ConstraintLayout) rootView, cancel, contentEt,
          dateTv, dayTv, editRootCl, publish, rbLocation, rbLocationImg, rbLocationRl, rbLocationTv,
          rbMood, rbMoodImg, rbMoodRl, rbMoodTv, rbTag, rbTagImg, rbTagRl, rbTagTv, rg, titleRl,
          vpContent);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
