/*
 * Exposes the icon, two custom-font text views and a skip text view of the
 * fragment_guide_step_push layout through typed final fields. Callers inflate the layout with one
 * of the inflate overloads, which pass the root to bind, or call bind on an existing tree. bind
 * checks the four children in a fixed order and throws naming the first one that is absent.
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
import com.zalroren.CustomFontTextView;

public final class FragmentGuideStepPushBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * tvCommit and tvTitle are CustomFontTextView, while tvSkip is a plain TextView. Changing a
   * view's class in the layout must match these field types, or bind fails on the cast.
   */
  @NonNull
  public final CustomFontTextView tvCommit;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final CustomFontTextView tvTitle;

  private FragmentGuideStepPushBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull CustomFontTextView tvCommit, @NonNull TextView tvSkip,
      @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvCommit = tvCommit;
    this.tvSkip = tvSkip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideStepPushBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; the caller adds it where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideStepPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done manually after inflation, so bind runs on the same root either way. A
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_guide_step_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideStepPushBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // Ordered lookups: with iv_icon and tv_skip both missing, only iv_icon is reported, because
      // the first break ends the block.
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      CustomFontTextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomFontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root. A layout whose root is some other class throws
      // ClassCastException instead of the missing-view error.
      return new FragmentGuideStepPushBinding((ConstraintLayout) rootView, ivIcon, tvCommit, tvSkip,
          tvTitle);
    }
    // Converts the failing numeric id into its resource name, so the message identifies the
    // element that the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
