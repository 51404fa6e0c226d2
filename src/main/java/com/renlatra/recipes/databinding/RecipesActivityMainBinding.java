/*
 * Binds the recipes_activity_main layout, a ConstraintLayout root, to public final fields for a
 * back icon, a search text, a tabs row, two TabLayouts, a topbar container and a ViewPager. Both
 * inflate overloads end in bind. bind resolves the seven children by ID in a fixed order and
 * throws for the first one absent, so a constructed instance has every field set.
 */
package com.renlatra.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.renlatra.recipes.R;

public final class RecipesActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTopbarBack;

  @NonNull
  public final LinearLayout llTabs;

  @NonNull
  public final TabLayout tbClassfiy;

  @NonNull
  public final TabLayout tbClassfiyChild;

  @NonNull
  public final LinearLayout topbar;

  @NonNull
  public final TextView tvTopbarSearch;

  @NonNull
  public final ViewPager vpContent;

  private RecipesActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTopbarBack, @NonNull LinearLayout llTabs,
      @NonNull TabLayout tbClassfiy, @NonNull TabLayout tbClassfiyChild,
      @NonNull LinearLayout topbar, @NonNull TextView tvTopbarSearch, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.ivTopbarBack = ivTopbarBack;
    this.llTabs = llTabs;
    this.tbClassfiy = tbClassfiy;
    this.tbClassfiyChild = tbClassfiyChild;
    this.topbar = topbar;
    this.tvTopbarSearch = tvTopbarSearch;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipesActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipesActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then attached by hand only when asked. A null parent cannot be combined
    // with attachToParent true.
    View root = inflater.inflate(R.layout.recipes_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipesActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is reassigned before each lookup so that the exception below reports whichever ID broke
      // out of the block.
      id = R.id.iv_topbar_back;
      AppCompatImageView ivTopbarBack = rootView.findViewById(id);
      if (ivTopbarBack == null) {
        break missingId;
      }

      id = R.id.ll_tabs;
      LinearLayout llTabs = rootView.findViewById(id);
      if (llTabs == null) {
        break missingId;
      }

      id = R.id.tb_classfiy;
      // tb_classfiy and tb_classfiy_child are checked separately. A layout holding only one of
      // them still fails, naming the other.
      TabLayout tbClassfiy = rootView.findViewById(id);
      if (tbClassfiy == null) {
        break missingId;
      }

      id = R.id.tb_classfiy_child;
      TabLayout tbClassfiyChild = rootView.findViewById(id);
      if (tbClassfiyChild == null) {
        break missingId;
      }

      id = R.id.topbar;
      // The same R.id.topbar constant names an included layout in recipes_activity, but here it
      // must be a LinearLayout. findViewById's generic result is cast on assignment, so a view of
      // another class fails with ClassCastException, not the missing-ID error.
      LinearLayout topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_topbar_search;
      TextView tvTopbarSearch = rootView.findViewById(id);
      if (tvTopbarSearch == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The root cast runs last and throws ClassCastException if the root is not a
      // ConstraintLayout.
      return new RecipesActivityMainBinding((ConstraintLayout) rootView, ivTopbarBack, llTabs,
          tbClassfiy, tbClassfiyChild, topbar, tvTopbarSearch, vpContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names only the first ID that failed, in the order of the checks above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
