/*
 * Holds typed references to the nine required views of the dialog_record_add_habit layout under a
 * ConstraintLayout root. Callers obtain an instance either by inflating through the two inflate
 * overloads, which funnel into bind, or by calling bind on an existing tree. bind checks the views
 * one at a time in declaration order and stops at the first absent id. A binding therefore exists
 * only when all nine views were found with the expected types.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvabex.tidalhealth.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalroren.CustomFontTextView;

public final class DialogRecordAddHabitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivLine;

  /**
   * The left action is a QMUIRoundButton while the right action below is a plain TextView, so the
   * two sides must be styled through different APIs.
   */
  @NonNull
  public final QMUIRoundButton leftButton;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RecyclerView rcvList;

  @NonNull
  public final TextView rightButton;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final CustomFontTextView tvTitle;

  private DialogRecordAddHabitBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg,
      @NonNull ImageView ivClose, @NonNull ImageView ivLine,
      @NonNull QMUIRoundButton leftButton, @NonNull LinearLayout llContent,
      @NonNull RecyclerView rcvList, @NonNull TextView rightButton, @NonNull TextView tvDesc,
      @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.ivLine = ivLine;
    this.leftButton = leftButton;
    this.llContent = llContent;
    this.rcvList = rcvList;
    this.rightButton = rightButton;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRecordAddHabitBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload for a standalone dialog: no parent, so the root carries no
    // parent-generated layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRecordAddHabitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view manually keeps one code path into bind whether or not
    // the caller wants attachment. Calling with attachToParent true and a null parent throws on
    // addView.
    View root = inflater.inflate(R.layout.dialog_record_add_habit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRecordAddHabitBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in the same order as the fields. When several ids are missing, only the first
      // one in this order is reported.
      id = R.id.iv_bg;
      ImageView ivBg = rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_line;
      ImageView ivLine = rootView.findViewById(id);
      if (ivLine == null) {
        break missingId;
      }

      id = R.id.leftButton;
      // findViewById is generic, so if the view under this id has another class, the implicit cast
      // throws ClassCastException rather than taking the null branch.
      QMUIRoundButton leftButton = rootView.findViewById(id);
      if (leftButton == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rcv_list;
      // bind only locates the list. It sets no adapter or layout manager, so the caller must
      // supply them before items appear.
      RecyclerView rcvList = rootView.findViewById(id);
      if (rcvList == null) {
        break missingId;
      }

      id = R.id.rightButton;
      TextView rightButton = rootView.findViewById(id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomFontTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All nine views are non-null at this point, which is what the @NonNull field annotations
      // rely on.
      return new DialogRecordAddHabitBinding((ConstraintLayout) rootView, ivBg, ivClose, ivLine,
          leftButton, llContent, rcvList, rightButton, tvDesc, tvTitle);
    }
    // The message uses the full resource name of the first failed id, so the missing element can
    // be found in the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
