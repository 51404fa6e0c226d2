/*
 * Downloads an APK in the background from a URL given in a start intent, then installs it; intents
 * with any other action install the file named by EXTRA_PATH. onHandleIntent dispatches to
 * onDownloadFile, which builds a DownloadManager for the URL and checks it in a fixed order: an
 * already queued or running task only gets a toast, a completed file is installed at once, and
 * otherwise a new download is enqueued. The download's callbacks drive a
 * DownLoadNotificationHelper, updating the progress notification and then switching it to a
 * tap-to-install state before calling installApp.
 */
package com.valrivel.assemadbase.download;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.widget.Toast;

import com.valrivel.assemadbase.utils.AppUtils;
import com.valrivel.assemadbase.utils.ContextUtils;

public class DownIntentService extends IntentService {

    public static final String ACTION_DOWNLOAD = "ACTION_DOWNLOAD";
    public static final String EXTRA_URL = "EXTRA_URL";
    public static final String EXTRA_PATH = "EXTRA_PATH";

    public DownIntentService() {
        super(DownIntentService.class.getSimpleName());
    }


    /**
     * Sets ACTION_DOWNLOAD so onHandleIntent takes the download branch; any other action falls
     * through to the install-by-path branch.
     */
    public static void startDownIntentService(Context context, String url) {
        Intent intent = new Intent(context, DownIntentService.class);
        intent.setAction(ACTION_DOWNLOAD);
        intent.putExtra(EXTRA_URL, url);
        context.startService(intent);
    }
    @Override
    protected void onHandleIntent(Intent intent) {
        // A null intent is possible when the system restarts a started service, so it is ignored.
        if (intent == null) {
            return;
        }
        if (ACTION_DOWNLOAD.equals(intent.getAction())) {
            String url = intent.getStringExtra(EXTRA_URL);
            onDownloadFile(url);
        } else {
            // Without ACTION_DOWNLOAD the intent must carry an EXTRA_PATH; an empty or missing
            // path does nothing.
            String path = intent.getStringExtra(EXTRA_PATH);
            if (!TextUtils.isEmpty(path)) {
                installApp(this, path);
            }
        }
    }


    private void onDownloadFile(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // guessFileName takes the name from the URL's last path segment and uses the
        // package-archive MIME type to choose an extension when one is needed, so the local file
        // name is fixed for a given URL.
        String fileName = URLUtil.guessFileName(url, "", "application/vnd.android" +
                ".package-archive");

        DownloadManager downloadManager = new DownloadManager(this, url, fileName);
        // This check comes before checkDownLoad so that a second request for a URL already in the
        // queue does not enqueue a duplicate or install a partial file.
        if (downloadManager.isSameTaskPendingOrRunning()) {
            showToastByRunnable("正在下载"+fileName);
            return;
        }
        // A task already marked COMPLETED is installed straight away without touching the network.
        if (downloadManager.checkDownLoad()) {
            showToastByRunnable(fileName+"已经下载完成");
            installApp(getApplicationContext(), downloadManager.getFilePath());
            return;
        }

        showToastByRunnable(fileName+"正在下载中");
        DownLoadNotificationHelper downLoadNotificationHelper = new DownLoadNotificationHelper(getApplication());
        // Each download takes a fresh id from the static counter, so concurrent downloads get
        // separate notifications and separate click PendingIntents.
        final int notifyId = DownLoadNotificationHelper.getNotifyId();
        downloadManager.downloadFile(new DownloadManager.DownLoadListener() {

            @Override
            public void taskStart() {

            }

            @Override
            public void progress(long currentLength, long totalLength) {
                // totalLength is zero until okdownload has reported infoReady, so early updates
                // may show an empty maximum.
                downLoadNotificationHelper.showNotify(notifyId, (int) totalLength, (int) currentLength);
            }


            @Override
            public void taskEnd() {
                // The notification is switched to the tap-to-install state before installing, so
                // the user can still install from it if this install call fails.
                downLoadNotificationHelper.downloadFinishShowNotify(getApplication(), notifyId, downloadManager.getFilePath());
                //直接安装
                installApp(getApplicationContext(), downloadManager.getFilePath());
            }
        });
    }

    private void installApp(final Context applicationContext, final String filePath) {
        try {
            if (TextUtils.isEmpty(filePath)) {
                return;
            }
            // If the app is not in the foreground it is brought to the front first; this must
            // happen before the install call.
            if (!AppUtils.isRunningForeground(applicationContext)) {
                // 当应用不在前台且不在栈顶时
                //1.将任务栈切换到前台
                AppUtils.setTopApp(applicationContext);

                //2.让app从后台转到前台
                AppUtils.moveToFront(applicationContext);
            }
            // Any exception thrown while installing is swallowed, so a failed install leaves no
            // trace beyond the notification.
            DownloadUtils.getInstance().installApp(applicationContext, filePath);

        }catch (Exception ignore){

        }
    }

    /**
     * onHandleIntent runs on the IntentService worker thread, so the toast is posted to the main
     * looper, because a Toast must be shown from a thread with a Looper.
     */
    private static void showToastByRunnable(final String msg) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ContextUtils.getContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

}
