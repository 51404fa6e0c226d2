/*
 * Wraps the rcv_item_add_health_type_choose layout, giving typed access to an icon, a plain View
 * with id line, a RecyclerView and a title text under a ConstraintLayout root. Instances come only
 * from bind, since the constructor is private; bind is reached directly or through the two inflate
 * overloads. It checks the four ids in field order and stops at the first absent one. The line
 * field is typed as View, so any widget with that id satisfies the lookup.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalroren.CustomFontTextView;
import com.renlatra.record.R;

public final class RcvItemAddHealthTypeChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivItemIcon;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rcvItem;

  @NonNull
  public final CustomFontTextView tvItemTitle;

  private RcvItemAddHealthTypeChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivItemIcon, @NonNull View line, @NonNull RecyclerView rcvItem,
      @NonNull CustomFontTextView tvItemTitle) {
    this.rootView = rootView;
    this.ivItemIcon = ivItemIcon;
    this.line = line;
    this.rcvItem = rcvItem;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RcvItemAddHealthTypeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemAddHealthTypeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and calling addView afterwards means bind always receives
    // the layout's root, not the parent. With attachToParent true the parent must be non-null, or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.rcv_item_add_health_type_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemAddHealthTypeChooseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.iv_item_icon;
      AppCompatImageView ivItemIcon = rootView.findViewById(id);
      if (ivItemIcon == null) {
        break missingId;
      }

      id = R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.rcv_item;
      RecyclerView rcvItem = rootView.findViewById(id);
      if (rcvItem == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      CustomFontTextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // Casting the root ties this class to a layout whose top element is a ConstraintLayout; any
      // other root type throws ClassCastException instead of the missing-view error.
      return new RcvItemAddHealthTypeChooseBinding((ConstraintLayout) rootView, ivItemIcon, line,
          rcvItem, tvItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
