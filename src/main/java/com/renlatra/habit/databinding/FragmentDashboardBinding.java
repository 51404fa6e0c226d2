/*
 * Holds typed references to thirteen views of the fragment_dashboard layout under a
 * ConstraintLayout root. They run from the top bar's back icon, right icon and three custom-font
 * labels to the background image, the content column, the swipe-refresh wrapper and the recycler
 * list. The inflate overloads create that view tree, optionally add it to a parent, then defer to
 * bind. bind looks up the thirteen ids one after another inside a labelled block; any null breaks
 * out, and the shared id variable then names the missing view in a NullPointerException. The
 * constructor is reached only when every lookup succeeds, so every public field is non-null.
 */
package com.renlatra.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.zalroren.CustomFontTextView;
import com.renlatra.habit.R;

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as ConstraintLayout rather
   * than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clTopTip;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final AppCompatImageView ivTopbarBack;

  @NonNull
  public final AppCompatImageView ivTopbarRight;

  @NonNull
  public final LinearLayout llContent;

  /**
   * Here rcv_content is cast to RecyclerView, while ActivityDayMoodBinding casts the same id name
   * to ViewPager2; each binding casts to the type used in its own layout.
   */
  @NonNull
  public final RecyclerView rcvContent;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final ConstraintLayout topbar;

  @NonNull
  public final CustomFontTextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final CustomFontTextView tvTopbarLeft;

  @NonNull
  public final CustomFontTextView tvTopbarRight;

  @NonNull
  public final CustomFontTextView tvTopbarTitle;

  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clTopTip, @NonNull ImageView ivBg,
      @NonNull AppCompatImageView ivTopbarBack, @NonNull AppCompatImageView ivTopbarRight,
      @NonNull LinearLayout llContent, @NonNull RecyclerView rcvContent,
      @NonNull SwipeRefreshLayout srlRefresh, @NonNull ConstraintLayout topbar,
      @NonNull CustomFontTextView tv1, @NonNull TextView tv2,
      @NonNull CustomFontTextView tvTopbarLeft, @NonNull CustomFontTextView tvTopbarRight,
      @NonNull CustomFontTextView tvTopbarTitle) {
    this.rootView = rootView;
    this.clTopTip = clTopTip;
    this.ivBg = ivBg;
    this.ivTopbarBack = ivTopbarBack;
    this.ivTopbarRight = ivTopbarRight;
    this.llContent = llContent;
    this.rcvContent = rcvContent;
    this.srlRefresh = srlRefresh;
    this.topbar = topbar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvTopbarLeft = tvTopbarLeft;
    this.tvTopbarRight = tvTopbarRight;
    this.tvTopbarTitle = tvTopbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's XML layout attributes become layout
    // parameters of the parent's type, without adding the root yet.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order below. If iv_bg is missing, cl_top_tip has already been found and
      // id holds R.id.iv_bg, so the message names iv_bg even if later ids are missing too.
      id = R.id.cl_top_tip;
      ConstraintLayout clTopTip = (ConstraintLayout) rootView.findViewById(id);
      if (clTopTip == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_topbar_back;
      AppCompatImageView ivTopbarBack = (AppCompatImageView) rootView.findViewById(id);
      if (ivTopbarBack == null) {
        break missingId;
      }

      id = R.id.iv_topbar_right;
      AppCompatImageView ivTopbarRight = (AppCompatImageView) rootView.findViewById(id);
      if (ivTopbarRight == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rcv_content;
      RecyclerView rcvContent = (RecyclerView) rootView.findViewById(id);
      if (rcvContent == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      // findViewById searches the whole subtree from rootView, so a view is found however deeply
      // it is nested.
      id = R.id.topbar;
      ConstraintLayout topbar = (ConstraintLayout) rootView.findViewById(id);
      if (topbar == null) {
        break missingId;
      }

      id = R.id.tv_1;
      CustomFontTextView tv1 = (CustomFontTextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_2;
      TextView tv2 = (TextView) rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_topbar_left;
      CustomFontTextView tvTopbarLeft = (CustomFontTextView) rootView.findViewById(id);
      if (tvTopbarLeft == null) {
        break missingId;
      }

      id = R.id.tv_topbar_right;
      CustomFontTextView tvTopbarRight = (CustomFontTextView) rootView.findViewById(id);
      if (tvTopbarRight == null) {
        break missingId;
      }

      id = R.id.tv_topbar_title;
      CustomFontTextView tvTopbarTitle = (CustomFontTextView) rootView.findViewById(id);
      if (tvTopbarTitle == null) {
        break missingId;
      }

      return new FragmentDashboardBinding((ConstraintLayout) rootView, clTopTip, ivBg, ivTopbarBack,
          ivTopbarRight, llContent, rcvContent, srlRefresh, topbar, tv1, tv2, tvTopbarLeft,
          tvTopbarRight, tvTopbarTitle);
    }
    // Reached only through a break. getResourceName turns the id into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
