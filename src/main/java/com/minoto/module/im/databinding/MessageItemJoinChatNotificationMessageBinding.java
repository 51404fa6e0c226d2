/*
 * Binds the message_item_join_chat_notification_message layout: a LinearLayout root with one
 * required TextView, item_user_name. Either inflate overload builds the tree and hands it to bind,
 * which looks the text view up and either returns a binding holding both views or throws a
 * NullPointerException naming item_user_name.
 */
package com.minoto.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minoto.module.im.R;

public final class MessageItemJoinChatNotificationMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemUserName;

  private MessageItemJoinChatNotificationMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemUserName) {
    this.rootView = rootView;
    this.itemUserName = itemUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemJoinChatNotificationMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemJoinChatNotificationMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new view detached, so a given parent only supplies layout params; attaching
    // happens through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.message_item_join_chat_notification_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemJoinChatNotificationMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_user_name;
      TextView itemUserName = rootView.findViewById(id);
      if (itemUserName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root is a LinearLayout.
      return new MessageItemJoinChatNotificationMessageBinding((LinearLayout) rootView, itemUserName
          );
    }
    // Only reached through the break, so the message carries the full resource name of
    // item_user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
