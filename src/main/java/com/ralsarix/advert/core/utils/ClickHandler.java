package com.ralsarix.advert.core.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ralsarix.advert.activity.XNDialogActivity;
import com.ralsarix.advert.core.download.DownloadInfo;
import com.ralsarix.advert.core.download.DownloadWorker;
import com.ralsarix.advert.info.BSAdInfo;

import java.lang.ref.WeakReference;

/**
 * 下载类广告点击：登记下载任务；有应用信息时先弹下载确认页，否则直接开始下载
 */
public class ClickHandler {
    private static WeakReference<Activity> showDialogActivity = new WeakReference<>(null);

    public static void gotoDownload(Context context, BSAdInfo adInfo, Activity dialogActivity) {
        if (adInfo == null || TextUtils.isEmpty(adInfo.getdUrl())) {
            return;
        }
        String url = adInfo.getdUrl();
        DownloadInfo info = new DownloadInfo(url, adInfo.getApp_name(), adInfo.getPackage_name(), adInfo.getDeep_link());
        DownloadWorker.getInstance().putDownLoadInfo(url, info);
        if (adInfo.getAdAppInfo() != null) {
            showDialogActivity = new WeakReference<>(dialogActivity);
            Intent intent = new Intent(context, XNDialogActivity.class)
                    .putExtra("downloadUrl", url)
                    .putExtra("adAppInfo", adInfo.getAdAppInfo())
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else {
            DownloadWorker.getInstance().download(url, info);
        }
    }

    //关闭仍在显示的下载确认页
    public static void clearShowDialogActivity() {
        Activity activity = showDialogActivity.get();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
        showDialogActivity = new WeakReference<>(null);
    }
}
