/*
 * Downloads one URL to a file path over OkHttp and reports percent progress, success or failure to
 * a listener on the Android main thread. get() builds a fresh instance on each call, so each
 * download belongs to the instance that started it. download wraps the asynchronous OkHttp call in
 * an RxJava Observable of progress integers. Disposing that subscription cancels the network call
 * and stops later listener callbacks, whether the disposal comes from a new download on the same
 * instance or from destroyDisposable.
 */
package com.telrolin.common.util;

import android.text.TextUtils;

import com.telrolin.common.CommonApplication;
import com.telrolin.common.R;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * description：下载帮助类
 */
public class DownloadUtil {

    private final OkHttpClient okHttpClient;
    private static DownloadUtil downloadUtil;
    private Disposable disposable;
    private String downloadDir = "fanzhuan/";

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * Creates a new instance and stores it in the static field on every call, so downloads started
     * from separate get() calls do not cancel each other.
     */
    public static DownloadUtil get() {
        downloadUtil = new DownloadUtil();
        return downloadUtil;
    }

    public boolean isExit(String path) {
        return FileUtil.INSTANCE.fileIsExists(path);
    }

    /**
     * @param url      下载链接
     * @param filePath 文件路径
     */
    public void download(final String url, final String filePath, final OnDownloadListener listener) {
        if (TextUtils.isEmpty(url)) return;
        LogUtil.INSTANCE.d("downloaUrl:" + url);
        // Only one download runs per instance: an unfinished earlier one is cancelled first, and
        // its listener receives no further events.
        if (null != disposable && !disposable.isDisposed()) disposable.dispose();
        disposable = Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            Request request = new Request.Builder().url(url).build();
            Call downloadCall = okHttpClient.newCall(request);
            // Disposal cancels the OkHttp call, and the onFailure that follows sees a disposed
            // emitter and emits nothing.
            emitter.setCancellable(downloadCall::cancel);
            // enqueue runs these callbacks on an OkHttp thread, so subscribeOn only affects setup,
            // while observeOn moves every event to the main thread.
            downloadCall.enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    if (!emitter.isDisposed()) emitter.onError(new Exception(CommonApplication.commonAppContext.getString(R.string.net_error)));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    byte[] buffer = new byte[1024];
                    FileOutputStream fos = null;
                    InputStream is = null;
                    File file;
                    try {
                        // Any code other than 200, such as 206 or 404, goes to the error branch,
                        // with the code appended to the message.
                        if (200 == response.code()) {
                            long total;
                            long length;
                            int progress;
                            file = new File(filePath);
                            is = response.body().byteStream();
                            total = response.body().contentLength();
                            // Replaces any existing file; if the parent directory is missing, this
                            // throws an IOException that the catch below reports.
                            fos = new FileOutputStream(file);
                            length = 0;
                            int len;
                            while ((len = is.read(buffer)) != -1) {
                                fos.write(buffer, 0, len);
                                length += len;
                                //百分比progress
                                progress = (int) ((length * 1.0f / total) * 100);
                                emitter.onNext(progress);
                            }
                            fos.flush();
                            // Completion reaches onDownloadSuccess with a File for filePath only
                            // after the bytes are flushed.
                            emitter.onComplete();
                        } else {
                            emitter.onError(new Exception("\u6587\u4ef6\u4e0b\u8f7d\u5931\u8d25:" + response.code()));
                            LogUtil.INSTANCE.e("\u6587\u4ef6\u4e0b\u8f7d\u5931\u8d25:" + response.code());
                        }
                    } catch (IOException e) {
                        LogUtil.INSTANCE.e(e.toString() + e.getMessage());
                        if (!emitter.isDisposed()) emitter.onError(new Exception("\u6587\u4ef6\u4e0b\u8f7d\u9519\u8bef:" + e.getMessage()));
                    } finally {
                        if (is != null) {
                            try {
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (null != fos) {
                            try {
                                fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        listener::onDownloading,
                        throwable -> {
                            LogUtil.INSTANCE.d(throwable);
                            // Only the message is passed on; the listener's exception loses the
                            // original type and stack trace.
                            listener.onDownloadFailed(new Exception(throwable.getMessage()));
                        },
                        () -> listener.onDownloadSuccess(new File(filePath))
                );
    }

    /**
     * 销毁任务
     */
    public void destroyDisposable() {
        if (null != disposable && !disposable.isDisposed()) disposable.dispose();
    }

    /**
     * 下载监听
     */
    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);

        /**
         * @param progress 下载进度
         */
        void onDownloading(int progress);

        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }

}
