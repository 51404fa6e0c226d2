/*
 * Binds the mine_order_pay_dialog layout, whose root must be a ConstraintLayout, to typed fields
 * for its price row, pay-type row, time options and action text. Every creation path, whether
 * inflating fresh or wrapping an existing view, ends in bind. bind resolves each ID in a fixed
 * order and throws on the first one it cannot find, so a constructed binding never holds a null
 * field. Several children are of the MineOrderTimeView type, and findViewById casts to the
 * declared type. A child whose actual class differs from its field's type therefore throws
 * ClassCastException instead of producing the missing-ID message.
 */
package com.renlatra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renlatra.mine.R;
import com.renlatra.mine.view.MineOrderTimeView;

public final class MineOrderPayDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layDialogPayPrice;

  @NonNull
  public final LinearLayout layDialogPayTimeContentLineOne;

  @NonNull
  public final LinearLayout layDialogPayTimeContentLineTwo;

  /**
   * This field is not looked up by ID. bind assigns the root view itself here, so this field and
   * getRoot return the same ConstraintLayout object.
   */
  @NonNull
  public final ConstraintLayout layOrderDetailInfo;

  @NonNull
  public final TextView tvDialogContinuePay;

  @NonNull
  public final TextView tvDialogPayPoint;

  @NonNull
  public final TextView tvDialogPayPrice;

  @NonNull
  public final TextView tvDialogPayPriceDelete;

  @NonNull
  public final TextView tvDialogPayTimeTitle;

  @NonNull
  public final TextView tvDialogPayTipsTotal;

  @NonNull
  public final TextView tvDialogPayTitle;

  @NonNull
  public final LinearLayout tvDialogPayType;

  @NonNull
  public final MineOrderTimeView tvDialogPayTypeAsk;

  @NonNull
  public final MineOrderTimeView tvDialogPayTypeVoice;

  @NonNull
  public final TextView tvDialogPayUnit;

  @NonNull
  public final View viewDialogPayOrderLine;

  /**
   * The six time options viewDialogPayTimes0 to viewDialogPayTimes5 are separate fields, and bind
   * requires each one. The index in each name matches the suffix of its layout ID, so
   * viewDialogPayTimes3 comes from view_dialog_pay_times_3.
   */
  @NonNull
  public final MineOrderTimeView viewDialogPayTimes0;

  @NonNull
  public final MineOrderTimeView viewDialogPayTimes1;

  @NonNull
  public final MineOrderTimeView viewDialogPayTimes2;

  @NonNull
  public final MineOrderTimeView viewDialogPayTimes3;

  @NonNull
  public final MineOrderTimeView viewDialogPayTimes4;

  @NonNull
  public final MineOrderTimeView viewDialogPayTimes5;

  /**
   * The constructor is private, so the only way to obtain an instance is through bind, after every
   * argument has been checked for null. Its argument order must match the call at the end of bind.
   */
  private MineOrderPayDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layDialogPayPrice,
      @NonNull LinearLayout layDialogPayTimeContentLineOne,
      @NonNull LinearLayout layDialogPayTimeContentLineTwo,
      @NonNull ConstraintLayout layOrderDetailInfo, @NonNull TextView tvDialogContinuePay,
      @NonNull TextView tvDialogPayPoint, @NonNull TextView tvDialogPayPrice,
      @NonNull TextView tvDialogPayPriceDelete, @NonNull TextView tvDialogPayTimeTitle,
      @NonNull TextView tvDialogPayTipsTotal, @NonNull TextView tvDialogPayTitle,
      @NonNull LinearLayout tvDialogPayType, @NonNull MineOrderTimeView tvDialogPayTypeAsk,
      @NonNull MineOrderTimeView tvDialogPayTypeVoice, @NonNull TextView tvDialogPayUnit,
      @NonNull View viewDialogPayOrderLine, @NonNull MineOrderTimeView viewDialogPayTimes0,
      @NonNull MineOrderTimeView viewDialogPayTimes1,
      @NonNull MineOrderTimeView viewDialogPayTimes2,
      @NonNull MineOrderTimeView viewDialogPayTimes3,
      @NonNull MineOrderTimeView viewDialogPayTimes4,
      @NonNull MineOrderTimeView viewDialogPayTimes5) {
    this.rootView = rootView;
    this.layDialogPayPrice = layDialogPayPrice;
    this.layDialogPayTimeContentLineOne = layDialogPayTimeContentLineOne;
    this.layDialogPayTimeContentLineTwo = layDialogPayTimeContentLineTwo;
    this.layOrderDetailInfo = layOrderDetailInfo;
    this.tvDialogContinuePay = tvDialogContinuePay;
    this.tvDialogPayPoint = tvDialogPayPoint;
    this.tvDialogPayPrice = tvDialogPayPrice;
    this.tvDialogPayPriceDelete = tvDialogPayPriceDelete;
    this.tvDialogPayTimeTitle = tvDialogPayTimeTitle;
    this.tvDialogPayTipsTotal = tvDialogPayTipsTotal;
    this.tvDialogPayTitle = tvDialogPayTitle;
    this.tvDialogPayType = tvDialogPayType;
    this.tvDialogPayTypeAsk = tvDialogPayTypeAsk;
    this.tvDialogPayTypeVoice = tvDialogPayTypeVoice;
    this.tvDialogPayUnit = tvDialogPayUnit;
    this.viewDialogPayOrderLine = viewDialogPayOrderLine;
    this.viewDialogPayTimes0 = viewDialogPayTimes0;
    this.viewDialogPayTimes1 = viewDialogPayTimes1;
    this.viewDialogPayTimes2 = viewDialogPayTimes2;
    this.viewDialogPayTimes3 = viewDialogPayTimes3;
    this.viewDialogPayTimes4 = viewDialogPayTimes4;
    this.viewDialogPayTimes5 = viewDialogPayTimes5;
  }

  /**
   * Returns the view that bind received. This is the view callers add or display, and it is the
   * same object as layOrderDetailInfo.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineOrderPayDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineOrderPayDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done separately by addView so that bind receives the layout's own root; inflate would return
    // the parent instead if it attached there itself. With attachToParent true, a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.mine_order_pay_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineOrderPayDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id first, so a break leaves id naming the view that was
    // missing. Lookups run in field order, so when two views are absent the earlier one is
    // reported, e.g. tv_dialog_pay_price before view_dialog_pay_times_5.
    missingId: {
      id = R.id.lay_dialog_pay_price;
      LinearLayout layDialogPayPrice = rootView.findViewById(id);
      if (layDialogPayPrice == null) {
        break missingId;
      }

      id = R.id.lay_dialog_pay_time_content_line_one;
      LinearLayout layDialogPayTimeContentLineOne = rootView.findViewById(id);
      if (layDialogPayTimeContentLineOne == null) {
        break missingId;
      }

      id = R.id.lay_dialog_pay_time_content_line_two;
      LinearLayout layDialogPayTimeContentLineTwo = rootView.findViewById(id);
      if (layDialogPayTimeContentLineTwo == null) {
        break missingId;
      }

      // The root itself serves as layOrderDetailInfo, so no findViewById call or null check is
      // needed. A root that is not a ConstraintLayout throws ClassCastException here, before any
      // later lookup runs.
      ConstraintLayout layOrderDetailInfo = (ConstraintLayout) rootView;

      id = R.id.tv_dialog_continue_pay;
      TextView tvDialogContinuePay = rootView.findViewById(id);
      if (tvDialogContinuePay == null) {
        break missingId;
      }

      id = R.id.tv_dialog_pay_point;
      TextView tvDialogPayPoint = rootView.findViewById(id);
      if (tvDialogPayPoint == null) {
        break missingId;
      }

      id = R.id.tv_dialog_pay_price;
      TextView tvDialogPayPrice = rootView.findViewById(id);
      if (tvDialogPayPrice == null) {
        break missingId;
      }

      id = R.id.tv_dialog_pay_price_delete;
      TextView tvDialogPayPriceDelete = rootView.findViewById(id);
      if (tvDialogPayPriceDelete == null) {
        break missingId;
      }

      id = R.id.tv_dialog_pay_time_title;
      TextView tvDialogPayTimeTitle = rootView.findViewById(id);
      if (tvDialogPayTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_pay_tips_total;
      TextView tvDialogPayTipsTotal = rootView.findViewById(id);
      if (tvDialogPayTipsTotal == null) {
        break missingId;
      }

      id = R.id.tv_dialog_pay_title;
      TextView tvDialogPayTitle = rootView.findViewById(id);
      if (tvDialogPayTitle == null) {
        break missingId;
      }

      id = R.id.tv_dialog_pay_type;
      LinearLayout tvDialogPayType = rootView.findViewById(id);
      if (tvDialogPayType == null) {
        break missingId;
      }

      id = R.id.tv_dialog_pay_type_ask;
      MineOrderTimeView tvDialogPayTypeAsk = rootView.findViewById(id);
      if (tvDialogPayTypeAsk == null) {
        break missingId;
      }

      id = R.id.tv_dialog_pay_type_voice;
      MineOrderTimeView tvDialogPayTypeVoice = rootView.findViewById(id);
      if (tvDialogPayTypeVoice == null) {
        break missingId;
      }

      id = R.id.tv_dialog_pay_unit;
      TextView tvDialogPayUnit = rootView.findViewById(id);
      if (tvDialogPayUnit == null) {
        break missingId;
      }

      id = R.id.view_dialog_pay_order_line;
      View viewDialogPayOrderLine = rootView.findViewById(id);
      if (viewDialogPayOrderLine == null) {
        break missingId;
      }

      id = R.id.view_dialog_pay_times_0;
      MineOrderTimeView viewDialogPayTimes0 = rootView.findViewById(id);
      if (viewDialogPayTimes0 == null) {
        break missingId;
      }

      id = R.id.view_dialog_pay_times_1;
      MineOrderTimeView viewDialogPayTimes1 = rootView.findViewById(id);
      if (viewDialogPayTimes1 == null) {
        break missingId;
      }

      id = R.id.view_dialog_pay_times_2;
      MineOrderTimeView viewDialogPayTimes2 = rootView.findViewById(id);
      if (viewDialogPayTimes2 == null) {
        break missingId;
      }

      id = R.id.view_dialog_pay_times_3;
      MineOrderTimeView viewDialogPayTimes3 = rootView.findViewById(id);
      if (viewDialogPayTimes3 == null) {
        break missingId;
      }

      id = R.id.view_dialog_pay_times_4;
      MineOrderTimeView viewDialogPayTimes4 = rootView.findViewById(id);
      if (viewDialogPayTimes4 == null) {
        break missingId;
      }

      id = R.id.view_dialog_pay_times_5;
      MineOrderTimeView viewDialogPayTimes5 = rootView.findViewById(id);
      if (viewDialogPayTimes5 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is cast again for the rootView
      // argument, and layOrderDetailInfo refers to that same object.
      return new MineOrderPayDialogBinding((ConstraintLayout) rootView, layDialogPayPrice,
          layDialogPayTimeContentLineOne, layDialogPayTimeContentLineTwo, layOrderDetailInfo,
          tvDialogContinuePay, tvDialogPayPoint, tvDialogPayPrice, tvDialogPayPriceDelete,
          tvDialogPayTimeTitle, tvDialogPayTipsTotal, tvDialogPayTitle, tvDialogPayType,
          tvDialogPayTypeAsk, tvDialogPayTypeVoice, tvDialogPayUnit, viewDialogPayOrderLine,
          viewDialogPayTimes0, viewDialogPayTimes1, viewDialogPayTimes2, viewDialogPayTimes3,
          viewDialogPayTimes4, viewDialogPayTimes5);
    }
    // Runs only after a break. The thrown message carries the full resource name of whichever view
    // was absent, which is easier to trace than the integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
