/*
 * Gives typed access to one chat group list item, built from know_chat_list_item_layout with a
 * ConstraintLayout root. bind looks up five required children by id and also exposes the root
 * itself as knowChatGroupItemLayout. A missing child makes bind throw a NullPointerException
 * naming the first absent id.
 */
package com.renlatra.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.renlatra.knowledge.R;
import com.renlatra.knowledge.ui.weight.StackOverHeadView;

public final class KnowChatListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView chatGroupHead;

  @NonNull
  public final TextView chatGroupName;

  @NonNull
  public final TextView chatGroupOnlineNumberOfPeople;

  @NonNull
  public final AppCompatImageView inChatGroup;

  /**
   * The same object as rootView, taken directly rather than found by id.
   */
  @NonNull
  public final ConstraintLayout knowChatGroupItemLayout;

  /**
   * A StackOverHeadView from the app's own ui.weight package; the layout element with this id must
   * be of that class.
   */
  @NonNull
  public final StackOverHeadView userHeadView;

  private KnowChatListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView chatGroupHead, @NonNull TextView chatGroupName,
      @NonNull TextView chatGroupOnlineNumberOfPeople, @NonNull AppCompatImageView inChatGroup,
      @NonNull ConstraintLayout knowChatGroupItemLayout, @NonNull StackOverHeadView userHeadView) {
    this.rootView = rootView;
    this.chatGroupHead = chatGroupHead;
    this.chatGroupName = chatGroupName;
    this.chatGroupOnlineNumberOfPeople = chatGroupOnlineNumberOfPeople;
    this.inChatGroup = inChatGroup;
    this.knowChatGroupItemLayout = knowChatGroupItemLayout;
    this.userHeadView = userHeadView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowChatListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowChatListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent provide layout parameters without adding the view; the
    // optional add follows.
    View root = inflater.inflate(R.layout.know_chat_list_item_layout, parent, false);
    if (attachToParent) {
      // Only when attachToParent is true, and then parent must not be null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowChatListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The lookups stop at the first null, and id identifies that view for the message below.
    missingId: {
      id = R.id.chat_group_head;
      ShapeableImageView chatGroupHead = rootView.findViewById(id);
      if (chatGroupHead == null) {
        break missingId;
      }

      id = R.id.chat_group_name;
      TextView chatGroupName = rootView.findViewById(id);
      if (chatGroupName == null) {
        break missingId;
      }

      id = R.id.chat_group_online_number_of_people;
      TextView chatGroupOnlineNumberOfPeople = rootView.findViewById(id);
      if (chatGroupOnlineNumberOfPeople == null) {
        break missingId;
      }

      id = R.id.in_chat_group;
      AppCompatImageView inChatGroup = rootView.findViewById(id);
      if (inChatGroup == null) {
        break missingId;
      }

      // No lookup is needed here because this view is the root, so this step cannot break out, and
      // id still holds in_chat_group's id until the next assignment.
      ConstraintLayout knowChatGroupItemLayout = (ConstraintLayout) rootView;

      id = R.id.user_head_view;
      StackOverHeadView userHeadView = rootView.findViewById(id);
      if (userHeadView == null) {
        break missingId;
      }

      // Both this cast and the one above require the item layout's top element to be a
      // ConstraintLayout.
      return new KnowChatListItemLayoutBinding((ConstraintLayout) rootView, chatGroupHead,
          chatGroupName, chatGroupOnlineNumberOfPeople, inChatGroup, knowChatGroupItemLayout,
          userHeadView);
    }
    // For example, with user_head_view absent, the message ends with
    // com.renlatra.knowledge:id/user_head_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
