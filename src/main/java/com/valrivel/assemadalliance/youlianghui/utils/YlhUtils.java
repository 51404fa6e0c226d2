/*
 * Keeps the call-to-action of a native app-download ad in step with the SDK's download status.
 * updateAdDownLoadAction finds the plain button and the progress view in the ad container and
 * passes both to updateActionText. updateActionText picks which of the two is shown and writes the
 * chosen label back into the AdInfoModel, and updateAdDownLoadAction then wires pause and resume
 * clicks on the progress view. updateStatusWhenDownLoadType maps a status to a label without
 * touching any view, and isAPKInstalled asks the package manager whether a package is installed.
 */
package com.valrivel.assemadalliance.youlianghui.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrivel.assemadalliance.youlianghui.R;
import com.valrivel.assemadbase.model.AdInfoModel;
import com.valrivel.assemadbase.widget.DownLoadProgressView;
import com.valrivel.assemadbase.widget.corners.widget.RadiusTextView;
import com.valrivel.assemadbase.widget.logviewer.TraceAdLogger;
import com.qq.e.ads.nativ.NativeUnifiedADData;

public class YlhUtils {

    //自动更新广告下载按钮
    public static void updateAdDownLoadAction(ViewGroup adContainer, final NativeUnifiedADData nativeUnifiedADData, AdInfoModel adInfoModel) {
        if (adContainer == null || nativeUnifiedADData == null || adInfoModel == null) {
            return;
        }
        if (!TextUtils.isEmpty(nativeUnifiedADData.getVastTag())) {//带VAST标签的广告不处理下载按钮
            return;
        }
        final View btnAction = adContainer.findViewById(R.id.uikit_tv_ad_operate_action);
        final DownLoadProgressView progressActionView = adContainer.findViewById(R.id.uikit_tv_ad_progress_action);
        // Both ids must exist in the container's layout; if either view is missing the method
        // returns without changing anything.
        if (progressActionView == null || btnAction == null) {
            return;
        }
        // The progress view is shown first with the model's current label, and updateActionText
        // may then switch back to the plain button for non-app or already-downloaded ads.
        btnAction.setVisibility(View.INVISIBLE);
        progressActionView.setVisibility(View.VISIBLE);
        progressActionView.drawContentByType(adInfoModel.buttonText);
        updateActionText(nativeUnifiedADData, adInfoModel, progressActionView, btnAction);
        // The status is read at click time and only 4 and 32 react, so clicks in any other status
        // do nothing. The label is redrawn at once, without waiting for the next refresh: a click
        // at status 4 pauses and shows the resume label immediately.
        progressActionView.setOnClickListener(v -> {
            if (nativeUnifiedADData.getAppStatus() == 4) {//下载中，点击暂停
                btnAction.setVisibility(View.INVISIBLE);
                nativeUnifiedADData.pauseAppDownload();
                progressActionView.drawContentByType("继续下载");
            } else if (nativeUnifiedADData.getAppStatus() == 32) {//已暂停，点击继续
                btnAction.setVisibility(View.INVISIBLE);
                nativeUnifiedADData.resumeAppDownload();
                progressActionView.drawContentByType("暂停下载");
            }
        });
    }

    /**
     * Returns a label only. A null ad, a non-app ad and any status other than 0, 16, 32 and 8 fall
     * back to the details label, so status 16 gives the download label and status 4 gives the
     * details label.
     */
    public static String updateStatusWhenDownLoadType(NativeUnifiedADData nativeUnifiedADData) {
        if (nativeUnifiedADData == null) {
            return "查看详情";
        }
        if (!nativeUnifiedADData.isAppAd()) {
            return "查看详情";
        }
        String actionText = "查看详情";
        int appStatus = nativeUnifiedADData.getAppStatus();
        switch (appStatus) {
            case 0://未下载
            case 16://下载失败
                actionText = "立即下载";
                break;
            case 32://暂停 继续
                actionText = "继续下载";
                break;
            case 8://已下载
                actionText = "立即安装";
                break;
            default:
                break;
        }
        return actionText;
    }

    /**
     * The ad is used without a null check, so the caller must reject null first. Every branch
     * except status 4 also stores its label in adInfoModel.buttonText; status 4 keeps the old
     * buttonText and draws the progress with the pause label.
     */
    private static void updateActionText(NativeUnifiedADData nativeUnifiedADData, AdInfoModel adInfoModel,
                                         DownLoadProgressView progressActionView, View textView) {
        if (adInfoModel == null) {
            return;
        }
        if (!nativeUnifiedADData.isAppAd()) {
            adInfoModel.buttonText = "查看详情";
            textView.setVisibility(View.VISIBLE);
            progressActionView.setVisibility(View.GONE);
            return;
        }
        String actionText = "查看详情";
        int appStatus = nativeUnifiedADData.getAppStatus();
        switch (appStatus) {
            case 0://未下载
            case 16://下载失败
                actionText = "立即下载";
                adInfoModel.buttonText = actionText;
                textView.setVisibility(View.INVISIBLE);
                progressActionView.setVisibility(View.VISIBLE);
                progressActionView.drawContentByType(actionText);
                break;
            case 32://继续下载
                actionText = "继续下载";
                adInfoModel.buttonText = actionText;
                textView.setVisibility(View.INVISIBLE);
                progressActionView.setVisibility(View.VISIBLE);
                progressActionView.drawContentByType(actionText);
                break;
            case 4://下载中
                TraceAdLogger.log("Ylh下载当前进度：" + nativeUnifiedADData.getProgress());
                textView.setVisibility(View.INVISIBLE);
                progressActionView.setVisibility(View.VISIBLE);
                progressActionView.setDownLoadProgress(nativeUnifiedADData.getProgress(), "暂停下载");
                break;
            case 8://已下载
                actionText = "立即安装";
                adInfoModel.buttonText = actionText;
                // The plain action view is typed only as View, so its text is set through
                // whichever text type it turns out to be; any other view just becomes visible with
                // its text unchanged.
                if (textView instanceof RadiusTextView) {
                    ((RadiusTextView) textView).setText(actionText);
                } else if (textView instanceof TextView) {
                    ((TextView) textView).setText(actionText);
                }
                textView.setVisibility(View.VISIBLE);
                progressActionView.setVisibility(View.GONE);
                break;
            // An unknown status stores the details label but leaves the views as the caller set
            // them, with the progress view visible and the button hidden.
            default:
                adInfoModel.buttonText = actionText;
                break;
        }
    }

    //校验用户是否安装应用
    public static boolean isAPKInstalled(Context context, String pkgName) {
        // An empty name gives false without a lookup. getPackageInfo throws when the package is
        // absent, and every throwable is swallowed, including one from a null context, so a
        // missing app and a failed lookup both give false.
        if (TextUtils.isEmpty(pkgName)) {
            return false;
        }
        boolean is = false;
        try {
            PackageManager pm = context.getPackageManager();
            if (null == pm) return false;

            final PackageInfo packageInfo = pm.getPackageInfo(pkgName, PackageManager.GET_GIDS);
            if (packageInfo != null) {
                is = true;
            }
        } catch (final Throwable ignored) {
        }
        return is;
    }
}
