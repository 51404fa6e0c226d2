/*
 * Binds the recipes_activity layout, whose root is a ConstraintLayout, to typed fields for a
 * period scroll view and row, an empty-state view, an alpha view, a ViewPager and a nested topbar
 * binding. inflate builds the view tree and hands it to bind. bind looks up each required child in
 * a fixed order and throws on the first one it cannot find. The private constructor only stores
 * the results.
 */
package com.renlatra.recipes.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.melvabex.common.sdk_expande.qmui.QMUIEmptyViewCustom;
import com.melvabex.common.widget.CustomHorizontalScrollView;
import com.renlatra.recipes.R;

public final class RecipesActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomHorizontalScrollView csvPeriod;

  @NonNull
  public final LinearLayout llPeriod;

  @NonNull
  public final QMUIEmptyViewCustom qmEmpty;

  @NonNull
  public final RecipesTopbarBlackTitleBinding topbar;

  @NonNull
  public final View vAlpha;

  @NonNull
  public final ViewPager vpContent;

  private RecipesActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomHorizontalScrollView csvPeriod, @NonNull LinearLayout llPeriod,
      @NonNull QMUIEmptyViewCustom qmEmpty, @NonNull RecipesTopbarBlackTitleBinding topbar,
      @NonNull View vAlpha, @NonNull ViewPager vpContent) {
    this.rootView = rootView;
    this.csvPeriod = csvPeriod;
    this.llPeriod = llPeriod;
    this.qmEmpty = qmEmpty;
    this.topbar = topbar;
    this.vAlpha = vAlpha;
    this.vpContent = vpContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipesActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipesActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand afterwards. Passing
    // attachToParent true with a null parent makes the addView call fail.
    View root = inflater.inflate(R.layout.recipes_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipesActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup, so a break leaves it holding the missing view's ID for the
      // error message.
      id = R.id.csv_period;
      CustomHorizontalScrollView csvPeriod = rootView.findViewById(id);
      if (csvPeriod == null) {
        break missingId;
      }

      id = R.id.ll_period;
      LinearLayout llPeriod = rootView.findViewById(id);
      if (llPeriod == null) {
        break missingId;
      }

      id = R.id.qm_empty;
      QMUIEmptyViewCustom qmEmpty = rootView.findViewById(id);
      if (qmEmpty == null) {
        break missingId;
      }

      id = R.id.topbar;
      // topbar is an included layout. It is found as a plain View and then passed to
      // RecipesTopbarBlackTitleBinding.bind, which resolves its children. That nested bind runs
      // before v_alpha and vp_content are checked, so anything it throws surfaces first.
      View topbar = rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }
      RecipesTopbarBlackTitleBinding binding_topbar = RecipesTopbarBlackTitleBinding.bind(topbar);

      id = R.id.v_alpha;
      View vAlpha = rootView.findViewById(id);
      if (vAlpha == null) {
        break missingId;
      }

      id = R.id.vp_content;
      ViewPager vpContent = rootView.findViewById(id);
      if (vpContent == null) {
        break missingId;
      }

      // The root is cast only after every lookup has succeeded. A root of another type fails here
      // with a ClassCastException, not through the missing-ID path.
      return new RecipesActivityBinding((ConstraintLayout) rootView, csvPeriod, llPeriod, qmEmpty,
          binding_topbar, vAlpha, vpContent);
    }
    // getResourceName turns the numeric ID back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
