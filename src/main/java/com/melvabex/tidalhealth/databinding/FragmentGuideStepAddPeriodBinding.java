/*
 * Wraps the fragment_guide_step_add_period layout, a ConstraintLayout whose single required child
 * is a NoScrollViewPager. Both inflate overloads finish in bind. bind either returns a binding
 * holding that pager or throws, naming the pager id.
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

public final class FragmentGuideStepAddPeriodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final NoScrollViewPager vpMainPager;

  private FragmentGuideStepAddPeriodBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentGuideStepAddPeriodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGuideStepAddPeriodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always runs on the detached root. Attachment follows
    // only when requested, and then the parent must not be null.
    View root = inflater.inflate(R.layout.fragment_guide_step_add_period, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGuideStepAddPeriodBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.vpMainPager;
      NoScrollViewPager vpMainPager = rootView.findViewById(id);
      if (vpMainPager == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentGuideStepAddPeriodBinding((ConstraintLayout) rootView, vpMainPager);
    }
    // With a single lookup, the only way to reach this is a missing vpMainPager, so the message
    // always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
