/*
 * Holds typed references to the views of the activity_login1 layout, so callers reach them through
 * fields instead of repeated findViewById calls. Both inflate overloads end in bind, and a caller
 * that already has an inflated tree can call bind directly. bind resolves twelve child views and
 * only then calls the private constructor. Every field is final and set once, so a binding stays
 * tied to the one view tree it was built from.
 */
package com.renlatra.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.vallaren.widget.appbar.QToolbar;
import com.renlatra.login.R;
import com.renlatra.login.ui.ThirdView;

public final class ActivityLogin1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbAgree;

  @NonNull
  public final EditText etUserNo;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAgree;

  @NonNull
  public final LinearLayout llLogin;

  @NonNull
  public final ThirdView thirdLogin;

  @NonNull
  public final QToolbar toolbar;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvGet;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityLogin1Binding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbAgree,
      @NonNull EditText etUserNo, @NonNull ImageView ivClose, @NonNull LinearLayout llAgree,
      @NonNull LinearLayout llLogin, @NonNull ThirdView thirdLogin, @NonNull QToolbar toolbar,
      @NonNull TextView tvAgree, @NonNull TextView tvArea, @NonNull TextView tvDesc,
      @NonNull TextView tvGet, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cbAgree = cbAgree;
    this.etUserNo = etUserNo;
    this.ivClose = ivClose;
    this.llAgree = llAgree;
    this.llLogin = llLogin;
    this.thirdLogin = thirdLogin;
    this.toolbar = toolbar;
    this.tvAgree = tvAgree;
    this.tvArea = tvArea;
    this.tvDesc = tvDesc;
    this.tvGet = tvGet;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLogin1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityLogin1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type while still returning the layout's own root, which bind needs; inflating with
    // attachment would return the parent instead.
    View root = inflater.inflate(R.layout.activity_login1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout holding all twelve ids; a root of another type gets
   * through every lookup and then fails with ClassCastException at the constructor call.
   */
  @NonNull
  public static ActivityLogin1Binding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing one is reported by its id.
    int id;
    // Breaking out of this labelled block skips the return and lands on the throw below, with id
    // still holding the id that failed.
    missingId: {
      // id is reassigned before each lookup, so it names the view being searched for. If cb_agree
      // is found but et_user_no is absent, id equals R.id.et_user_no and the message names that
      // entry.
      id = R.id.cb_agree;
      CheckBox cbAgree = rootView.findViewById(id);
      if (cbAgree == null) {
        break missingId;
      }

      id = R.id.et_user_no;
      EditText etUserNo = rootView.findViewById(id);
      if (etUserNo == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_agree;
      LinearLayout llAgree = rootView.findViewById(id);
      if (llAgree == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = rootView.findViewById(id);
      if (llLogin == null) {
        break missingId;
      }

      id = R.id.third_login;
      ThirdView thirdLogin = rootView.findViewById(id);
      if (thirdLogin == null) {
        break missingId;
      }

      id = R.id.toolbar;
      QToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_agree;
      TextView tvAgree = rootView.findViewById(id);
      if (tvAgree == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_get;
      TextView tvGet = rootView.findViewById(id);
      if (tvGet == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityLogin1Binding((ConstraintLayout) rootView, cbAgree, etUserNo, ivClose,
          llAgree, llLogin, thirdLogin, toolbar, tvAgree, tvArea, tvDesc, tvGet, tvTitle);
    }
    // getResourceName gives the package:type/entry form, so the error shows a readable id rather
    // than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
