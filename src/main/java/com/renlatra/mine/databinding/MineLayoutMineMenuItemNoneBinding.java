/*
 * Binds a ConstraintLayout-rooted layout with one ImageView, one QMUILinearLayout and two
 * TextViews into final typed references. bind finds the four ids in order and throws a
 * NullPointerException naming the first one missing. Otherwise the private constructor stores
 * them.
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

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.renlatra.mine.R;

public final class MineLayoutMineMenuItemNoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Although MineLayoutMineMenuItemBinding uses the same qmui_cl_text id for a
   * QMUIConstraintLayout, this layout holds a QMUILinearLayout there, so the type follows this
   * layout alone.
   */
  @NonNull
  public final QMUILinearLayout qmuiClText;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTitle;

  private MineLayoutMineMenuItemNoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivIcon, @NonNull QMUILinearLayout qmuiClText, @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.qmuiClText = qmuiClText;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutMineMenuItemNoneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutMineMenuItemNoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach forced false keeps the layout root as the result; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.mine_layout_mine_menu_item_none, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutMineMenuItemNoneBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a break reports the failing view. If tv_desc is
    // missing, iv_icon and qmui_cl_text were found and tv_title is never searched.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.qmui_cl_text;
      QMUILinearLayout qmuiClText = rootView.findViewById(id);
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

      // The root must be a ConstraintLayout for this cast.
      return new MineLayoutMineMenuItemNoneBinding((ConstraintLayout) rootView, ivIcon, qmuiClText,
          tvDesc, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
