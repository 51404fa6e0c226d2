/*
 * Collects the eight required views of the mine_activity_secrect_setting layout under a
 * LinearLayout root: four QMUILinearLayout rows, a Switch and three TextViews. inflate builds the
 * tree from that layout and passes it to bind. bind looks up each id in field order and either
 * returns an instance holding all eight or throws a NullPointerException naming the first id it
 * could not find. The fields are final and filled only by the private constructor, which bind
 * alone calls.
 */
package com.renlatra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.renlatra.mine.R;

/**
 * Generated from layout resource mine_activity_secrect_setting.xml.
 */
public final class MineActivitySecrectSettingBinding implements ViewBinding {
  /**
   * Exposed through getRoot as a LinearLayout; bind casts the passed root to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final QMUILinearLayout llNoticePermission;

  @NonNull
  public final QMUILinearLayout llPhonePermission;

  @NonNull
  public final QMUILinearLayout llPush;

  @NonNull
  public final QMUILinearLayout llWritePermission;

  /**
   * Typed as android.widget.Switch; a view at switch_push_permission that is not a Switch or a
   * subclass of it fails the typed assignment in bind with ClassCastException.
   */
  @NonNull
  public final Switch switchPushPermission;

  @NonNull
  public final TextView tvNoticePermission;

  @NonNull
  public final TextView tvPhonePermission;

  @NonNull
  public final TextView tvWritePermission;

  /**
   * Private and only called by bind once every view is non-null, so the public fields are never
   * null.
   */
  private MineActivitySecrectSettingBinding(@NonNull LinearLayout rootView,
      @NonNull QMUILinearLayout llNoticePermission,
      @NonNull QMUILinearLayout llPhonePermission, @NonNull QMUILinearLayout llPush,
      @NonNull QMUILinearLayout llWritePermission, @NonNull Switch switchPushPermission,
      @NonNull TextView tvNoticePermission, @NonNull TextView tvPhonePermission,
      @NonNull TextView tvWritePermission) {
    this.rootView = rootView;
    this.llNoticePermission = llNoticePermission;
    this.llPhonePermission = llPhonePermission;
    this.llPush = llPush;
    this.llWritePermission = llWritePermission;
    this.switchPushPermission = switchPushPermission;
    this.tvNoticePermission = tvNoticePermission;
    this.tvPhonePermission = tvPhonePermission;
    this.tvWritePermission = tvWritePermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not turn the root element's layout_ attributes into
   * LayoutParams.
   */
  @NonNull
  public static MineActivitySecrectSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivitySecrectSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; parent still sets the root's LayoutParams type, and
    // addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_secrect_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivitySecrectSettingBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    // The id of each lookup is saved first so the message can name it. For example, with ll_push
    // missing, ll_push is reported and ll_write_permission and the rest are never searched.
    missingId: {
      id = R.id.ll_notice_permission;
      QMUILinearLayout llNoticePermission = rootView.findViewById(id);
      if (llNoticePermission == null) {
        break missingId;
      }

      id = R.id.ll_phone_permission;
      QMUILinearLayout llPhonePermission = rootView.findViewById(id);
      if (llPhonePermission == null) {
        break missingId;
      }

      id = R.id.ll_push;
      QMUILinearLayout llPush = rootView.findViewById(id);
      if (llPush == null) {
        break missingId;
      }

      id = R.id.ll_write_permission;
      QMUILinearLayout llWritePermission = rootView.findViewById(id);
      if (llWritePermission == null) {
        break missingId;
      }

      id = R.id.switch_push_permission;
      Switch switchPushPermission = rootView.findViewById(id);
      if (switchPushPermission == null) {
        break missingId;
      }

      id = R.id.tv_notice_permission;
      TextView tvNoticePermission = rootView.findViewById(id);
      if (tvNoticePermission == null) {
        break missingId;
      }

      id = R.id.tv_phone_permission;
      TextView tvPhonePermission = rootView.findViewById(id);
      if (tvPhonePermission == null) {
        break missingId;
      }

      id = R.id.tv_write_permission;
      TextView tvWritePermission = rootView.findViewById(id);
      if (tvWritePermission == null) {
        break missingId;
      }

      // Only reached when all eight lookups found views; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new MineActivitySecrectSettingBinding((LinearLayout) rootView, llNoticePermission,
          llPhonePermission, llPush, llWritePermission, switchPushPermission, tvNoticePermission,
          tvPhonePermission, tvWritePermission);
    }
    // getResourceName gives the failing id as package:type/entry text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
