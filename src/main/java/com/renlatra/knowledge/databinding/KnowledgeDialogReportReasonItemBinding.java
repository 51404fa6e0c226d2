/*
 * Binds a list item layout that holds one required TextView to typed fields. The inflate methods
 * build the view tree from the layout resource and pass it to bind. Bind looks up the child by id
 * and fails fast if it is absent. Both paths end in the private constructor, so every instance
 * holds non-null views.
 */
package com.renlatra.knowledge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renlatra.knowledge.R;

public final class KnowledgeDialogReportReasonItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView knowledgeDialogReport;

  private KnowledgeDialogReportReasonItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView knowledgeDialogReport) {
    this.rootView = rootView;
    this.knowledgeDialogReport = knowledgeDialogReport;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeDialogReportReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeDialogReportReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and then adds the view by hand, so bind receives the item
    // root rather than the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.knowledge_dialog_report_reason_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeDialogReportReasonItemBinding bind(@NonNull View rootView) {

    int id;
    // The labeled block lets a failed lookup break out to one error path, which reports the
    // resource name of the missing id.
    missingId: {
      id = R.id.knowledge_dialog_report;
      TextView knowledgeDialogReport = rootView.findViewById(id);
      if (knowledgeDialogReport == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new KnowledgeDialogReportReasonItemBinding((LinearLayout) rootView,
          knowledgeDialogReport);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
