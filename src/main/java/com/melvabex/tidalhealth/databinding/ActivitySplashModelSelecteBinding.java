/*
 * Wraps activity_splash_model_selecte, whose root is a NestedScrollView, exposing seven children.
 * Three of them are SplashModelMenuItem views. Inflation goes through bind, which checks the ids
 * from iv_child to tv_login in field order and throws on the first absent view. Because bind casts
 * the root, this binding cannot serve the layout if its top element becomes another type.
 */
package com.melvabex.tidalhealth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.melvabex.tidalhealth.R;
import com.melvabex.tidalhealth.old.SplashModelMenuItem;

public final class ActivitySplashModelSelecteBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView ivChild;

  @NonNull
  public final LinearLayout llLogin;

  /**
   * The typed lookup casts to SplashModelMenuItem, so the layout must declare that class, or a
   * subclass, under smi_period.
   */
  @NonNull
  public final SplashModelMenuItem smiPeriod;

  @NonNull
  public final SplashModelMenuItem smiPrePregnant;

  @NonNull
  public final SplashModelMenuItem smiPregnant;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLogin;

  private ActivitySplashModelSelecteBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView ivChild, @NonNull LinearLayout llLogin,
      @NonNull SplashModelMenuItem smiPeriod, @NonNull SplashModelMenuItem smiPrePregnant,
      @NonNull SplashModelMenuItem smiPregnant, @NonNull TextView title,
      @NonNull TextView tvLogin) {
    this.rootView = rootView;
    this.ivChild = ivChild;
    this.llLogin = llLogin;
    this.smiPeriod = smiPeriod;
    this.smiPrePregnant = smiPrePregnant;
    this.smiPregnant = smiPregnant;
    this.title = title;
    this.tvLogin = tvLogin;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashModelSelecteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashModelSelecteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the NestedScrollView itself comes back for bind; with
    // attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_splash_model_selecte, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashModelSelecteBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.iv_child;
      ImageView ivChild = rootView.findViewById(id);
      if (ivChild == null) {
        break missingId;
      }

      id = R.id.ll_login;
      LinearLayout llLogin = rootView.findViewById(id);
      if (llLogin == null) {
        break missingId;
      }

      // The three SplashModelMenuItem lookups run back to back and each fails on its own, so the
      // exception names whichever of smi_period, smi_pre_pregnant or smi_pregnant is absent first.
      id = R.id.smi_period;
      SplashModelMenuItem smiPeriod = rootView.findViewById(id);
      if (smiPeriod == null) {
        break missingId;
      }

      id = R.id.smi_pre_pregnant;
      SplashModelMenuItem smiPrePregnant = rootView.findViewById(id);
      if (smiPrePregnant == null) {
        break missingId;
      }

      id = R.id.smi_pregnant;
      SplashModelMenuItem smiPregnant = rootView.findViewById(id);
      if (smiPregnant == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      // NestedScrollView holds only one direct child, but findViewById searches the whole subtree,
      // so these views may sit at any depth beneath it.
      return new ActivitySplashModelSelecteBinding((NestedScrollView) rootView, ivChild, llLogin,
          smiPeriod, smiPrePregnant, smiPregnant, title, tvLogin);
    }
    // The message is built from the entry name, such as one ending in id/ll_login, and keeps the
    // NullPointerException type that callers of bind can catch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
