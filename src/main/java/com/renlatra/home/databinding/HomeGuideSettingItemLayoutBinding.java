/*
 * Exposes the ten child views of home_guide_setting_item_layout as final fields of one binding,
 * among them a RecyclerView, a LinearLayoutCompat, two step ImageViews and their TextView labels.
 * inflate creates the tree and bind resolves every child by ID into the constructor, so code using
 * the binding can rely on each field being non-null. A layout edit that drops or renames any of
 * these IDs makes bind throw at runtime.
 */
package com.renlatra.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlatra.home.R;

public final class HomeGuideSettingItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dash;

  @NonNull
  public final TextView mActionDesLabel;

  @NonNull
  public final TextView mActionLabel;

  @NonNull
  public final LinearLayoutCompat mActionLayout;

  @NonNull
  public final View mBottomPoint;

  @NonNull
  public final RecyclerView mChoiceRV;

  @NonNull
  public final ImageView step1;

  @NonNull
  public final ImageView step2;

  @NonNull
  public final TextView stepLabel1;

  @NonNull
  public final TextView stepLabel2;

  /**
   * The constructor is private, so instances come only from bind after all ten lookups have
   * succeeded.
   */
  private HomeGuideSettingItemLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View dash,
      @NonNull TextView mActionDesLabel, @NonNull TextView mActionLabel,
      @NonNull LinearLayoutCompat mActionLayout, @NonNull View mBottomPoint,
      @NonNull RecyclerView mChoiceRV, @NonNull ImageView step1, @NonNull ImageView step2,
      @NonNull TextView stepLabel1, @NonNull TextView stepLabel2) {
    this.rootView = rootView;
    this.dash = dash;
    this.mActionDesLabel = mActionDesLabel;
    this.mActionLabel = mActionLabel;
    this.mActionLayout = mActionLayout;
    this.mBottomPoint = mBottomPoint;
    this.mChoiceRV = mChoiceRV;
    this.step1 = step1;
    this.step2 = step2;
    this.stepLabel1 = stepLabel1;
    this.stepLabel2 = stepLabel2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeGuideSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_width and layout_height are not turned into layout params,
    // and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeGuideSettingItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the parent, if given, only supplies layout params.
    // addView runs only when attachToParent is true, and it throws NullPointerException if parent
    // is null.
    View root = inflater.inflate(R.layout.home_guide_setting_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeGuideSettingItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Ten lookups run in the order the fields are declared, from dash through stepLabel2. The
    // first one that returns null leaves the block with id naming that view, so later views are
    // not checked.
    missingId: {
      id = R.id.dash;
      View dash = rootView.findViewById(id);
      if (dash == null) {
        break missingId;
      }

      id = R.id.mActionDesLabel;
      TextView mActionDesLabel = rootView.findViewById(id);
      if (mActionDesLabel == null) {
        break missingId;
      }

      id = R.id.mActionLabel;
      TextView mActionLabel = rootView.findViewById(id);
      if (mActionLabel == null) {
        break missingId;
      }

      id = R.id.mActionLayout;
      LinearLayoutCompat mActionLayout = rootView.findViewById(id);
      if (mActionLayout == null) {
        break missingId;
      }

      id = R.id.mBottomPoint;
      View mBottomPoint = rootView.findViewById(id);
      if (mBottomPoint == null) {
        break missingId;
      }

      id = R.id.mChoiceRV;
      RecyclerView mChoiceRV = rootView.findViewById(id);
      if (mChoiceRV == null) {
        break missingId;
      }

      id = R.id.step1;
      ImageView step1 = rootView.findViewById(id);
      if (step1 == null) {
        break missingId;
      }

      id = R.id.step2;
      ImageView step2 = rootView.findViewById(id);
      if (step2 == null) {
        break missingId;
      }

      id = R.id.stepLabel1;
      TextView stepLabel1 = rootView.findViewById(id);
      if (stepLabel1 == null) {
        break missingId;
      }

      id = R.id.stepLabel2;
      TextView stepLabel2 = rootView.findViewById(id);
      if (stepLabel2 == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout, so a view of another type that still contains all
      // ten IDs reaches this point and throws ClassCastException.
      return new HomeGuideSettingItemLayoutBinding((ConstraintLayout) rootView, dash,
          mActionDesLabel, mActionLabel, mActionLayout, mBottomPoint, mChoiceRV, step1, step2,
          stepLabel1, stepLabel2);
    }
    // The message carries the full resource name from getResourceName, so a missing mChoiceRV, for
    // example, is reported with its package:id/mChoiceRV name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
