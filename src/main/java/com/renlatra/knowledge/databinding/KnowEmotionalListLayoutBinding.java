/*
 * Binds a layout whose root view is itself a RecyclerView, so there are no child lookups. bind
 * only casts the root and stores it twice, as rootView and as expertRecyclerView. The inflate
 * overloads build the view from the layout resource and pass it to bind.
 */
package com.renlatra.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlatra.knowledge.R;

public final class KnowEmotionalListLayoutBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView expertRecyclerView;

  private KnowEmotionalListLayoutBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView expertRecyclerView) {
    this.rootView = rootView;
    this.expertRecyclerView = expertRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowEmotionalListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowEmotionalListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; attaching is left to the check below.
    View root = inflater.inflate(R.layout.know_emotional_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowEmotionalListLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds in Java, so without this check a null root would yield a binding with
    // null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is another view type. expertRecyclerView and
    // rootView end up as the same object.
    RecyclerView expertRecyclerView = (RecyclerView) rootView;

    return new KnowEmotionalListLayoutBinding((RecyclerView) rootView, expertRecyclerView);
  }
}
