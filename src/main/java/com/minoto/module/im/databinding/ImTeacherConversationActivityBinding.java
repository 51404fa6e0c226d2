/*
 * Exposes the views of the im_teacher_conversation_activity layout as typed final fields. Either
 * inflate overload builds the view tree and hands its root to bind, which looks up thirteen
 * required child views by id and passes them, with the root, to the private constructor. bind can
 * also be called directly on a tree inflated elsewhere, as long as its root is a ConstraintLayout.
 * All fields are set once, so a binding stays tied to the tree it was built from.
 */
package com.minoto.module.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.minoto.module.im.R;

public final class ImTeacherConversationActivityBinding implements ViewBinding {
  /**
   * Root view of the layout, returned by getRoot; bind casts the passed view to ConstraintLayout,
   * so any other root type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clToInfo;

  @NonNull
  public final ImageView icBack;

  @NonNull
  public final ImageView ivCertification;

  @NonNull
  public final ConstraintLayout llBar;

  @NonNull
  public final LinearLayout llTeacherInfo;

  @NonNull
  public final ImageView mCallLayout;

  @NonNull
  public final FrameLayout mConversion;

  @NonNull
  public final RecyclerView tagRecycler;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFocus;

  @NonNull
  public final TextView tvOnlineState;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, after every required lookup has returned a non-null
   * view.
   */
  private ImTeacherConversationActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clToInfo, @NonNull ImageView icBack,
      @NonNull ImageView ivCertification, @NonNull ConstraintLayout llBar,
      @NonNull LinearLayout llTeacherInfo, @NonNull ImageView mCallLayout,
      @NonNull FrameLayout mConversion, @NonNull RecyclerView tagRecycler,
      @NonNull TextView tvArea, @NonNull TextView tvFans, @NonNull TextView tvFocus,
      @NonNull TextView tvOnlineState, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clToInfo = clToInfo;
    this.icBack = icBack;
    this.ivCertification = ivCertification;
    this.llBar = llBar;
    this.llTeacherInfo = llTeacherInfo;
    this.mCallLayout = mCallLayout;
    this.mConversion = mConversion;
    this.tagRecycler = tagRecycler;
    this.tvArea = tvArea;
    this.tvFans = tvFans;
    this.tvFocus = tvFocus;
    this.tvOnlineState = tvOnlineState;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImTeacherConversationActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImTeacherConversationActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params; attaching
    // happens below through addView, which requires a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.im_teacher_conversation_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the fresh tree, so a layout lacking any required id fails right away instead of
    // on later field use.
    return bind(root);
  }

  @NonNull
  public static ImTeacherConversationActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is overwritten before each lookup and the checks run in this fixed order, so after a
      // break it holds the first absent id: if cl_to_info is found but ic_back is not, the checks
      // stop at ic_back and the later eleven ids are never looked up.
      id = R.id.cl_to_info;
      ConstraintLayout clToInfo = rootView.findViewById(id);
      if (clToInfo == null) {
        break missingId;
      }

      id = R.id.ic_back;
      ImageView icBack = rootView.findViewById(id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.iv_certification;
      ImageView ivCertification = rootView.findViewById(id);
      if (ivCertification == null) {
        break missingId;
      }

      id = R.id.ll_bar;
      ConstraintLayout llBar = rootView.findViewById(id);
      if (llBar == null) {
        break missingId;
      }

      id = R.id.ll_teacher_info;
      LinearLayout llTeacherInfo = rootView.findViewById(id);
      if (llTeacherInfo == null) {
        break missingId;
      }

      id = R.id.mCallLayout;
      ImageView mCallLayout = rootView.findViewById(id);
      if (mCallLayout == null) {
        break missingId;
      }

      id = R.id.mConversion;
      FrameLayout mConversion = rootView.findViewById(id);
      if (mConversion == null) {
        break missingId;
      }

      id = R.id.tag_recycler;
      RecyclerView tagRecycler = rootView.findViewById(id);
      if (tagRecycler == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = rootView.findViewById(id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_focus;
      TextView tvFocus = rootView.findViewById(id);
      if (tvFocus == null) {
        break missingId;
      }

      id = R.id.tv_online_state;
      TextView tvOnlineState = rootView.findViewById(id);
      if (tvOnlineState == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the cast throws ClassCastException if
      // the root is some other view type.
      return new ImTeacherConversationActivityBinding((ConstraintLayout) rootView, clToInfo, icBack,
          ivCertification, llBar, llTeacherInfo, mCallLayout, mConversion, tagRecycler, tvArea,
          tvFans, tvFocus, tvOnlineState, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name from the root's
    // resources, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
