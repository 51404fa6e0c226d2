/*
 * Uploads a local file to an Alibaba Cloud OSS bucket using temporary STS credentials, and returns
 * the object's public URL. Each upload builds an object key from the prefix set by init, the
 * current time in milliseconds and the file name. It then creates a fresh OSSClient for the given
 * endpoint and token. The blocking form returns the URL directly, while the callback form reports
 * progress, success with the URL, or failure with a code and message through UploadCallback.
 */
package com.renlatra.base.oss

import android.content.Context
import android.util.Log

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult

object OssManager {
    private const val TAG = "oss"
    /**
     * Prefix for every object key; it stays empty until init is called, so keys then start with
     * the timestamp.
     */
    private var objectDir: String = ""
    fun init(objectDir: String){
        this.objectDir = objectDir
    }
    private fun genOssClient(context: Context, endpoint: String, stsToken: StsToken): OSSClient {
        val credentialProvider = OSSStsTokenCredentialProvider(stsToken.accessKeyId,
            stsToken.secretKeyId,
            stsToken.securityToken)
        val conf = ClientConfiguration()
        // Connect and socket timeouts are in milliseconds, 15 seconds each; at most 5 requests run
        // at once, and a failed request is retried up to 2 times.
        conf.setConnectionTimeout(15 * 1000)
        conf.setSocketTimeout(15 * 1000)
        conf.setMaxConcurrentRequest(5)
        conf.setMaxErrorRetry(2)
        // The application context keeps the client from holding a shorter-lived context.
        return OSSClient(context.applicationContext, endpoint, credentialProvider, conf)
    }

    private fun genObjectKey(filePath: String): String{
        val now = System.currentTimeMillis()
        // Keeps the last slash and the file name, so with objectDir "img/", time 123 and
        // "/sdcard/a.jpg" the key is "img/123/a.jpg"; a path without a slash makes substring
        // throw.
        val suffix = filePath.substring(filePath.lastIndexOf("/"))
        return objectDir + now + suffix
    }

    fun upload(context: Context, endpoint: String, bucketName: String, stsToken: StsToken, filePath: String): String {
        val objectKey = genObjectKey(filePath)
        Log.d(TAG, "upload objectKey:${objectKey}")
        val put = PutObjectRequest(bucketName, objectKey, filePath)
        val ossClient = genOssClient(context, endpoint, stsToken)
        // Blocks until the upload ends and throws on failure, so callers must stay off the main
        // thread.
        ossClient.putObject(put)
        return ossClient.presignPublicObjectURL(bucketName, objectKey)
    }
    fun upload(context: Context, endpoint: String, bucketName: String, stsToken: StsToken, filePath: String, callback: UploadCallback){
        val objectKey = genObjectKey(filePath)
        Log.d(TAG, "upload objectKey:${objectKey}")
        val put = PutObjectRequest(bucketName, objectKey, filePath)
        put.setProgressCallback { request, currentSize, totalSize ->
            callback.onProgress(currentSize, totalSize)
        }
        val ossClient = genOssClient(context, endpoint, stsToken)
        // Returns at once; the result arrives through this completion callback, which reuses the
        // key computed above to build the URL.
        ossClient.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
            override fun onSuccess(request: PutObjectRequest, result: PutObjectResult) {
                val objectURL = ossClient.presignPublicObjectURL(bucketName, objectKey)
                Log.d(TAG, "upload onSuccess url:${objectURL}")
                callback.onSuccess(objectURL)
            }

            // The callback receives the service error code and raw message. A client exception is
            // printed and its message is passed on with an empty code.
            override fun onFailure(request: PutObjectRequest, clientException: ClientException?, serviceException: ServiceException?) {
                // 请求异常。
                clientException?.printStackTrace()
                // 服务异常。
                Log.e(TAG, "ErrorCode " + serviceException?.errorCode)
                Log.e(TAG, "RequestId " + serviceException?.requestId)
                Log.e(TAG, "HostId " + serviceException?.hostId)
                Log.e(TAG, "RawMessage " + serviceException?.rawMessage)
                callback.onFailure(serviceException?.errorCode ?: "", serviceException?.rawMessage ?: clientException?.message ?: "")
            }
        })
    }

    interface UploadCallback {
        fun onSuccess(url: String)
        fun onFailure(code: String, msg: String)
        fun onProgress(currentSize: Long, totalSize: Long)
    }

    data class StsToken(val accessKeyId: String, val secretKeyId: String, val securityToken: String)
}
