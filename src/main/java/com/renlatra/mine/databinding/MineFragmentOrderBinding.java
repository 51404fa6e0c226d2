/*
 * Turns the order-list layout into a holder of typed view references. inflate builds the view tree
 * and passes its root to bind, which finds four required children by id and hands them to the
 * private constructor. Once an instance exists every field is non-null, and a missing view stops
 * binding with an exception instead.
 */
package com.renlatra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.renlatra.mine.R;

public final class MineFragmentOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivOrderListEmpty;

  @NonNull
  public final SmartRefreshLayout orderListRefreshLayout;

  @NonNull
  public final RecyclerView orderRecyclerView;

  @NonNull
  public final AppCompatTextView tvEmptyContent;

  /**
   * Private, so instances come only from bind, after every view was found.
   */
  private MineFragmentOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivOrderListEmpty, @NonNull SmartRefreshLayout orderListRefreshLayout,
      @NonNull RecyclerView orderRecyclerView, @NonNull AppCompatTextView tvEmptyContent) {
    this.rootView = rootView;
    this.ivOrderListEmpty = ivOrderListEmpty;
    this.orderListRefreshLayout = orderListRefreshLayout;
    this.orderRecyclerView = orderRecyclerView;
    this.tvEmptyContent = tvEmptyContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching separately keeps the return value the
    // layout's own root, and attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.mine_fragment_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentOrderBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id naming the first missing
    // view. If order_list_refresh_layout is absent, the message names it and the last two ids are
    // never searched.
    missingId: {
      id = R.id.iv_order_list_empty;
      ImageView ivOrderListEmpty = rootView.findViewById(id);
      if (ivOrderListEmpty == null) {
        break missingId;
      }

      id = R.id.order_list_refresh_layout;
      SmartRefreshLayout orderListRefreshLayout = rootView.findViewById(id);
      if (orderListRefreshLayout == null) {
        break missingId;
      }

      id = R.id.order_recycler_view;
      RecyclerView orderRecyclerView = rootView.findViewById(id);
      if (orderRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvEmptyContent;
      AppCompatTextView tvEmptyContent = rootView.findViewById(id);
      if (tvEmptyContent == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws ClassCastException even
      // when every child was found.
      return new MineFragmentOrderBinding((ConstraintLayout) rootView, ivOrderListEmpty,
          orderListRefreshLayout, orderRecyclerView, tvEmptyContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
