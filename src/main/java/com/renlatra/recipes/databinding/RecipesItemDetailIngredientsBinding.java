/*
 * Holds typed references to three child views of one inflated layout, so callers use fields
 * instead of repeated lookups. Both inflate overloads inflate the layout detached, may add it to a
 * parent, and then pass the root to bind. bind resolves each child by id in a fixed order and
 * either builds the holder or throws.
 */
package com.renlatra.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlatra.recipes.R;

public final class RecipesItemDetailIngredientsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clIngredients;

  @NonNull
  public final LinearLayout llIngredient;

  @NonNull
  public final TextView tvIngredientName;

  private RecipesItemDetailIngredientsBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clIngredients, @NonNull LinearLayout llIngredient,
      @NonNull TextView tvIngredientName) {
    this.rootView = rootView;
    this.clIngredients = clIngredients;
    this.llIngredient = llIngredient;
    this.tvIngredientName = tvIngredientName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipesItemDetailIngredientsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipesItemDetailIngredientsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is always the layout root and not the
    // parent. The parent, when given, still supplies layout params, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.recipes_item_detail_ingredients, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipesItemDetailIngredientsBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    missingId: {
      id = R.id.cl_ingredients;
      ConstraintLayout clIngredients = rootView.findViewById(id);
      if (clIngredients == null) {
        break missingId;
      }

      id = R.id.ll_ingredient;
      LinearLayout llIngredient = rootView.findViewById(id);
      if (llIngredient == null) {
        break missingId;
      }

      id = R.id.tv_ingredient_name;
      TextView tvIngredientName = rootView.findViewById(id);
      if (tvIngredientName == null) {
        break missingId;
      }

      // The bound view must be a FrameLayout. Any other root type fails here with
      // ClassCastException, even when all three children were found.
      return new RecipesItemDetailIngredientsBinding((FrameLayout) rootView, clIngredients,
          llIngredient, tvIngredientName);
    }
    // id still holds the value assigned just before the break, so it is the lookup that returned
    // null. For example, if cl_ingredients is found but ll_ingredient is not, the message names
    // ll_ingredient.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
