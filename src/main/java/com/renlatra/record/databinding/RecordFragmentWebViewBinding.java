/*
 * Binds the web page fragment layout so callers reach its web view, progress bar, error page and
 * containers through fields. The root must be a ConstraintLayout, and it also serves as clContent
 * without a lookup. inflate creates the tree, and bind looks up the five child ids in order,
 * throwing NullPointerException that names the first one missing.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvabex.common.sdk_expande.qmui.QMUIEmptyViewCustom;
import com.melvabex.common.widget.LollipopFixedJSWebView;
import com.qmuiteam.qmui.widget.QMUIProgressBar;
import com.renlatra.record.R;

public final class RecordFragmentWebViewBinding implements ViewBinding {

  /**
   * Returned by getRoot; it is the same object as clContent.
   */
  private final ConstraintLayout rootView;

  /**
   * Set from the root itself in bind, not found by id.
   */
  public final ConstraintLayout clContent;

  public final FrameLayout flContent;

  public final RelativeLayout flVideoContainer;

  public final QMUIEmptyViewCustom pageError;

  public final QMUIProgressBar pbProgress;

  public final LollipopFixedJSWebView webContent;

  private RecordFragmentWebViewBinding(ConstraintLayout rootView, ConstraintLayout clContent,
      FrameLayout flContent, RelativeLayout flVideoContainer, QMUIEmptyViewCustom pageError,
      QMUIProgressBar pbProgress, LollipopFixedJSWebView webContent) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.flContent = flContent;
    this.flVideoContainer = flVideoContainer;
    this.pageError = pageError;
    this.pbProgress = pbProgress;
    this.webContent = webContent;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RecordFragmentWebViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater itself never attaches the root, and a true flag with a null parent fails at
   * addView.
   */
  public static RecordFragmentWebViewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_fragment_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecordFragmentWebViewBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a wrong root type throws ClassCastException before a
      // missing child could be reported.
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

      // Reached only when all five lookups succeed.
      return new RecordFragmentWebViewBinding((ConstraintLayout) rootView, clContent, flContent,
          flVideoContainer, pageError, pbProgress, webContent);
    }
    // Example: when only the progress bar is absent, id holds R.id.pb_progress, the web view
    // lookup never runs, and the message names pb_progress.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
