/*
 * Gives typed access to the seven required child views of mine_activity_suggestion_feedback.
 * inflate creates the tree and defers to bind. bind looks up each ID in a fixed order and stops at
 * the first one that is absent, so an instance exists only when every field holds a found view.
 */
package com.renlatra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlatra.mine.R;

public final class MineActivitySuggestionFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etSuggestion;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvWechar;

  private MineActivitySuggestionFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull Button btSubmit, @NonNull EditText etPhone, @NonNull EditText etSuggestion,
      @NonNull ImageView iv1, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvWechar) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etPhone = etPhone;
    this.etSuggestion = etSuggestion;
    this.iv1 = iv1;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvWechar = tvWechar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivitySuggestionFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivitySuggestionFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that inflate returns the layout root rather than the parent. Attaching, when
    // asked for, happens on the next lines, and the root is then handed to bind.
    View root = inflater.inflate(R.layout.mine_activity_suggestion_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivitySuggestionFeedbackBinding bind(@NonNull View rootView) {
    // Holds the resource ID of the first lookup that returned null. It is read only after a break,
    // so every path that reaches the throw has set it.
    int id;
    missingId: {
      // Each result is stored in a typed local. A view that has this ID but an incompatible class
      // fails with ClassCastException rather than the missing-view error.
      Button btSubmit = rootView.findViewById(R.id.bt_submit);
      if (btSubmit == null) {
        id = R.id.bt_submit;
        break missingId;
      }
      // Example: if bt_submit is found but et_phone is not, id becomes R.id.et_phone, and the
      // lookups for et_suggestion, iv1, tv1, tv2 and tv_wechar never run.
      EditText etPhone = rootView.findViewById(R.id.et_phone);
      if (etPhone == null) {
        id = R.id.et_phone;
        break missingId;
      }
      EditText etSuggestion = rootView.findViewById(R.id.et_suggestion);
      if (etSuggestion == null) {
        id = R.id.et_suggestion;
        break missingId;
      }
      ImageView iv1 = rootView.findViewById(R.id.iv1);
      if (iv1 == null) {
        id = R.id.iv1;
        break missingId;
      }
      TextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        id = R.id.tv1;
        break missingId;
      }
      TextView tv2 = rootView.findViewById(R.id.tv2);
      if (tv2 == null) {
        id = R.id.tv2;
        break missingId;
      }
      TextView tvWechar = rootView.findViewById(R.id.tv_wechar);
      if (tvWechar == null) {
        id = R.id.tv_wechar;
        break missingId;
      }
      // Reached only after all seven lookups succeeded. The cast fails unless the layout's top
      // view is a LinearLayout.
      return new MineActivitySuggestionFeedbackBinding((LinearLayout) rootView, btSubmit, etPhone,
          etSuggestion, iv1, tv1, tv2, tvWechar);
    }
    // getResourceName turns the int into the platform's package:type/entry form, for example one
    // ending in id/et_phone, so the exception names the absent view. This String and the block
    // label share a name without clashing, because Java keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
