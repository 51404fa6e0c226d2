/*
 * Binds the home_v2_loading_question_item_layout layout, which exposes no child views by id, so
 * the binding holds only its QMUIConstraintLayout root. inflate leads into bind, and bind only
 * checks the root for null and casts it.
 */
package com.renlatra.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.renlatra.home.R;

public final class HomeV2LoadingQuestionItemLayoutBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  private HomeV2LoadingQuestionItemLayoutBinding(@NonNull QMUIConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeV2LoadingQuestionItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeV2LoadingQuestionItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_v2_loading_question_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeV2LoadingQuestionItemLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, this null check is the only guard before the cast and takes the
    // place of the missing-id error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a QMUIConstraintLayout fails here with ClassCastException.
    return new HomeV2LoadingQuestionItemLayoutBinding((QMUIConstraintLayout) rootView);
  }
}
