/*
 * Downloads a URL to a local file with OkHttp and reports percent progress, success or failure to
 * a listener on the Android main thread. download wraps the asynchronous OkHttp call in an RxJava
 * Observable. The OkHttp callback streams the response body to disk in 1024-byte chunks, emits a
 * progress integer after each chunk, then completes or errors. observeOn hands those events to the
 * main thread, where they map onto the three OnDownloadListener methods. Each instance keeps one
 * Disposable, so a new download on the same instance, or destroyDisposable, stops the earlier
 * download's events reaching its listener.
 */
package com.minoto.http.utils;

import android.text.TextUtils;

import com.melvabex.common.R;
import com.melvabex.common.util.FileUtil;
import com.xn.framework.App;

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

public class DownloadUtil {
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;
    private String downloadDir = "fanzhuan/";
    private Disposable disposable;

    /**
     * Each call builds a fresh instance and stores it in the static field, so the Disposable used
     * by destroyDisposable belongs to the instance returned here.
     */
    public static DownloadUtil get() {
        downloadUtil = new DownloadUtil();
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient=new OkHttpClient();
    }

    public boolean isExit(String filePath){
        return FileUtil.INSTANCE.fileIsExists(filePath);
    }


    public void download(final String url, final String filePath, final OnDownloadListener listener) {
        // A null or empty URL returns silently, and no listener method is ever called.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Disposing the previous subscription stops its progress and completion events from
        // reaching the old listener.
        if(disposable!=null && !disposable.isDisposed()){
            disposable.dispose();
        }
        disposable = Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
            Request request = new Request.Builder().url(url).build();
            okHttpClient.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    // Any transport failure becomes a generic Exception carrying the localized
                    // network-error string, and the original IOException is not passed on.
                    emitter.onError(new Exception(App.getContext().getString(R.string.net_error)));
                }

                @Override
                public void onResponse(Call call, final Response response) throws IOException {
                    // Only status 200 writes the file; every other code, including other 2xx
                    // codes, is reported as an error carrying that code.
                    if (200 == response.code()) {
                        InputStream is = null;
                        byte[] buf = new byte[1024];
                        int len = 0;
                        FileOutputStream fos = null;
                        File file = new File(filePath);
                        try {
                            is = response.body().byteStream();
                            long total = response.body().contentLength();
                            fos = new FileOutputStream(file);
                            long sum = 0;
                            while ((len = is.read(buf)) != -1) {
                                fos.write(buf, 0, len);
                                sum += len;
                                // Progress is a truncated percentage of bytes read so far. For
                                // example, sum 512 and total 2048 give 512 * 1.0f / 2048 * 100 =
                                // 25.
                                int progress = (int) (sum * 1.0f / total * 100);
                                emitter.onNext(progress);
                            }
                            // The stream is flushed before onComplete, so the file is fully
                            // written by the time the success callback receives it.
                            fos.flush();
                            emitter.onComplete();
                        } catch (IOException e) {
                            //下载失败
                            emitter.onError(new Exception("文件下载错误:" + e.getMessage()));
                        } finally {
                            // Each stream is closed in its own try, so a failure closing the input
                            // still lets the file stream close.
                            try {
                                if (is != null) is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            try {
                                if (fos != null) fos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        //下载失败
                        emitter.onError(new Exception("文件下载失败:" + response.code()));
                    }
                }
            });

        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> listener.onDownloading(integer), throwable -> {
                    // The listener gets a new Exception holding only the message text, not the
                    // original throwable or its stack.
                    listener.onDownloadFailed(new Exception(throwable.getMessage()));
                }, () -> listener.onDownloadSuccess(new File(filePath)));
    }

    public interface OnDownloadListener {
        /**
         * 下载成功
         */
        void onDownloadSuccess(File file);
        /**
         * 下载进度
         */
        void onDownloading(int progress);
        /**
         * 下载失败
         */
        void onDownloadFailed(Exception e);
    }

    /**
     * Call this when the listener's owner goes away, so that no further callbacks run against it.
     */
    public void destroyDisposable() {
        if (disposable != null && !disposable.isDisposed())
            disposable.dispose();
    }
}
