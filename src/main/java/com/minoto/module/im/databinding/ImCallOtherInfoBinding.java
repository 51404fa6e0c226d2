/*
 * Binds the children of an inflated call-info layout to typed fields so callers can reach the
 * balance label, description, add icon and their container without repeated lookups. Both inflate
 * overloads build the view tree, attach it if asked, then pass it to bind, which resolves each
 * child by ID and fails fast if any is absent. The layout's root must be a RelativeLayout, because
 * it serves both as the binding root and as the count-down container.
 */
package com.minoto.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minoto.module.im.R;

public final class ImCallOtherInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView mBalanceAddImg;

  @NonNull
  public final TextView mBalanceDesLabel;

  @NonNull
  public final TextView mBalanceLabel;

  @NonNull
  public final ConstraintLayout mBalanceLayout;

  @NonNull
  public final RelativeLayout mCountDownLayout;

  private ImCallOtherInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView mBalanceAddImg, @NonNull TextView mBalanceDesLabel,
      @NonNull TextView mBalanceLabel, @NonNull ConstraintLayout mBalanceLayout,
      @NonNull RelativeLayout mCountDownLayout) {
    this.rootView = rootView;
    this.mBalanceAddImg = mBalanceAddImg;
    this.mBalanceDesLabel = mBalanceDesLabel;
    this.mBalanceLabel = mBalanceLabel;
    this.mBalanceLayout = mBalanceLayout;
    this.mCountDownLayout = mCountDownLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImCallOtherInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the XML root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImCallOtherInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the inflated root rather than the
    // parent, and bind always receives the layout's own root. The parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.im_call_other_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImCallOtherInfoBinding bind(@NonNull View rootView) {
    // The root view itself doubles as the count-down layout.
    int id;
    // Each lookup stores its ID before searching, so after a break, id still names the first
    // missing view. For example, if mBalanceLabel is absent, id holds R.id.mBalanceLabel and the
    // mBalanceLayout lookup never runs.
    missingId: {
      id = R.id.mBalanceAddImg;
      ImageView mBalanceAddImg = (ImageView) rootView.findViewById(id);
      if (mBalanceAddImg == null) {
        break missingId;
      }

      id = R.id.mBalanceDesLabel;
      TextView mBalanceDesLabel = (TextView) rootView.findViewById(id);
      if (mBalanceDesLabel == null) {
        break missingId;
      }

      id = R.id.mBalanceLabel;
      TextView mBalanceLabel = (TextView) rootView.findViewById(id);
      if (mBalanceLabel == null) {
        break missingId;
      }

      id = R.id.mBalanceLayout;
      ConstraintLayout mBalanceLayout = (ConstraintLayout) rootView.findViewById(id);
      if (mBalanceLayout == null) {
        break missingId;
      }

      // A root of any other type fails here with a ClassCastException.
      RelativeLayout mCountDownLayout = (RelativeLayout) rootView;

      return new ImCallOtherInfoBinding((RelativeLayout) rootView, mBalanceAddImg,
          mBalanceDesLabel, mBalanceLabel, mBalanceLayout, mCountDownLayout);
    }
    // This line is reached only through a break, and it turns the numeric ID into a readable
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
