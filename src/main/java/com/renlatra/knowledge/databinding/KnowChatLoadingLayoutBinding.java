/*
 * Wraps know_chat_loading_layout, whose single top element must be a LinearLayoutCompat. bind
 * stores that root as both rootView and loadingView. KnowChatFragmentBinding calls this bind on
 * its included loading_layout view.
 */
package com.renlatra.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.renlatra.knowledge.R;

public final class KnowChatLoadingLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The same object as rootView, under a public field name.
   */
  @NonNull
  public final LinearLayoutCompat loadingView;

  private KnowChatLoadingLayoutBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull LinearLayoutCompat loadingView) {
    this.rootView = rootView;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowChatLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowChatLoadingLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so a given parent only supplies layout parameters; attachment
    // happens below on request.
    View root = inflater.inflate(R.layout.know_chat_loading_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowChatLoadingLayoutBinding bind(@NonNull View rootView) {
    // Guards at runtime against a null root, since the annotation alone does not.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A view of any other type fails this cast, including the included loading_layout view when
    // the fragment binding binds it.
    LinearLayoutCompat loadingView = (LinearLayoutCompat) rootView;

    return new KnowChatLoadingLayoutBinding((LinearLayoutCompat) rootView, loadingView);
  }
}
