/*
 * Binds the rcv_item_add_health_type_choose_p layout, which exposes the same four views as
 * RcvItemAddHealthTypeChooseBinding: an icon, a View with id line, a RecyclerView and a title
 * text, under a ConstraintLayout root. Because the ids match, the two classes differ only in which
 * layout resource inflate loads. The private constructor means every instance passes through
 * bind's lookups, so none of its fields is ever null.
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

public final class RcvItemAddHealthTypeChoosePBinding implements ViewBinding {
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

  private RcvItemAddHealthTypeChoosePBinding(@NonNull ConstraintLayout rootView,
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
  public static RcvItemAddHealthTypeChoosePBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RcvItemAddHealthTypeChoosePBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attachment and then adding to parent by hand keeps the returned view as
    // the layout's own root, while parent still informs its layout params.
    View root = inflater.inflate(R.layout.rcv_item_add_health_type_choose_p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RcvItemAddHealthTypeChoosePBinding bind(@NonNull View rootView) {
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

      return new RcvItemAddHealthTypeChoosePBinding((ConstraintLayout) rootView, ivItemIcon, line,
          rcvItem, tvItemTitle);
    }
    // For a missing view the message carries the resource's full name, for example one ending in
    // id/line if the icon was found but the line was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
