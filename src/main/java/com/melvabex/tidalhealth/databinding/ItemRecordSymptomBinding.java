/*
 * Binds an item_record_symptom tree: a LinearLayout root that holds a RecyclerView and a title
 * text view. llSymptom refers to the root itself. bind looks up the two child ids in order, takes
 * llSymptom from the root without a search, and throws a NullPointerException naming the first
 * child id that is missing.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.melvabex.tidalhealth.R;
import com.zalroren.CustomFontTextView;

public final class ItemRecordSymptomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fySymptom;

  /**
   * Always the same object as rootView, because bind assigns it from the root rather than finding
   * it by id.
   */
  @NonNull
  public final LinearLayout llSymptom;

  @NonNull
  public final CustomFontTextView tvSymptomTitle;

  private ItemRecordSymptomBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fySymptom, @NonNull LinearLayout llSymptom,
      @NonNull CustomFontTextView tvSymptomTitle) {
    this.rootView = rootView;
    this.fySymptom = fySymptom;
    this.llSymptom = llSymptom;
    this.tvSymptomTitle = tvSymptomTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecordSymptomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordSymptomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The result is the item root, since attachToRoot is false; attaching is then done by hand and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_record_symptom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordSymptomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // fy_symptom is checked before tv_symptom_title, so if both are missing only fy_symptom is
      // reported.
      id = R.id.fy_symptom;
      RecyclerView fySymptom = rootView.findViewById(id);
      if (fySymptom == null) {
        break missingId;
      }

      // Takes the root directly, with no lookup. A root that is not a LinearLayout throws
      // ClassCastException before tv_symptom_title is searched.
      LinearLayout llSymptom = (LinearLayout) rootView;

      id = R.id.tv_symptom_title;
      CustomFontTextView tvSymptomTitle = rootView.findViewById(id);
      if (tvSymptomTitle == null) {
        break missingId;
      }

      // rootView is passed both as the root and as llSymptom.
      return new ItemRecordSymptomBinding((LinearLayout) rootView, fySymptom, llSymptom,
          tvSymptomTitle);
    }
    // Converts the stored id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
