/*
 * Binds an item_dialog_record_update_period tree whose root is a QMUIConstraintLayout, exposing an
 * image, a switch, three text views and the root itself. bind looks up five children by id and
 * takes the sixth view, qclRoot, straight from the root. Because of that, only the five looked-up
 * ids can ever be reported missing. inflate builds the tree and always ends in bind.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.melvabex.tidalhealth.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.zalroren.CustomFontTextView;

public final class ItemDialogRecordUpdatePeriodBinding implements ViewBinding {
  @NonNull
  private final QMUIConstraintLayout rootView;

  @NonNull
  public final ImageView ivLengend;

  /**
   * Always the same instance as rootView, since bind fills it by casting the root rather than by
   * searching for an id.
   */
  @NonNull
  public final QMUIConstraintLayout qclRoot;

  @NonNull
  public final SwitchCompat switchHead;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEnable;

  @NonNull
  public final CustomFontTextView tvTitle;

  private ItemDialogRecordUpdatePeriodBinding(@NonNull QMUIConstraintLayout rootView,
      @NonNull ImageView ivLengend, @NonNull QMUIConstraintLayout qclRoot,
      @NonNull SwitchCompat switchHead, @NonNull TextView tvDesc, @NonNull TextView tvEnable,
      @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.ivLengend = ivLengend;
    this.qclRoot = qclRoot;
    this.switchHead = switchHead;
    this.tvDesc = tvDesc;
    this.tvEnable = tvEnable;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public QMUIConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogRecordUpdatePeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogRecordUpdatePeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the item root, and parent only contributes
    // LayoutParams. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_dialog_record_update_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogRecordUpdatePeriodBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Ids are checked in the order iv_lengend, switch_head, tv_desc, tv_enable, tv_title. The
      // first null stops the search, and that id is the one reported.
      id = R.id.iv_lengend;
      ImageView ivLengend = rootView.findViewById(id);
      if (ivLengend == null) {
        break missingId;
      }

      // There is no lookup here, so id still holds iv_lengend. If the root is not a
      // QMUIConstraintLayout, this cast throws ClassCastException before switch_head is searched.
      QMUIConstraintLayout qclRoot = (QMUIConstraintLayout) rootView;

      id = R.id.switch_head;
      SwitchCompat switchHead = rootView.findViewById(id);
      if (switchHead == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_enable;
      TextView tvEnable = rootView.findViewById(id);
      if (tvEnable == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomFontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as qclRoot, so both fields refer to
      // one object.
      return new ItemDialogRecordUpdatePeriodBinding((QMUIConstraintLayout) rootView, ivLengend,
          qclRoot, switchHead, tvDesc, tvEnable, tvTitle);
    }
    // Builds the message from the full resource name of whichever id caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
