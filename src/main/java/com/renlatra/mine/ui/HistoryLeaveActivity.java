/*
 * Lists the user's earlier feedback messages page by page and switches to an empty-state layout
 * when nothing is loaded. initData subscribes to HistoryLeaveVM's LiveData and requests the first
 * page. success replaces or extends the module list, and fail ends the active refresh or load-more
 * state. setHasData shows either the refresh container or the no-data layout. Every row is a
 * LeaveMsgInfo shown by LeaveHistoryHolder.
 */
package com.renlatra.mine.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.renlatra.base.ui.BaseSmartRefreshLayoutListActivity;
import com.renlatra.common.dialog.ReusableDialog;
import com.renlatra.mine.R;
import com.renlatra.mine.holder.LeaveHistoryHolder;
import com.renlatra.mine.vm.HistoryLeaveVM;
import com.renlatra.mine.vo.LeaveMsgInfo;
import com.xn.framework.vo.Resource;
import com.xn.recyclerview.core.adapter.BaseViewHolder;
import com.xn.trace.Trace;

import java.util.ArrayList;

/**
 * 历史记录
 */
public class HistoryLeaveActivity extends BaseSmartRefreshLayoutListActivity<Object> {
    /**
     * setHasData shows one of these two views and hides the other.
     */
    private View layNoData;
    private View mSmartRefreshLayout;
    private HistoryLeaveVM historyLeaveVM;

    @Override
    protected void setContentView() {
        setContentView(R.layout.mine_activity_history_leave);
    }

    @Override
    protected void initView() {
        super.initView();
        layNoData = findViewById(R.id.layNoData);
        mSmartRefreshLayout = findViewById(R.id.mSmartRefreshLayout);
        ImmersionBar.with(HistoryLeaveActivity.this)
                .statusBarColor(android.R.color.white)
                .autoStatusBarDarkModeEnable(true)
                .titleBar(findViewById(R.id.layTitle))
                .init();

        // Shows the tips dialog; its right button only dismisses it.
        findViewById(R.id.ivTips).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new ReusableDialog.Builder(HistoryLeaveActivity.this)
                        .addView(R.layout.mine_dialog_leave_tips)
                        .setOnClickListener(R.id.rightButton, new ReusableDialog.OnDialogClickListener() {
                            @Override
                            public void onClick(ReusableDialog dialog, View v) {
                                dialog.dismiss();
                            }
                        }).create().show();
            }
        });

        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HistoryLeaveActivity.this.finish();
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs an exposure event on every resume.
        new Trace.Builder("message_record_custom")
                .name("留言记录页曝光")
                .page("留言")
                .type("custom")
                .commit();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The pull gesture is disabled and only load-more is active.
        smartRefresh.setRefreshEnable(false);
        smartRefresh.setLoadMoreEnable(true);

        historyLeaveVM = new ViewModelProvider(this).get(HistoryLeaveVM.class);
        historyLeaveVM.getLiveData().observe(this, new Observer<Resource<ArrayList<LeaveMsgInfo>>>() {
            @Override
            public void onChanged(Resource<ArrayList<LeaveMsgInfo>> result) {
                if (result.isSuccessful())
                    success(result.getData());
                else
                    fail(result);
            }
        });
        historyLeaveVM.pullToRefresh();
    }

    private void success(ArrayList<LeaveMsgInfo> data) {
        // Uses the same reload test as the feedback screen: the initial load counts as a reload
        // because no load-more is running, so the list is cleared first. Example: a first page of
        // 0 items leaves the list empty, and the no-data layout is shown.
        if (smartRefresh.isPullRefreshing() || !smartRefresh.isLoadMoreRefreshing()) {
            //下拉状态
            smartRefresh.finishRefresh(true);
            getModules().clear();
        }
        getModules().addAll(data);

        adapter.notifyDataSetChanged();
        // The second argument is the negation of hasNextPage, so the call reports whether the last
        // page has been reached.
        smartRefresh.finishLoadMore(true, !historyLeaveVM.hasNextPage());
        if (getModules().size() > 0) {
            setHasData(true);
        } else {
            setHasData(false);
        }
    }

    private void fail(Resource<ArrayList<LeaveMsgInfo>> result) {
        // The empty state is shown only when nothing has been loaded yet; if a later page fails,
        // the existing rows stay visible.
        if (getModules().size() == 0) {
            setHasData(false);
        }
        if (smartRefresh.isPullRefreshing()) {
            smartRefresh.finishRefresh(false);
        } else {
            smartRefresh.finishLoadMore(false, false);
        }
        ToastUtils.show(result.getMsg());
    }


    private void setHasData(boolean hasData) {
        if (hasData) {
            //非空数据状态
            mSmartRefreshLayout.setVisibility(View.VISIBLE);
            layNoData.setVisibility(View.GONE);
        } else {
            //空数据状态
            mSmartRefreshLayout.setVisibility(View.GONE);
            layNoData.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        historyLeaveVM.pullToRefresh();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        historyLeaveVM.pullToUp();
    }

    @Override
    public BaseViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {
        return new LeaveHistoryHolder(getLayoutInflater().inflate(R.layout.mine_item_suggest_history, parent, false)) {
            @Override
            public void initData(int position) {
                super.initData(position);
                // Every module here comes from success and is a LeaveMsgInfo, so the cast matches
                // the loaded data.
                LeaveMsgInfo item = (LeaveMsgInfo) getModules().get(position);
                initData(position, item);
            }
        };
    }


}
