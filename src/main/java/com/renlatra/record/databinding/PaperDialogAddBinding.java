/*
 * Binds the paper_dialog_add layout, exposing a GridLayout, a close image, eight ColorRoundView
 * swatches and four text views as typed fields under a ConstraintLayout root. The inflate
 * overloads create the tree and pass it to bind. bind resolves each id in a fixed order, then
 * either builds the binding through the private constructor or throws, naming the first absent id.
 * The swatches are named by word and ordered Eight, Five, Four, One, Seven, Six, Three, Two in
 * both bind and the constructor, so positional arguments must follow that order, not the numeric
 * one.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;

import com.renlatra.record.R;
import com.renlatra.record.paper.view.ColorRoundView;

public final class PaperDialogAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GridLayout gridView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The eight swatch fields are separate references; nothing here groups them, so code that treats
   * them as a set must list all eight itself.
   */
  @NonNull
  public final ColorRoundView roundEight;

  @NonNull
  public final ColorRoundView roundFive;

  @NonNull
  public final ColorRoundView roundFour;

  @NonNull
  public final ColorRoundView roundOne;

  @NonNull
  public final ColorRoundView roundSeven;

  @NonNull
  public final ColorRoundView roundSix;

  @NonNull
  public final ColorRoundView roundThree;

  @NonNull
  public final ColorRoundView roundTwo;

  @NonNull
  public final AppCompatTextView tvSave;

  @NonNull
  public final AppCompatTextView tvSelectTime;

  @NonNull
  public final AppCompatTextView tvTitlePeriod;

  @NonNull
  public final AppCompatTextView tvTitleTime;

  /**
   * Parameters are positional, and many share the types ColorRoundView and AppCompatTextView, so a
   * swapped argument still compiles; bind is the only caller and passes them in declared order.
   */
  private PaperDialogAddBinding(@NonNull ConstraintLayout rootView, @NonNull GridLayout gridView,
      @NonNull AppCompatImageView ivClose, @NonNull ColorRoundView roundEight,
      @NonNull ColorRoundView roundFive, @NonNull ColorRoundView roundFour,
      @NonNull ColorRoundView roundOne, @NonNull ColorRoundView roundSeven,
      @NonNull ColorRoundView roundSix, @NonNull ColorRoundView roundThree,
      @NonNull ColorRoundView roundTwo, @NonNull AppCompatTextView tvSave,
      @NonNull AppCompatTextView tvSelectTime, @NonNull AppCompatTextView tvTitlePeriod,
      @NonNull AppCompatTextView tvTitleTime) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.ivClose = ivClose;
    this.roundEight = roundEight;
    this.roundFive = roundFive;
    this.roundFour = roundFour;
    this.roundOne = roundOne;
    this.roundSeven = roundSeven;
    this.roundSix = roundSix;
    this.roundThree = roundThree;
    this.roundTwo = roundTwo;
    this.tvSave = tvSave;
    this.tvSelectTime = tvSelectTime;
    this.tvTitlePeriod = tvTitlePeriod;
    this.tvTitleTime = tvTitleTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaperDialogAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach, which leaves the root without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaperDialogAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params for it
    // while leaving the attach to the check below.
    View root = inflater.inflate(R.layout.paper_dialog_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaperDialogAddBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // gridView is resolved first; for example, if the layout held only gridView and iv_close,
      // the lookups would stop at roundEight and the exception would name that id, leaving the
      // rest unchecked.
      id = R.id.gridView;
      GridLayout gridView = rootView.findViewById(id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.iv_close;
      AppCompatImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // Swatches are looked up in the same word order as the fields, so the first one absent in
      // that order is the one reported.
      id = R.id.roundEight;
      ColorRoundView roundEight = rootView.findViewById(id);
      if (roundEight == null) {
        break missingId;
      }

      id = R.id.roundFive;
      ColorRoundView roundFive = rootView.findViewById(id);
      if (roundFive == null) {
        break missingId;
      }

      id = R.id.roundFour;
      ColorRoundView roundFour = rootView.findViewById(id);
      if (roundFour == null) {
        break missingId;
      }

      id = R.id.roundOne;
      ColorRoundView roundOne = rootView.findViewById(id);
      if (roundOne == null) {
        break missingId;
      }

      id = R.id.roundSeven;
      ColorRoundView roundSeven = rootView.findViewById(id);
      if (roundSeven == null) {
        break missingId;
      }

      id = R.id.roundSix;
      ColorRoundView roundSix = rootView.findViewById(id);
      if (roundSix == null) {
        break missingId;
      }

      id = R.id.roundThree;
      ColorRoundView roundThree = rootView.findViewById(id);
      if (roundThree == null) {
        break missingId;
      }

      id = R.id.roundTwo;
      ColorRoundView roundTwo = rootView.findViewById(id);
      if (roundTwo == null) {
        break missingId;
      }

      id = R.id.tv_save;
      AppCompatTextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_select_time;
      AppCompatTextView tvSelectTime = rootView.findViewById(id);
      if (tvSelectTime == null) {
        break missingId;
      }

      id = R.id.tv_title_period;
      AppCompatTextView tvTitlePeriod = rootView.findViewById(id);
      if (tvTitlePeriod == null) {
        break missingId;
      }

      id = R.id.tv_title_time;
      AppCompatTextView tvTitleTime = rootView.findViewById(id);
      if (tvTitleTime == null) {
        break missingId;
      }

      // All fourteen child lookups have succeeded here; the cast fails with ClassCastException if
      // the given root is not a ConstraintLayout.
      return new PaperDialogAddBinding((ConstraintLayout) rootView, gridView, ivClose, roundEight,
          roundFive, roundFour, roundOne, roundSeven, roundSix, roundThree, roundTwo, tvSave,
          tvSelectTime, tvTitlePeriod, tvTitleTime);
    }
    // getResourceName yields the full resource name of the stored id, or throws
    // Resources.NotFoundException if the id does not belong to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
