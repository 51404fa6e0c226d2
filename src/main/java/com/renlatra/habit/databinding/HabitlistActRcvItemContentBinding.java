/*
 * Binds a list item layout with a ConstraintLayout root, storing its four child views, found by
 * ID, in final fields. inflate loads the layout and delegates to bind. bind either returns a fully
 * populated binding or throws, naming the first view it could not find.
 */
package com.renlatra.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.zalroren.CustomFontTextView;
import com.renlatra.habit.R;

public final class HabitlistActRcvItemContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAdd;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final QMUILinearLayout qllContent;

  @NonNull
  public final CustomFontTextView tvDesc;

  private HabitlistActRcvItemContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAdd, @NonNull ImageView ivIcon,
      @NonNull QMUILinearLayout qllContent, @NonNull CustomFontTextView tvDesc) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivIcon = ivIcon;
    this.qllContent = qllContent;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HabitlistActRcvItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HabitlistActRcvItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout parameters. Attaching is done
    // below when requested, and then parent must be non-null.
    View root = inflater.inflate(R.layout.habitlist_act_rcv_item_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout for the final cast to succeed. Children are searched for
   * in the order iv_add, iv_icon, qll_content, tv_desc, and the first missing one is reported.
   */
  @NonNull
  public static HabitlistActRcvItemContentBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a failed check reports the missing view's ID.
    int id;
    missingId: {
      id = R.id.iv_add;
      AppCompatImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.qll_content;
      QMUILinearLayout qllContent = rootView.findViewById(id);
      if (qllContent == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      CustomFontTextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      return new HabitlistActRcvItemContentBinding((ConstraintLayout) rootView, ivAdd, ivIcon,
          qllContent, tvDesc);
    }
    // Turns the ID of the failed lookup into its resource name for the message, for example the
    // tv_desc entry if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
