/*
 * Wraps the navigator_title_pregnant_examinations layout, whose QMUIRelativeLayout root holds one
 * required title TextView. Both inflate overloads end in bind. bind looks the title up once and
 * either builds the binding or throws an exception that names the missing id.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvabex.tidalhealth.R;
import com.qmuiteam.qmui.layout.QMUIRelativeLayout;

public final class NavigatorTitlePregnantExaminationsBinding implements ViewBinding {
  @NonNull
  private final QMUIRelativeLayout rootView;

  @NonNull
  public final TextView pregnantExaminationsTitle;

  private NavigatorTitlePregnantExaminationsBinding(@NonNull QMUIRelativeLayout rootView,
      @NonNull TextView pregnantExaminationsTitle) {
    this.rootView = rootView;
    this.pregnantExaminationsTitle = pregnantExaminationsTitle;
  }

  @Override
  @NonNull
  public QMUIRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavigatorTitlePregnantExaminationsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavigatorTitlePregnantExaminationsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can supply layout params; attaching is done by hand below.
    // When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.navigator_title_pregnant_examinations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavigatorTitlePregnantExaminationsBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so the throw after the block can report which
    // lookup failed. With a single lookup, that is always pregnant_examinations_title.
    int id;
    missingId: {
      id = R.id.pregnant_examinations_title;
      TextView pregnantExaminationsTitle = rootView.findViewById(id);
      if (pregnantExaminationsTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a QMUIRelativeLayout.
      return new NavigatorTitlePregnantExaminationsBinding((QMUIRelativeLayout) rootView,
          pregnantExaminationsTitle);
    }
    // getResourceName resolves the int id into its readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
