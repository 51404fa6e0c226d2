/*
 * Holds the views of one know_question_list_item_layout row: a question title with its asker, an
 * answer block with its author and counts, and a row of three image views. inflate builds the row
 * from the layout resource, optionally adds it to a parent, and passes its root to bind. bind
 * looks up sixteen children in a fixed order and throws on the first absent one. A successful bind
 * gives a binding whose fields are all non-null and final, so each binding stays tied to the one
 * row view it was built from.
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

/**
 * Takes a ConstraintLayout root; every child below is reached by id from that root, not from any
 * nested container.
 */
public final class KnowQuestionListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A container inside the row, distinct from the root, with its own id.
   */
  @NonNull
  public final ConstraintLayout clAnswer;

  @NonNull
  public final AppCompatImageView ivAnswerUserHead;

  /**
   * The three image slots are separate fields, not a list; code that fills them picks each by
   * name, ivImg0 to ivImg2.
   */
  @NonNull
  public final ShapeableImageView ivImg0;

  @NonNull
  public final ShapeableImageView ivImg1;

  @NonNull
  public final ShapeableImageView ivImg2;

  @NonNull
  public final AppCompatImageView ivQuestionAnonymous;

  @NonNull
  public final AppCompatImageView ivQuestionMore;

  @NonNull
  public final AppCompatImageView ivUserHead;

  /**
   * The LinearLayout that holds the image row; it is a separate field from the three image views
   * it holds.
   */
  @NonNull
  public final LinearLayout llImage;

  @NonNull
  public final TextView tvAnswer;

  @NonNull
  public final TextView tvAnswerAgreeCount;

  @NonNull
  public final TextView tvAnswerCount;

  @NonNull
  public final TextView tvAnswerLookCount;

  @NonNull
  public final TextView tvAnswerUserName;

  @NonNull
  public final TextView tvQuestionTitle;

  @NonNull
  public final TextView tvUserName;

  private KnowQuestionListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clAnswer, @NonNull AppCompatImageView ivAnswerUserHead,
      @NonNull ShapeableImageView ivImg0, @NonNull ShapeableImageView ivImg1,
      @NonNull ShapeableImageView ivImg2, @NonNull AppCompatImageView ivQuestionAnonymous,
      @NonNull AppCompatImageView ivQuestionMore, @NonNull AppCompatImageView ivUserHead,
      @NonNull LinearLayout llImage, @NonNull TextView tvAnswer,
      @NonNull TextView tvAnswerAgreeCount, @NonNull TextView tvAnswerCount,
      @NonNull TextView tvAnswerLookCount, @NonNull TextView tvAnswerUserName,
      @NonNull TextView tvQuestionTitle, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.clAnswer = clAnswer;
    this.ivAnswerUserHead = ivAnswerUserHead;
    this.ivImg0 = ivImg0;
    this.ivImg1 = ivImg1;
    this.ivImg2 = ivImg2;
    this.ivQuestionAnonymous = ivQuestionAnonymous;
    this.ivQuestionMore = ivQuestionMore;
    this.ivUserHead = ivUserHead;
    this.llImage = llImage;
    this.tvAnswer = tvAnswer;
    this.tvAnswerAgreeCount = tvAnswerAgreeCount;
    this.tvAnswerCount = tvAnswerCount;
    this.tvAnswerLookCount = tvAnswerLookCount;
    this.tvAnswerUserName = tvAnswerUserName;
    this.tvQuestionTitle = tvQuestionTitle;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowQuestionListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowQuestionListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is passed, its LayoutParams type is used for the row root, which the inflater
    // builds from the layout's layout_ attributes.
    View root = inflater.inflate(R.layout.know_question_list_item_layout, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; with true and null this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowQuestionListItemLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below with its id.
    int id;
    // Sixteen lookups run in the listed order; each assigns id before searching, so a failure at,
    // for example, tv_answer_count leaves id equal to R.id.tv_answer_count and the twelve earlier
    // lookups have already succeeded.
    missingId: {
      id = R.id.cl_answer;
      ConstraintLayout clAnswer = rootView.findViewById(id);
      if (clAnswer == null) {
        break missingId;
      }

      id = R.id.iv_answer_user_head;
      AppCompatImageView ivAnswerUserHead = rootView.findViewById(id);
      if (ivAnswerUserHead == null) {
        break missingId;
      }

      // ivImg0, ivImg1 and ivImg2 are each required; an item layout missing any one of them fails
      // binding outright rather than yielding fewer images.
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

      id = R.id.iv_question_anonymous;
      AppCompatImageView ivQuestionAnonymous = rootView.findViewById(id);
      if (ivQuestionAnonymous == null) {
        break missingId;
      }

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

      id = R.id.tv_answer;
      TextView tvAnswer = rootView.findViewById(id);
      if (tvAnswer == null) {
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

      id = R.id.tv_answer_user_name;
      TextView tvAnswerUserName = rootView.findViewById(id);
      if (tvAnswerUserName == null) {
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

      // Argument order must match the constructor's parameter list exactly; several neighbours
      // share a type (TextView, AppCompatImageView), so a swap would still compile and put views
      // in the wrong fields.
      return new KnowQuestionListItemLayoutBinding((ConstraintLayout) rootView, clAnswer,
          ivAnswerUserHead, ivImg0, ivImg1, ivImg2, ivQuestionAnonymous, ivQuestionMore, ivUserHead,
          llImage, tvAnswer, tvAnswerAgreeCount, tvAnswerCount, tvAnswerLookCount, tvAnswerUserName,
          tvQuestionTitle, tvUserName);
    }
    // The message names the one missing view, even if later ones in the order are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
