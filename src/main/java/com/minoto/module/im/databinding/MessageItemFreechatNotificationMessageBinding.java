/*
 * Binds the message_item_freechat_notification_message layout: a LinearLayout root with one
 * required TextView, item_title_freechat_ntf. Either inflate overload builds the tree and passes
 * it to bind, which looks the text view up and either returns a binding holding both views or
 * throws a NullPointerException naming the missing id. Fields are final and set once in the
 * private constructor.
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

public final class MessageItemFreechatNotificationMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemTitleFreechatNtf;

  private MessageItemFreechatNotificationMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemTitleFreechatNtf) {
    this.rootView = rootView;
    this.itemTitleFreechatNtf = itemTitleFreechatNtf;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemFreechatNotificationMessageBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemFreechatNotificationMessageBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the new view detached, so a given parent only supplies layout params; attaching
    // happens through addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.message_item_freechat_notification_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemFreechatNotificationMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_title_freechat_ntf;
      TextView itemTitleFreechatNtf = rootView.findViewById(id);
      if (itemTitleFreechatNtf == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the root is a LinearLayout.
      return new MessageItemFreechatNotificationMessageBinding((LinearLayout) rootView,
          itemTitleFreechatNtf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
