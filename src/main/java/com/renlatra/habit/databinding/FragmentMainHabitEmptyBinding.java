/*
 * Binds the fragment_main_habit_empty layout to non-null fields: a LinearLayout root containing a
 * ViewPager2, a TabLayout, a top bar and a custom QMUI empty view. inflate produces the tree and
 * optionally attaches it. bind resolves the four ids in order and throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.renlatra.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melvabex.common.sdk_expande.qmui.QMUIEmptyViewCustom;
import com.renlatra.habit.R;

public final class FragmentMainHabitEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ViewPager2 rcvContent;

  @NonNull
  public final TabLayout tbClassfiy;

  /**
   * Typed as a plain View, so the layout may use any view class for the topbar id without breaking
   * this binding.
   */
  @NonNull
  public final View topbar;

  @NonNull
  public final QMUIEmptyViewCustom viewEmpty;

  private FragmentMainHabitEmptyBinding(@NonNull LinearLayout rootView,
      @NonNull ViewPager2 rcvContent, @NonNull TabLayout tbClassfiy, @NonNull View topbar,
      @NonNull QMUIEmptyViewCustom viewEmpty) {
    this.rootView = rootView;
    this.rcvContent = rcvContent;
    this.tbClassfiy = tbClassfiy;
    this.topbar = topbar;
    this.viewEmpty = viewEmpty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainHabitEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainHabitEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added with addView after inflation, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.fragment_main_habit_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainHabitEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rcv_content;
      ViewPager2 rcvContent = (ViewPager2) rootView.findViewById(id);
      if (rcvContent == null) {
        break missingId;
      }

      id = R.id.tb_classfiy;
      TabLayout tbClassfiy = (TabLayout) rootView.findViewById(id);
      if (tbClassfiy == null) {
        break missingId;
      }

      id = R.id.topbar;
      // Unlike the other lookups there is no cast here, so this step fails only if the id is
      // absent.
      View topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.view_empty;
      QMUIEmptyViewCustom viewEmpty = (QMUIEmptyViewCustom) rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a LinearLayout.
      return new FragmentMainHabitEmptyBinding((LinearLayout) rootView, rcvContent, tbClassfiy,
          topbar, viewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
