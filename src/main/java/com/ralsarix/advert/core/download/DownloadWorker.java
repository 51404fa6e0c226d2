/*
 * Downloads APK files one at a time on a dedicated background HandlerThread, resumes partial files
 * with HTTP Range requests, and opens the system installer when a file is complete. Callers add a
 * DownloadInfo through download or downloadResume, which post MESSAGE_DOWNLOAD_URL. The handler
 * then empties the queue in handleMessageDownload, writing into a cache file and renaming it to
 * the final file. A failed task goes back on the queue until its retry limit is reached. Pause,
 * delete and restore run on other threads and work through DOWN_STATUS, the active Call in
 * downCalls, and cacheInfo. taskCache maps URLs to tasks so the package-added receiver can find
 * the matching entries.
 */
package com.ralsarix.advert.core.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.ralsarix.advert.R;
import com.ralsarix.advert.core.utils.ActivityUtil;
import com.ralsarix.advert.core.utils.AppUtils;
import com.ralsarix.advert.core.utils.HttpUtil;
import com.ralsarix.advert.core.utils.NotificationXNUtils;
import com.ralsarix.advert.opensdk.AdSdk;
import com.ralsarix.advert.opensdk.LogUtil;

import java.util.concurrent.ConcurrentHashMap;

import java.io.Closeable;
import java.io.File;
import java.io.FileFilter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Process-wide singleton: all network and file work runs in order on one HandlerThread, while the
 * public methods are called from other threads and coordinate through the volatile DOWN_STATUS,
 * the lock on taskList and the concurrent maps.
 */
@SuppressWarnings("SpellCheckingInspection")
public class DownloadWorker {

    private final static String TAG = "DownloadWorker";

    /**
     * Sent from the constructor before any other message can be posted, so init always runs before
     * the first download is handled.
     */
    private final static int MESSAGE_INIT = 100;

    /**
     * retry increments retryTime before comparing, so a task whose counter starts at 0 gets ten
     * attempts in all: the tenth failure makes it 10, which is not below 10, and the task is given
     * up.
     */
    private final static int MAX_RETRY_TIME = 10;
    /**
     * Each read fills at most 16384 bytes of the buffer.
     */
    private final static int BUFFER_SIZE = 1024 * 16;

    // 3 days
    // Apk file would delete which out of this time when init
    private final static long WEEK_TIME = 1000L * 60 * 60 * 24 * 3;

    /**
     * The copy loop only checks for DOWN_PAUSE; DOWN_RESUME and DOWN_CACEL both let the start
     * notification show and data be written.
     */
    public final static int DOWN_PAUSE = 1001;
    public final static int DOWN_RESUME = 1002;
    public final static int DOWN_CACEL = 1003;
    /**
     * 下载状态
     */
    public volatile int DOWN_STATUS = DOWN_RESUME;

    /**
     * Static so the static receiver can read it; install success is reported only when the added
     * package equals this value, and never while it is empty.
     */
    private static String adpackage = "";

    /**
     * Needs the SDK context and does nothing without one. When the app is in the background the
     * intent goes through ActivityUtil, otherwise straight to the context. onInstallStart fires
     * once the installer is launched, whether or not the user goes on to install.
     */
    public static void installApk(DownloadInfo downloadInfo) {
        Context context = AdSdk.getContext();
        if (context == null) {
            return;
        }
        File file = new File(downloadInfo.downloadFile);
        LogUtil.i(TAG, "Install apk " + file.getAbsolutePath());

        Intent installAppIntent = AppUtils.buildInstallApkIntent(context, file);
        boolean isRunningForeground = AppUtils.isRunningForeground(context);
        if (!isRunningForeground) {
            ActivityUtil.startActivity(installAppIntent);
        } else {
            context.startActivity(installAppIntent);
        }

        downloadInfo.onInstallStart();
    }

    /**
     * Created eagerly when the class loads, so the worker thread starts and init is queued on
     * first use of the class.
     */
    private static final DownloadWorker instance = new DownloadWorker();

    public static DownloadWorker getInstance() {
        return instance;
    }

    // Current download info
    private DownloadInfo currentDownloadInfo;
    /**
     * Pending tasks in FIFO order. Enqueuers hold the lock across offer and message repost so the
     * pair stays together; only the handler thread polls.
     */
    private final Queue<DownloadInfo> taskList = new LinkedBlockingQueue<>();
    /**
     * Keyed by the URL given to download, downloadResume, putDownLoadInfo or directInstall; read
     * by findDownloadInfo and by the install-success lookup.
     */
    private final Map<String, DownloadInfo> taskCache = new ConcurrentHashMap<>();
    /**
     * Set by cancel to the task that was active, so onRestore can queue it again; delete clears
     * it.
     */
    private DownloadInfo cacheInfo;
    /**
     * URL of the most recently started request, used by cancel, delete and onTaskSuccess as the
     * key into downCalls and taskCache.
     */
    private String requestUrl;
    private String notificationTitle = null;
    private final Map<String, Call> downCalls = new ConcurrentHashMap<>();
    private Call newCall;
    private Context context = AdSdk.getContext();
    private OkHttpClient defaultOkHttpClient = new OkHttpClient.Builder().build();
    private HandlerThread handlerThread = new HandlerThread("DownloadWorker");
    private Handler handler;

    /**
     * Fixed id for the error notification and the cancel in the copy loop's finally; per-task ids
     * come from the counter starting at 10, so they stay clear of this one.
     */
    private static final int NOTIFICATION_ID = 1;
    private static final AtomicInteger BASE_INCREASED_NOTIFICATION_ID = new AtomicInteger(10);

    private DownloadWorker() {
        handlerThread.start();
        // Bound to the worker thread's looper, so every message, and therefore every download,
        // runs on that single thread in order.
        handler = new Handler(handlerThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case MESSAGE_INIT:
                        LogUtil.i(TAG, "Init start.");
                        // Holding the lock keeps download and retry from offering while the queue
                        // is being reset; clearing discards anything offered before init ran.
                        synchronized (taskList) {
                            // 创建目录
                            prepareSdkDownloadDirectory();
                            // 注册安装广播
                            try {
                                IntentFilter packageIntentFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
                                packageIntentFilter.addDataScheme("package");
                                // A failure is only logged: downloads still work, but
                                // install-success notifications will not arrive.
                                context.registerReceiver(new InstallSuccessReceiver(), packageIntentFilter);
                            } catch (Exception e) {
                                LogUtil.w(TAG, "Failed registerReceiver InstallSuccessReceiver");
                                e.printStackTrace();
                            }
                            taskList.clear();
                            currentDownloadInfo = null;
                        }
                        LogUtil.i(TAG, "Init ok. " + taskList.size());
                        break;
                    // Enqueuers remove any pending copy before sending, so usually one message is
                    // waiting, and one message drains the whole queue.
                    case MESSAGE_DOWNLOAD_URL:
                        LogUtil.i(TAG, "Start work.");
                        handleMessageDownload();
                        LogUtil.i(TAG, "Queue clear.");
                        break;
                }
                super.handleMessage(msg);
            }
        };

        handler.sendEmptyMessage(MESSAGE_INIT);
    }

    /**
     * remove && return the latest task.
     * null will be return when list is empty
     */
    private DownloadInfo poll() {
        // The lock makes polling wait while an enqueuer is offering and reposting the message.
        synchronized (taskList) {
            return taskList.poll();
        }
    }

    private static final int MESSAGE_DOWNLOAD_URL = 101;


    /**
     * Each pass takes the next task and either finishes it (onTaskSuccess) or calls onTaskFailed,
     * which may put it back at the tail; the outer message loop stays busy until poll returns
     * null.
     */
    private void handleMessageDownload() {
        while ((currentDownloadInfo = poll()) != null) {
            // download info
            DownloadInfo downloadInfo = currentDownloadInfo;
            File tempFile = new File(downloadInfo.cacheFile);
            File downloadFileFile = new File(downloadInfo.downloadFile);
            LogUtil.d("下载地址："+downloadFileFile.getAbsolutePath());

            // A finished APK is reused without network access; touching its modified time keeps
            // prepareSdkDownloadDirectory, which deletes files older than three days, from
            // removing it.
            if (downloadFileFile.exists()) {
                // file exists
                long modifyTime = System.currentTimeMillis();
                LogUtil.i(TAG, "Set modify time " + downloadFileFile.getName() + ":" + modifyTime);
                downloadFileFile.setLastModified(modifyTime);
                // success.
                downloadInfo.onDownloadStart();
                downloadInfo.onDownloaded();
                onTaskSuccess();
                continue;
            }

            // file not exists
            buildNotificationTitle(true);

            Headers.Builder headersbuilder = new Headers.Builder();
            headersbuilder.add("User-Agent", HttpUtil.getUserAgent(context));
            Request.Builder builder = new Request.Builder();

            if (!downloadInfo.url.contains("http")) {
                downloadInfo.url = "http://" + downloadInfo.url;
            }
            // The request is built again after the optional Range header below is added to the
            // builder, and that later build is the one executed.
            Request request = builder.headers(headersbuilder.build())
                    .url(downloadInfo.url)
                    .get()
                    .build();

            downloadInfo.onDownloadStart();

            // temp file exists
            if (tempFile.exists()) {
                // Resumes from the partial cache file: with 5000 bytes already on disk the header
                // reads "bytes=5000-", and a server answering 206 sends from byte 5000 on.
                final long range = tempFile.length();
                LogUtil.i(TAG, "Start download: " + downloadInfo.url + "; tempFile: " + tempFile.getName() + "; range: " + range);
                builder.addHeader("range", "bytes=" + range + "-");
            } else {
                LogUtil.i(TAG, "Start download: " + downloadInfo.url + "; tempFile: " + tempFile.getName());
                try {
                    // A cache file that cannot be created counts as a failed attempt and goes
                    // through the retry path.
                    if (!tempFile.createNewFile()) {
                        LogUtil.w(TAG, "Failed in download(Failed in create file). url: " + downloadInfo.url + "; file: " + tempFile.getAbsolutePath());
                        onTaskFailed();
                        continue;
                    }
                } catch (IOException e) {
                    LogUtil.w(TAG, "Failed in download(Exception in create file). url: " + downloadInfo.url + "; file: " + tempFile.getAbsolutePath());
                    e.printStackTrace();
                    onTaskFailed();
                    continue;
                }
            }

            Response response;
            Call call;
            request = builder.get().build();

            RandomAccessFile randomAccessFile = null;
            FileChannel channelOut = null;
            try {
                // 开始下载
                if (DOWN_STATUS == DOWN_RESUME || DOWN_STATUS == DOWN_CACEL) {
                    buildNotificationTitle(false);
                    NotificationXNUtils.showStartNotification(context, currentDownloadInfo.notificationId, currentDownloadInfo.getDisplayName(),
                            "");
                }
                call = defaultOkHttpClient.newCall(request);
                // The call is recorded before the blocking execute so cancel and delete, on other
                // threads, can find it by requestUrl and abort it.
                newCall = call;
                requestUrl = downloadInfo.url;
                downCalls.put(requestUrl, newCall);
                response = call.execute();
                long allSize;
                long offset;
                // response code
                int code = response.code();
                // 200 means the whole body is coming, so writing starts at 0 over any old cache
                // content; contentLength may be -1 when the server does not send a length.
                if (code == HttpURLConnection.HTTP_OK) {
                    offset = 0;
                    randomAccessFile = new RandomAccessFile(tempFile, "rw");
                    channelOut = randomAccessFile.getChannel();
                    channelOut.position(offset);
                    allSize = response.body().contentLength();
                } else if (code == HttpURLConnection.HTTP_PARTIAL) {
                    offset = tempFile.length();
                    randomAccessFile = new RandomAccessFile(tempFile, "rw");
                    channelOut = randomAccessFile.getChannel();
                    channelOut.position(offset);
                    allSize = getSizeFromRange(response.header("content-range"));
                } else {
                    LogUtil.w(TAG, "Failed in download(Response code). " +
                            "url: " + downloadInfo.url + "; " +
                            "code: " + code);
                    onTaskFailed();
                    continue;
                }
                ResponseBody body = response.body();
                InputStream inputStream = body.byteStream();

                byte[] buffer = new byte[BUFFER_SIZE];

                int len;
                int length = 0;
                int writeTime = 0;

                // notification progress lstUpdTime
                long lstUpdTime = 0;

                while ((len = inputStream.read(buffer)) != -1) {
                    // data read while paused is not written
                    if (DOWN_STATUS != DOWN_PAUSE) {
                        channelOut.write(ByteBuffer.wrap(buffer, 0, len));
                        length += len;
                        writeTime++;
                        if (writeTime >= 200) {
                            writeTime = 0;
                            LogUtil.d(TAG, "Download: " + length / 1024 + "KBs");
                        }

                        long updTime = System.currentTimeMillis();
                        // Updates at most once a second; lstUpdTime starts at 0, so the first
                        // chunk always updates. The fields progress and allsize are kept for
                        // cancel. Sizes are shown in whole MiB by integer division: 5,500,000
                        // bytes gives 5,500,000 / 1024 / 1024 = 5.
                        if (lstUpdTime + 1000 <= updTime) {
                            lstUpdTime = updTime;
                            progress = offset + length;
                            allsize = allSize;
                            //通知
                            NotificationXNUtils.showProgressNotification(context, currentDownloadInfo.notificationId, currentDownloadInfo.getDisplayName(),
                                    "", (int) (progress / 1024 / 1024), (int) (allsize / 1024 / 1024), notificationTitle);
                            downloadInfo.onDownloadActive(allSize, offset + length, tempFile.getName(), downloadInfo.getDisplayName());
                        }
                    }
                }


            } catch (SocketException e) {
                // A call cancelled by cancel or delete gets neither a retry nor a failure callback
                // here; after a pause, onRestore with cacheInfo is the way to resume it.
                if (!newCall.isCanceled()) {
                    LogUtil.w(TAG, "Failed in download(SocketException). url: " + downloadInfo.url);
                    onTaskFailed();
                }
                continue;
            } catch (Exception e) {
                LogUtil.w(TAG, "Failed in download(Exception). url: " + downloadInfo.url);
                e.printStackTrace();
                onTaskFailed();
                continue;
            } finally {
                // finish
                closeQuietly(channelOut);
                closeQuietly(randomAccessFile);
                NotificationXNUtils.cancelNotification(context, NOTIFICATION_ID);
            }

            // download finished

            if (downloadFileFile.exists()) {
                //noinspection ResultOfMethodCallIgnored
                downloadFileFile.delete();
            }
            // The old final file is deleted first so the rename moves the finished cache file into
            // its place; a failed rename counts as a failed attempt.
            if (tempFile.renameTo(downloadFileFile)) {
                LogUtil.i(TAG, "Download OK. " + downloadInfo.url + " to " + downloadInfo.downloadFile);
                downloadInfo.onDownloaded();
                onTaskSuccess();
            } else {
                LogUtil.w(TAG, "Failed in download(Rename). url: " + downloadInfo.url);
                onTaskFailed();
            }

        }

        LogUtil.i(TAG, "Queue is empty.");

    }

    /**
     * Looks up by the same URL key the task was registered with; null when nothing is stored.
     */
    public DownloadInfo findDownloadInfo(String m) {
        return this.taskCache.get(m);
    }

    public void clearDownLoadInfo() {
        this.taskCache.clear();
    }

    public int getStatus() {
        return DOWN_STATUS;
    }

    /**
     * 下载暂停
     */
    public void cancel() {
        // Pauses the active task: remembers it in cacheInfo, shows the last recorded progress with
        // a paused title, reports the pause, aborts the HTTP call and then sets DOWN_STATUS. Any
        // exception is swallowed, and nothing happens when no task is running.
        try {
            if (currentDownloadInfo == null){
                return;
            }
            LogUtil.w(TAG, "下载暂停");
            this.cacheInfo = currentDownloadInfo;
            NotificationXNUtils.showProgressNotification(context, this.cacheInfo.notificationId, this.cacheInfo.getDisplayName(),
                    "", (int) progress / 1024 / 1024, (int) allsize / 1024 / 1024, "下载暂停");
            if (currentDownloadInfo != null) {
                currentDownloadInfo.onDownloadPaused(allsize, progress, cacheInfo.getDisplayName());
            }
            Call call = downCalls.get(requestUrl);
            if (call != null) {
                call.cancel();
            }
            DOWN_STATUS = DOWN_PAUSE;
            downCalls.remove(requestUrl);
        }catch (Exception e){}



    }

    /**
     * 下载删除
     */
    public void delete() {
        try {
            LogUtil.w(TAG, "下载delete");
            // Takes the notification id from the running task, else from the paused one, else 0.
            int id = 0;
            if (currentDownloadInfo != null) {
                id = currentDownloadInfo.notificationId;
            } else if (cacheInfo != null) {
                id = cacheInfo.notificationId;
            }
            NotificationXNUtils.cancelNotification(context, id);
            // Drops the registration and call under requestUrl, then blanks requestUrl and
            // cacheInfo so a later onRestore finds nothing to resume.
            taskCache.remove(requestUrl);
            DOWN_STATUS = DOWN_CACEL;
            Call call = downCalls.get(requestUrl);
            if (call != null) {
                call.cancel();
            }
            downCalls.remove(requestUrl);
            requestUrl = "";
            cacheInfo = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载恢复
     */
    public void onRestore() {
        // Only has effect after cancel stored cacheInfo. The status is set to resume first so the
        // copy loop writes again, and the existing cache file makes the new request ask for a
        // Range. cacheInfo stays set, so each call queues the task again.
        if (cacheInfo != null) {
            LogUtil.w(TAG, "下载恢复");
            DOWN_STATUS = DOWN_RESUME;
            downloadResume(cacheInfo.url, cacheInfo);
        }
    }

    public void setPkg(String adpackage) {
        // Stored in a static field read by InstallSuccessReceiver.
        DownloadWorker.adpackage = adpackage;
    }

    private void onTaskFailed() {

        // Clears the shared pointer before handing the task to retry, which decides whether to
        // queue it again or give up.
        DownloadInfo info = currentDownloadInfo;
        LogUtil.i(TAG, "currentDownloadInfo==null");
        currentDownloadInfo = null;
        retry(info);
    }

    /**
     * Bytes written so far, including the resume offset, and the expected total; written by the
     * worker thread once a second and read by cancel.
     */
    private long progress;
    private long allsize;

    private void onTaskSuccess() {
        // Shows the finish notification, brings the app to the front if needed and opens the
        // installer for the current task; any exception is swallowed so the queue loop keeps
        // going.
        try {
            //通知
            NotificationXNUtils.showFinishNotification(context, currentDownloadInfo.notificationId, currentDownloadInfo.displayName,
                    "下载已完成,点击安装", currentDownloadInfo);
            taskCache.remove(requestUrl);
            // always try to install apk
            if (!AppUtils.isRunningForeground(context)) {
                AppUtils.moveToFront(context);
            }
            installApk(currentDownloadInfo);
            currentDownloadInfo = null;

        } catch (Exception e) {

        }
    }


    /**
     * Worked case: a task at retryTime 9 becomes 10, fails the check, gets onDownloadFailed and
     * the error notification under the fixed id, and leaves taskCache under its key.
     */
    private void retry(DownloadInfo downloadInfo) {
        downloadInfo.retryTime++;
        if (downloadInfo.retryTime < MAX_RETRY_TIME) {
            synchronized (taskList) {
                taskList.offer(downloadInfo);
                // Done under the lock together with the offer, so the queued task and its wake-up
                // message go in as one step.
                handler.removeMessages(MESSAGE_DOWNLOAD_URL);
                handler.sendEmptyMessage(MESSAGE_DOWNLOAD_URL);
            }
            LogUtil.i(TAG, "Retry. url: " + downloadInfo.downloadFile);
        } else {
            //自定义的下载失败监听
            downloadInfo.onDownloadFailed();
            //通知
            NotificationXNUtils.showErrorNotification(context, NOTIFICATION_ID, downloadInfo.displayName, "下载失败");
            LogUtil.w(TAG, "Stop retry. url: " + downloadInfo.downloadFile);
            taskCache.remove(downloadInfo.key);
        }
    }

    //不使用通知栏直接安装
    public void directInstall(String url, DownloadInfo downloadInfo) {
        // Skips the queue and the network: registers the task, reports start and finish at once,
        // and launches the installer on the file already at downloadFile.
        taskCache.put(url, downloadInfo);
        downloadInfo.onDownloadStart();
        downloadInfo.onDownloaded();
        installApk(downloadInfo);
    }

    public void putDownLoadInfo(String url, DownloadInfo downloadInfo) {
        // Registers a task without downloading it, so the install broadcast can still match it by
        // package.
        taskCache.put(url, downloadInfo);
    }

    public void download(String url, DownloadInfo downloadInfo) {
        synchronized (taskList) {
            // Each new task gets the next id, 10, 11, and so on. DOWN_STATUS is forced to resume
            // so an earlier pause does not stop this task's data from being written.
            downloadInfo.notificationId = BASE_INCREASED_NOTIFICATION_ID.getAndIncrement();
            DOWN_STATUS = DOWN_RESUME;
            taskList.offer(downloadInfo);
            taskCache.put(url, downloadInfo);
            buildNotificationTitle(false);

            LogUtil.i(TAG, "New download. size: " + taskList.size() + "\r\n" + downloadInfo);

            handler.removeMessages(MESSAGE_DOWNLOAD_URL);
            handler.sendEmptyMessage(MESSAGE_DOWNLOAD_URL);
        }
    }

    public void downloadResume(String url, DownloadInfo downloadInfo) {
        synchronized (taskList) {
            // Unlike download, keeps the task's existing notification id and leaves DOWN_STATUS as
            // it is.
            taskList.offer(downloadInfo);
            taskCache.put(url, downloadInfo);
            buildNotificationTitle(false);

            LogUtil.i(TAG, "New download. size: " + taskList.size() + "\r\n" + downloadInfo);

            handler.removeMessages(MESSAGE_DOWNLOAD_URL);
            handler.sendEmptyMessage(MESSAGE_DOWNLOAD_URL);
        }
    }

    /**
     * Null is ignored, as are IOExceptions from close.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    private long getSizeFromRange(String range) {
        if (range == null) {
            return -1;
        } else {
            int index = range.lastIndexOf('/');
            range = range.substring(index + 1).trim();
            long size = -1;
            try {
                size = Long.parseLong(range);
            } catch (NumberFormatException ignored) {
            }
            return size;
        }
    }

    private void buildNotificationTitle(boolean wait) {
        // Does nothing without a running task. Otherwise picks one of four strings by whether more
        // tasks are waiting and whether the title is for the waiting state.
        if (currentDownloadInfo == null) {
            return;
        }
        if (taskList.isEmpty()) {
            if (wait) {
                notificationTitle = context.getString(R.string.notification_title_wait);
            } else {
                notificationTitle = context.getString(R.string.notification_title);
            }
        } else {
            if (wait) {
                notificationTitle = context.getString(R.string.notification_title_more_wait);
            } else {
                notificationTitle = context.getString(R.string.notification_title_more);
            }
        }
    }


    public static File getDownloadDirectory() {
        // A subfolder of the app's own external downloads directory; both finished APKs and cache
        // files live here.
        return new File(AdSdk.getContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "bison_sdk");
    }

    public static File[] getLocalApkFiles() {
        // Returns null when the folder is missing; otherwise only names ending in ".apk" are
        // listed.
        File dir = getDownloadDirectory();
        if (dir.exists()) {
            return dir.listFiles(new FilenameFilter() {
                @Override
                public boolean accept(File dir, String filename) {
                    return filename.endsWith(".apk");
                }
            });
        }
        return null;
    }

    public static void prepareSdkDownloadDirectory() {
        // Removes every entry whose last change is more than three days old, cache files included.
        // A file changed four days ago has modified + 3 days < now, so it is deleted.
        File downloadDir = getDownloadDirectory();
        if (!downloadDir.exists()) {
            downloadDir.mkdirs();
        }
        final long now = System.currentTimeMillis();
        File[] cacheFileArr = downloadDir.listFiles(new FileFilter() {
            @Override
            public boolean accept(File pathname) {
                long lastModifiedTime = pathname.lastModified();
                return (lastModifiedTime + WEEK_TIME < now);
            }
        });
        if (cacheFileArr != null) {
            for (File file : cacheFileArr) {
                //noinspection ResultOfMethodCallIgnored
                file.delete();
            }
        }
    }

    private void reportInstallSuccess(final String pkgName) {
        // Runs on its own thread because matching may parse APK archives through PackageManager.
        new Thread("Download.InstallSuccess") {
            public void run() {
                List<DownloadInfo> downloadInfos = DownloadWorker.getInstance().findDownloadInfoByPackageName(pkgName);
                for (DownloadInfo info : downloadInfos) {
                    info.onInstallSuccess(info.getDisplayName());
                    // The open prompt is offered once per task: a deeplink that resolves to an
                    // activity is preferred, then the package's launch intent; without either, or
                    // on a second report, the notification is cancelled.
                    if (!info.hasNotifiedOpen) {
                        info.hasNotifiedOpen = true;
                        Intent tempIntent = null;
                        if (!TextUtils.isEmpty(info.deeplinkUrl)) {
                            try {
                                tempIntent = Intent.parseUri(info.deeplinkUrl, 0);
                                if (tempIntent.resolveActivity(AdSdk.getContext().getPackageManager()) != null) {
                                    tempIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                } else {
                                    tempIntent = null;
                                }
                            } catch (Throwable e) {
                                tempIntent = null;
                                e.printStackTrace();
                            }
                        }
                        if (tempIntent == null) {
                            try {
                                tempIntent = AdSdk.getContext().getPackageManager().getLaunchIntentForPackage(pkgName);
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                        if (tempIntent != null) {
                            try {
                                NotificationXNUtils.showOpenNotification(context, info.notificationId, info.displayName, "安装已完成，点击打开", tempIntent);
                            } catch (Throwable e) {
                                e.printStackTrace();
                                NotificationXNUtils.cancelNotification(context, info.notificationId);
                            }
                        } else {
                            NotificationXNUtils.cancelNotification(context, info.notificationId);
                        }
                    } else {
                        NotificationXNUtils.cancelNotification(context, info.notificationId);
                    }
                }
            }
        }.start();
    }


    /**
     * Reads the package name from the archive; null when the path is null or PackageManager cannot
     * parse the file.
     */
    public static String getPackageNameFromFile(Context context, String filePath) {
        if (filePath == null) {
            return null;
        }
        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
        if (info != null) {
            return info.applicationInfo.packageName;
        }
        return null;
    }

    /**
     * Fills in a missing packageName by parsing the downloaded file and stores it on the task, so
     * later lookups skip the parse.
     */
    public List<DownloadInfo> findDownloadInfoByPackageName(String pkgName) {
        List<DownloadInfo> list = new ArrayList<>();
        Collection<DownloadInfo> collection = this.taskCache.values();
        for (DownloadInfo info : collection) {
            String pkg = info.packageName;
            if (TextUtils.isEmpty(pkg)) {
                pkg = getPackageNameFromFile(context, info.downloadFile);
                info.packageName = pkg;
            }
            if (TextUtils.equals(pkgName, pkg)) {
                list.add(info);
            }
        }
        return list;
    }

    /**
     * Registered at init for package-added broadcasts with the "package" scheme.
     */
    public static class InstallSuccessReceiver extends BroadcastReceiver {
        public InstallSuccessReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            String action = intent.getAction();
            LogUtil.i(TAG, "InstallSuccessReceiver." + action);
            if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
                Uri packageUri = intent.getData();
                // For a package URI the scheme-specific part is the package name itself.
                String pkgName = packageUri.getSchemeSpecificPart();
                try {
                    // Only the package set through setPkg triggers the report.
                    if (!TextUtils.isEmpty(adpackage) && adpackage.equals(pkgName)) {
                        DownloadWorker.getInstance().reportInstallSuccess(pkgName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
