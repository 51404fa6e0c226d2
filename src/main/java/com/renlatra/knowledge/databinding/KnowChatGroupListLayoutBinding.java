/*
 * Wraps the know_chat_group_list_layout, whose only element is a RecyclerView. bind stores that
 * same root object both as the root and as chatGroupRecyclerView, so no child lookup can fail;
 * only the cast can.
 */
package com.renlatra.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlatra.knowledge.R;

public final class KnowChatGroupListLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView, exposed under a public name; changing one changes the other.
   */
  @NonNull
  public final RecyclerView chatGroupRecyclerView;

  private KnowChatGroupListLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView chatGroupRecyclerView) {
    this.rootView = rootView;
    this.chatGroupRecyclerView = chatGroupRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowChatGroupListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowChatGroupListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching lets parent set layout parameters; the add below happens only
    // when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.know_chat_group_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowChatGroupListLayoutBinding bind(@NonNull View rootView) {
    // An explicit runtime null guard, since the @NonNull annotation does not prevent a null
    // argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the list; a layout whose top element is not a RecyclerView throws
    // ClassCastException here.
    RecyclerView chatGroupRecyclerView = (RecyclerView) rootView;

    return new KnowChatGroupListLayoutBinding((RecyclerView) rootView, chatGroupRecyclerView);
  }
}
