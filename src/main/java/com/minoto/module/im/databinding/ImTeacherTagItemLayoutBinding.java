/*
 * Binds the im_teacher_tag_item_layout layout, whose ConstraintLayout root must contain a
 * QMUIRoundButton with id rb_tag. Either inflate overload builds the tree and passes it to bind,
 * which looks the button up and either stores root and button in a new binding or throws a
 * NullPointerException naming rb_tag.
 */
package com.minoto.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.minoto.module.im.R;

public final class ImTeacherTagItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton rbTag;

  private ImTeacherTagItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton rbTag) {
    this.rootView = rootView;
    this.rbTag = rbTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImTeacherTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImTeacherTagItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so a given parent only supplies layout params; attachToParent true needs
    // a non-null parent for addView.
    View root = inflater.inflate(R.layout.im_teacher_tag_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImTeacherTagItemLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.rb_tag;
      QMUIRoundButton rbTag = rootView.findViewById(id);
      if (rbTag == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException on this
      // cast.
      return new ImTeacherTagItemLayoutBinding((ConstraintLayout) rootView, rbTag);
    }
    // Only reached through the break, so id is rb_tag and the message names it in full
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
