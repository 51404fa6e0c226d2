/*
 * Binds the notify dialog layout, whose root must be a FrameLayout, to its close icon and commit
 * text. inflate produces the tree, and bind looks up both ids in order, throwing with the resource
 * name of the first one missing.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.renlatra.record.R;

public final class RecordDialogNotifyBinding implements ViewBinding {

  private final FrameLayout rootView;

  public final ImageView ivClose;

  public final TextView tvCommit;

  private RecordDialogNotifyBinding(FrameLayout rootView, ImageView ivClose, TextView tvCommit) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvCommit = tvCommit;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static RecordDialogNotifyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attachment is done here with addView rather than by the inflater, so a true flag with a null
   * parent throws NullPointerException.
   */
  public static RecordDialogNotifyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_dialog_notify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecordDialogNotifyBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      // A root of another type makes this cast throw ClassCastException, even when both child
      // views were found.
      return new RecordDialogNotifyBinding((FrameLayout) rootView, ivClose, tvCommit);
    }
    // If the close icon is missing, id is still R.id.iv_close, the commit lookup never runs, and
    // the message names the close icon only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
