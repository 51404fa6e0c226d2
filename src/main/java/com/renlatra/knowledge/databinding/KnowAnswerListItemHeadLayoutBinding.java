/*
 * Gives typed access to the know_answer_list_item_head_layout tree. inflate builds the views and
 * passes the root to bind, which checks for eight required children by id and stores them with the
 * root in an immutable instance. If any child is missing, bind throws a NullPointerException
 * naming that id; the root must be a LinearLayoutCompat for the final cast to succeed.
 */
package com.renlatra.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.renlatra.knowledge.R;

public final class KnowAnswerListItemHeadLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ShapeableImageView ivImg0;

  @NonNull
  public final ShapeableImageView ivImg1;

  @NonNull
  public final ShapeableImageView ivImg2;

  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final TextView tvAnswerAgreeCount;

  @NonNull
  public final TextView tvAnswerCount;

  @NonNull
  public final TextView tvAnswerLookCount;

  @NonNull
  public final TextView tvQuestionTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private KnowAnswerListItemHeadLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ShapeableImageView ivImg0, @NonNull ShapeableImageView ivImg1,
      @NonNull ShapeableImageView ivImg2, @NonNull LinearLayout llImage,
      @NonNull TextView tvAnswerAgreeCount, @NonNull TextView tvAnswerCount,
      @NonNull TextView tvAnswerLookCount, @NonNull TextView tvQuestionTitle) {
    this.rootView = rootView;
    this.ivImg0 = ivImg0;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.llImage = llImage;
    this.tvAnswerAgreeCount = tvAnswerAgreeCount;
    this.tvAnswerCount = tvAnswerCount;
    this.tvAnswerLookCount = tvAnswerLookCount;
    this.tvQuestionTitle = tvQuestionTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowAnswerListItemHeadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowAnswerListItemHeadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets a non-null parent supply layout parameters without adding the view
    // yet; the optional add follows.
    View root = inflater.inflate(R.layout.know_answer_list_item_head_layout, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowAnswerListItemHeadLayoutBinding bind(@NonNull View rootView) {
    int id;
    // findViewById searches the root and all of its descendants. The ids are checked in the order
    // written here, so when several are missing only the first one is reported.
    missingId: {
      // id is reassigned before every lookup so that, after a break, it names exactly the view
      // that was not found.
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

      id = R.id.ll_image;
      LinearLayout llImage = rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.tv_answer_agree_count;
      TextView tvAnswerAgreeCount = rootView.findViewById(id);
      if (tvAnswerAgreeCount == null) {
        break missingId;
      }

      id = R.id.tv_answer_count;
      TextView tvAnswerCount = rootView.findViewById(id);
      if (tvAnswerCount == null) {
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

      // The cast requires the layout's top element to be a LinearLayoutCompat; any other type
      // throws ClassCastException even when every child was found.
      return new KnowAnswerListItemHeadLayoutBinding((LinearLayoutCompat) rootView, ivImg0, ivImg1,
          ivImg2, llImage, tvAnswerAgreeCount, tvAnswerCount, tvAnswerLookCount, tvQuestionTitle);
    }
    // getResourceName returns the full package:type/entry name. For example, if iv_img1 is absent,
    // the message ends with com.renlatra.knowledge:id/iv_img1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
