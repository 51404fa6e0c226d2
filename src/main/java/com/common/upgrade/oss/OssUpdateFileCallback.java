/*
 * Listener contract for OssManager uploads; failures carry a string code and a message, not an
 * exception.
 */
package com.common.upgrade.oss;

import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Result of one OSS upload (OssManager.asyncUploadImage): progress in percent, then success with the object's URL or failure.
 */
public interface OssUpdateFileCallback {
    void onSuccess(PutObjectResult result, String url);

    void onFailed(String code, String message);

    void onProgress(long progress, long totalSize);
}
