/*
 * Gives typed access to the reconfirm dialog's round button, content text and title. The inflate
 * overloads create the layout and pass its root to bind. bind looks up the three children in order
 * and either returns a binding holding them or throws an exception naming the missing one.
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
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalroren.CustomFontTextView;

public final class DialogReconfirmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton rightButton;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final CustomFontTextView tvTitle;

  private DialogReconfirmBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton rightButton, @NonNull TextView tvContent,
      @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.rightButton = rightButton;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReconfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReconfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand after inflation so that bind receives the layout root, not the
    // parent that an attaching inflate would return.
    View root = inflater.inflate(R.layout.dialog_reconfirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReconfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this block skips the constructor. Since id was set just before the failed
    // lookup, getResourceName reports that exact view, such as rightButton when the layout has no
    // view with that ID.
    missingId: {
      id = R.id.rightButton;
      QMUIRoundButton rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomFontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a LinearLayout
      // fails here.
      return new DialogReconfirmBinding((LinearLayout) rootView, rightButton, tvContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
