/*
 * Binds the comm_act_layout screen frame: a FrameLayout root holding two RelativeLayout
 * containers, rl_bottomplayer and rl_content. The two inflate overloads and bind share one path,
 * which ends in a lookup of both containers by id. The holder is built only when both are found;
 * otherwise the first missing id is reported by name.
 */
package com.melvabex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.melvabex.common.R;

public final class CommActLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout rlBottomplayer;

  @NonNull
  public final RelativeLayout rlContent;

  private CommActLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout rlBottomplayer, @NonNull RelativeLayout rlContent) {
    this.rootView = rootView;
    this.rlBottomplayer = rlBottomplayer;
    this.rlContent = rlContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommActLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the returned root is left for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommActLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.comm_act_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommActLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Checks rl_bottomplayer before rl_content, so if both are missing only rl_bottomplayer
    // appears in the exception.
    missingId: {
      id = R.id.rl_bottomplayer;
      RelativeLayout rlBottomplayer = ViewBindings.findChildViewById(rootView, id);
      if (rlBottomplayer == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = ViewBindings.findChildViewById(rootView, id);
      if (rlContent == null) {
        break missingId;
      }

      // Requires the root passed to bind to be a FrameLayout, matching the type getRoot returns.
      return new CommActLayoutBinding((FrameLayout) rootView, rlBottomplayer, rlContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
