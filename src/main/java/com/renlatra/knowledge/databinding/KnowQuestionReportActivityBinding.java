/*
 * Holds the views of the know_question_report_activity layout: a title bar with back and submit
 * images, a text field, and an option row made of a container, an image and a label. inflate
 * builds the tree and hands the root to bind. bind looks up seven children by id and takes the
 * RelativeLayout root itself as the container field. Once bind returns, all fields are non-null
 * and bound to that one tree.
 */
package com.renlatra.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlatra.knowledge.R;

/**
 * Its field and id names use "upload" though the layout resource is the report one; the code ties
 * the two only through R.layout.know_question_report_activity.
 */
public final class KnowQuestionReportActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout knowledgeUploadAnonymous;

  @NonNull
  public final AppCompatImageView knowledgeUploadAnonymousIv;

  @NonNull
  public final TextView knowledgeUploadAnonymousTv;

  @NonNull
  public final AppCompatImageView knowledgeUploadBack;

  @NonNull
  public final AppCompatImageView knowledgeUploadBtn;

  /**
   * Same object as the private root, not a child view; bind fills it with a cast of the root.
   */
  @NonNull
  public final RelativeLayout knowledgeUploadContainer;

  @NonNull
  public final EditText knowledgeUploadEt;

  @NonNull
  public final ConstraintLayout knowledgeUploadTitleHolder;

  private KnowQuestionReportActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout knowledgeUploadAnonymous,
      @NonNull AppCompatImageView knowledgeUploadAnonymousIv,
      @NonNull TextView knowledgeUploadAnonymousTv,
      @NonNull AppCompatImageView knowledgeUploadBack,
      @NonNull AppCompatImageView knowledgeUploadBtn, @NonNull RelativeLayout knowledgeUploadContainer,
      @NonNull EditText knowledgeUploadEt, @NonNull ConstraintLayout knowledgeUploadTitleHolder) {
    this.rootView = rootView;
    this.knowledgeUploadAnonymous = knowledgeUploadAnonymous;
    this.knowledgeUploadAnonymousIv = knowledgeUploadAnonymousIv;
    this.knowledgeUploadAnonymousTv = knowledgeUploadAnonymousTv;
    this.knowledgeUploadBack = knowledgeUploadBack;
    this.knowledgeUploadBtn = knowledgeUploadBtn;
    this.knowledgeUploadContainer = knowledgeUploadContainer;
    this.knowledgeUploadEt = knowledgeUploadEt;
    this.knowledgeUploadTitleHolder = knowledgeUploadTitleHolder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowQuestionReportActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowQuestionReportActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate detached first, so bind receives the layout root, then attach only if requested.
    View root = inflater.inflate(R.layout.know_question_report_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowQuestionReportActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below with its id.
    int id;
    // Lookups run from knowledge_upload_anonymous to knowledge_upload_title_holder; the first null
    // one sets id and jumps to the error.
    missingId: {
      id = R.id.knowledge_upload_anonymous;
      LinearLayout knowledgeUploadAnonymous = rootView.findViewById(id);
      if (knowledgeUploadAnonymous == null) {
        break missingId;
      }

      id = R.id.knowledge_upload_anonymous_iv;
      AppCompatImageView knowledgeUploadAnonymousIv = rootView.findViewById(id);
      if (knowledgeUploadAnonymousIv == null) {
        break missingId;
      }

      id = R.id.knowledge_upload_anonymous_tv;
      TextView knowledgeUploadAnonymousTv = rootView.findViewById(id);
      if (knowledgeUploadAnonymousTv == null) {
        break missingId;
      }

      id = R.id.knowledge_upload_back;
      AppCompatImageView knowledgeUploadBack = rootView.findViewById(id);
      if (knowledgeUploadBack == null) {
        break missingId;
      }

      id = R.id.knowledge_upload_btn;
      AppCompatImageView knowledgeUploadBtn = rootView.findViewById(id);
      if (knowledgeUploadBtn == null) {
        break missingId;
      }

      // The container is the root, so it is cast here with no lookup and no missing-id check; a
      // root of another type throws ClassCastException.
      RelativeLayout knowledgeUploadContainer = (RelativeLayout) rootView;

      id = R.id.knowledge_upload_et;
      EditText knowledgeUploadEt = rootView.findViewById(id);
      if (knowledgeUploadEt == null) {
        break missingId;
      }

      id = R.id.knowledge_upload_title_holder;
      ConstraintLayout knowledgeUploadTitleHolder = rootView.findViewById(id);
      if (knowledgeUploadTitleHolder == null) {
        break missingId;
      }

      // The root appears twice: as the first argument for getRoot and again as
      // knowledgeUploadContainer.
      return new KnowQuestionReportActivityBinding((RelativeLayout) rootView,
          knowledgeUploadAnonymous, knowledgeUploadAnonymousIv, knowledgeUploadAnonymousTv,
          knowledgeUploadBack, knowledgeUploadBtn, knowledgeUploadContainer, knowledgeUploadEt,
          knowledgeUploadTitleHolder);
    }
    // id names the failed lookup; the container never reaches here, since it is taken from the
    // root by cast.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
