/*
 * Detects when a host view shows on screen and reports it through a Callback, using a zero-size
 * view that hears window attach and detach events. On attach, polling runs on the main looper
 * through WeakXHandler. Each second handleMsg asks VisibilityChecker whether the parent passes the
 * 20 percent rule; on the first pass it fires onShow and switches to a restart loop. That loop
 * re-arms polling only after the parent drops out of view while the app is in front with a live
 * Activity, so onShow fires once per visible stretch. Polling only runs after
 * setNeedCheckingShow(true).
 */
package com.valrivel.assemadbase.widget.empty;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class EmptyView extends View implements WeakXHandler.CListener {
    /**
     * Delay in milliseconds between visibility polls and between restart checks.
     */
    private static final int EVENT_SCANNING_INTERVAL = 1000;

    private static final int MSG_START_CHECKING = 1;
    private static final int MSG_RESTART_CHECKING = 2;

    /**
     * With a 100x200 parent, at least 4000 pixels, which is 20 percent of 20000, must be on screen
     * to pass.
     */
    private static final int MIN_PERCENTAGE_VIEWED = 20;

    private final Handler mCheckShowEventHandler = new WeakXHandler(Looper.getMainLooper(), this);
    private boolean mIsCheckingShow;
    private boolean mNeedCheckingShow;
    /**
     * Starts true so the first attach fires onAttachToWindow; getAndSet makes the attach and
     * detach callbacks alternate, so a temporary detach followed by a full detach reports only
     * once.
     */
    private final AtomicBoolean mIsDetach = new AtomicBoolean(true);
    private WeakReference<Activity> mActivityRef;
    private boolean mIsDetachedFromWindow;
    private View mParent;
    private int mAdType;

    public interface Callback {

        void onWindowFocusChanged(boolean paramBoolean);

        void onAttachToWindow();

        void onDetachedFromWindow();

        void onShow(View paramView);
    }

    private Callback mCallback;

    public EmptyView(Context paramContext) {
        super(paramContext);
    }

    /**
     * Keeps only a weak reference to an Activity context; with any other context the restart check
     * never finds a live Activity. The 0x0 layout params keep this view from taking space, because
     * the parent is what gets measured.
     */
    public EmptyView(Context context, View parent) {
        super(context);
        if (context instanceof Activity) {
            mActivityRef = new WeakReference<>((Activity) context);
        }
        mParent = parent;
        setLayoutParams(new ViewGroup.LayoutParams(0, 0));
    }

    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (mCallback != null) {
            mCallback.onWindowFocusChanged(hasWindowFocus);
        }
    }

    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        startCheckingShow();
        mIsDetachedFromWindow = false;

        attachCallback();
    }

    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();

        attachCallback();
    }

    private void attachCallback() {
        if (mIsDetach.getAndSet(false)) {
            if (mCallback != null) {
                mCallback.onAttachToWindow();
            }
        }
    }

    private void detachCallback() {
        if (!mIsDetach.getAndSet(true)) {
            if (mCallback != null) {
                mCallback.onDetachedFromWindow();
            }
        }
    }

    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        stopCheckingShow();
        mIsDetachedFromWindow = true;

        detachCallback();
    }

    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();

        detachCallback();
    }

    public void clearCallback() {
        mCallback = null;
    }

    private void startCheckingShow() {
        if (mNeedCheckingShow && !mIsCheckingShow) {
            mIsCheckingShow = true;
            mCheckShowEventHandler.sendEmptyMessage(MSG_START_CHECKING);
        }
    }

    /**
     * Clears pending poll and restart messages, but only while polling is marked active.
     */
    private void stopCheckingShow() {
        if (mIsCheckingShow) {
            mCheckShowEventHandler.removeMessages(MSG_START_CHECKING);
            mCheckShowEventHandler.removeMessages(MSG_RESTART_CHECKING);
            mIsCheckingShow = false;
        }
    }

    /**
     * Can be called before or after attach; it starts or stops polling at once to match the flag,
     * and repeating the same value does nothing.
     */
    public void setNeedCheckingShow(boolean needCheckingShow) {
        mNeedCheckingShow = needCheckingShow;
        if (!mNeedCheckingShow && mIsCheckingShow) {
            stopCheckingShow();
        } else if (mNeedCheckingShow && !mIsCheckingShow) {
            startCheckingShow();
        }
    }

    public void setCallback(Callback callback) {
        mCallback = callback;
    }

    public void setAdType(int adType) {
        mAdType = adType;
    }

    /**
     * A start message re-polls each second until the parent passes, then stops polling before it
     * schedules the restart check and reports onShow. A restart message reschedules itself while
     * isNoNeedRestartShow holds, and otherwise re-arms polling only if the view is still attached.
     */
    public void handleMsg(Message msg) {
        switch (msg.what) {
            case MSG_START_CHECKING:
                if (mIsCheckingShow) {
                    if (VisibilityChecker.isShow(mParent, MIN_PERCENTAGE_VIEWED, mAdType)) {
                        stopCheckingShow();
                        mCheckShowEventHandler.sendEmptyMessageDelayed(
                                MSG_RESTART_CHECKING,
                                EVENT_SCANNING_INTERVAL);
                        if (mCallback != null) {
                            mCallback.onShow(mParent);
                        }
                    } else {
                        mCheckShowEventHandler.sendEmptyMessageDelayed(
                                MSG_START_CHECKING,
                                EVENT_SCANNING_INTERVAL);
                    }
                }
                break;
            case MSG_RESTART_CHECKING:
                if (isNoNeedRestartShow()) {
                    mCheckShowEventHandler.sendEmptyMessageDelayed(
                            MSG_RESTART_CHECKING,
                            EVENT_SCANNING_INTERVAL);
                } else if (!mIsDetachedFromWindow) {
                    setNeedCheckingShow(true);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns true, meaning keep waiting, when the app is not in front or there is no unfinished
     * Activity; otherwise it returns true only while the parent still passes the visibility check.
     * A false result therefore means the parent left view while the app was in front.
     */
    private boolean isNoNeedRestartShow() {
        boolean isRunningForeground = isRunningForeground(getContext());

        boolean existsActivity = false;
        if (mActivityRef != null) {
            Activity activity = mActivityRef.get();
            if (activity != null && !activity.isFinishing()) {
                existsActivity = true;
            }
        }

        boolean isShow = VisibilityChecker.isShow(mParent, MIN_PERCENTAGE_VIEWED, mAdType);

        if (!isRunningForeground) {
            isShow = true;
        }

        if (!isRunningForeground || !existsActivity) {
            return true;
        }
        return isShow;
    }

    /**
     * Looks for a running process at foreground importance whose name matches this app's process
     * name; any exception, including one from a null process list, gives false.
     */
    private boolean isRunningForeground(Context context) {
        if (context == null) {
            return false;
        }

        try {
            ActivityManager activityMgr = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processInfos = activityMgr.getRunningAppProcesses();

            for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
                if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                    if (processInfo.processName.equals(context.getApplicationInfo().processName)) {
                        return true;
                    }
                }
            }
        } catch (Exception e) {
        }
        return false;
    }
}
