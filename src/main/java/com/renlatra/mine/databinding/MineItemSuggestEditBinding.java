/*
 * Binds a LinearLayout-rooted layout to five typed references: an EditText, two ImageViews, a
 * nested LinearLayout and a TextView. bind searches the five ids in order and calls the private
 * constructor only when all are found. Otherwise bind throws a NullPointerException naming the
 * first missing id.
 */
package com.renlatra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlatra.mine.R;

public final class MineItemSuggestEditBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSuggestion;

  @NonNull
  public final ImageView ivCloseNoticeHint;

  @NonNull
  public final ImageView ivOpenNotice;

  @NonNull
  public final LinearLayout llNoticeHint;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Reached only from bind, after all five lookups succeed.
   */
  private MineItemSuggestEditBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSuggestion, @NonNull ImageView ivCloseNoticeHint,
      @NonNull ImageView ivOpenNotice, @NonNull LinearLayout llNoticeHint,
      @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.etSuggestion = etSuggestion;
    this.ivCloseNoticeHint = ivCloseNoticeHint;
    this.ivOpenNotice = ivOpenNotice;
    this.llNoticeHint = llNoticeHint;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemSuggestEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemSuggestEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach forced false keeps the return value the layout root; addView needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_item_suggest_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemSuggestEditBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break reports exactly the failing view. If
    // ll_notice_hint is missing, the first three lookups succeed and tvSubmit is never searched.
    missingId: {
      id = R.id.et_suggestion;
      EditText etSuggestion = rootView.findViewById(id);
      if (etSuggestion == null) {
        break missingId;
      }

      id = R.id.iv_close_notice_hint;
      ImageView ivCloseNoticeHint = rootView.findViewById(id);
      if (ivCloseNoticeHint == null) {
        break missingId;
      }

      id = R.id.iv_open_notice;
      ImageView ivOpenNotice = rootView.findViewById(id);
      if (ivOpenNotice == null) {
        break missingId;
      }

      id = R.id.ll_notice_hint;
      // The view under this id must be a LinearLayout, or the assignment throws ClassCastException
      // instead of taking the missing-id path.
      LinearLayout llNoticeHint = rootView.findViewById(id);
      if (llNoticeHint == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root must itself be a LinearLayout for this cast.
      return new MineItemSuggestEditBinding((LinearLayout) rootView, etSuggestion,
          ivCloseNoticeHint, ivOpenNotice, llNoticeHint, tvSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
