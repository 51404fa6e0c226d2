/*
 * Binds the mine_activity_order layout, whose root is a LinearLayout, to a back icon, a TabLayout,
 * a ViewPager2 and a title-bar view. inflate inflates the layout and calls bind. bind resolves the
 * four ids in order and passes them to the constructor, or throws on the first one missing.
 * Linking the tabs to the pager's pages is left to callers; this class only holds the references.
 */
package com.renlatra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.renlatra.mine.R;

public final class MineActivityOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivOrderBack;

  @NonNull
  public final TabLayout orderTabLayout;

  @NonNull
  public final ViewPager2 orderViewPager;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup without a cast
   * failure.
   */
  @NonNull
  public final View viewOrderTitleBar;

  private MineActivityOrderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivOrderBack,
      @NonNull TabLayout orderTabLayout, @NonNull ViewPager2 orderViewPager,
      @NonNull View viewOrderTitleBar) {
    this.rootView = rootView;
    this.ivOrderBack = ivOrderBack;
    this.orderTabLayout = orderTabLayout;
    this.orderViewPager = orderViewPager;
    this.viewOrderTitleBar = viewOrderTitleBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout root rather than the parent; attaching is
    // done by addView below when asked for.
    View root = inflater.inflate(R.layout.mine_activity_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityOrderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The layout ids are snake_case, such as iv_order_back, while the fields are camelCase, such
      // as ivOrderBack.
      id = R.id.iv_order_back;
      ImageView ivOrderBack = rootView.findViewById(id);
      if (ivOrderBack == null) {
        break missingId;
      }

      id = R.id.order_tab_layout;
      TabLayout orderTabLayout = rootView.findViewById(id);
      if (orderTabLayout == null) {
        break missingId;
      }

      id = R.id.order_view_pager;
      ViewPager2 orderViewPager = rootView.findViewById(id);
      if (orderViewPager == null) {
        break missingId;
      }

      id = R.id.view_order_title_bar;
      View viewOrderTitleBar = rootView.findViewById(id);
      if (viewOrderTitleBar == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout.
      return new MineActivityOrderBinding((LinearLayout) rootView, ivOrderBack, orderTabLayout,
          orderViewPager, viewOrderTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // If, say, order_view_pager is missing, id still holds R.id.order_view_pager, so the message
    // ends in "id/order_view_pager".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
