/*
 * Holds the know_question_list_ad_view layout, whose root QMUIFrameLayout is also the
 * adInfoContainer view. inflate builds the tree and passes the root to bind. bind does no id
 * lookup at all; it only checks for null and casts. That one view is stored in both fields.
 */
package com.renlatra.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUIFrameLayout;
import com.renlatra.knowledge.R;

import java.util.Objects;

public final class KnowQuestionListAdViewBinding implements ViewBinding {
  @NonNull
  private final QMUIFrameLayout rootView;

  /**
   * Same object as the private root; no child is looked up for it.
   */
  @NonNull
  public final QMUIFrameLayout adInfoContainer;

  private KnowQuestionListAdViewBinding(@NonNull QMUIFrameLayout rootView,
      @NonNull QMUIFrameLayout adInfoContainer) {
    this.rootView = rootView;
    this.adInfoContainer = adInfoContainer;
  }

  @Override
  @NonNull
  public QMUIFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowQuestionListAdViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowQuestionListAdViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.know_question_list_ad_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowQuestionListAdViewBinding bind(@NonNull View rootView) {
    // With no lookups there is no missing-id path; a null view fails here with a
    // NullPointerException whose message is "rootView".
    Objects.requireNonNull(rootView, "rootView");

    // The whole layout is the container, so a root of any other type throws ClassCastException on
    // this cast.
    QMUIFrameLayout adInfoContainer = (QMUIFrameLayout) rootView;

    return new KnowQuestionListAdViewBinding((QMUIFrameLayout) rootView, adInfoContainer);
  }
}
