/*
 * Binds the eat_rcv_item_fragment layout, exposing a content container, a nested RecyclerView and
 * two text views. Callers go through an inflate overload or call bind on an existing root. bind
 * checks the four ids in a fixed order. It constructs the instance only when every id resolves;
 * otherwise it throws naming the first absent id.
 */
package com.renlatra.module_eat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.zalroren.CustomFontTextView;
import com.renlatra.module_eat.R;

public final class EatRcvItemFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A QMUI constraint container found by id inside the root, not the root itself.
   */
  @NonNull
  public final QMUIConstraintLayout qllItemContent;

  @NonNull
  public final RecyclerView rcvParent;

  @NonNull
  public final TextView tvDescMore;

  @NonNull
  public final CustomFontTextView tvItemTitle;

  private EatRcvItemFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull QMUIConstraintLayout qllItemContent, @NonNull RecyclerView rcvParent,
      @NonNull TextView tvDescMore, @NonNull CustomFontTextView tvItemTitle) {
    this.rootView = rootView;
    this.qllItemContent = qllItemContent;
    this.rcvParent = rcvParent;
    this.tvDescMore = tvDescMore;
    this.tvItemTitle = tvItemTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EatRcvItemFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EatRcvItemFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params at inflation, but attaching is left to the
    // addView below.
    View root = inflater.inflate(R.layout.eat_rcv_item_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EatRcvItemFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Order is qll_item_content, rcv_parent, tv_desc_more, tv_item_title; for example, if only
      // rcv_parent and tv_item_title are missing, rcv_parent is reported.
      id = R.id.qll_item_content;
      QMUIConstraintLayout qllItemContent = rootView.findViewById(id);
      if (qllItemContent == null) {
        break missingId;
      }

      id = R.id.rcv_parent;
      RecyclerView rcvParent = rootView.findViewById(id);
      if (rcvParent == null) {
        break missingId;
      }

      id = R.id.tv_desc_more;
      TextView tvDescMore = rootView.findViewById(id);
      if (tvDescMore == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      CustomFontTextView tvItemTitle = rootView.findViewById(id);
      if (tvItemTitle == null) {
        break missingId;
      }

      // Casts the root to LinearLayout; a different root class throws ClassCastException even
      // though every child was found.
      return new EatRcvItemFragmentBinding((LinearLayout) rootView, qllItemContent, rcvParent,
          tvDescMore, tvItemTitle);
    }
    // getResourceName throws Resources.NotFoundException instead if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
