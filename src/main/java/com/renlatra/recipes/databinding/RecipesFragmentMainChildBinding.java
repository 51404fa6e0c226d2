/*
 * Binds recipes_fragment_main_child, whose root is a ConstraintLayout, to fields for a
 * CoordinatorLayout, a QMUI linear layout, two RecyclerViews and a background view. inflate
 * delegates to bind, which resolves the five children by ID. bind then either builds the instance
 * or throws, naming the first child that is missing.
 */
package com.renlatra.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.renlatra.recipes.R;

public final class RecipesFragmentMainChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CoordinatorLayout clContent;

  @NonNull
  public final QMUILinearLayout qmuiList;

  @NonNull
  public final RecyclerView rcvClassify;

  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final View viewBg;

  private RecipesFragmentMainChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull CoordinatorLayout clContent, @NonNull QMUILinearLayout qmuiList,
      @NonNull RecyclerView rcvClassify, @NonNull RecyclerView rcvContent, @NonNull View viewBg) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.qmuiList = qmuiList;
    this.rcvClassify = rcvClassify;
    this.rcvContent = rcvContent;
    this.viewBg = viewBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipesFragmentMainChildBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipesFragmentMainChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached afterwards only when requested. attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.recipes_fragment_main_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipesFragmentMainChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it naming the view that was not found.
      id = R.id.cl_content;
      CoordinatorLayout clContent = rootView.findViewById(id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.qmui_list;
      QMUILinearLayout qmuiList = rootView.findViewById(id);
      if (qmuiList == null) {
        break missingId;
      }

      id = R.id.rcv_classify;
      // rcv_classify and rcv_content are distinct IDs, so the two RecyclerView fields hold
      // different views. Each one is checked on its own.
      RecyclerView rcvClassify = rootView.findViewById(id);
      if (rcvClassify == null) {
        break missingId;
      }

      id = R.id.rcv_content;
      RecyclerView rcvContent = rootView.findViewById(id);
      if (rcvContent == null) {
        break missingId;
      }

      id = R.id.view_bg;
      // viewBg is kept as a plain View, so any view class under view_bg passes the implicit cast.
      View viewBg = rootView.findViewById(id);
      if (viewBg == null) {
        break missingId;
      }

      // The cast runs only after all five lookups succeed, and throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new RecipesFragmentMainChildBinding((ConstraintLayout) rootView, clContent, qmuiList,
          rcvClassify, rcvContent, viewBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child raises this NullPointerException, naming its resource, instead of leaving a
    // field null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
