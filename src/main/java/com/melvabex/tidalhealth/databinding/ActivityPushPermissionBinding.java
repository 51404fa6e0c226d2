/*
 * Binds the activity_push_permission layout, a ConstraintLayout root holding seven required
 * children. These are a QMUILinearLayout, two ImageViews, a plain TextView and three
 * CustomFontTextView views. Both inflate overloads hand the tree to bind, which resolves each id
 * in field order. bind then either returns a fully populated binding or throws, naming the first
 * missing id.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvabex.tidalhealth.R;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.zalroren.CustomFontTextView;

public final class ActivityPushPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as QMUILinearLayout, a container, so ImageView methods are not available on this field.
   */
  @NonNull
  public final QMUILinearLayout ivBg;

  @NonNull
  public final ImageView ivDefult;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final CustomFontTextView tvCommit;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final CustomFontTextView tvSkip;

  @NonNull
  public final CustomFontTextView tvTitle;

  private ActivityPushPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUILinearLayout ivBg, @NonNull ImageView ivDefult, @NonNull ImageView ivIcon,
      @NonNull CustomFontTextView tvCommit, @NonNull TextView tvDesc,
      @NonNull CustomFontTextView tvSkip, @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivDefult = ivDefult;
    this.ivIcon = ivIcon;
    this.tvCommit = tvCommit;
    this.tvDesc = tvDesc;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPushPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPushPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned as inflated rather than as parent, because attachToRoot is false;
    // attaching happens below only on request.
    View root = inflater.inflate(R.layout.activity_push_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPushPermissionBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // id is reassigned before each lookup so that, on a break, it still holds the id that failed.
    // For example, a layout without iv_icon leaves id at iv_icon's value after ivBg and ivDefult
    // were found.
    missingId: {
      id = R.id.iv_bg;
      QMUILinearLayout ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_defult;
      ImageView ivDefult = rootView.findViewById(id);
      if (ivDefult == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // findViewById casts to the target type. If tv_commit were a plain TextView in the layout,
      // this line would throw ClassCastException instead of the missing-view exception.
      id = R.id.tv_commit;
      CustomFontTextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      CustomFontTextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomFontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups are non-null; the root cast requires a
      // ConstraintLayout.
      return new ActivityPushPermissionBinding((ConstraintLayout) rootView, ivBg, ivDefult, ivIcon,
          tvCommit, tvDesc, tvSkip, tvTitle);
    }
    // Example: a layout lacking tv_skip produces a message ending in id/tv_skip, because the break
    // left id at that value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
