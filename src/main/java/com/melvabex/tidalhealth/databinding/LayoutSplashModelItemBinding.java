/*
 * Connects the layout_splash_model_item layout to typed view references. Both inflate overloads
 * build the view tree and pass it to bind. bind finds the icon, the inner QMUIConstraintLayout and
 * the two text views by id, then passes them with the root to the private constructor. bind either
 * returns a binding with every reference set or throws, so callers never get a partly filled one.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melvabex.tidalhealth.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;

public final class LayoutSplashModelItemBinding implements ViewBinding {
  /**
   * Root of the inflated tree, which getRoot returns. bind casts it to QMUIConstraintLayout, so
   * the layout's top element must be of that type.
   */
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final QMUIConstraintLayout qmuiClText;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private LayoutSplashModelItemBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull QMUIConstraintLayout qmuiClText,
      @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.qmuiClText = qmuiClText;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashModelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplashModelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets the parent supply layout params without adding the
    // view. The view is added only on request below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_splash_model_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplashModelItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // A null lookup breaks past the block with id still holding the id that failed. For example,
    // if tv_desc is absent, the two earlier lookups succeed, id ends as R.id.tv_desc, and tv_title
    // is never searched.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.qmui_cl_text;
      QMUIConstraintLayout qmuiClText = rootView.findViewById(id);
      if (qmuiClText == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutSplashModelItemBinding((QMUIConstraintLayout) rootView, ivIcon,
          qmuiClText, tvDesc, tvTitle);
    }
    // getResourceName turns the int id into its full package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
