/*
 * Binds the habit_list_activity layout: a LinearLayout root holding a TabLayout, a plain View with
 * id topbar, a QMUIEmptyViewCustom and a ViewPager2. inflate creates the tree and calls bind. bind
 * resolves the four ids in field order and either returns a binding with all four set or throws a
 * NullPointerException naming the first id it could not find.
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

public final class HabitListActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout tbClassfiy;

  /**
   * Typed as a plain View, so bind accepts any widget under R.id.topbar, and callers must cast it
   * to use anything beyond View methods.
   */
  @NonNull
  public final View topbar;

  @NonNull
  public final QMUIEmptyViewCustom viewEmpty;

  @NonNull
  public final ViewPager2 vpContent;

  private HabitListActivityBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tbClassfiy,
      @NonNull View topbar, @NonNull QMUIEmptyViewCustom viewEmpty,
      @NonNull ViewPager2 vpContent) {
    this.rootView = rootView;
    this.tbClassfiy = tbClassfiy;
    this.topbar = topbar;
    this.viewEmpty = viewEmpty;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HabitListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HabitListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, with the parent used only for layout params; attaching happens next and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.habit_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HabitListActivityBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.tb_classfiy;
      TabLayout tbClassfiy = rootView.findViewById(id);
      if (tbClassfiy == null) {
        break missingId;
      }

      id = R.id.topbar;
      View topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.view_empty;
      QMUIEmptyViewCustom viewEmpty = rootView.findViewById(id);
      if (viewEmpty == null) {
        break missingId;
      }

      // This is the same R.id.vp_content constant the main fragment binding uses, but here it
      // resolves as a ViewPager2, so each layout decides which pager class sits under that id.
      id = R.id.vp_content;
      ViewPager2 vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The root cast is unchecked and runs only after all four lookups pass.
      return new HabitListActivityBinding((LinearLayout) rootView, tbClassfiy, topbar, viewEmpty,
          vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
