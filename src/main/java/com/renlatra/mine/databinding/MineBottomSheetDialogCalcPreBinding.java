/*
 * Gives typed access to the NoScrollViewPager inside mine_bottom_sheet_dialog_calc_pre, with the
 * layout's QMUILinearLayout as root. inflate creates the tree and calls bind. bind looks up the
 * single required child and either wraps it or throws a NullPointerException naming the missing
 * ID.
 */
package com.renlatra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.renlatra.base.widget.NoScrollViewPager;
import com.renlatra.mine.R;

public final class MineBottomSheetDialogCalcPreBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  /**
   * Typed as NoScrollViewPager from the base module, so the view with ID my_ViewPager must be that
   * class or a subclass.
   */
  @NonNull
  public final NoScrollViewPager myViewPager;

  private MineBottomSheetDialogCalcPreBinding(@NonNull QMUILinearLayout rootView,
      @NonNull NoScrollViewPager myViewPager) {
    this.rootView = rootView;
    this.myViewPager = myViewPager;
  }

  /**
   * Narrows ViewBinding.getRoot() to QMUILinearLayout, the class bind casts the root to.
   */
  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineBottomSheetDialogCalcPreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineBottomSheetDialogCalcPreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root rather than the parent. A true flag below
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.mine_bottom_sheet_dialog_calc_pre, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineBottomSheetDialogCalcPreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ID my_ViewPager maps to the field myViewPager. A view with this ID but another class
      // fails here with ClassCastException.
      NoScrollViewPager myViewPager = rootView.findViewById(R.id.my_ViewPager);
      if (myViewPager == null) {
        id = R.id.my_ViewPager;
        break missingId;
      }
      // Throws ClassCastException unless the layout's top view is a QMUILinearLayout.
      return new MineBottomSheetDialogCalcPreBinding((QMUILinearLayout) rootView, myViewPager);
    }
    // The only ID that can reach this point is R.id.my_ViewPager, so the message always names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
