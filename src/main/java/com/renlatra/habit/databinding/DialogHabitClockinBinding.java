/*
 * Binds the dialog_habit_clockin layout to final fields: a ConstraintLayout root holding an icon,
 * a round positive button, a content text and a custom-font title. inflate creates the view tree
 * and optionally adds it to a parent. bind checks the four ids in a fixed order and throws a
 * NullPointerException naming the first missing one, so the object is built only when every field
 * can be non-null.
 */
package com.renlatra.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.zalroren.CustomFontTextView;
import com.renlatra.habit.R;

public final class DialogHabitClockinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final QMUIRoundButton positiveButton;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final CustomFontTextView tvTitle;

  private DialogHabitClockinBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull QMUIRoundButton positiveButton,
      @NonNull TextView tvContent, @NonNull CustomFontTextView tvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.positiveButton = positiveButton;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogHabitClockinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogHabitClockinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_habit_clockin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogHabitClockinBinding bind(@NonNull View rootView) {
    int id;
    // Checks run icon, then button, then content, then title. If both tv_content and tv_title were
    // absent, only tv_content would be reported, because the first break ends the search.
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      QMUIRoundButton positiveButton = (QMUIRoundButton) rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      CustomFontTextView tvTitle = (CustomFontTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a ConstraintLayout.
      return new DialogHabitClockinBinding((ConstraintLayout) rootView, ivIcon, positiveButton,
          tvContent, tvTitle);
    }
    // getResourceName gives the id's full package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
