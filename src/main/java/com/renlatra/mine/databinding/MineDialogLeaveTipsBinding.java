/*
 * Gives typed access to the views of the mine_dialog_leave_tips layout: a LinearLayout root with a
 * QMUIRoundButton, a content text view and a CustomFontTextView title. inflate reads the layout
 * and passes its root to bind. bind resolves the three ids in order and builds the binding only
 * when all of them are present.
 */
package com.renlatra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalroren.CustomFontTextView;
import com.renlatra.mine.R;

public final class MineDialogLeaveTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUIRoundButton rightButton;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final CustomFontTextView tvTitle;

  private MineDialogLeaveTipsBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIRoundButton rightButton, @NonNull TextView tvContent,
      @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.rightButton = rightButton;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineDialogLeaveTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the returned root is not added to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineDialogLeaveTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root; when attachToParent is true,
    // the root is then added to parent explicitly.
    View root = inflater.inflate(R.layout.mine_dialog_leave_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineDialogLeaveTipsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.rightButton;
      QMUIRoundButton rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      // tv_title is read as a CustomFontTextView, so the layout must declare that type for this
      // id, or the assignment throws ClassCastException.
      CustomFontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new MineDialogLeaveTipsBinding((LinearLayout) rootView, rightButton, tvContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
