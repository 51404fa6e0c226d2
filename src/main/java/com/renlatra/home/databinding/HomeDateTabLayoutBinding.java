/*
 * Gives typed access to the home_date_tab_layout views: a plain background View, a
 * CustomFontTextView and a TextView, under a ConstraintLayout root. Both inflate routes hand the
 * new root to bind, which returns a binding only after every child lookup has succeeded.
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

import com.zalroren.CustomFontTextView;
import com.renlatra.home.R;

public final class HomeDateTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View mBgView;

  @NonNull
  public final CustomFontTextView mDayLabel;

  @NonNull
  public final TextView mWeekLabel;

  private HomeDateTabLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View mBgView,
      @NonNull CustomFontTextView mDayLabel, @NonNull TextView mWeekLabel) {
    this.rootView = rootView;
    this.mBgView = mBgView;
    this.mDayLabel = mDayLabel;
    this.mWeekLabel = mWeekLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeDateTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeDateTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the layout itself. When attachToParent is true the root is
    // appended with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.home_date_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeDateTabLayoutBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view ID so a missing view can be reported by name.
    int id;
    // findViewById searches the root and its descendants, so an ID found anywhere below the root
    // passes, and a miss jumps to the error below.
    missingId: {
      id = R.id.mBgView;
      View mBgView = rootView.findViewById(id);
      if (mBgView == null) {
        break missingId;
      }

      id = R.id.mDayLabel;
      CustomFontTextView mDayLabel = rootView.findViewById(id);
      if (mDayLabel == null) {
        break missingId;
      }

      id = R.id.mWeekLabel;
      TextView mWeekLabel = rootView.findViewById(id);
      if (mWeekLabel == null) {
        break missingId;
      }

      return new HomeDateTabLayoutBinding((ConstraintLayout) rootView, mBgView, mDayLabel,
          mWeekLabel);
    }
    // getResourceName turns the int ID into a package:type/entry string for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
