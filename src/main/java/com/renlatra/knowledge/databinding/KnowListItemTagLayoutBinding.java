/*
 * Binds a layout consisting of one TextView and no named children, so the binding holds just the
 * root. inflate builds the view from the layout resource, and bind checks it for null and casts
 * it.
 */
package com.renlatra.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlatra.knowledge.R;

public final class KnowListItemTagLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private KnowListItemTagLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowListItemTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowListItemTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.know_list_item_tag_layout, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true. The add happens before bind.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowListItemTagLayoutBinding bind(@NonNull View rootView) {
    // Without this check, the cast below would accept null and produce a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a TextView.
    return new KnowListItemTagLayoutBinding((TextView) rootView);
  }
}
