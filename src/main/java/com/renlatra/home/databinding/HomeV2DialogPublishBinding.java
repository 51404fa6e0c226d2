/*
 * Provides typed fields for the home_v2_dialog_publish layout, three TextViews under a
 * ConstraintLayout root. inflate builds the tree and delegates to bind, which checks
 * publish_dialog_cancel, publish_dynamic and publish_tree_hole in that order and builds the
 * binding only when all three exist.
 */
package com.renlatra.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlatra.home.R;

public final class HomeV2DialogPublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView publishDialogCancel;

  @NonNull
  public final TextView publishDynamic;

  @NonNull
  public final TextView publishTreeHole;

  private HomeV2DialogPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView publishDialogCancel, @NonNull TextView publishDynamic,
      @NonNull TextView publishTreeHole) {
    this.rootView = rootView;
    this.publishDialogCancel = publishDialogCancel;
    this.publishDynamic = publishDynamic;
    this.publishTreeHole = publishTreeHole;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeV2DialogPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params, so whoever shows it must add
    // getRoot() to a window or view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeV2DialogPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it build layout params from the root's attributes even though the
    // inflater never attaches. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.home_v2_dialog_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeV2DialogPublishBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // Each failed lookup jumps past the return, so reaching the throw always means id holds a
    // missing view's ID.
    missingId: {
      id = R.id.publish_dialog_cancel;
      TextView publishDialogCancel = rootView.findViewById(id);
      if (publishDialogCancel == null) {
        break missingId;
      }

      id = R.id.publish_dynamic;
      TextView publishDynamic = rootView.findViewById(id);
      if (publishDynamic == null) {
        break missingId;
      }

      id = R.id.publish_tree_hole;
      TextView publishTreeHole = rootView.findViewById(id);
      if (publishTreeHole == null) {
        break missingId;
      }

      return new HomeV2DialogPublishBinding((ConstraintLayout) rootView, publishDialogCancel,
          publishDynamic, publishTreeHole);
    }
    // For example, a missing publish_dynamic produces a message ending in that ID's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
