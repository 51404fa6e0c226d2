/*
 * Holds the views of the know_question_image_fragment layout, a FrameLayout root around one
 * ImageView. inflate builds the tree and hands the root to bind. bind finds the ImageView by id
 * and stores the root both privately for getRoot and in the public rootView field.
 */
package com.renlatra.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlatra.knowledge.R;

public final class KnowQuestionImageFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final ImageView imageView;

  /**
   * The same object as root, set from the one view passed to bind.
   */
  @NonNull
  public final FrameLayout rootView;

  private KnowQuestionImageFragmentBinding(@NonNull FrameLayout root, @NonNull ImageView imageView,
      @NonNull FrameLayout rootView) {
    this.root = root;
    this.imageView = imageView;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static KnowQuestionImageFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowQuestionImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.know_question_image_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowQuestionImageFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block to the error below with its id.
    int id;
    missingId: {
      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step cannot break out of the block. A root
      // of another type throws ClassCastException instead.
      FrameLayout rootView_ = (FrameLayout) rootView;

      return new KnowQuestionImageFragmentBinding((FrameLayout) rootView, imageView, rootView_);
    }
    // Only R.id.imageView can reach this line, since it is the single lookup in the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
