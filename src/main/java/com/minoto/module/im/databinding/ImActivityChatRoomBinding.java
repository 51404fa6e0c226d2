/*
 * Holds typed references to the views of the im_activity_chat_room layout, whose root must be a
 * FrameLayout. Both inflate overloads build the view tree and pass it to bind. bind looks up each
 * required child by id, in a fixed order. If every child is found, bind calls the private
 * constructor. At the first missing child it throws, naming that id.
 */
package com.minoto.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.minoto.module.im.R;

public final class ImActivityChatRoomBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers get the root under the ViewBinding
   * contract.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final ConstraintLayout csNotice;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgNotice;

  @NonNull
  public final ImageView imgVoice;

  @NonNull
  public final LinearLayout llPlayNoticeVoice;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout llWarn;

  @NonNull
  public final FrameLayout mConversion;

  @NonNull
  public final RecyclerView rvMemberHead;

  @NonNull
  public final TextView tvNotice;

  @NonNull
  public final TextView tvNoticeTitle;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVoiceDuration;

  /**
   * Private, so instances come only from bind, which guarantees that every argument is non-null.
   */
  private ImActivityChatRoomBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clTitle, @NonNull ConstraintLayout csNotice,
      @NonNull ImageView imgBack, @NonNull ImageView imgNotice, @NonNull ImageView imgVoice,
      @NonNull LinearLayout llPlayNoticeVoice, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout llWarn, @NonNull FrameLayout mConversion,
      @NonNull RecyclerView rvMemberHead, @NonNull TextView tvNotice,
      @NonNull TextView tvNoticeTitle, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull TextView tvVoiceDuration) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.csNotice = csNotice;
    this.imgBack = imgBack;
    this.imgNotice = imgNotice;
    this.imgVoice = imgVoice;
    this.llPlayNoticeVoice = llPlayNoticeVoice;
    this.llTitle = llTitle;
    this.llWarn = llWarn;
    this.mConversion = mConversion;
    this.rvMemberHead = rvMemberHead;
    this.tvNotice = tvNotice;
    this.tvNoticeTitle = tvNoticeTitle;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.tvVoiceDuration = tvVoiceDuration;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // The return type is FrameLayout, which is why bind casts the root to FrameLayout.
    return rootView;
  }

  @NonNull
  public static ImActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params for the layout's root
    // view, so any size attributes set on that root do not take effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImActivityChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params are built for it. Attaching is done separately
    // below, which lets the method still return the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.im_activity_chat_room, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImActivityChatRoomBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the view that was missing.
    int id;
    // The labeled block lets each failed lookup jump straight to the shared error path below
    // instead of repeating the throw.
    missingId: {
      id = R.id.cl_title;
      // findViewById searches rootView and all of its descendants, so the view may sit at any
      // depth in the layout.
      ConstraintLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.cs_notice;
      ConstraintLayout csNotice = rootView.findViewById(id);
      if (csNotice == null) {
        break missingId;
      }

      id = R.id.img_back;
      ImageView imgBack = rootView.findViewById(id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_notice;
      ImageView imgNotice = rootView.findViewById(id);
      if (imgNotice == null) {
        break missingId;
      }

      id = R.id.img_voice;
      ImageView imgVoice = rootView.findViewById(id);
      if (imgVoice == null) {
        break missingId;
      }

      id = R.id.ll_play_notice_voice;
      LinearLayout llPlayNoticeVoice = rootView.findViewById(id);
      if (llPlayNoticeVoice == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.ll_warn;
      LinearLayout llWarn = rootView.findViewById(id);
      if (llWarn == null) {
        break missingId;
      }

      id = R.id.mConversion;
      FrameLayout mConversion = rootView.findViewById(id);
      if (mConversion == null) {
        break missingId;
      }

      id = R.id.rv_member_head;
      RecyclerView rvMemberHead = rootView.findViewById(id);
      if (rvMemberHead == null) {
        break missingId;
      }

      id = R.id.tv_notice;
      TextView tvNotice = rootView.findViewById(id);
      if (tvNotice == null) {
        break missingId;
      }

      id = R.id.tv_notice_title;
      TextView tvNoticeTitle = rootView.findViewById(id);
      if (tvNoticeTitle == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_voice_duration;
      TextView tvVoiceDuration = rootView.findViewById(id);
      if (tvVoiceDuration == null) {
        break missingId;
      }

      // If the root is not a FrameLayout, this cast throws a ClassCastException even when every
      // child was found.
      return new ImActivityChatRoomBinding((FrameLayout) rootView, clTitle, csNotice, imgBack,
          imgNotice, imgVoice, llPlayNoticeVoice, llTitle, llWarn, mConversion, rvMemberHead,
          tvNotice, tvNoticeTitle, tvSubtitle, tvTitle, tvVoiceDuration);
    }
    // For example, if only tv_title is absent, id still holds R.id.tv_title and the message ends
    // with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
