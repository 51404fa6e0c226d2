/*
 * Binds the home_v2_remind_item_layout layout, a CardView root holding one RecyclerView, and
 * returns the two as a typed pair. inflate and bind share one exit: bind either finds the list by
 * id and constructs the binding, or throws a NullPointerException naming the missing id.
 */
package com.renlatra.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.renlatra.home.R;

public final class HomeV2RemindItemLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView mRemindRV;

  private HomeV2RemindItemLayoutBinding(@NonNull CardView rootView,
      @NonNull RecyclerView mRemindRV) {
    this.rootView = rootView;
    this.mRemindRV = mRemindRV;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the root typed as a CardView; this is the same object bind received.
    return rootView;
  }

  @NonNull
  public static HomeV2RemindItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeV2RemindItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View as the CardView root.
    View root = inflater.inflate(R.layout.home_v2_remind_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeV2RemindItemLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.mRemindRV;
      RecyclerView mRemindRV = rootView.findViewById(id);
      if (mRemindRV == null) {
        break missingId;
      }

      // Requires the layout root itself to be a CardView; another root type throws
      // ClassCastException.
      return new HomeV2RemindItemLayoutBinding((CardView) rootView, mRemindRV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
