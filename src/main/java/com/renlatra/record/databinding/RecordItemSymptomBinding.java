/*
 * Binds a symptom section layout to its RecyclerView and title text, and also exposes the root
 * LinearLayout as llSymptom. inflate builds the tree, and bind looks up the two child ids in
 * order, throwing NullPointerException naming the first one missing.
 */
package com.renlatra.record.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalroren.CustomFontTextView;
import com.renlatra.record.R;

public final class RecordItemSymptomBinding implements ViewBinding {

  private final LinearLayout rootView;

  public final RecyclerView fySymptom;

  /**
   * Same object as the root, assigned in bind without a lookup.
   */
  public final LinearLayout llSymptom;

  public final CustomFontTextView tvSymptomTitle;

  private RecordItemSymptomBinding(LinearLayout rootView, RecyclerView fySymptom,
      LinearLayout llSymptom, CustomFontTextView tvSymptomTitle) {
    this.rootView = rootView;
    this.fySymptom = fySymptom;
    this.llSymptom = llSymptom;
    this.tvSymptomTitle = tvSymptomTitle;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static RecordItemSymptomBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static RecordItemSymptomBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.record_item_symptom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RecordItemSymptomBinding bind(View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.fy_symptom;
      RecyclerView fySymptom = rootView.findViewById(id);
      if (fySymptom == null) {
        break missingId;
      }

      // The cast sits between the lookups, so a wrong root type throws ClassCastException only
      // after fy_symptom was found.
      LinearLayout llSymptom = (LinearLayout) rootView;

      id = R.id.tv_symptom_title;
      CustomFontTextView tvSymptomTitle = rootView.findViewById(id);
      if (tvSymptomTitle == null) {
        break missingId;
      }

      return new RecordItemSymptomBinding((LinearLayout) rootView, fySymptom, llSymptom,
          tvSymptomTitle);
    }
    // If fy_symptom is missing, id still holds it and the title lookup is skipped; if only the
    // title is missing, id is R.id.tv_symptom_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
