/*
 * Binds a symptom option layout with a FrameLayout root to its check icon, title text and a plain
 * background View. inflate creates the tree, and bind looks up the three ids in order, failing
 * with the name of the first one missing.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.zalroren.CustomFontTextView;
import com.renlatra.record.R;

public final class RecordItemSymptomInfoBinding implements ViewBinding {

  private final FrameLayout rootView;

  public final AppCompatImageView ivCheck;

  public final CustomFontTextView tvSymptomTitle;

  /**
   * Typed only as View, so bind accepts any view class under v_bg.
   */
  public final View vBg;

  private RecordItemSymptomInfoBinding(FrameLayout rootView, AppCompatImageView ivCheck,
      CustomFontTextView tvSymptomTitle, View vBg) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.tvSymptomTitle = tvSymptomTitle;
    this.vBg = vBg;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static RecordItemSymptomInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so attaching happens at addView, and a true flag
   * with a null parent throws there.
   */
  public static RecordItemSymptomInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_item_symptom_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecordItemSymptomInfoBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.iv_check;
      AppCompatImageView ivCheck = rootView.findViewById(id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_symptom_title;
      CustomFontTextView tvSymptomTitle = rootView.findViewById(id);
      if (tvSymptomTitle == null) {
        break missingId;
      }

      id = R.id.v_bg;
      // Generic View lookup with no cast to a subtype, so only a missing view can fail here.
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException.
      return new RecordItemSymptomInfoBinding((FrameLayout) rootView, ivCheck, tvSymptomTitle, vBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
