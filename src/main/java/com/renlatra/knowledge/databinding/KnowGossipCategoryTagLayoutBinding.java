/*
 * Binds a layout whose root is a single TextView, exposed both as the root and as
 * gossipCategoryTag. Since the root is the only view, bind does no child lookups. Both inflate
 * overloads end in bind.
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

public final class KnowGossipCategoryTagLayoutBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView gossipCategoryTag;

  private KnowGossipCategoryTagLayoutBinding(@NonNull TextView rootView,
      @NonNull TextView gossipCategoryTag) {
    this.rootView = rootView;
    this.gossipCategoryTag = gossipCategoryTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowGossipCategoryTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to resolve against, so they are
    // not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowGossipCategoryTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.know_gossip_category_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowGossipCategoryTagLayoutBinding bind(@NonNull View rootView) {
    // Guards the null case, which the cast below would not catch and would store as a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root. The cast fails with ClassCastException on any root that is not a
    // TextView.
    TextView gossipCategoryTag = (TextView) rootView;

    return new KnowGossipCategoryTagLayoutBinding((TextView) rootView, gossipCategoryTag);
  }
}
