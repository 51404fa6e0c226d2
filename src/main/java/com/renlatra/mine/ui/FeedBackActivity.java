/*
 * Shows a feedback screen whose list holds an input row, a title row and the user's earlier
 * messages, loaded page by page through FeedBackVM. The module list mixes Integer markers with
 * LeaveMsgInfo items: getItemViewTypeByPosition returns each marker as its own view type and
 * treats every other item as a history row. initData subscribes to the VM's LiveData and asks for
 * the first load. success rebuilds or extends the list, and fail ends the active refresh or
 * load-more state and shows the message. A successful submission is inserted locally just below
 * the title row.
 */
package com.renlatra.mine.ui;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.renlatra.base.ui.BaseSmartRefreshLayoutListActivity;
import com.renlatra.base.utils.MyProgressUtils;
import com.renlatra.base.utils.NotificationUtils;
import com.renlatra.common.Session;
import com.renlatra.login.ui.LoginUtil;
import com.renlatra.mine.R;
import com.renlatra.mine.holder.LeaveEditHolder;
import com.renlatra.mine.holder.LeaveHistoryHolder;
import com.renlatra.mine.vm.FeedBackVM;
import com.renlatra.mine.vo.LeaveMsgInfo;
import com.xn.framework.vo.Resource;
import com.xn.recyclerview.core.adapter.BaseViewHolder;
import com.xn.trace.Trace;
import com.xn.utils.TimeHelper;
import com.xn.utils.XNClickUtil;

import java.util.ArrayList;

/**
 * 意见反馈页面
 */
@Route(path = "/mine/suggertion")
public class FeedBackActivity extends BaseSmartRefreshLayoutListActivity<Object> {

    /**
     * Receives the same LeaveMsgInfo items that are appended to the module list from loaded pages,
     * and is cleared with it on a full reload.
     */
    private ArrayList<LeaveMsgInfo> leaveDataList = new ArrayList<>();

    /**
     * View type constants; the edit and title values are also stored in the module list as Integer
     * markers, so all three values must stay distinct.
     */
    private static final int type_edit = 0;
    private static final int type_title = 1;
    private static final int type_history = 2;

    public static void startActivity(Context context) {
        // A null context is ignored instead of throwing.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, FeedBackActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void setContentView() {
        setContentView(R.layout.mine_activity_feed_back);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs an exposure event on every resume, so returning from the history screen or the
        // notification settings counts again.
        new Trace.Builder("message_custom")
                .name("留言页面曝光")
                .page("留言")
                .type("custom")
                .commit();
    }

    @Override
    protected void initView() {
        super.initView();

        ImmersionBar.with(FeedBackActivity.this)
                .statusBarColor(android.R.color.white)
                .autoStatusBarDarkModeEnable(true)
                .titleBar(findViewById(R.id.layTitle))
                .init();

        findViewById(R.id.tvHistory).setOnClickListener(v ->
                FeedBackActivity.this.startActivity(
                        new Intent(FeedBackActivity.this, HistoryLeaveActivity.class)));
        findViewById(R.id.ivBack).setOnClickListener(v -> FeedBackActivity.this.finish());
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The pull gesture is disabled and only load-more is active.
        smartRefresh.setRefreshEnable(false);
        smartRefresh.setLoadMoreEnable(true);
        // The edit row is added before any data, so the input is visible while the first page
        // loads.
        getModules().add(type_edit);
        feedBackVM = new ViewModelProvider(this).get(FeedBackVM.class);
        // Results of the first load, of refreshes and of load-more pages all arrive here.
        feedBackVM.getLiveData().observe(FeedBackActivity.this, result -> {
            if (result.isSuccessful())
                success(result.getData());
            else
                fail(result);
        });
        feedBackVM.pullToRefresh();
    }

    private void success(ArrayList<LeaveMsgInfo> data) {
        // A result is treated as a full reload when a refresh is running or when no load-more is
        // running, which covers the initial pullToRefresh call from initData. Example: a first
        // load of 3 items gives [edit, title, m1, m2, m3]; a later page of 2 items appends m4 and
        // m5.
        if (smartRefresh.isPullRefreshing() || !smartRefresh.isLoadMoreRefreshing()) {
            //下拉状态
            smartRefresh.finishRefresh(true);
            getModules().clear();
            leaveDataList.clear();
            getModules().add(type_edit);
            //添加标题
            getModules().add(type_title);
        }
        getModules().addAll(data);
        leaveDataList.addAll(data);
        adapter.notifyDataSetChanged();
        // The second argument is the negation of hasNextPage, so the call reports whether the last
        // page has been reached.
        smartRefresh.finishLoadMore(true, !feedBackVM.hasNextPage());

    }

    private void fail(Resource<ArrayList<LeaveMsgInfo>> result) {
        if (getModules().size() == 0) {
        }
        // Ends whichever indicator is active; when no pull refresh is running, including a failed
        // initial load, the load-more state is closed without marking the end of data.
        if (smartRefresh.isPullRefreshing()) {
            smartRefresh.finishRefresh(false);
        } else {
            smartRefresh.finishLoadMore(false, false);
        }
        ToastUtils.show(result.getMsg());
    }


    @Override
    public void onRefresh() {
        super.onRefresh();
        feedBackVM.pullToRefresh();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
        feedBackVM.pullToUp();
    }

    @Override
    public BaseViewHolder onCreateBaseViewHolder(ViewGroup parent, int viewType) {

        // Edit row: the notification, hint and submit listeners are set each time the holder
        // binds.
        if (viewType == type_edit) {
            return new LeaveEditHolder(getLayoutInflater().inflate(R.layout.mine_item_suggest_edit, parent, false)) {
                @Override
                public void initData(int position) {
                    //打开通知设置
                    ivOpenNotice.setOnClickListener(v -> {
                        // Rapid repeat taps are ignored.
                        if (XNClickUtil.isOnDoubleClick()) {
                            return;
                        }
                        // Request code 101 is matched in onActivityResult, which checks the
                        // notification permission again.
                        NotificationUtils.INSTANCE.toOpenNotificationListenAccessManuallyByResult(FeedBackActivity.this, 101);
                    });

                    ivCloseNoticeHint.setOnClickListener(v -> {
                        if (XNClickUtil.isOnDoubleClick()) {
                            return;
                        }
                        llNoticeHint.setVisibility(View.GONE);
                    });

                    tvSubmit.setOnClickListener(v -> {
                        if (XNClickUtil.isOnDoubleClick()) {
                            return;
                        }
                        if (!Session.INSTANCE.isLogin()) {
                            // Users who are not logged in are sent to login instead of submitting,
                            // and the typed text stays in the field.
                            LoginUtil.INSTANCE.openShanYanLogin(FeedBackActivity.this, 4);
                            return;
                        }
                        if (TextUtils.isEmpty(etSuggestion.getText().toString().trim())) {
                            ToastUtils.show("请输入你的意见反馈！");
                            return;
                        }
                        MyProgressUtils.INSTANCE.showProgressDialog(FeedBackActivity.this);
                        feedBackVM.requestSetFeedback(etSuggestion.getText().toString());
                        // Observers from earlier taps are removed first, so one result does not
                        // fire several toasts or add duplicate local entries.
                        feedBackVM.getSubmit().removeObservers(FeedBackActivity.this);
                        feedBackVM.getSubmit().observe(FeedBackActivity.this, new Observer<Resource<Object>>() {
                            @Override
                            public void onChanged(Resource<Object> objectResource) {
                                String content = etSuggestion.getText().toString().trim();
                                // Results that arrive while the field is empty are skipped, for
                                // example after a successful submit has cleared it.
                                if (TextUtils.isEmpty(content)) {
                                    return;
                                }
                                if (objectResource.isSuccessful()) {
                                    // Only the toast text depends on whether notifications are
                                    // allowed; both paths add the entry locally and clear the
                                    // field.
                                    if (NotificationUtils.INSTANCE.canShowNotification(FeedBackActivity.this)) {
                                        ToastUtils.show("提交成功");
                                    } else {
                                        ToastUtils.show("闺蜜略忙稍后回复哦~");
                                    }
                                    // The text is read before the field is cleared, because
                                    // refreshSubmitData needs the submitted message.
                                    refreshSubmitData(etSuggestion.getText().toString());
                                    etSuggestion.setText("");
                                } else {
                                    ToastUtils.show("提交失败");
                                }
                            }
                        });

                    });
                }

            };
        }
        if (viewType == type_title) {
            return new BaseViewHolder(getLayoutInflater().inflate(R.layout.mine_item_suggest_title, parent, false)) {
                @Override
                public void initData(int position) {


                }
            };
        }

        // Every other view type, which here is type_history, binds the LeaveMsgInfo at its
        // position through the holder's two-argument initData.
        return new LeaveHistoryHolder(getLayoutInflater().inflate(R.layout.mine_item_suggest_history, parent, false)) {
            @Override
            public void initData(int position) {
                super.initData(position);
                LeaveMsgInfo item = (LeaveMsgInfo) getModules().get(position);
                initData(position, item);
            }
        };
    }


    @Override
    public int getItemViewTypeByPosition(int position) {
        // Integer entries are markers whose value is the view type, and all other entries are
        // messages. Example: modules [0, 1, info, info] give the types 0, 1, 2, 2.
        Object item = getModules().get(position);
        if (item instanceof Integer) {
            return (int) item;
        }
        return type_history;
    }

    /**
     * Assigned in initData; refresh, load-more and the submit handler all use it, so none of them
     * can run before initData.
     */
    FeedBackVM feedBackVM;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 101:
                // If notifications are still off after returning from the settings screen, a
                // warning is shown; otherwise, when the edit marker (Integer 0, equal to
                // type_edit) is in the list, the top item is replaced and rebound.
                if (!NotificationUtils.INSTANCE.canShowNotification(FeedBackActivity.this)) {
                    ToastUtils.show("不开启消息通知，会错过我给你的回复哦");
                } else if (getModules().contains(0)) {
                    // remove(0) takes an int, so it removes by index rather than by value; the
                    // marker is then put back at the top, and notifyItemChanged(0) makes the
                    // adapter rebind the edit row.
                    getModules().remove(0);
                    getModules().add(0, type_edit);
                    adapter.notifyItemChanged(0);
                }
                break;
        }
    }

    final void refreshSubmitData(String msg) {
        // Builds a local entry from the submitted text, the current time and a fixed nickname, so
        // the message appears without a reload.
        LeaveMsgInfo msgInfo = new LeaveMsgInfo();
        msgInfo.leaveMessage = msg;
        msgInfo.leaveMessageDate = TimeHelper.getTime();
        msgInfo.nickname = "我";
        // Index 2 places the entry just below the edit row (0) and title row (1); the title row is
        // added first when the history load never did. It is not added to leaveDataList.
        if (getModules().size() < 2) {
            getModules().add(type_title);
        }
        getModules().add(2, msgInfo);
        adapter.notifyDataSetChanged();

    }
}
