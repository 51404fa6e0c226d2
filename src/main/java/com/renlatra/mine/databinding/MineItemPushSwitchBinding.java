/*
 * Binds a LinearLayout-rooted layout to its SwitchCompat and a plain View: inflate builds the
 * tree, bind finds both by id, and bind throws a NullPointerException naming the first id not
 * found.
 */
package com.renlatra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.renlatra.mine.R;

public final class MineItemPushSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat scItem;

  @NonNull
  public final View vLine;

  private MineItemPushSwitchBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat scItem, @NonNull View vLine) {
    this.rootView = rootView;
    this.scItem = scItem;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemPushSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemPushSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so the layout's own root is returned; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.mine_item_push_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemPushSwitchBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id being searched, so if sc_item is missing the message names it and v_line is
    // never searched.
    missingId: {
      id = R.id.sc_item;
      SwitchCompat scItem = rootView.findViewById(id);
      if (scItem == null) {
        break missingId;
      }

      id = R.id.v_line;
      // Any view type under this id satisfies the lookup, since the field is a plain View.
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new MineItemPushSwitchBinding((LinearLayout) rootView, scItem, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
