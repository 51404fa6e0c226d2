/*
 * Binds a small title view: a ConstraintLayout root with an indicator image and a title text,
 * reached through the two references bind resolves by id. inflate creates the view and delegates
 * to bind, which throws with the resource name of the first missing child.
 */
package com.renlatra.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlatra.knowledge.R;

public final class KnowNaviTitleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final AppCompatTextView tvNaviTitle;

  private KnowNaviTitleViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIndicator, @NonNull AppCompatTextView tvNaviTitle) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.tvNaviTitle = tvNaviTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowNaviTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowNaviTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the inflated root; a given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.know_navi_title_view, parent, false);
    // Requires a non-null parent when attachToParent is true, and adds the view before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowNaviTitleViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Breaking leaves id at the failed lookup. For example, with iv_indicator missing, the
    // tv_navi_title lookup never runs and iv_indicator is reported.
    missingId: {
      id = R.id.iv_indicator;
      ImageView ivIndicator = rootView.findViewById(id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.tv_navi_title;
      AppCompatTextView tvNaviTitle = rootView.findViewById(id);
      if (tvNaviTitle == null) {
        break missingId;
      }

      // The root cast happens only after both children are found, and it throws ClassCastException
      // for a root of another class.
      return new KnowNaviTitleViewBinding((ConstraintLayout) rootView, ivIndicator, tvNaviTitle);
    }
    // getResourceName gives the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
