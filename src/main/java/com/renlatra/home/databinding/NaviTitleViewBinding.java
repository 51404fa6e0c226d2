/*
 * Gives typed access to the navi_title_view layout: an indicator image, a red dot view and the
 * title text. inflate builds the view tree and passes its root to bind. bind resolves each child
 * ID and throws a NullPointerException naming the first one it cannot find. The root must be a
 * ConstraintLayout, as bind casts it.
 */
package com.renlatra.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlatra.home.R;

public final class NaviTitleViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIndicator;

  @NonNull
  public final View redCircle;

  @NonNull
  public final AppCompatTextView tvNaviTitle;

  private NaviTitleViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIndicator,
      @NonNull View redCircle, @NonNull AppCompatTextView tvNaviTitle) {
    this.rootView = rootView;
    this.ivIndicator = ivIndicator;
    this.redCircle = redCircle;
    this.tvNaviTitle = tvNaviTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NaviTitleViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and has no parent-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NaviTitleViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false so the returned view is the layout root and not the parent; the
    // optional attach happens separately below.
    View root = inflater.inflate(R.layout.navi_title_view, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NaviTitleViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before every lookup, so the code after the block reports whichever lookup
    // failed first: iv_indicator, then red_circle, then tv_navi_title.
    missingId: {
      id = R.id.iv_indicator;
      ImageView ivIndicator = rootView.findViewById(id);
      if (ivIndicator == null) {
        break missingId;
      }

      id = R.id.red_circle;
      // red_circle is looked up as a plain View, so any view type in the layout satisfies it.
      View redCircle = rootView.findViewById(id);
      if (redCircle == null) {
        break missingId;
      }

      id = R.id.tv_navi_title;
      AppCompatTextView tvNaviTitle = rootView.findViewById(id);
      if (tvNaviTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new NaviTitleViewBinding((ConstraintLayout) rootView, ivIndicator, redCircle,
          tvNaviTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
