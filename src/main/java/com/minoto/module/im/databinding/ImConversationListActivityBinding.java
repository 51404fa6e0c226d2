/*
 * Holds typed references to the im_conversation_list_activity layout, whose root is a
 * ConstraintLayout. That root holds a back image, a bar, a FrameLayout container and a text view.
 * inflate builds the view tree and passes it to bind. bind checks the four ids in order and throws
 * at the first one it cannot find.
 */
package com.minoto.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.minoto.module.im.R;

public final class ImConversationListActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ConstraintLayout llBar;

  @NonNull
  public final FrameLayout mConversionList;

  @NonNull
  public final TextView tvAllRead;

  /**
   * Only bind calls this constructor, and only after all four lookups returned non-null views.
   */
  private ImConversationListActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icBack, @NonNull ConstraintLayout llBar,
      @NonNull FrameLayout mConversionList, @NonNull TextView tvAllRead) {
    this.rootView = rootView;
    this.icBack = icBack;
    this.llBar = llBar;
    this.mConversionList = mConversionList;
    this.tvAllRead = tvAllRead;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImConversationListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImConversationListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater itself. When attachToParent is true it is done by
    // addView below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.im_conversation_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImConversationListActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the view that was not found, and that id feeds the message
    // below.
    missingId: {
      id = R.id.ic_back;
      ImageView icBack = rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.ll_bar;
      ConstraintLayout llBar = rootView.findViewById(id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.mConversionList;
      FrameLayout mConversionList = rootView.findViewById(id);
      if (mConversionList == null) {
        break missingId;
      }

      id = R.id.tv_all_read;
      TextView tvAllRead = rootView.findViewById(id);
      if (tvAllRead == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws even when all children
      // were found.
      return new ImConversationListActivityBinding((ConstraintLayout) rootView, icBack, llBar,
          mConversionList, tvAllRead);
    }
    // For example, a layout lacking tv_all_read reaches this point with id equal to
    // R.id.tv_all_read, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
