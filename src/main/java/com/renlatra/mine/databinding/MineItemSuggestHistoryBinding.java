/*
 * Binds a LinearLayout-rooted layout holding a nested LinearLayout and six TextViews into an
 * object with public final references. inflate creates the view tree and calls bind, which looks
 * up the seven ids in order. bind constructs the object only when all seven are present; otherwise
 * it throws a NullPointerException naming the first id not found.
 */
package com.renlatra.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlatra.mine.R;

public final class MineItemSuggestHistoryBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot typed as LinearLayout; the seven public fields are views
   * found inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layReplyMsg;

  @NonNull
  public final TextView tvLeaveDate;

  @NonNull
  public final TextView tvLeaveMsg;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvReplyDate;

  @NonNull
  public final TextView tvReplyMsg;

  @NonNull
  public final TextView tvReplyNick;

  /**
   * Only bind creates instances, after every lookup succeeded.
   */
  private MineItemSuggestHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layReplyMsg, @NonNull TextView tvLeaveDate,
      @NonNull TextView tvLeaveMsg, @NonNull TextView tvNickname, @NonNull TextView tvReplyDate,
      @NonNull TextView tvReplyMsg, @NonNull TextView tvReplyNick) {
    this.rootView = rootView;
    this.layReplyMsg = layReplyMsg;
    this.tvLeaveDate = tvLeaveDate;
    this.tvLeaveMsg = tvLeaveMsg;
    this.tvNickname = tvNickname;
    this.tvReplyDate = tvReplyDate;
    this.tvReplyMsg = tvReplyMsg;
    this.tvReplyNick = tvReplyNick;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemSuggestHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemSuggestHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so inflate returns the layout's own root; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.mine_item_suggest_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemSuggestHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so after a break it names the absent view. With
    // tvReplyDate missing, for example, the first four lookups succeed, the break skips tvReplyMsg
    // and tvReplyNick, and the message names tvReplyDate.
    missingId: {
      id = R.id.layReplyMsg;
      // The view under this id must be a LinearLayout, or the assignment throws ClassCastException
      // rather than taking the missing-id path.
      LinearLayout layReplyMsg = rootView.findViewById(id);
      if (layReplyMsg == null) {
        break missingId;
      }

      id = R.id.tvLeaveDate;
      TextView tvLeaveDate = rootView.findViewById(id);
      if (tvLeaveDate == null) {
        break missingId;
      }

      id = R.id.tvLeaveMsg;
      TextView tvLeaveMsg = rootView.findViewById(id);
      if (tvLeaveMsg == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvReplyDate;
      TextView tvReplyDate = rootView.findViewById(id);
      if (tvReplyDate == null) {
        break missingId;
      }

      id = R.id.tvReplyMsg;
      TextView tvReplyMsg = rootView.findViewById(id);
      if (tvReplyMsg == null) {
        break missingId;
      }

      id = R.id.tvReplyNick;
      TextView tvReplyNick = rootView.findViewById(id);
      if (tvReplyNick == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast.
      return new MineItemSuggestHistoryBinding((LinearLayout) rootView, layReplyMsg, tvLeaveDate,
          tvLeaveMsg, tvNickname, tvReplyDate, tvReplyMsg, tvReplyNick);
    }
    // getResourceName yields the full resource name of the missing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
