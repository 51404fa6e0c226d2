/*
 * Binds the bottom edit dialog layout to typed view fields that callers use directly. inflate
 * builds the view tree and hands its root to bind, which looks up the content field, close icon,
 * commit text and title by id, in that order. It stops at the first id it cannot find and throws,
 * naming that id. The root must be a LinearLayout, and the fields are set once, in the
 * constructor.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.zalroren.CustomFontTextView;
import com.renlatra.record.R;

public final class RecordBottomEditDialogBinding implements ViewBinding {

  private final android.widget.LinearLayout rootView;

  public final androidx.appcompat.widget.AppCompatEditText etContent;

  public final android.widget.ImageView ivClose;

  public final android.widget.TextView tvCommit;

  public final CustomFontTextView tvTitle;

  private RecordBottomEditDialogBinding(android.widget.LinearLayout rootView,
      androidx.appcompat.widget.AppCompatEditText etContent, android.widget.ImageView ivClose,
      android.widget.TextView tvCommit, CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
  }

  @Override
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   */
  public static RecordBottomEditDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is never asked to attach, and a non-null parent only supplies layout params for
   * the root. A true attachToParent needs a non-null parent, because parent.addView is then called
   * on it.
   */
  public static RecordBottomEditDialogBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_bottom_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecordBottomEditDialogBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_content;
      androidx.appcompat.widget.AppCompatEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_close;
      android.widget.ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      android.widget.TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomFontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new RecordBottomEditDialogBinding((android.widget.LinearLayout) rootView, etContent,
          ivClose, tvCommit, tvTitle);
    }
    // id still holds the lookup that failed, so the message names that entry; for example, if only
    // the close icon is absent, it names R.id.iv_close and the commit and title lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
