/*
 * Holds typed references to the fragment_web_view layout: a web view, a progress bar, an error
 * view and their containers. inflate builds the tree and hands it to bind. bind checks each child
 * by id in order and throws an exception naming the first absent id. clContent is the root itself,
 * so it is taken by a cast and never looked up.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvabex.common.sdk_expande.qmui.QMUIEmptyViewCustom;
import com.melvabex.common.widget.LollipopFixedJSWebView;
import com.melvabex.tidalhealth.R;
import com.qmuiteam.qmui.widget.QMUIProgressBar;

public final class FragmentWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final FrameLayout flContent;

  /**
   * Typed as RelativeLayout; the element with id flVideoContainer must be one, or the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout flVideoContainer;

  @NonNull
  public final QMUIEmptyViewCustom pageError;

  @NonNull
  public final QMUIProgressBar pbProgress;

  @NonNull
  public final LollipopFixedJSWebView webContent;

  private FragmentWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull FrameLayout flContent,
      @NonNull RelativeLayout flVideoContainer, @NonNull QMUIEmptyViewCustom pageError,
      @NonNull QMUIProgressBar pbProgress, @NonNull LollipopFixedJSWebView webContent) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flContent = flContent;
    this.flVideoContainer = flVideoContainer;
    this.pageError = pageError;
    this.pbProgress = pbProgress;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; the root is added to parent afterwards only when attachToParent
   * is true, which then requires parent to be non-null.
   */
  @NonNull
  public static FragmentWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup and before id is assigned; a root that is not a ConstraintLayout
      // throws ClassCastException instead of reaching the missing-view message.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.flVideoContainer;
      RelativeLayout flVideoContainer = rootView.findViewById(id);
      if (flVideoContainer == null) {
        break missingId;
      }

      id = R.id.page_error;
      QMUIEmptyViewCustom pageError = rootView.findViewById(id);
      if (pageError == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      QMUIProgressBar pbProgress = rootView.findViewById(id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.web_content;
      LollipopFixedJSWebView webContent = rootView.findViewById(id);
      if (webContent == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; rootView and clContent are the same object.
      return new FragmentWebViewBinding((ConstraintLayout) rootView, clContent, flContent,
          flVideoContainer, pageError, pbProgress, webContent);
    }
    // Runs only after a break, so id names the lookup that returned null, for example
    // R.id.page_error if the error view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
