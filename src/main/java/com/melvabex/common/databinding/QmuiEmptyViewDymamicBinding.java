/*
 * Binds the qmui_empty_view_dymamic layout, whose views are inflated straight into a
 * caller-supplied parent rather than under a root of their own. The binding's root is therefore
 * that parent, typed only as View. bind searches it for eight children: title, detail and button
 * text views, a SpinKitView, an image, a FrameLayout and two LinearLayouts. Unlike the other
 * bindings here, there is no parent-less inflate and no attach flag. Construction succeeds only
 * when every child is found; otherwise it throws with the name of the first missing id.
 */
package com.melvabex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.melvabex.common.R;
import com.zalroren.CustomFontTextView;

public final class QmuiEmptyViewDymamicBinding implements ViewBinding {
  /**
   * Holds whichever view bind was given; after inflate it is the parent, not a view from the
   * layout file.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final CustomFontTextView emptyViewButton;

  @NonNull
  public final CustomFontTextView emptyViewDetail;

  @NonNull
  public final SpinKitView emptyViewLoading;

  @NonNull
  public final CustomFontTextView emptyViewTitle;

  @NonNull
  public final ImageView ivContent;

  @NonNull
  public final FrameLayout llContent;

  @NonNull
  public final LinearLayout llLodingView;

  @NonNull
  public final LinearLayout llResultView;

  private QmuiEmptyViewDymamicBinding(@NonNull View rootView,
      @NonNull CustomFontTextView emptyViewButton, @NonNull CustomFontTextView emptyViewDetail,
      @NonNull SpinKitView emptyViewLoading, @NonNull CustomFontTextView emptyViewTitle,
      @NonNull ImageView ivContent, @NonNull FrameLayout llContent,
      @NonNull LinearLayout llLodingView, @NonNull LinearLayout llResultView) {
    this.rootView = rootView;
    this.emptyViewButton = emptyViewButton;
    this.emptyViewDetail = emptyViewDetail;
    this.emptyViewLoading = emptyViewLoading;
    this.emptyViewTitle = emptyViewTitle;
    this.ivContent = ivContent;
    this.llContent = llContent;
    this.llLodingView = llLodingView;
    this.llResultView = llResultView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QmuiEmptyViewDymamicBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly despite the annotation, so a null parent fails at once with a
    // NullPointerException whose message is parent.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent and returns parent, so the
    // return value is not needed, and bind is then run on parent itself.
    inflater.inflate(R.layout.qmui_empty_view_dymamic, parent);
    return bind(parent);
  }

  @NonNull
  public static QmuiEmptyViewDymamicBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Eight lookups follow in a fixed order; a failure at any of them leaves id on that child
      // for the message below.
      id = R.id.empty_view_button;
      CustomFontTextView emptyViewButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewButton == null) {
        break missingId;
      }

      id = R.id.empty_view_detail;
      CustomFontTextView emptyViewDetail = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewDetail == null) {
        break missingId;
      }

      id = R.id.empty_view_loading;
      SpinKitView emptyViewLoading = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewLoading == null) {
        break missingId;
      }

      id = R.id.empty_view_title;
      CustomFontTextView emptyViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyViewTitle == null) {
        break missingId;
      }

      id = R.id.iv_content;
      ImageView ivContent = ViewBindings.findChildViewById(rootView, id);
      if (ivContent == null) {
        break missingId;
      }

      id = R.id.ll_content;
      FrameLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_loding_view;
      LinearLayout llLodingView = ViewBindings.findChildViewById(rootView, id);
      if (llLodingView == null) {
        break missingId;
      }

      id = R.id.ll_result_view;
      LinearLayout llResultView = ViewBindings.findChildViewById(rootView, id);
      if (llResultView == null) {
        break missingId;
      }

      // No cast is made, so any View subclass works as the root here, unlike the bindings whose
      // root type is fixed.
      return new QmuiEmptyViewDymamicBinding(rootView, emptyViewButton, emptyViewDetail,
          emptyViewLoading, emptyViewTitle, ivContent, llContent, llLodingView, llResultView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
