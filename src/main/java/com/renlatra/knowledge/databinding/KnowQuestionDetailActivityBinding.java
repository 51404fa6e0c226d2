/*
 * Holds the views of the know_question_detail_activity layout so callers can reach them without
 * their own id lookups. Both inflate overloads build the tree from that layout resource and pass
 * its root to bind. bind finds each of the nine child views by id and hands them, with the root,
 * to the private constructor. bind is the only place the tree is checked, so once a binding exists
 * every public field is non-null and stays fixed. getRoot returns the top LinearLayout that owns
 * all of these views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.vallaren.widget.loading.LoadingView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renlatra.knowledge.R;

/**
 * Immutable holder: every field is final and set once in the constructor, so a binding always
 * points at one view tree and never changes views.
 */
public final class KnowQuestionDetailActivityBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView knowledgeDetailBack;

  @NonNull
  public final AppCompatImageView knowledgeDetailFollow;

  @NonNull
  public final AppCompatImageView knowledgeDetailHeader;

  @NonNull
  public final AppCompatImageView knowledgeDetailMore;

  @NonNull
  public final TextView knowledgeDetailName;

  @NonNull
  public final ConstraintLayout knowledgeDetailTitleHolder;

  @NonNull
  public final LoadingView mLoadingView;

  @NonNull
  public final RecyclerView mRecyclerView;

  @NonNull
  public final SmartRefreshLayout mSmartRefreshLayout;

  /**
   * Private so instances come only from bind, which has already checked that every argument is a
   * real view from the same tree.
   */
  private KnowQuestionDetailActivityBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView knowledgeDetailBack,
      @NonNull AppCompatImageView knowledgeDetailFollow,
      @NonNull AppCompatImageView knowledgeDetailHeader,
      @NonNull AppCompatImageView knowledgeDetailMore, @NonNull TextView knowledgeDetailName,
      @NonNull ConstraintLayout knowledgeDetailTitleHolder, @NonNull LoadingView mLoadingView,
      @NonNull RecyclerView mRecyclerView, @NonNull SmartRefreshLayout mSmartRefreshLayout) {
    this.rootView = rootView;
    this.knowledgeDetailBack = knowledgeDetailBack;
    this.knowledgeDetailFollow = knowledgeDetailFollow;
    this.knowledgeDetailHeader = knowledgeDetailHeader;
    this.knowledgeDetailMore = knowledgeDetailMore;
    this.knowledgeDetailName = knowledgeDetailName;
    this.knowledgeDetailTitleHolder = knowledgeDetailTitleHolder;
    this.mLoadingView = mLoadingView;
    this.mRecyclerView = mRecyclerView;
    this.mSmartRefreshLayout = mSmartRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowQuestionDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach. With a null parent the inflater builds no
    // LayoutParams from the layout root's own layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowQuestionDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false so the inflater returns the layout's own root; with true
    // it would return parent instead, and bind would then look up ids and cast on the wrong view.
    View root = inflater.inflate(R.layout.know_question_detail_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowQuestionDetailActivityBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below with its id.
    int id;
    // id always holds the id of the lookup in progress. If knowledge_detail_header is absent, for
    // example, back and follow are found, id becomes R.id.knowledge_detail_header, the break skips
    // the constructor, and the error names that id.
    missingId: {
      id = R.id.knowledge_detail_back;
      AppCompatImageView knowledgeDetailBack = rootView.findViewById(id);
      if (knowledgeDetailBack == null) {
        break missingId;
      }

      id = R.id.knowledge_detail_follow;
      AppCompatImageView knowledgeDetailFollow = rootView.findViewById(id);
      if (knowledgeDetailFollow == null) {
        break missingId;
      }

      id = R.id.knowledge_detail_header;
      AppCompatImageView knowledgeDetailHeader = rootView.findViewById(id);
      if (knowledgeDetailHeader == null) {
        break missingId;
      }

      id = R.id.knowledge_detail_more;
      AppCompatImageView knowledgeDetailMore = rootView.findViewById(id);
      if (knowledgeDetailMore == null) {
        break missingId;
      }

      id = R.id.knowledge_detail_name;
      TextView knowledgeDetailName = rootView.findViewById(id);
      if (knowledgeDetailName == null) {
        break missingId;
      }

      id = R.id.knowledge_detail_title_holder;
      ConstraintLayout knowledgeDetailTitleHolder = rootView.findViewById(id);
      if (knowledgeDetailTitleHolder == null) {
        break missingId;
      }

      id = R.id.mLoadingView;
      LoadingView mLoadingView = rootView.findViewById(id);
      if (mLoadingView == null) {
        break missingId;
      }

      id = R.id.mRecyclerView;
      RecyclerView mRecyclerView = rootView.findViewById(id);
      if (mRecyclerView == null) {
        break missingId;
      }

      id = R.id.mSmartRefreshLayout;
      SmartRefreshLayout mSmartRefreshLayout = rootView.findViewById(id);
      if (mSmartRefreshLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up. A root that is not a LinearLayout throws
      // ClassCastException here, even though every child was found.
      return new KnowQuestionDetailActivityBinding((LinearLayout) rootView, knowledgeDetailBack,
          knowledgeDetailFollow, knowledgeDetailHeader, knowledgeDetailMore, knowledgeDetailName,
          knowledgeDetailTitleHolder, mLoadingView, mRecyclerView, mSmartRefreshLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
