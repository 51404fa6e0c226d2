/*
 * Holds the views of the know_question_image_activity layout: a ViewPager, a count TextView and
 * the FrameLayout root. inflate builds the tree from the layout resource and passes its root to
 * bind. bind looks up the two children by id, throws if either is absent, and passes the root
 * twice to the constructor, once for getRoot and once as the public rootView field.
 */
package com.renlatra.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.renlatra.knowledge.R;

public final class KnowQuestionImageActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ViewPager mViewPager;

  /**
   * Refers to the same FrameLayout object as root; bind passes the one root view into both
   * parameters.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView tvCount;

  private KnowQuestionImageActivityBinding(@NonNull FrameLayout root,
      @NonNull ViewPager mViewPager, @NonNull FrameLayout rootView, @NonNull TextView tvCount) {
    this.root = root;
    this.mViewPager = mViewPager;
    this.rootView = rootView;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static KnowQuestionImageActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowQuestionImageActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.know_question_image_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowQuestionImageActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below with its id.
    int id;
    missingId: {
      id = R.id.mViewPager;
      ViewPager mViewPager = rootView.findViewById(id);
      if (mViewPager == null) {
        break missingId;
      }

      // The layout's root carries the rootView id itself, so it is taken by a cast rather than by
      // findViewById; a non-FrameLayout root throws ClassCastException here.
      FrameLayout rootView_ = (FrameLayout) rootView;

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      // Both the first and third arguments are the same root view, cast twice.
      return new KnowQuestionImageActivityBinding((FrameLayout) rootView, mViewPager, rootView_,
          tvCount);
    }
    // id still holds the id of the lookup that returned null: tv_count if only the pager was
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
