/*
 * Static helpers behind both list bases: adapter builds a BaseListAdapter that forwards every
 * question to a Rows implementer; bind finds the two ids under a root view and hooks the helper,
 * adapter and listeners together; and the footer helpers find the SmartRefreshLayout above the
 * RecyclerView to relabel its footer or set a tap listener on it.
 */
package com.renlatra.base.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlatra.base.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.xn.recyclerview.core.SmartRefreshHelper;
import com.xn.recyclerview.core.adapter.BaseListAdapter;
import com.xn.recyclerview.core.adapter.BaseViewHolder;
import com.xn.recyclerview.smartrefreshlayout.SmartRefreshLayout1RecyclerView;

import java.util.List;

/** The list plumbing shared by the list activity and fragment bases. */
final class ListSupport {
    /** What a list screen supplies to its adapter. */
    interface Rows {
        /**
         * Its size is the row count the adapter reports.
         */
        List<?> getModules();

        int getItemViewTypeByPosition(int position);

        BaseViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType);

        BaseViewHolder onCreateHeaderHolder(ViewGroup parent);
    }

    private ListSupport() {
    }

    /** Finds R.id.mSmartRefreshLayout / R.id.mRecyclerView under root and wires helper + adapter. */
    static SmartRefreshHelper bind(View root, Context context, BaseListAdapter adapter,
                                   com.xn.recyclerview.core.OnRefreshListener onRefresh,
                                   com.xn.recyclerview.core.OnLoadMoreListener onLoadMore) {
        // Both ids must be present under root, since the found views are used without a null
        // check.
        RecyclerView recyclerView = root.findViewById(R.id.mRecyclerView);
        SmartRefreshLayout refreshLayout = root.findViewById(R.id.mSmartRefreshLayout);
        SmartRefreshHelper helper = new SmartRefreshHelper();
        // The helper gets the RecyclerView and SmartRefreshLayout as one wrapped pair; the adapter
        // is set straight on the RecyclerView afterwards.
        helper.inject(new SmartRefreshLayout1RecyclerView(recyclerView, refreshLayout));
        helper.setLayoutManager(new LinearLayoutManager(context));
        helper.setOnRefreshListener(onRefresh);
        helper.setOnLoadMoreListener(onLoadMore);
        recyclerView.setAdapter(adapter);
        return helper;
    }

    static BaseListAdapter adapter(final Rows rows) {
        return new BaseListAdapter() {
            @Override
            public int getItemViewCount() {
                // Read live on each call, so edits to the modules list show up once the adapter is
                // notified.
                return rows.getModules().size();
            }

            @Override
            public int getItemViewTypeByPosition(int position) {
                return rows.getItemViewTypeByPosition(position);
            }

            @Override
            public BaseViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
                return rows.onCreateBaseViewHolder(parent, viewType);
            }

            @Override
            public BaseViewHolder onCreateHeaderHolder(ViewGroup parent) {
                return rows.onCreateHeaderHolder(parent);
            }
        };
    }

    /** Footer labels by index: 0 pull up, 1 loading, 2 failed, 3 no more data. */
    static void setFooterLabel(SmartRefreshHelper helper, int index, String text) {
        if (helper == null) return;
        SmartRefreshLayout layout = refreshLayout(helper);
        if (layout == null) return;
        // If the footer is a plain one, or there is none, a LabeledFooter replaces it; the old
        // footer's texts and click listener do not carry over. Later calls find the LabeledFooter
        // and add to its labels.
        RefreshFooter footer = layout.getRefreshFooter();
        LabeledFooter labeled;
        if (footer instanceof LabeledFooter) {
            labeled = (LabeledFooter) footer;
        } else {
            labeled = new LabeledFooter(layout.getContext());
            layout.setRefreshFooter(labeled);
        }
        // setLabel only assigns fields; nothing already on screen is redrawn here.
        labeled.setLabel(index, text);
    }

    static void setFooterClick(SmartRefreshHelper helper, View.OnClickListener listener) {
        SmartRefreshLayout layout = refreshLayout(helper);
        // Without a footer, no listener is set and the call does nothing.
        if (layout != null && layout.getRefreshFooter() != null) {
            layout.getRefreshFooter().getView().setOnClickListener(listener);
        }
    }

    private static SmartRefreshLayout refreshLayout(SmartRefreshHelper helper) {
        // Walks up from the RecyclerView's parent until it meets a SmartRefreshLayout; for
        // example, a RecyclerView in a FrameLayout inside the layout takes two steps. Reaching a
        // parent that is not a ViewGroup, such as the window root, ends the walk with null.
        ViewGroup parent = (ViewGroup) helper.getRecyclerView().getParent();
        while (parent != null && !(parent instanceof SmartRefreshLayout)) {
            parent = parent.getParent() instanceof ViewGroup ? (ViewGroup) parent.getParent() : null;
        }
        return (SmartRefreshLayout) parent;
    }

    /** ClassicsFooter whose texts can be set one by one. */
    static final class LabeledFooter extends ClassicsFooter {
        LabeledFooter(Context context) {
            super(context);
        }

        /**
         * The cases write ClassicsFooter's protected text fields; an index outside 0 to 3 is
         * ignored.
         */
        void setLabel(int index, String text) {
            switch (index) {
                case 0:
                    mTextPulling = text;
                    break;
                case 1:
                    mTextLoading = text;
                    break;
                case 2:
                    mTextFailed = text;
                    break;
                case 3:
                    mTextNothing = text;
                    break;
                default:
            }
        }
    }
}
