/*
 * Wraps the inflated list item layout, whose root is a ConstraintLayout, and keeps direct
 * references to its six child views so callers reach them without repeated lookups. Both inflate
 * overloads end in bind. bind resolves every child by id and either builds the immutable binding
 * or throws, naming the first id it could not find. The root is exposed through getRoot and is
 * published a second time as knowChatGroupItemLayout.
 */
package com.renlatra.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.renlatra.knowledge.R;

public final class KnowEmotionalListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView certificationMark;

  @NonNull
  public final RoundedImageView expertHead;

  @NonNull
  public final TextView expertName;

  @NonNull
  public final TextView expertOnlineStatus;

  @NonNull
  public final TextView expertSummary;

  @NonNull
  public final ImageView ivLocked;

  /**
   * Same object as rootView, because bind passes the root cast to ConstraintLayout for both.
   */
  @NonNull
  public final ConstraintLayout knowChatGroupItemLayout;

  private KnowEmotionalListItemLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView certificationMark, @NonNull RoundedImageView expertHead,
      @NonNull TextView expertName, @NonNull TextView expertOnlineStatus,
      @NonNull TextView expertSummary, @NonNull ImageView ivLocked,
      @NonNull ConstraintLayout knowChatGroupItemLayout) {
    this.rootView = rootView;
    this.certificationMark = certificationMark;
    this.expertHead = expertHead;
    this.expertName = expertName;
    this.expertOnlineStatus = expertOnlineStatus;
    this.expertSummary = expertSummary;
    this.ivLocked = ivLocked;
    this.knowChatGroupItemLayout = knowChatGroupItemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowEmotionalListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build layout params from, so the root's
    // layout_ attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowEmotionalListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive layout params from parent
    // without adding the view, so the returned view is the inflated root itself. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.know_emotional_list_item_layout, parent, false);
    // A true attachToParent requires a non-null parent. The view is added before bind runs, so if
    // bind throws, the root stays attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowEmotionalListItemLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // A break from this labeled block skips the return and falls through to the throw, with id
    // still holding the failed lookup. For example, if expert_name is absent, the last assignment
    // was R.id.expert_name, and that is what gets reported.
    missingId: {
      id = R.id.certification_mark;
      // findViewById is generic, so a view of another class under this id fails with
      // ClassCastException rather than the missing-view error.
      AppCompatImageView certificationMark = rootView.findViewById(id);
      if (certificationMark == null) {
        break missingId;
      }

      id = R.id.expert_head;
      RoundedImageView expertHead = rootView.findViewById(id);
      if (expertHead == null) {
        break missingId;
      }

      id = R.id.expert_name;
      TextView expertName = rootView.findViewById(id);
      if (expertName == null) {
        break missingId;
      }

      id = R.id.expert_online_status;
      TextView expertOnlineStatus = rootView.findViewById(id);
      if (expertOnlineStatus == null) {
        break missingId;
      }

      id = R.id.expert_summary;
      TextView expertSummary = rootView.findViewById(id);
      if (expertSummary == null) {
        break missingId;
      }

      id = R.id.iv_locked;
      ImageView ivLocked = rootView.findViewById(id);
      if (ivLocked == null) {
        break missingId;
      }

      // The root needs no lookup. The cast throws ClassCastException if the layout's root is not a
      // ConstraintLayout.
      ConstraintLayout knowChatGroupItemLayout = (ConstraintLayout) rootView;

      return new KnowEmotionalListItemLayoutBinding((ConstraintLayout) rootView, certificationMark,
          expertHead, expertName, expertOnlineStatus, expertSummary, ivLocked,
          knowChatGroupItemLayout);
    }
    // getResourceName yields the package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
