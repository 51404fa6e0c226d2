/*
 * Wraps a single okdownload DownloadTask for one URL and file name, and exposes status checks plus
 * a simplified listener. The constructor builds the task in the external cache directory, falling
 * back to the internal cache; every other method requires that task to exist and throws otherwise.
 * downloadFile first asks StatusUtil whether the file is already complete, reporting start and end
 * at once if so; otherwise it enqueues the task and turns okdownload's detailed callbacks into
 * progress, start and end. The total length learned in infoReady is stored in the anonymous
 * listener and is passed along with every progress call.
 */
package com.valrivel.assemadbase.download;

import android.content.Context;
import android.text.TextUtils;

import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.StatusUtil;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.io.File;
import java.util.List;
import java.util.Map;

public class DownloadManager {


    /**
     * Callers get only start, progress in bytes, and a successful end; failures and cancellations
     * produce no callback.
     */
    public interface DownLoadListener {

        void progress(long currentLength, long totalLength);
        void taskStart();
        void taskEnd();
    }

    /**
     * Stays null when the constructor returns early on an empty URL; checkDownLoad,
     * isSameTaskPendingOrRunning and downloadFile then throw a RuntimeException.
     */
    private DownloadTask task;
    public DownloadManager(Context context, String url, String fileName){
        if (TextUtils.isEmpty(url)) {
            return;
        }

        File parentFile = TextUtils.isEmpty("")?getParentFile(context):new File("");
        if (TextUtils.isEmpty(fileName)) {
            fileName = url.substring(url.lastIndexOf("/"));
            if (TextUtils.isEmpty(fileName)) {
                fileName = System.currentTimeMillis() + ".apk";
            }
        }
        // Progress callbacks arrive at most every 16 ms; setPassIfAlreadyCompleted(false) makes
        // okdownload download again even when the file is complete, which is why downloadFile
        // checks COMPLETED itself first.
        task = new DownloadTask.Builder(url, parentFile).setFilename(fileName).setMinIntervalMillisCallbackProcess(16)
                .setPassIfAlreadyCompleted(false)
                .setWifiRequired(false)//wifi下下载
                .build();
    }
    /**
     * Prefers external cache storage, which may be null when unavailable, and falls back to the
     * internal cache directory.
     */
    private static File getParentFile(Context context) {
        File parentFile = context.getExternalCacheDir();
        if(parentFile == null){
            parentFile = context.getCacheDir();
        }
        return parentFile;
    }

    /**
     * StatusUtil looks up okdownload's stored state and file for this task; only COMPLETED counts,
     * while partial or idle downloads return false.
     */
    public boolean checkDownLoad(){
        if(task == null){
            throw new RuntimeException("task is null");
        }
        StatusUtil.Status status = StatusUtil.getStatus(task);
        if (status == StatusUtil.Status.COMPLETED) {
            return true;
        }
        return false;
    }

    /**
     * 是否在任务队列中
     * will come in queue or is already in queue.(which may be or not be started already.)
     */
    public boolean isSameTaskPendingOrRunning(){
        if(task == null){
            throw new RuntimeException("task is null");
        }
        return StatusUtil.isSameTaskPendingOrRunning(task);
    }

    /**
     * The path is built from the parent directory and file name given to the task.
     */
    public String getFilePath(){
        return task.getFile().getPath();
    }



    public void downloadFile(final DownLoadListener listener){

        if(task == null){
            throw new RuntimeException("task is null");
        }
        StatusUtil.Status status = StatusUtil.getStatus(task);
        // A completed file skips the network, and the listener receives taskStart and taskEnd
        // synchronously on the calling thread.
        if (status == StatusUtil.Status.COMPLETED) {

            if (listener != null) {
                listener.taskStart();
                listener.taskEnd();
            }
            return;
        }

        task.enqueue(new DownloadListener4WithSpeed() {
            // Holds the size reported by infoReady; it stays 0 for any progress call made before
            // infoReady.
            private long totalLength;
            @Override
            public void taskStart(DownloadTask task) {
                if (listener != null) {
                    listener.taskStart();
                }
            }

            @Override
            public void infoReady(DownloadTask task, BreakpointInfo info, boolean fromBreakpoint,
                                  Listener4SpeedAssistExtend.Listener4SpeedModel model) {
                totalLength = info.getTotalLength();
            }

            @Override
            public void connectStart(DownloadTask task, int blockIndex, Map<String, List<String>> requestHeaderFields) {

            }

            @Override
            public void connectEnd(DownloadTask task, int blockIndex, int responseCode,
                                   Map<String, List<String>> responseHeaderFields) {

            }


            @Override
            public void progress(DownloadTask task, long currentOffset, SpeedCalculator taskSpeed) {
                // currentOffset is the byte count downloaded so far for the whole task.
                if (listener != null) {
                    listener.progress(currentOffset, totalLength);
                }
            }

            @Override
            public void progressBlock(DownloadTask task, int blockIndex, long currentBlockOffset,
                                      SpeedCalculator blockSpeed) {

            }

            @Override
            public void blockEnd(DownloadTask task, int blockIndex, BlockInfo info,
                                 SpeedCalculator blockSpeed) {

            }

            @Override
            public void taskEnd(DownloadTask task, EndCause cause, Exception realCause,
                                SpeedCalculator taskSpeed) {

                // Only a successful end is forwarded; errors, cancellations and other end causes
                // are dropped here.
                if (listener != null && cause == EndCause.COMPLETED) {
                    listener.taskEnd();
                }

            }
        });
    }
}
