/*
 * Binds the fragment_guide_step_choose layout, a LinearLayout root, to nine required children:
 * containers, a top bar view and five text views. The inflate overloads produce the root and
 * delegate to bind. bind resolves each id in a fixed order, constructs the holder only when all
 * are present, and otherwise throws naming the first missing id.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvabex.tidalhealth.R;

public final class FragmentGuideStepChooseBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type is narrowed to LinearLayout for this layout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RelativeLayout rlContent;

  /**
   * Declared as a bare View, so the layout may use any view class under this id; callers get only
   * View methods.
   */
  @NonNull
  public final View topbar;

  @NonNull
  public final TextView tvAfter;

  @NonNull
  public final TextView tvBefore;

  @NonNull
  public final TextView tvCreate;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTitle;

  private FragmentGuideStepChooseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull LinearLayout llContent, @NonNull RelativeLayout rlContent, @NonNull View topbar,
      @NonNull TextView tvAfter, @NonNull TextView tvBefore, @NonNull TextView tvCreate,
      @NonNull TextView tvHint, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ll = ll;
    this.llContent = llContent;
    this.rlContent = rlContent;
    this.topbar = topbar;
    this.tvAfter = tvAfter;
    this.tvBefore = tvBefore;
    this.tvCreate = tvCreate;
    this.tvHint = tvHint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGuideStepChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the caller decides where the detached root is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideStepChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. When attachToParent is true the root is added afterwards, so a
    // null parent in that case throws at addView.
    View root = inflater.inflate(R.layout.fragment_guide_step_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideStepChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // The first of nine ordered lookups. Every later one is skipped once any lookup returns
      // null.
      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rl_content;
      RelativeLayout rlContent = rootView.findViewById(id);
      if (rlContent == null) {
        break missingId;
      }

      id = R.id.topbar;
      // A plain View lookup, so any view class under R.id.topbar passes. The text lookups that
      // follow instead require TextView or a subclass.
      View topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_after;
      TextView tvAfter = rootView.findViewById(id);
      if (tvAfter == null) {
        break missingId;
      }

      id = R.id.tv_before;
      TextView tvBefore = rootView.findViewById(id);
      if (tvBefore == null) {
        break missingId;
      }

      id = R.id.tv_create;
      TextView tvCreate = rootView.findViewById(id);
      if (tvCreate == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every required view was found, so the constructor receives nine non-null children plus the
      // root cast to LinearLayout. That cast fails if the layout root is some other class.
      return new FragmentGuideStepChooseBinding((LinearLayout) rootView, ll, llContent, rlContent,
          topbar, tvAfter, tvBefore, tvCreate, tvHint, tvTitle);
    }
    // id still holds the failed lookup because every break exits before id is reassigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
