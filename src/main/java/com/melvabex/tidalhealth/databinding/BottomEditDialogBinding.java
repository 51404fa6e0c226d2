/*
 * Holds typed references to the views of the bottom_edit_dialog layout: a LinearLayout root with
 * an edit text, a close image, a commit text and a title text. Both inflate overloads create the
 * view tree and pass it to bind, which can also wrap a tree that already exists. bind finds each
 * required child by ID and throws if one is absent, so any binding it returns has every field set.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;

import com.melvabex.tidalhealth.R;
import com.zalroren.CustomFontTextView;

public final class BottomEditDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final CustomFontTextView tvTitle;

  private BottomEditDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etContent, @NonNull ImageView ivClose,
      @NonNull TextView tvCommit, @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.ivClose = ivClose;
    this.tvCommit = tvCommit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomEditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomEditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, so attaching happens
    // through addView and root stays the inflated layout rather than the parent. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.bottom_edit_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomEditDialogBinding bind(@NonNull View rootView) {
    // id records the ID being looked up, so after a break out of the missingId block the error
    // names the first view that was not found. Lookups stop at that first miss.
    int id;
    missingId: {
      id = R.id.et_content;
      AppCompatEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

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

      id = R.id.tv_title;
      CustomFontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only after all four children are found, and a root that is not a
      // LinearLayout throws ClassCastException here.
      return new BottomEditDialogBinding((LinearLayout) rootView, etContent, ivClose, tvCommit,
          tvTitle);
    }
    // getResourceName turns the numeric ID into its resource name, so a missing iv_close is
    // reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
