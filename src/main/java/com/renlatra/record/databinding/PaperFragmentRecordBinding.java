/*
 * Binds the paper_fragment_record layout under a ConstraintLayout root. It gives typed access to a
 * title ConstraintLayout with three column texts, a RecyclerView for the list and a
 * QMUIEmptyViewCustom. The inflate overloads create the tree and pass it to bind. bind resolves
 * the six ids in order, then either builds the binding or throws a NullPointerException naming the
 * first absent id. The root and csTitle share the ConstraintLayout type, so only the id lookup
 * tells them apart.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvabex.common.sdk_expande.qmui.QMUIEmptyViewCustom;
import com.renlatra.record.R;

public final class PaperFragmentRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found through R.id.cs_title inside the tree; the root itself is reached only through getRoot.
   */
  @NonNull
  public final ConstraintLayout csTitle;

  @NonNull
  public final QMUIEmptyViewCustom mEmptyView;

  @NonNull
  public final RecyclerView rvPaper;

  @NonNull
  public final AppCompatTextView tvTitleColor;

  @NonNull
  public final AppCompatTextView tvTitleDate;

  @NonNull
  public final AppCompatTextView tvTitleResult;

  /**
   * Private, so the only way to obtain an instance is through bind, after all six children were
   * found.
   */
  private PaperFragmentRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout csTitle, @NonNull QMUIEmptyViewCustom mEmptyView,
      @NonNull RecyclerView rvPaper, @NonNull AppCompatTextView tvTitleColor,
      @NonNull AppCompatTextView tvTitleDate, @NonNull AppCompatTextView tvTitleResult) {
    this.rootView = rootView;
    this.csTitle = csTitle;
    this.mEmptyView = mEmptyView;
    this.rvPaper = rvPaper;
    this.tvTitleColor = tvTitleColor;
    this.tvTitleDate = tvTitleDate;
    this.tvTitleResult = tvTitleResult;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperFragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attach, so the root carries no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperFragmentRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false while the parent still supplies layout params; a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.paper_fragment_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperFragmentRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // csTitle comes first, so a layout missing several ids reports cs_title before any other.
      id = R.id.cs_title;
      ConstraintLayout csTitle = rootView.findViewById(id);
      if (csTitle == null) {
        break missingId;
      }

      id = R.id.mEmptyView;
      QMUIEmptyViewCustom mEmptyView = rootView.findViewById(id);
      if (mEmptyView == null) {
        break missingId;
      }

      // The list and the empty view are both required; bind fails if either id is absent,
      // whichever one a caller shows.
      id = R.id.rv_paper;
      RecyclerView rvPaper = rootView.findViewById(id);
      if (rvPaper == null) {
        break missingId;
      }

      id = R.id.tv_title_color;
      AppCompatTextView tvTitleColor = rootView.findViewById(id);
      if (tvTitleColor == null) {
        break missingId;
      }

      id = R.id.tv_title_date;
      AppCompatTextView tvTitleDate = rootView.findViewById(id);
      if (tvTitleDate == null) {
        break missingId;
      }

      id = R.id.tv_title_result;
      AppCompatTextView tvTitleResult = rootView.findViewById(id);
      if (tvTitleResult == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new PaperFragmentRecordBinding((ConstraintLayout) rootView, csTitle, mEmptyView,
          rvPaper, tvTitleColor, tvTitleDate, tvTitleResult);
    }
    // getResourceName converts the id left by the failed lookup into its full name, or throws
    // Resources.NotFoundException if these resources do not know it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
