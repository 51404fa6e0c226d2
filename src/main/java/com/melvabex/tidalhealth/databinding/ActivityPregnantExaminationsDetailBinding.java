/*
 * Exposes the activity_pregnant_examinations_detail layout: a LinearLayout root with a llTopbar
 * row, a plain topbar View and a FrameLayout called pregnantDetailContainer. The inflate overloads
 * create the tree and pass it to bind. bind checks the three ids in turn and throws on the first
 * one it cannot find.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvabex.tidalhealth.R;

public final class ActivityPregnantExaminationsDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llTopbar;

  @NonNull
  public final FrameLayout pregnantDetailContainer;

  @NonNull
  public final View topbar;

  private ActivityPregnantExaminationsDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llTopbar, @NonNull FrameLayout pregnantDetailContainer,
      @NonNull View topbar) {
    this.rootView = rootView;
    this.llTopbar = llTopbar;
    this.pregnantDetailContainer = pregnantDetailContainer;
    this.topbar = topbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPregnantExaminationsDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView is called on null.
   */
  @NonNull
  public static ActivityPregnantExaminationsDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_pregnant_examinations_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPregnantExaminationsDetailBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Checks run ll_topbar, pregnant_detail_container, then topbar; id is reassigned before each
    // lookup so a break leaves it pointing at the failed one.
    missingId: {
      id = R.id.ll_topbar;
      LinearLayout llTopbar = rootView.findViewById(id);
      if (llTopbar == null) {
        break missingId;
      }

      id = R.id.pregnant_detail_container;
      FrameLayout pregnantDetailContainer = rootView.findViewById(id);
      if (pregnantDetailContainer == null) {
        break missingId;
      }

      id = R.id.topbar;
      View topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      return new ActivityPregnantExaminationsDetailBinding((LinearLayout) rootView, llTopbar,
          pregnantDetailContainer, topbar);
    }
    // getResourceName resolves through the root's Resources, so the message shows the entry name
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
