/*
 * Binds the message_item_freechat_package_message layout: a ConstraintLayout root with one
 * ImageView and three TextViews. Either inflate overload builds the tree and delegates to bind,
 * which looks up the four children in a fixed order and, only when all are found, passes them with
 * the root to the private constructor. The first absent id stops the lookups and is reported in a
 * NullPointerException. Each field is final, so a binding stays tied to one view tree.
 */
package com.minoto.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minoto.module.im.R;

public final class MessageItemFreechatPackageMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemContentFreechatMessage;

  @NonNull
  public final ImageView itemIvFreechatMessage;

  @NonNull
  public final TextView itemStatusFreechatMessage;

  @NonNull
  public final TextView itemTitleFreechatMessage;

  private MessageItemFreechatPackageMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemContentFreechatMessage, @NonNull ImageView itemIvFreechatMessage,
      @NonNull TextView itemStatusFreechatMessage, @NonNull TextView itemTitleFreechatMessage) {
    this.rootView = rootView;
    this.itemContentFreechatMessage = itemContentFreechatMessage;
    this.itemIvFreechatMessage = itemIvFreechatMessage;
    this.itemStatusFreechatMessage = itemStatusFreechatMessage;
    this.itemTitleFreechatMessage = itemTitleFreechatMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemFreechatPackageMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemFreechatPackageMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so a given parent only supplies layout params; attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.message_item_freechat_package_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemFreechatPackageMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup, so at a break it names the first missing view: if
      // the content and image views are found but item_status_freechat_message is not, id holds
      // that status id and item_title_freechat_message is never looked up.
      id = R.id.item_content_freechat_message;
      TextView itemContentFreechatMessage = rootView.findViewById(id);
      if (itemContentFreechatMessage == null) {
        break missingId;
      }

      id = R.id.item_iv_freechat_message;
      ImageView itemIvFreechatMessage = rootView.findViewById(id);
      if (itemIvFreechatMessage == null) {
        break missingId;
      }

      id = R.id.item_status_freechat_message;
      TextView itemStatusFreechatMessage = rootView.findViewById(id);
      if (itemStatusFreechatMessage == null) {
        break missingId;
      }

      id = R.id.item_title_freechat_message;
      TextView itemTitleFreechatMessage = rootView.findViewById(id);
      if (itemTitleFreechatMessage == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new MessageItemFreechatPackageMessageBinding((ConstraintLayout) rootView,
          itemContentFreechatMessage, itemIvFreechatMessage, itemStatusFreechatMessage,
          itemTitleFreechatMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
