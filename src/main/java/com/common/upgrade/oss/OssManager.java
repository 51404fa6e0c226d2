/*
 * Wraps an OSS client for an app-upgrade flow. initOSS builds the client on a worker thread from
 * an OssBean's bucket, endpoint and STS credentials. Upload and resumable download then use the
 * shared mOss and mBucket it set, so callers must wait for its success callback before calling
 * asyncUploadImage or downLoad. A finished download appends to a temporary file, renames it to
 * Constants.filePath and then picks the next upgrade step from Constants.slient_download_result.
 * Every step that notifies UpdateManger's listener is posted to the main thread through post.
 */
package com.common.upgrade.oss;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.Range;
import com.common.upgrade.bean.OssBean;
import com.common.upgrade.bean.ShowInfoEntity;
import com.common.upgrade.config.ConfigHelper;
import com.common.upgrade.constant.Constants;
import com.common.upgrade.helpers.VersionUpdateHelper;
import com.common.upgrade.manager.UpdateManger;
import com.common.upgrade.utils.BasicUtils;
import com.common.upgrade.utils.LogUtils;
import com.common.upgrade.utils.SpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * One shared instance holds mutable state: initOSS writes the endpoint, bucket and client fields
 * from a worker thread, and later requests read them, with no locking around them.
 */
public class OssManager {

    private final Context ctx;
    /**
     * Bucket name, taken from OssBean.getPath(); it stays null until initOSS has run.
     */
    private String mBucket;
    private String endpoint; // OSS 访问域名
    private File file;
    private static volatile OssManager instance;
    /**
     * Stays null until the init worker thread assigns it; upload and download dereference it
     * directly.
     */
    public OSS mOss;
    /**
     * Computed once when the class loads, from the external storage root.
     */
    public static final String DOWNLOAD_PATH = Environment.getExternalStorageDirectory().getAbsolutePath();
    private static final String TAG = "OssManager";
    private long saveFileSize;

    public OssManager(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Double-checked locking on a volatile field, so only one instance is created; the Context
     * from the first call is kept and later ctx arguments are ignored.
     */
    public static OssManager getInstance(Context ctx) {
        if (instance == null) {
            synchronized (OssManager.class) {
                if (instance == null) {
                    instance = new OssManager(ctx);
                }
            }
        }
        return instance;
    }

    /**
     * Returns silently, without calling the callback, when ossBean or ctx is null. The callback is
     * only ever called with true; no failure is reported to it.
     */
    public void initOSS(final OssBean ossBean, final InitOssCallback initOssCallback) {
        if (ossBean == null) {
            return;
        }
        if (ctx == null) {
            return;
        }
        LogUtils.d(TAG, "xzbiao->initOSS");
        mBucket = ossBean.getPath();

        endpoint = ossBean.getEndpoint();

        // Endpoint priority is the server value, then the last endpoint stored after a successful
        // init, then the built-in default. For example, an empty server value or one without
        // "oss-cn" both fall back to the stored value.
        String lastEndpoint = SpUtils.getString("default_endpoint_key", "oss-cn-shanghai.aliyuncs.com");
        if (TextUtils.isEmpty(endpoint)) { // 优先使用服务器返回的key，如果没有再使用上次成功接入的key，如果都没有，使用默认key
            endpoint = lastEndpoint;
        } else {
            if (!endpoint.contains("oss-cn")) {
                endpoint = lastEndpoint;
            }
        }

        // The client is built off the main thread, and the result is handed back on the main
        // thread through post.
        new Thread(new Runnable() {
            @Override
            public void run() {
                ClientConfiguration conf = new ClientConfiguration();
                conf.setConnectionTimeout(15 * 1000); // 连接超时
                conf.setSocketTimeout(15 * 1000); // socket超时
                conf.setMaxConcurrentRequest(5); // 最大并发请求数
                conf.setMaxErrorRetry(2); // 失败后最大重试次数

                // Builds STS credentials from the bean's key id, key secret and security token.
                OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(ossBean.getAccessKeyId(),
                        ossBean.getAccessKeySecret(), ossBean.getToken());
                try {
                    // If building the client with the chosen endpoint throws, it retries once with
                    // the stored or default endpoint. A second exception is not caught and ends
                    // the thread, so no callback follows.
                    mOss = new OSSClient(ctx, endpoint, credentialProvider, conf);
                } catch (Exception e) {
                    Log.d(TAG, "OssManager->initOSS():" + e.getMessage());
                    endpoint = lastEndpoint;
                    mOss = new OSSClient(ctx, endpoint, credentialProvider, conf);
                    e.printStackTrace();
                }
                Log.d(TAG, "OssManager->endpoint:" + endpoint);

                OSSLog.enableLog();
                // The endpoint is saved as the new fallback only when a callback was supplied and
                // mOss exists; with a null callback it is never persisted.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (initOssCallback != null) {
                            if (mOss != null) {
                                SpUtils.putString("default_endpoint_key", endpoint);
                                initOssCallback.onSuccess(true);
                            }
                        }
                    }
                });
            }
        }).start();
    }


    /**
     * Returns silently, without calling the callback, when the object name is empty or the local
     * file does not exist.
     */
    public void asyncUploadImage(final String ossFileName, String localFilePath, final OssUpdateFileCallback
            ossUploadFileCallback) {
        long upload_start = System.currentTimeMillis();
        OSSLog.logDebug("upload start");
        if (ossFileName.equals("")) {
            Log.w("AsyncPutImage", "ObjectNull");
            return;
        }
        File file = new File(localFilePath);
        if (!file.exists()) {
            Log.w("AsyncPutImage", "FileNotExist");
            Log.w("LocalFile", localFilePath);
            return;
        }

        OSSLog.logDebug("create PutObjectRequest ");
        PutObjectRequest put = new PutObjectRequest(mBucket, ossFileName, localFilePath);
        // Asks the SDK to check the upload with a CRC64 checksum.
        put.setCRC64(OSSRequest.CRC64Config.YES);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                Log.d("PutObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                // Multiplies before dividing in long arithmetic so small ratios do not truncate to
                // zero; for example, 512 of 2048 bytes gives 100*512/2048 = 25.
                int progress = (int) (100 * currentSize / totalSize);
                if (ossUploadFileCallback != null) {
                    ossUploadFileCallback.onProgress(progress, totalSize);
                }
            }
        });

        OSSLog.logDebug(" asyncPutObject ");
        // Unlike downLoad, these callbacks are not posted to the main thread; they run on whatever
        // thread the SDK uses.
        mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                long cost = System.currentTimeMillis() - upload_start;

                OSSLog.logDebug("upload cost: " + cost / 1000f);

                // Builds the public URL of the uploaded object from the bucket and key, and passes
                // it to the caller alongside the result.
                String allOssFileName = mOss.presignPublicObjectURL(mBucket, ossFileName);
                Log.d("xzb", "xzb->asyncUploadImage()->allOssFileName:" + allOssFileName);

                if (ossUploadFileCallback != null) {
                    ossUploadFileCallback.onSuccess(result, allOssFileName);
                }
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                                  ServiceException serviceException) {
                // Client errors are reported with code "404". If both exceptions are present, the
                // callback's onFailed runs twice.
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                    if (ossUploadFileCallback != null) {
                        ossUploadFileCallback.onFailed("404", clientExcepion.getMessage());
                    }
                }
                if (serviceException != null) {
                    if (ossUploadFileCallback != null) {
                        ossUploadFileCallback.onFailed(serviceException.getErrorCode(), serviceException.getRawMessage());
                    }
                }
            }
        });
    }


    /**
     * Resumes a download: curSaveFileSize bytes are assumed already saved, and only the rest is
     * requested. downLoadType only decides whether progress reaches the listener.
     */
    public void downLoad(final String objname, final long curSaveFileSize, final String downLoadType) {
        // 创建下载文件请求
        LogUtils.w("lpb", "curFileSize: " + curSaveFileSize);

        GetObjectRequest get = new GetObjectRequest(mBucket, objname);
        get.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
            @Override
            public void onProgress(GetObjectRequest request, final long currentSize, final long totalSize) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        // Adds the bytes saved earlier to both parts of the ratio so progress
                        // covers the whole file. With 1000 bytes saved and 500 of 3000 remaining
                        // received, (1500*100)/4000 = 37.
                        final int progress = (int) ((currentSize + curSaveFileSize) * 100L / (totalSize + curSaveFileSize));
                        Log.e("lpb", "progress: " + progress + " totalSize: " + totalSize);
                        if (downLoadType.equals(Constants.FRONT_DOWNLOAD)) {
                            if (UpdateManger.upgradeSdkListener != null) {
                                UpdateManger.upgradeSdkListener.onProgress(progress, totalSize);
                            }
                        }
                    }
                });
            }
        });

        // 设置读取范围
        get.setRange(new Range(curSaveFileSize, -1));

        // Completion callbacks read the stream on the SDK's thread; only listener calls are posted
        // to the main thread.
        mOss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                InputStream fin = result.getObjectContent();
                // Content length here counts only the bytes from the requested offset onward.
                long contentLength = result.getContentLength();   // 总的可下载的文件大小

                long totalFileSize = contentLength + curSaveFileSize; // 实际文件总大小

                // Stores the full size under a key built from app code, new version name and
                // channel id, so each version and channel keeps its own size.
                SpUtils.putLong(ConfigHelper.getInstance().getAppCode() + "_V" + ConfigHelper.getInstance().getUpgradeResponseDataEntity().getNewVersionName() + "_" + ConfigHelper.getInstance().getUpgradeResponseDataEntity().getChannelId() + "UPGRADE_APK_SIZE", totalFileSize);

                LogUtils.w("lpb", "totalFileSize---" + totalFileSize);
                LogUtils.w("lpb", "start---");
                byte[] buff = new byte[8 * 1024];              //创建缓存
                FileOutputStream fos = null;
                try {
                    int idx = -1;
                    // Creates the parent directory of the final path, which the rename below
                    // needs.
                    File tmpFile = new File(Constants.filePath).getParentFile();
                    if (!tmpFile.exists()) {
                        tmpFile.mkdirs();
                    }
                    // The temporary path comes from ConfigHelper; opening it in append mode keeps
                    // bytes from earlier partial runs, matching the requested range.
                    String curFilePathMd5 = ConfigHelper.getInstance().getCurFilePathMd5();
                    // 追加写入文件
                    File file = new File(curFilePathMd5);
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    fos = new FileOutputStream(file, true); // 追加写文件
                    while ((idx = fin.read(buff)) != -1) {
                        fos.write(buff, 0, idx);
                    }
                    fos.flush();
                    LogUtils.w("lpb", "--->>>end " + file.length());

                    // The file is moved to the final path only after the whole stream has been
                    // written and flushed.
                    file.renameTo(new File(Constants.filePath));
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (UpdateManger.upgradeSdkListener != null) {
                                UpdateManger.upgradeSdkListener.onSuccess(Constants.filePath);
                            }

                            // Any value other than 0, 1 or 2 only notifies the listener of
                            // success.
                            if (Constants.slient_download_result == 0) {  // 免流
                                VersionUpdateHelper.getInstance().freeFlowUpgrade(ctx, Constants.filePath);
                            } else if (Constants.slient_download_result == 1) { // 无感弹窗
                                VersionUpdateHelper.getInstance().judgeRemindCycle();
                            } else if (Constants.slient_download_result == 2) {  // 显示弹窗
                                ShowInfoEntity showInfoEntity = new ShowInfoEntity(
                                        ConfigHelper.getInstance().getUpgradeResponseDataEntity().getNewVersionName()
                                        , BasicUtils.getUpgradeRate(),
                                        ConfigHelper.getInstance().getUpgradeResponseDataEntity().getChangeDesc(),
                                        1);
                                // The current dialog is closed before a new one is shown with the
                                // new version name, upgrade rate and change description.
                                UpdateManger.getInstance().onCloseButton();
                                UpdateManger.getInstance().showDialog(showInfoEntity);
                            }
                        }
                    });
                } catch (final Exception e) {
                    LogUtils.e("lpb", "error");
                    post(new Runnable() {
                        @Override
                        public void run() {
                            if (UpdateManger.upgradeSdkListener != null) {
                                UpdateManger.upgradeSdkListener.onFailed("400", e.getMessage());
                            }
                        }
                    });
                } finally {
                    // The downloading flag is cleared on success and failure alike, then both
                    // streams are closed; IOExceptions from closing are ignored.
                    Constants.UPGRADE_APK_DOWNLOADING = false;
                    try {
                        if (fin != null) {
                            fin.close();
                        }
                        if (fos != null) {
                            fos.close();
                        }
                    } catch (IOException e) {
                    }
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, final ClientException clientExcepion, final ServiceException serviceException) {
                // The flag is cleared right away on this thread, before the failure reaches the
                // listener on the main thread.
                Constants.UPGRADE_APK_DOWNLOADING = false;
                // 请求异常
                post(new Runnable() {
                    @Override
                    public void run() {

                        // Client and service exceptions are reported one after the other, so the
                        // listener may get onFailed twice.
                        if (clientExcepion != null) {
                            // 本地异常如网络异常等
                            clientExcepion.printStackTrace();
                            if (UpdateManger.upgradeSdkListener != null) {
                                UpdateManger.upgradeSdkListener.onFailed("400", clientExcepion.getMessage());
                            }
                        }
                        if (serviceException != null) {
                            if (UpdateManger.upgradeSdkListener != null) {
                                UpdateManger.upgradeSdkListener.onFailed(serviceException.getErrorCode(), serviceException
                                        .getRawMessage());
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Bound to the main looper when the class loads, so runnables passed to post run on the UI
     * thread whatever thread calls it.
     */
    private static Handler sHandler = new Handler(Looper.getMainLooper());

    public static void post(Runnable r) {
        if (sHandler != null) {
            sHandler.post(r);
        }
    }
}
