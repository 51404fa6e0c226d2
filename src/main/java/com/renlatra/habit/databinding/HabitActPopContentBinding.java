/*
 * Binds the habit_act_pop_content layout, which shows a banner with a rectangle indicator and a
 * commit text under a ConstraintLayout root. inflate creates and optionally attaches the tree.
 * bind then finds banner_content, indicator and tv_commit in that order and throws a
 * NullPointerException naming the first one absent. clContent needs no lookup, so it can never be
 * the missing view.
 */
package com.renlatra.habit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlatra.habit.R;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RectangleIndicator;

public final class HabitActPopContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerContent;

  /**
   * Holds the same object as rootView, so getRoot and clContent refer to one view.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final RectangleIndicator indicator;

  @NonNull
  public final TextView tvCommit;

  private HabitActPopContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner bannerContent, @NonNull ConstraintLayout clContent,
      @NonNull RectangleIndicator indicator, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.bannerContent = bannerContent;
    this.clContent = clContent;
    this.indicator = indicator;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HabitActPopContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HabitActPopContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is added to parent by hand only when attachToParent is true, which then requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.habit_act_pop_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HabitActPopContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner_content;
      Banner bannerContent = (Banner) rootView.findViewById(id);
      if (bannerContent == null) {
        break missingId;
      }

      // The root layout doubles as the content container
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // If rootView is not a ConstraintLayout, the clContent cast above throws ClassCastException
      // after banner_content was found but before indicator is looked up.
      id = R.id.indicator;
      RectangleIndicator indicator = (RectangleIndicator) rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = (TextView) rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      return new HabitActPopContentBinding((ConstraintLayout) rootView, bannerContent, clContent,
          indicator, tvCommit);
    }
    // Formats the id as package:type/entry for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
