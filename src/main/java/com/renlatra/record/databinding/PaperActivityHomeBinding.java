/*
 * Binds the paper_activity_home layout: a ConstraintLayout root holding a top bar, an add-paper
 * text view and a FrameLayout container. The top bar is not kept as a plain view. It is handed to
 * PaperRecordBarBinding.bind, so the mTopBar field is itself a binding of that included layout.
 * The inflate overloads send every new tree through bind, which stops at the first missing id.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlatra.record.R;

public final class PaperActivityHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a binding object, not a view; it is built from the view found under R.id.mTopBar.
   */
  @NonNull
  public final PaperRecordBarBinding mTopBar;

  @NonNull
  public final AppCompatTextView mTvAddPaper;

  @NonNull
  public final FrameLayout paperContainer;

  private PaperActivityHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PaperRecordBarBinding mTopBar, @NonNull AppCompatTextView mTvAddPaper,
      @NonNull FrameLayout paperContainer) {
    this.rootView = rootView;
    this.mTopBar = mTopBar;
    this.mTvAddPaper = mTvAddPaper;
    this.paperContainer = paperContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; with attachToParent true the parent must be non-null for
    // the addView call below.
    View root = inflater.inflate(R.layout.paper_activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperActivityHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.mTopBar;
      View mTopBar = rootView.findViewById(id);
      if (mTopBar == null) {
        break missingId;
      }
      // The nested bind runs as soon as the bar view is found and before the remaining lookups, so
      // any exception it throws surfaces ahead of a missing mTvAddPaper or paper_container.
      PaperRecordBarBinding binding_mTopBar = PaperRecordBarBinding.bind(mTopBar);

      id = R.id.mTvAddPaper;
      AppCompatTextView mTvAddPaper = rootView.findViewById(id);
      if (mTvAddPaper == null) {
        break missingId;
      }

      id = R.id.paper_container;
      FrameLayout paperContainer = rootView.findViewById(id);
      if (paperContainer == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root given to bind is not a ConstraintLayout.
      return new PaperActivityHomeBinding((ConstraintLayout) rootView, binding_mTopBar,
          mTvAddPaper, paperContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
