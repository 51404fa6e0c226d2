/*
 * Binds a ConstraintLayout-rooted layout to eight typed references: three ImageViews, two
 * TextViews, a QMUIConstraintLayout, a QMUILinearLayout and a plain View. inflate builds the tree
 * and calls bind, which checks the eight ids in order and throws a NullPointerException naming the
 * first one absent. Only a full match reaches the private constructor.
 */
package com.renlatra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.renlatra.mine.R;

public final class MineLayoutMineMenuItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final QMUIConstraintLayout qmuiClText;

  @NonNull
  public final QMUILinearLayout qmuiLlDesc;

  @NonNull
  public final TextView tvDesc;

  /**
   * Declared as an ImageView, so the view under tv_desc_change must be an ImageView or bind's
   * assignment throws ClassCastException.
   */
  @NonNull
  public final ImageView tvDescChange;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewLine;

  private MineLayoutMineMenuItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull ImageView ivSelected,
      @NonNull QMUIConstraintLayout qmuiClText, @NonNull QMUILinearLayout qmuiLlDesc,
      @NonNull TextView tvDesc, @NonNull ImageView tvDescChange, @NonNull TextView tvTitle,
      @NonNull View viewLine) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.ivSelected = ivSelected;
    this.qmuiClText = qmuiClText;
    this.qmuiLlDesc = qmuiLlDesc;
    this.tvDesc = tvDesc;
    this.tvDescChange = tvDescChange;
    this.tvTitle = tvTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutMineMenuItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutMineMenuItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach forced false so the layout's own root is returned; addView then needs a non-null
    // parent when asked to attach.
    View root = inflater.inflate(R.layout.mine_layout_mine_menu_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutMineMenuItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search and left unchanged by a break, so the message names the first
    // missing view. With qmui_cl_text absent, the two image lookups succeed and the five later ids
    // are not searched.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_selected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.qmui_cl_text;
      // MineLayoutMineMenuItemNoneBinding binds this same id as a QMUILinearLayout, so the field
      // type follows each layout. A mismatched type throws ClassCastException here rather than
      // taking the missing-id path.
      QMUIConstraintLayout qmuiClText = rootView.findViewById(id);
      if (qmuiClText == null) {
        break missingId;
      }

      id = R.id.qmui_ll_desc;
      QMUILinearLayout qmuiLlDesc = rootView.findViewById(id);
      if (qmuiLlDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_desc_change;
      ImageView tvDescChange = rootView.findViewById(id);
      if (tvDescChange == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_line;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast.
      return new MineLayoutMineMenuItemBinding((ConstraintLayout) rootView, ivIcon, ivSelected,
          qmuiClText, qmuiLlDesc, tvDesc, tvDescChange, tvTitle, viewLine);
    }
    // Only a break reaches here; the message carries the missing id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
