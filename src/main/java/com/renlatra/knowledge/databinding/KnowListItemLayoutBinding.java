/*
 * Binds a list row layout with a ConstraintLayout root, a cover image, a title and two text views
 * used for a count and a tag. bind looks up the four children by id in a fixed order and
 * constructs the binding only if all are present; otherwise it throws, naming the first missing
 * id. The inflate overloads are thin wrappers that inflate the layout resource and delegate to
 * bind.
 */
package com.renlatra.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.renlatra.knowledge.R;

public final class KnowListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView mKnowItemCoverImg;

  @NonNull
  public final TextView mKnowItemTitleLabel;

  /**
   * Typed as AppCompatTextView, so the view under this id must be of that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvNewsCount;

  @NonNull
  public final AppCompatTextView tvNewsTag;

  private KnowListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView mKnowItemCoverImg, @NonNull TextView mKnowItemTitleLabel,
      @NonNull AppCompatTextView tvNewsCount, @NonNull AppCompatTextView tvNewsTag) {
    this.rootView = rootView;
    this.mKnowItemCoverImg = mKnowItemCoverImg;
    this.mKnowItemTitleLabel = mKnowItemTitleLabel;
    this.tvNewsCount = tvNewsCount;
    this.tvNewsTag = tvNewsTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the row itself; a given parent only sets its
    // layout params.
    View root = inflater.inflate(R.layout.know_list_item_layout, parent, false);
    // A true flag with a null parent fails at addView. The add happens before bind, so the row
    // stays attached if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowListItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each break leaves id holding the failed lookup. For example, if tv_news_count and
    // tv_news_tag are both missing, tv_news_count is reported because it is checked first.
    missingId: {
      id = R.id.mKnowItemCoverImg;
      // This is a typed assignment from the generic findViewById, so a view of another class under
      // this id throws ClassCastException instead of the missing-view error.
      ShapeableImageView mKnowItemCoverImg = rootView.findViewById(id);
      if (mKnowItemCoverImg == null) {
        break missingId;
      }

      id = R.id.mKnowItemTitleLabel;
      TextView mKnowItemTitleLabel = rootView.findViewById(id);
      if (mKnowItemTitleLabel == null) {
        break missingId;
      }

      id = R.id.tv_news_count;
      AppCompatTextView tvNewsCount = rootView.findViewById(id);
      if (tvNewsCount == null) {
        break missingId;
      }

      id = R.id.tv_news_tag;
      AppCompatTextView tvNewsTag = rootView.findViewById(id);
      if (tvNewsTag == null) {
        break missingId;
      }

      // The root is cast only here, after all four children are found.
      return new KnowListItemLayoutBinding((ConstraintLayout) rootView, mKnowItemCoverImg,
          mKnowItemTitleLabel, tvNewsCount, tvNewsTag);
    }
    // Reached only through a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
