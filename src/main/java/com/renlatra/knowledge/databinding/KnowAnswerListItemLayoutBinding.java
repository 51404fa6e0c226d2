/*
 * Gives typed access to the know_answer_list_item_layout tree. inflate builds the views and hands
 * the root to bind, which finds nine required children by id and stores them with a
 * ConstraintLayout root in an immutable instance. A missing child makes bind throw a
 * NullPointerException naming the first id that was not found.
 */
package com.renlatra.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.renlatra.knowledge.R;

public final class KnowAnswerListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView ivImg0;

  @NonNull
  public final ShapeableImageView ivImg1;

  @NonNull
  public final ShapeableImageView ivImg2;

  @NonNull
  public final AppCompatImageView ivQuestionMore;

  @NonNull
  public final AppCompatImageView ivUserHead;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final TextView tvAnswerLookCount;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so every instance comes from bind after all nine child lookups have returned non-null
   * views.
   */
  private KnowAnswerListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivImg0, @NonNull ShapeableImageView ivImg1,
      @NonNull ShapeableImageView ivImg2, @NonNull AppCompatImageView ivQuestionMore,
      @NonNull AppCompatImageView ivUserHead, @NonNull LinearLayout llImage,
      @NonNull TextView tvAnswerLookCount, @NonNull TextView tvQuestionTitle,
      @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.ivImg0 = ivImg0;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivQuestionMore = ivQuestionMore;
    this.ivUserHead = ivUserHead;
    this.llImage = llImage;
    this.tvAnswerLookCount = tvAnswerLookCount;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowAnswerListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowAnswerListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that parent, if given, only sets layout parameters; the
    // explicit add below happens only on request.
    View root = inflater.inflate(R.layout.know_answer_list_item_layout, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowAnswerListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order written here and stop at the first null. For example, if both
    // iv_user_head and tv_user_name were missing, only iv_user_head would be reported.
    missingId: {
      id = R.id.iv_img0;
      ShapeableImageView ivImg0 = rootView.findViewById(id);
      if (ivImg0 == null) {
        break missingId;
      }

      id = R.id.iv_img1;
      ShapeableImageView ivImg1 = rootView.findViewById(id);
      if (ivImg1 == null) {
        break missingId;
      }

      id = R.id.iv_img2;
      ShapeableImageView ivImg2 = rootView.findViewById(id);
      if (ivImg2 == null) {
        break missingId;
      }

      // The two AppCompatImageView children must really be of that type in the layout;
      // findViewById's generic return is cast at assignment, so another type fails with
      // ClassCastException.
      id = R.id.iv_question_more;
      AppCompatImageView ivQuestionMore = rootView.findViewById(id);
      if (ivQuestionMore == null) {
        break missingId;
      }

      id = R.id.iv_user_head;
      AppCompatImageView ivUserHead = rootView.findViewById(id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayout llImage = rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.tv_answer_look_count;
      TextView tvAnswerLookCount = rootView.findViewById(id);
      if (tvAnswerLookCount == null) {
        break missingId;
      }

      id = R.id.tv_question_title;
      TextView tvQuestionTitle = rootView.findViewById(id);
      if (tvQuestionTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_name;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a ConstraintLayout, even when
      // every child lookup succeeded.
      return new KnowAnswerListItemLayoutBinding((ConstraintLayout) rootView, ivImg0, ivImg1,
          ivImg2, ivQuestionMore, ivUserHead, llImage, tvAnswerLookCount, tvQuestionTitle,
          tvUserName);
    }
    // Reached only through a break, so id holds the missing view's id, and getResourceName expands
    // it to a full name such as com.renlatra.knowledge:id/tv_user_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
