/*
 * Shows a paged feed of content channels, one page per CategoryModel, with a tab strip and, unless
 * information-only mode is on, a clock-driven title bar and an exit bar. MdBzFragment builds one
 * NxZxFragment per category, hands them to a ViewPager through a FragmentPagerAdapter on its child
 * manager, and binds a SmartIndicator to the same pager. Item clicks in pages and the exit bar are
 * forwarded to iZxActionListener from BaseMdBzFragment. BasePagerFragment merges ViewPager hints,
 * hidden state and the pause/resume cycle into onVisible/onInvisible calls, which NxZxFragment
 * uses to request its first page. Each NxZxFragment holds a page counter and an isRequesting flag
 * so a new NativeCPUManager request starts only when none is pending, and its adapter replaces or
 * appends results depending on whether the refresh indicator is showing.
 */
package com.valrivel.assemadalliance.baiqingteng.cpu.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.baidu.mobads.sdk.api.AppActivity;
import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.valrivel.assemadalliance.baiqingteng.R;
import com.valrivel.assemadalliance.baiqingteng.cpu.adapter.ZxRvBdAdapter;
import com.valrivel.assemadalliance.baiqingteng.cpu.model.CategoryModel;
import com.valrivel.assemadalliance.baiqingteng.cpu.utils.ZxUtils;
import com.valrivel.assemadalliance.baiqingteng.cpu.widget.ZxBottomExistView;
import com.valrivel.assemadalliance.baiqingteng.cpu.widget.ZxTopTitleView;
import com.valrivel.assemadalliance.baiqingteng.cpu.widget.smartindicator.SmartIndicator;
import com.valrivel.assemadalliance.baiqingteng.cpu.widget.smartindicator.adapter.IndicatorAdapter;
import com.valrivel.assemadalliance.baiqingteng.cpu.widget.smartindicator.scrollbar.IScrollBar;
import com.valrivel.assemadalliance.baiqingteng.cpu.widget.smartindicator.scrollbar.LineScrollBar;
import com.valrivel.assemadalliance.baiqingteng.cpu.widget.smartindicator.tabview.ITabView;
import com.valrivel.assemadalliance.baiqingteng.cpu.widget.smartindicator.tabview.TextTabView;
import com.valrivel.assemadalliance.baiqingteng.cpu.widget.xrecycleview.SwipeRefreshRecycleView;
import com.valrivel.assemadalliance.baiqingteng.cpu.widget.xrecycleview.XRecyclerView;
import com.valrivel.assemadbase.base.BaseMdBzFragment;
import com.valrivel.assemadbase.utils.DeviceUtils;
import com.valrivel.assemadbase.utils.TenCentMmKvUtil;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Outer pager fragment; its inflated root is cached in mView, so the pages, receiver helper and
 * indicator are built once per fragment instance, not once per view creation.
 */
public class MdBzFragment extends BaseMdBzFragment {

    /**
     * Cached root view; onCreateView returns it on later calls instead of inflating again.
     */
    private View mView;
    private String bdAppId;
    /**
     * When true, the title and exit bars are hidden and no time receiver is registered.
     */
    private boolean onlyShowLockInformation;
    /**
     * Child pages in the same order as categoryModels; the pager adapter indexes this list while
     * the indicator indexes categoryModels, so both lists must keep the same length and order.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Only created when onlyShowLockInformation is false; stays null otherwise, which is why
     * onDestroyView checks it.
     */
    private ZxLockTimerReceiverHelper lockTimerReceiverHelper;

    private List<CategoryModel> categoryModels;

    /**
     * Puts the app id and mode flag into the arguments so they survive fragment recreation; each
     * call also sets the static AppActivity and MobadsPermissionSettings switches again, before
     * any page sends a request.
     */
    public static MdBzFragment newInstance(String bdAppId, boolean onlyShowInformation) {
        MdBzFragment midasLockInfoFragment = new MdBzFragment();
        Bundle bundle = new Bundle();
        bundle.putString("bd_app_id", bdAppId);
        bundle.putBoolean("is_only_show_information", onlyShowInformation);
        midasLockInfoFragment.setArguments(bundle);
        AppActivity.canLpShowWhenLocked(true);    //开发者申请锁屏展示权限：允许个性化锁屏
        MobadsPermissionSettings.setPermissionReadDeviceID(true);       //开发者申请权限：允许通过imei标记用户
        MobadsPermissionSettings.setPermissionAppList(true);       //开发者申请权限：获取APP列表权限
        MobadsPermissionSettings.setPermissionLocation(true);           //开发者申请权限：获取地理位置权限
        MobadsPermissionSettings.setPermissionStorage(true);            //开发者申请权限：允许SD卡写操作
        return midasLockInfoFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mView == null) {
            mView = inflater.inflate(R.layout.fragment_midas_lock_info, container, false);
            initViews();
        }
        return mView;
    }

    /**
     * Runs only from the first onCreateView of this instance, guarded by mView, so the child
     * fragments and listeners are added exactly once.
     */
    private void initViews() {
        // With no arguments bdAppId stays null and the flag false; with arguments, missing keys
        // give "" and false.
        if (getArguments() != null) {
            bdAppId = getArguments().getString("bd_app_id", "");
            onlyShowLockInformation = getArguments().getBoolean("is_only_show_information", false);
        }
        // This list drives both the number of pages and the number of tabs.
        categoryModels = ZxUtils.buildCategoryModels();

        ViewPager viewPager = mView.findViewById(R.id.midas_lock_viewPager);
        // Keeps one page on each side of the current one alive, so neighbouring pages keep their
        // loaded lists while swiping.
        viewPager.setOffscreenPageLimit(1);

        final ZxTopTitleView zxTopTitleView = mView.findViewById(R.id.midas_lock_title_view);
        ZxBottomExistView zxBottomExistView = mView.findViewById(R.id.midas_lock_exist_view);

        // Exit finishes the host activity unless it is already finishing, then notifies the
        // listener; any exception is swallowed so tapping exit cannot crash the screen.
        zxBottomExistView.setMidasBottomExistListener(new ZxBottomExistView.IZxBottomExistListener() {
            @Override
            public void exist() {
                try {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        getActivity().finish();
                    }
                    if (iZxActionListener != null) {
                        iZxActionListener.onExist();
                    }
                } catch (Exception e) {

                }
            }
        });
        if (onlyShowLockInformation) {
            zxTopTitleView.setVisibility(View.GONE);
            zxBottomExistView.setVisibility(View.GONE);
        } else {
            zxTopTitleView.setVisibility(View.VISIBLE);
            zxBottomExistView.setVisibility(View.VISIBLE);
            // Each minute tick from the receiver refreshes the title; the update right after
            // registering fills the title immediately instead of waiting up to a minute for the
            // first tick.
            lockTimerReceiverHelper = new ZxLockTimerReceiverHelper(new ZxLockTimerReceiverHelper.IZxTimerChangeListener() {
                @Override
                public void change() {
                    zxTopTitleView.update();
                }
            });
            lockTimerReceiverHelper.registerLockerReceiver(getContext());
            zxTopTitleView.update();
        }
        // onImpl is reported once per view build, in both display modes.
        if (iZxActionListener != null) {
            iZxActionListener.onImpl();
        }
        // Each category id becomes the channel id of its page, and item clicks on every page
        // bubble up to iZxActionListener.onClick.
        for (int i = 0; i < categoryModels.size(); i++) {
            NxZxFragment midasNewsBdFragment = NxZxFragment.instance(bdAppId, categoryModels.get(i).id);
            midasNewsBdFragment.setMidasNewsBdFragmentListener(new NxZxFragment.IZxNewsBdFragmentListener() {
                @Override
                public void onItemClick() {
                    if (iZxActionListener != null) {
                        iZxActionListener.onClick();
                    }
                }
            });
            fragments.add(midasNewsBdFragment);
        }

        // The adapter uses the child fragment manager so the pages belong to this fragment, and it
        // returns the prebuilt instances from the list rather than creating new ones.
        FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }
        };
        viewPager.setAdapter(fragmentAdapter);

        SmartIndicator smartIndicator = mView.findViewById(R.id.midas_lock_indicator);
        smartIndicator.setFollowTouch(false);
        smartIndicator.setEnablePivotScroll(false);
        smartIndicator.setAdapter(new IndicatorAdapter() {
            @Override
            public int getTabCount() {
                return categoryModels.size();
            }

            @Override
            public ITabView getTabView(Context context, int position, LinearLayout container) {
                // Tab text comes from the category name at the same position as the page in
                // fragments.
                TextTabView textTabView = new TextTabView();
                textTabView.setNormalTextColor(Color.parseColor("#FF7B7B7B"));
                textTabView.setSelectedTextColor(Color.parseColor("#FF000000"));
                textTabView.setText(categoryModels.get(position).name);
                textTabView.setTextSize(18f);
                textTabView.setSelectedTextSize(18f);
                textTabView.setPadding(30, 0, 30, 0);
                textTabView.setScrollScale(true);       //开启文字大小渐变
                return textTabView;
            }

            @Override
            public IScrollBar getScrollBar(Context context) {
                // The bar is a fixed 22dp wide line, 3dp high with 3dp rounded corners, all
                // converted to pixels with DeviceUtils.dp2px; it accelerates at the start of a
                // move and decelerates with factor 2 at the end.
                LineScrollBar lineScrollBar = new LineScrollBar(context);
                lineScrollBar.setRoundRadius(DeviceUtils.dp2px(3));
                lineScrollBar.setColor(Color.parseColor("#FF2AABF5"));
                lineScrollBar.setHeight(DeviceUtils.dp2px(3));
                lineScrollBar.setWidthFix(DeviceUtils.dp2px(22));
                lineScrollBar.setStartInterpolator(new AccelerateInterpolator());
                lineScrollBar.setEndInterpolator(new DecelerateInterpolator(2));
                lineScrollBar.setScrollEnable(true);
                return lineScrollBar;
            }

            @Override
            public void onAttachToIndicator(Context context, SmartIndicator smartIndicator) {
            }
        });
        //关联ViewPager和SmartIndicator
        smartIndicator.bindViewPager(viewPager);
    }

    /**
     * The receiver is unregistered only when the helper exists; errors from unregistering are
     * ignored.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            if (lockTimerReceiverHelper != null) {
                lockTimerReceiverHelper.unregisterLockerReceiver(getContext());
            }
        } catch (Exception e) {
        }

    }

    /**
     * Owns at most one BroadcastReceiver: register does nothing while one is held, and unregister
     * clears the field so a later register creates a new one.
     */
    public static class ZxLockTimerReceiverHelper {

        private UIChangingReceiver mUIChangingReceiver;
        private IZxTimerChangeListener iZxTimerChangeListener;

        public ZxLockTimerReceiverHelper(IZxTimerChangeListener iZxTimerChangeListener) {
            this.iZxTimerChangeListener = iZxTimerChangeListener;
        }

        /**
         * A null context is a no-op. Battery, power and time-tick actions are all filtered, but
         * only the time tick reaches the listener.
         */
        public void registerLockerReceiver(Context context) {
            if (context == null) {
                return;
            }
            try {
                // Returning here makes repeated registration calls harmless while a receiver is
                // held.
                if (mUIChangingReceiver != null) {
                    return;
                }
                IntentFilter filter = new IntentFilter();
                filter.addAction(Intent.ACTION_BATTERY_CHANGED);
                filter.addAction(Intent.ACTION_TIME_TICK);
                filter.addAction(Intent.ACTION_POWER_CONNECTED);
                filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
                mUIChangingReceiver = new UIChangingReceiver();
                try {
                    // If registration throws, the error is printed but mUIChangingReceiver stays
                    // set, so later register calls return early.
                    context.registerReceiver(mUIChangingReceiver, filter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {

            }
        }

        public void unregisterLockerReceiver(Context context) {
            if (context == null) {
                return;
            }
            try {
                if (mUIChangingReceiver == null) {
                    return;
                }
                try {
                    // The field is cleared below even when unregistering throws, so the helper can
                    // register again afterwards.
                    context.unregisterReceiver(mUIChangingReceiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mUIChangingReceiver = null;
            } catch (Exception e) {

            }
        }

        private class UIChangingReceiver extends BroadcastReceiver {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A null or empty action is skipped by the isEmpty check; battery and power
                // broadcasts arrive here but change nothing.
                String action = intent.getAction();
                // 每分钟的时间变化时刷新标题
                if (!TextUtils.isEmpty(action) && action.equals(Intent.ACTION_TIME_TICK)
                        && iZxTimerChangeListener != null) {
                    iZxTimerChangeListener.change();
                }
            }
        }

        public interface IZxTimerChangeListener {
            void change();
        }
    }

    /**
     * One channel's feed page: onCreateView caches the view, reads arguments and wires the list;
     * the first request comes from onVisible when the list is empty, later ones from
     * pull-to-refresh, load-more, the retry button or the visibility hint.
     */
    public static class NxZxFragment extends BasePagerFragment {

        private View view;
        private SwipeRefreshRecycleView swipeRefreshRecycleView;
        private XRecyclerView recyclerView;
        private ZxRvBdAdapter midasNewsBdAdapter;
        /**
         * Page number passed to loadAd. It starts at 1; refresh, load-more, retry and
         * hint-triggered loads increment it before requesting, while onVisible requests the
         * current value. Example: first show requests page 1, a pull-to-refresh then requests page
         * 2, and a following load-more requests page 3.
         */
        private int pageIndex = 1;

        private String appId;
        /**
         * Argument keys shared by instance and initArguments.
         */
        private static String EXTRA_MIDAS_BD_APP_ID = "extra_midas_bd_app_id";
        private static String EXTRA_MIDAS_BD_CHANNEL_ID = "extra_midas_bd_channel_id";
        private IZxNewsBdFragmentListener iZxNewsBdFragmentListener;
        private int channelId;
        private ViewGroup emptyViewGroup;
        /**
         * Set when a request starts and cleared in onAdLoaded and onAdError; while it is true,
         * loadDbContent returns without requesting.
         */
        private boolean isRequesting = false;

        /**
         * Stores the app id and channel id in the arguments, read back by initArguments on first
         * view creation.
         */
        public static NxZxFragment instance(String appId, int channelId) {
            NxZxFragment midasNewsBdFragment = new NxZxFragment();
            Bundle bundle = new Bundle();
            bundle.putString(EXTRA_MIDAS_BD_APP_ID, appId);
            bundle.putInt(EXTRA_MIDAS_BD_CHANNEL_ID, channelId);
            midasNewsBdFragment.setArguments(bundle);
            return midasNewsBdFragment;
        }

        public void setMidasNewsBdFragmentListener(IZxNewsBdFragmentListener iZxNewsBdFragmentListener) {
            this.iZxNewsBdFragmentListener = iZxNewsBdFragmentListener;
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            if (view == null) {
                view = inflater.inflate(R.layout.fragment_midas_news_bd, container, false);
                initArguments();
                initViews();
            }
            return view;
        }

        /**
         * Without arguments appId stays null and channelId stays 0.
         */
        private void initArguments() {
            if (getArguments() != null) {
                appId = getArguments().getString(EXTRA_MIDAS_BD_APP_ID);
                channelId = getArguments().getInt(EXTRA_MIDAS_BD_CHANNEL_ID);
            }
        }

        private void initViews() {
            swipeRefreshRecycleView = view.findViewById(R.id.midas_news_bd_refresh_view);
            emptyViewGroup = view.findViewById(R.id.lock_empty_layout);
            recyclerView = swipeRefreshRecycleView.getRecyclerView();
            midasNewsBdAdapter = new ZxRvBdAdapter(getContext());
            recyclerView.setAdapter(midasNewsBdAdapter);

            // Both gestures advance the page; whether results replace or extend the list is
            // decided later in onAdLoaded by whether the refresh indicator is showing, not by
            // which gesture fired.
            swipeRefreshRecycleView.setOnSwipeListener(new SwipeRefreshRecycleView.OnSwipeListener() {
                @Override
                public void onRefresh() {
                    pageIndex++;
                    loadDbContent(pageIndex);
                }

                @Override
                public void onLoadMore() {
                    pageIndex++;
                    loadDbContent(pageIndex);
                }
            });

            // A click delegates to the data item's handleClick and then notifies the listener; if
            // getItem or handleClick throws, the exception is swallowed and the listener is not
            // notified.
            recyclerView.setOnItemClickListener(new XRecyclerView.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    try {
                        TraceAdLogger.log("page>>>   onItemClick position : " + position);
                        midasNewsBdAdapter.getItem(position).handleClick(view);
                        if (iZxNewsBdFragmentListener != null) {
                            iZxNewsBdFragmentListener.onItemClick();
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public boolean onItemLongClick(View view, int position) {
                    return false;
                }
            });

            // The retry button is optional in the layout; showing the refresh indicator first
            // makes onAdLoaded replace the list instead of appending.
            View reloadButton = view.findViewById(R.id.lock_sv_empty_retry);
            if (reloadButton != null) {
                reloadButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        swipeRefreshRecycleView.setRefreshing(true);
                        pageIndex++;
                        loadDbContent(pageIndex);
                    }
                });
            }
        }

        /**
         * Requests only when the list is empty, using pageIndex without incrementing, so the first
         * visible load of a fresh page asks for page 1.
         */
        @Override
        protected void onVisible() {
            super.onVisible();
            if (midasNewsBdAdapter == null || midasNewsBdAdapter.getItemCount() == 0) {
                swipeRefreshRecycleView.setRefreshing(true);
                loadDbContent(pageIndex);
            }
        }

        /**
         * A new NativeCPUManager is built for every request, each with its own listener bound to
         * this page's adapter and views.
         */
        private void loadDbContent(final int pageIndex) {
            if (isRequesting) {
                return;
            }
            isRequesting = true;
            FragmentActivity activity = getActivity();
            if (activity == null) {
                return;
            }

            // Callbacks update the list, the refresh view and the empty view, and clear
            // isRequesting so the next load can start.
            NativeCPUManager midasCpuManager = new NativeCPUManager(activity, appId, new NativeCPUManager.CPUAdListener() {
                @Override
                public void onAdLoaded(List<IBasicCPUData> list) {
                    try {
                        isRequesting = false;
                        if (list != null) {
                            TraceAdLogger.log("page>>>   onAdLoaded : " + list.size());
                        }
                        // A non-empty result replaces the list while the refresh indicator is on
                        // and is appended otherwise; an empty or null result leaves the list as it
                        // was.
                        if (list != null && list.size() > 0) {
                            if (swipeRefreshRecycleView.isRefreshing()) {
                                midasNewsBdAdapter.refreshData(list);
                            } else {
                                midasNewsBdAdapter.loadMoreData(list);
                            }
                        }
                        // Any successful callback, even with an empty list, ends the loading
                        // indicators and hides the empty view.
                        swipeRefreshRecycleView.onLoadFinish();
                        if (emptyViewGroup != null) {
                            emptyViewGroup.setVisibility(View.GONE);
                        }

                        // Item count equal to the batch size means the adapter now holds only this
                        // batch, as after a first load or a refresh. Example: 10 items into an
                        // empty adapter gives 10 == 10 and a full notify; appending 10 to 10 gives
                        // 20 and skips it.
                        if (list != null && list.size() > 0 && midasNewsBdAdapter.getItemCount() == list.size()) {    //第一次加载和异常情况，直接通知刷新
                            midasNewsBdAdapter.notifyDataSetChanged();
                        }
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onAdError(String msg, int errorCode) {
                    try {
                        isRequesting = false;
                        TraceAdLogger.log("page>>>   onAdError msg  : " + msg + "  errorCode : " + errorCode);
                        swipeRefreshRecycleView.onLoadFinish();
                        // The empty view appears only when nothing has been loaded yet; existing
                        // items keep the list on screen.
                        emptyViewGroup.setVisibility(midasNewsBdAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
                    } catch (Exception e) {

                    }
                }

                @Override
                public void onDisLikeAdClick(int position, String reason) {
                    TraceAdLogger.log("page>>>   onDisLikeAdClick position  : " + position + "  reason : " + reason);
                    // Removes the item at the position the SDK reports for the dislike.
                    midasNewsBdAdapter.removeBaiDuAdItem(position);
                }

                @Override
                public void onVideoDownloadSuccess() {
                }

                @Override
                public void onVideoDownloadFailed() {
                }
            });


            CPUAdRequest.Builder builder = new CPUAdRequest.Builder();
            builder.setDownloadAppConfirmPolicy(1);
            //此功能仅对锁屏场景生效。CpuLpFontSize.SMALLER:小号字体，CpuLpFontSize.REGULAR：中号字体，CpuLpFontSize.LARGE：大号字体,CpuLpFontSize.LARGER, 超大字体。
            builder.setLpFontSize(CpuLpFontSize.REGULAR);
            builder.setLpDarkMode(false);
            // The custom user id is persisted under this key; on first use 16 characters are taken
            // from a random UUID with its dashes removed, and that same value is sent with every
            // later request.
            String customUserId = TenCentMmKvUtil.getString("key_device_id_label", "");
            if (TextUtils.isEmpty(customUserId)) {
                customUserId = UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                TenCentMmKvUtil.saveString("key_device_id_label", customUserId);
            }
            builder.setCustomUserId(customUserId);

            // Only channels 1090 and 1022 set a list scene; other channels keep the builder's
            // default.
            if (channelId == 1090) {
                builder.setListScene(19);
            } else if (channelId == 1022) {
                builder.setListScene(15);
            }
            midasCpuManager.setRequestParameter(builder.build());
            // Requests time out after 5000 ms and then report through onAdError.
            midasCpuManager.setRequestTimeoutMillis(5000);
            midasCpuManager.loadAd(pageIndex, channelId, true);
        }

        /**
         * Also loads when the pager shows this page with an empty list, pre-incrementing the
         * counter, so from 1 it requests page 2. If the super call already made onVisible start a
         * request, isRequesting makes this call return, though pageIndex has still moved up by
         * one.
         */
        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            if (isVisibleToUser && midasNewsBdAdapter != null && midasNewsBdAdapter.getItemCount() == 0) {
                loadDbContent(++pageIndex);
            }
        }

        public interface IZxNewsBdFragmentListener {
            void onItemClick();
        }

    }

    /**
     * Derives a single visible/invisible state from ViewPager hints, hidden changes and lifecycle
     * callbacks, and reports transitions through onVisible, onInvisible and a once-per-view
     * doLazyLoadData.
     */
    public static class BasePagerFragment extends Fragment {

        /**
         * Last dispatched visibility, read through isSupportVisible.
         */
        private boolean mIsSupportVisible;
        /**
         * Set when the hint turns true before the fragment is resumed, so onActivityCreated treats
         * the page as visible even without a current hint.
         */
        private boolean mFixStatePagerAdapter;
        /**
         * One-shot skip of child propagation: lifecycle callbacks set it false before dispatching,
         * so that dispatch does not push visibility into children, and dispatchSupportVisible sets
         * it back to true.
         */
        private boolean mNeedDispatch = true;
        /**
         * Set in onPause when the page was not visible at that moment, so onResume and
         * onActivityCreated do not make it visible on return.
         */
        private boolean mInvisibleWhenLeave;
        /**
         * True until the first visible dispatch, which runs doLazyLoadData; reset in onDestroyView
         * so a rebuilt view lazily loads again.
         */
        private boolean mIsFirstVisible = true;

        /**
         * 显示用户当前在viewPage 哪个tab，但这个function不适合viewPage嵌套viewPager用
         */
        @Override
        public void setUserVisibleHint(boolean isVisibleToUser) {
            super.setUserVisibleHint(isVisibleToUser);
            // While resumed, a hint dispatches only when it differs from the current state, so
            // repeated identical hints fire nothing.
            if (isResumed()) {  // 不处理 isResumed = false 导致的回调
                if (!mIsSupportVisible && isVisibleToUser) {
                    dispatchSupportVisible(true);
                } else if (mIsSupportVisible && !isVisibleToUser) {
                    dispatchSupportVisible(false);
                }
            } else if (isVisibleToUser) {
                // Before resume the hint is only remembered; onActivityCreated uses these flags to
                // decide on the first visible dispatch.
                mInvisibleWhenLeave = false;  //viewPager 切换tab 或者page切换
                mFixStatePagerAdapter = true;
            }
        }

        /**
         * 在嵌套的fragment中 显示用户当前在viewPage哪个tab
         */
        @Override
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            // Every hidden change dispatches, even when the resulting visibility equals the
            // current one.
            dispatchSupportVisible(!hidden);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // doLoadData runs on every activity creation, before the visibility check.
            doLoadData();
            // Visible at creation only if not left invisible, not hidden, hinted or flagged by the
            // pager, and either without a parent or with a parent that is itself shown and hinted
            // visible.
            if (!mInvisibleWhenLeave && !isHidden() && (getUserVisibleHint() || mFixStatePagerAdapter)
                    && ((getParentFragment() != null && !getParentFragment().isHidden()
                    && getParentFragment().getUserVisibleHint()) || getParentFragment() == null)) {
                mNeedDispatch = false;
                dispatchSupportVisible(true);
            }
        }

        @Override
        public void onStart() {
            super.onStart();
        }

        /**
         * 如果mInvisibleWhenLeave = true  mInvisibleWhenLeave在onPause中被赋值
         * 则不可见时进入不执行dispatchSupportVisible(..)
         */
        @Override
        public void onResume() {
            super.onResume();
            // Until the first visible dispatch has happened this does nothing, leaving initial
            // visibility to onActivityCreated or setUserVisibleHint; afterwards it restores
            // visibility on return from pause.
            if (!mIsFirstVisible) {
                if (!mIsSupportVisible && !mInvisibleWhenLeave && !isHidden() && getUserVisibleHint()) {
                    mNeedDispatch = false;
                    dispatchSupportVisible(true);
                }
            }
        }

        @Override
        public void onPause() {
            super.onPause();
            // A page visible at pause is reported invisible; otherwise the flag records that it
            // was already invisible, so resuming keeps it hidden.
            if (mIsSupportVisible && !isHidden() && getUserVisibleHint()) {
                mNeedDispatch = false;
                mInvisibleWhenLeave = false;
                dispatchSupportVisible(false);
            } else {
                mInvisibleWhenLeave = true;
            }

        }

        @Override
        public void onStop() {
            super.onStop();

        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            // Resetting these lets the next view of this instance run doLazyLoadData again and
            // ignore a stale pager flag.
            mIsFirstVisible = true;
            mFixStatePagerAdapter = false;
        }

        @Override
        public void onDestroy() {
            super.onDestroy();

        }

        @Override
        public void onDetach() {
            super.onDetach();

        }

        /**
         * 是否对用户可见，即正在前台没有被其他的fragment挡住
         */
        public final boolean isSupportVisible() {
            return mIsSupportVisible;
        }

        /**
         * Order matters: store the state, then either consume the one-shot skip or pass the state
         * to child BasePagerFragments that are not hidden and hinted visible, then run the lazy
         * load once and onVisible or onInvisible. Exceptions are swallowed.
         */
        private void dispatchSupportVisible(boolean visible) {
            try {
                mIsSupportVisible = visible;
                if (!mNeedDispatch) {
                    mNeedDispatch = true;
                } else {
                    FragmentManager fragmentManager = getChildFragmentManager();
                    if (fragmentManager != null) {
                        List<Fragment> fragments = fragmentManager.getFragments();
                        if (fragments != null) {
                            for (Fragment child : fragments) {
                                if (child instanceof BasePagerFragment && !child.isHidden() && child.getUserVisibleHint()) {
                                    ((BasePagerFragment) child).dispatchSupportVisible(visible);
                                }
                            }
                        }
                    }
                }

                if (visible) {
                    // The lazy load runs before onVisible, so onVisible sees any state
                    // doLazyLoadData has set up.
                    if (mIsFirstVisible) {
                        mIsFirstVisible = false;
                        doLazyLoadData();
                    }
                    onVisible();
                } else {
                    onInvisible();
                }
            } catch (Exception e) {

            }

        }

        /**
         * Hook for subclasses, called from onActivityCreated on every creation; empty by default.
         */
        protected void doLoadData() {
            //View构造方法和onDestoryView后的重建可以再这里
        }

        /**
         * Hook for subclasses, called at most once per view on the first visible dispatch; empty
         * by default.
         */
        protected void doLazyLoadData() {
            //比doLoadData 慢一些，并且这个方法只调用一次
        }

        protected void onInvisible() {

        }

        protected void onVisible() {

        }
    }

}
