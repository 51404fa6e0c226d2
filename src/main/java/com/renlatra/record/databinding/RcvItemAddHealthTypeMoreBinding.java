/*
 * Binds the rcv_item_add_health_type_more layout, exposing an icon image, a title text and a
 * right-side text under a ConstraintLayout root. The inflate overloads build the tree and delegate
 * to bind, which resolves three ids in order and throws at the first missing one, so a returned
 * instance always holds all three views.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalroren.CustomFontTextView;
import com.renlatra.record.R;

public final class RcvItemAddHealthTypeMoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivItemIcon;

  @NonNull
  public final CustomFontTextView tvItemTitle;

  @NonNull
  public final CustomFontTextView tvRightText;

  private RcvItemAddHealthTypeMoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivItemIcon, @NonNull CustomFontTextView tvItemTitle,
      @NonNull CustomFontTextView tvRightText) {
    this.rootView = rootView;
    this.ivItemIcon = ivItemIcon;
    this.tvItemTitle = tvItemTitle;
    this.tvRightText = tvRightText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemAddHealthTypeMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemAddHealthTypeMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching and then calling addView keeps bind's argument as the row root;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.rcv_item_add_health_type_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemAddHealthTypeMoreBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_item_icon;
      ImageView ivItemIcon = rootView.findViewById(id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      CustomFontTextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_right_text;
      CustomFontTextView tvRightText = rootView.findViewById(id);
      if (tvRightText == null) {
        break missingId;
      }

      // The cast assumes the top element is a ConstraintLayout; otherwise ClassCastException is
      // thrown rather than the missing-view error.
      return new RcvItemAddHealthTypeMoreBinding((ConstraintLayout) rootView, ivItemIcon,
          tvItemTitle, tvRightText);
    }
    // If tv_right_text is the one absent, the message carries its full name, for example one
    // ending in id/tv_right_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
