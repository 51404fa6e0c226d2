/*
 * Binds the activity_guide_flow layout, whose ConstraintLayout root must hold a NoScrollViewPager
 * with the id vpMainPager. Both inflate overloads go through bind. bind looks up that one view and
 * throws a NullPointerException naming its id when it is absent.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melvabex.tidalhealth.R;
import com.renlatra.base.widget.NoScrollViewPager;

public final class ActivityGuideFlowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoScrollViewPager vpMainPager;

  private ActivityGuideFlowBinding(@NonNull ConstraintLayout rootView,
      @NonNull NoScrollViewPager vpMainPager) {
    this.rootView = rootView;
    this.vpMainPager = vpMainPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideFlowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent; the caller must then place getRoot into the view
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideFlowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new root rather than parent; a true
    // attachToParent needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_guide_flow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideFlowBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.vpMainPager;
      NoScrollViewPager vpMainPager = rootView.findViewById(id);
      if (vpMainPager == null) {
        break missingId;
      }

      // With only one required child, the labeled block has a single exit; the cast to
      // ConstraintLayout throws ClassCastException for any other root type.
      return new ActivityGuideFlowBinding((ConstraintLayout) rootView, vpMainPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
