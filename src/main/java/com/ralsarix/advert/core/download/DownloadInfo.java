/*
 * Names both files after the URL's hash, so the same URL always maps to the same temporary and APK
 * paths. Each on* method sets a readable status string and logs it.
 */
package com.ralsarix.advert.core.download;

import com.ralsarix.advert.opensdk.LogUtil;

import java.io.File;

/**
 * 一个下载任务：地址、临时文件与完成文件、通知 id、包名与拉起链接，以及下载/安装各阶段的状态
 */
public class DownloadInfo {
    public String url;
    public final String key;
    public final String displayName;
    public final String cacheFile;
    public final String downloadFile;
    public String packageName;
    public String deeplinkUrl;
    public int notificationId;
    public int retryTime;
    public boolean hasNotifiedOpen;
    /**
     * Starts as "idle" and is overwritten by every state change.
     */
    public String status = "idle";

    public DownloadInfo(String url, String displayName, String packageName, String deeplinkUrl) {
        this.url = url;
        // key is the URL given at construction and stays fixed even if url is reassigned later.
        this.key = url;
        // A null or empty display name falls back to a fixed default label.
        this.displayName = displayName == null || displayName.isEmpty() ? "应用" : displayName;
        this.packageName = packageName;
        this.deeplinkUrl = deeplinkUrl;
        // Example: a hashCode of -1 gives "ffffffff", so the files are ffffffff.tmp and
        // ffffffff.apk; a null url throws NullPointerException here.
        String name = Integer.toHexString(url.hashCode());
        // Both paths are made absolute and fixed here, so later changes to the directory do not
        // move them.
        File dir = DownloadWorker.getDownloadDirectory();
        this.cacheFile = new File(dir, name + ".tmp").getAbsolutePath();
        this.downloadFile = new File(dir, name + ".apk").getAbsolutePath();
    }

    public String getDisplayName() {
        return displayName;
    }

    private void state(String status) {
        this.status = status;
        LogUtil.d("download " + displayName + " " + status);
    }

    public void onDownloadStart() {
        state("downloading");
    }

    public void onDownloadActive(long total, long current, String fileName, String appName) {
        // Example: 512 of 2048 bytes sets the status "downloading 512/2048".
        state("downloading " + current + "/" + total);
    }

    public void onDownloadPaused(long total, long current, String appName) {
        state("paused " + current + "/" + total);
    }

    public void onDownloadFailed() {
        state("failed");
    }

    public void onDownloaded() {
        state("downloaded");
    }

    public void onInstallStart() {
        state("installing");
    }

    public void onInstallSuccess(String appName) {
        state("installed");
    }
}
