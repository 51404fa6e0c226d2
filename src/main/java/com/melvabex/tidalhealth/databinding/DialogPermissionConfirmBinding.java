/*
 * Wraps the permission-confirm dialog layout so callers reach its two buttons, two content texts
 * and title through typed fields instead of repeated lookups. Either inflate overload builds the
 * view tree and hands its root to bind, which resolves every child once and fails fast if the
 * layout lacks any of them. The resulting object keeps those references for whoever shows the
 * dialog.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvabex.tidalhealth.R;
import com.zalroren.CustomFontTextView;

public final class DialogPermissionConfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView leftButton;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvContent2;

  @NonNull
  public final CustomFontTextView tvTitle;

  private DialogPermissionConfirmBinding(@NonNull LinearLayout rootView,
      @NonNull TextView leftButton, @NonNull TextView rightButton, @NonNull TextView tvContent,
      @NonNull TextView tvContent2, @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.tvContent = tvContent;
    this.tvContent2 = tvContent2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPermissionConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPermissionConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToRoot false and added by hand afterwards, so the returned
    // View is the layout's own root, which bind needs. An attaching inflate would return the
    // parent instead.
    View root = inflater.inflate(R.layout.dialog_permission_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPermissionConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path. Because id always
    // holds the last ID tried, the message names the first view that was not found: for example
    // tv_content2 when the first three exist.
    missingId: {
      id = R.id.leftButton;
      TextView leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.rightButton;
      TextView rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_content2;
      TextView tvContent2 = rootView.findViewById(id);
      if (tvContent2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomFontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, so any other root type throws
      // ClassCastException here.
      return new DialogPermissionConfirmBinding((LinearLayout) rootView, leftButton, rightButton,
          tvContent, tvContent2, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
