/*
 * Binds the recipes_activity_detail layout, rooted at a CoordinatorLayout, to twelve typed fields:
 * app bar, collapsing toolbar, three images, three text views, a RecyclerView, a shadowed
 * constraint layout and an empty-state view. The two inflate overloads build the view tree and
 * call bind. bind resolves each view by ID, in the order the fields are declared. It then either
 * passes all twelve to the private constructor or throws, naming the first one missing.
 */
package com.renlatra.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.melvabex.common.sdk_expande.qmui.QMUIEmptyViewCustom;
import com.melvabex.common.widget.RoundShadowConstraintLayout;
import com.renlatra.recipes.R;

public final class RecipesActivityDetailBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * clTitle is looked up under cl_title like the other fields rather than taken from the root,
   * even though the root is also a CoordinatorLayout.
   */
  @NonNull
  public final CoordinatorLayout clTitle;

  @NonNull
  public final CollapsingToolbarLayout ctlTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final AppBarLayout llHead;

  @NonNull
  public final QMUIEmptyViewCustom qevcView;

  @NonNull
  public final RoundShadowConstraintLayout rscl;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  private RecipesActivityDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CoordinatorLayout clTitle, @NonNull CollapsingToolbarLayout ctlTitle,
      @NonNull ImageView ivBack, @NonNull ImageView ivIcon, @NonNull ImageView ivImage,
      @NonNull AppBarLayout llHead, @NonNull QMUIEmptyViewCustom qevcView,
      @NonNull RoundShadowConstraintLayout rscl, @NonNull RecyclerView rvContent,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTitle = clTitle;
    this.ctlTitle = ctlTitle;
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.ivImage = ivImage;
    this.llHead = llHead;
    this.qevcView = qevcView;
    this.rscl = rscl;
    this.rvContent = rvContent;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipesActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes in the XML have no parent to build
    // LayoutParams from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipesActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and, if requested, attached afterwards with addView.
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.recipes_activity_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipesActivityDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup first stores its ID in id. When a check breaks out of the labelled block, id
      // still names the absent view.
      id = R.id.cl_title;
      CoordinatorLayout clTitle = rootView.findViewById(id);
      if (clTitle == null) {
        break missingId;
      }

      id = R.id.ctl_title;
      CollapsingToolbarLayout ctlTitle = rootView.findViewById(id);
      if (ctlTitle == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_head;
      AppBarLayout llHead = rootView.findViewById(id);
      if (llHead == null) {
        break missingId;
      }

      id = R.id.qevc_view;
      // Example of a failure: if qevc_view were absent, the six lookups before it would pass, the
      // break would leave id at R.id.qevc_view, and rscl onward would never be looked up.
      QMUIEmptyViewCustom qevcView = rootView.findViewById(id);
      if (qevcView == null) {
        break missingId;
      }

      id = R.id.rscl;
      RoundShadowConstraintLayout rscl = rootView.findViewById(id);
      if (rscl == null) {
        break missingId;
      }

      id = R.id.rv_content;
      RecyclerView rvContent = rootView.findViewById(id);
      if (rvContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All twelve lookups have succeeded at this point. The cast throws ClassCastException if the
      // layout's root is not a CoordinatorLayout.
      return new RecipesActivityDetailBinding((CoordinatorLayout) rootView, clTitle, ctlTitle,
          ivBack, ivIcon, ivImage, llHead, qevcView, rscl, rvContent, tvDesc, tvName, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as a NullPointerException rather than as a null field, which is why
    // no field can hold null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
