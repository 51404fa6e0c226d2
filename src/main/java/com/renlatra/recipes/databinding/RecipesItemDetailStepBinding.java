/*
 * Binds one inflated layout to four typed child references: a plain view, an image and two text
 * views. The inflate overloads inflate detached, optionally attach, and then call bind. bind
 * resolves the children in declaration order and reports only the first one missing, so a layout
 * lacking both divider and tv_step_name names divider alone.
 */
package com.renlatra.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlatra.recipes.R;

public final class RecipesItemDetailStepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivStepImage;

  @NonNull
  public final TextView tvStepContent;

  @NonNull
  public final TextView tvStepName;

  private RecipesItemDetailStepBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView ivStepImage, @NonNull TextView tvStepContent,
      @NonNull TextView tvStepName) {
    this.rootView = rootView;
    this.divider = divider;
    this.ivStepImage = ivStepImage;
    this.tvStepContent = tvStepContent;
    this.tvStepName = tvStepName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipesItemDetailStepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipesItemDetailStepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recipes_item_detail_step, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipesItemDetailStepBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.divider;
      // divider is taken as a plain View, so any view type carrying this id is accepted, unlike
      // the typed lookups below.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_step_image;
      // findViewById is generic, so a view found under this id that is not an ImageView fails with
      // ClassCastException at this assignment instead of reaching the missing-view message.
      ImageView ivStepImage = rootView.findViewById(id);
      if (ivStepImage == null) {
        break missingId;
      }

      id = R.id.tv_step_content;
      TextView tvStepContent = rootView.findViewById(id);
      if (tvStepContent == null) {
        break missingId;
      }

      id = R.id.tv_step_name;
      TextView tvStepName = rootView.findViewById(id);
      if (tvStepName == null) {
        break missingId;
      }

      return new RecipesItemDetailStepBinding((ConstraintLayout) rootView, divider, ivStepImage,
          tvStepContent, tvStepName);
    }
    // getResourceName throws Resources.NotFoundException if the id cannot be resolved, in which
    // case that exception replaces the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
