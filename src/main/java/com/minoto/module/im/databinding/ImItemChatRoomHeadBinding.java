/*
 * Holds a typed reference to the single image view in the im_item_chat_room_head layout, under a
 * LinearLayout root. With only one required view, bind checks it directly, without the
 * labeled-block pattern the other bindings use.
 */
package com.minoto.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.minoto.module.im.R;

public final class ImItemChatRoomHeadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView imgHead;

  private ImItemChatRoomHeadBinding(@NonNull LinearLayout rootView,
      @NonNull ShapeableImageView imgHead) {
    this.rootView = rootView;
    this.imgHead = imgHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemChatRoomHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemChatRoomHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.im_item_chat_room_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemChatRoomHeadBinding bind(@NonNull View rootView) {
    // findViewById searches the root and its descendants, so img_head may sit anywhere inside the
    // layout.
    int id = R.id.img_head;
    ShapeableImageView imgHead = rootView.findViewById(id);
    // A missing img_head throws at once, naming that id, and no binding is returned.
    if (imgHead == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root must be a LinearLayout, or this cast throws a ClassCastException.
    return new ImItemChatRoomHeadBinding((LinearLayout) rootView, imgHead);
  }
}
