/*
 * Fetches OSS upload credentials from the server and hands them to OssManager. One path delivers
 * results to a LiveData observer and an UploadCallback; the other runs inside a coroutine and
 * returns the URL.
 */
package com.renlatra.base.oss.remote

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer

import com.renlatra.base.network.API
import com.renlatra.base.network.v1.ResponseResult
import com.renlatra.base.oss.OssManager
import com.renlatra.base.oss.remote.resp.OssToken
import com.xn.framework.App

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class OssRepository {
    private val ossAPI = API.v1(OssAPI::class.java)

    fun upload(filePath: String, callback: OssManager.UploadCallback){
        loadOssToken {
            val token = it
            // On success the data must be present, since the !! throws otherwise; the token's path
            // is passed as the bucket name.
            if(token.isSuccessful){
                OssManager.upload(App.getContext(), token.data?.endpoint ?: "",
                    token.data?.path ?: "", copyTo(token.data!!), filePath, callback)
            }else{
                // A failed token request reports an empty code and the server message.
                callback.onFailure("", token.msg)
            }
        }
    }
    /**
     * Runs the blocking upload on the IO dispatcher and returns the URL; upload exceptions reach
     * the caller.
     */
    suspend fun upload(ossToken: OssToken, filePath: String) = withContext(Dispatchers.IO){
        OssManager.upload(App.getContext(), ossToken.endpoint ?: "",
            ossToken.path ?: "", copyTo(ossToken), filePath)
    }
    private fun copyTo(ossToken: OssToken): OssManager.StsToken{
        // Missing credential fields become empty strings.
        return OssManager.StsToken(ossToken.accessKeyId ?: "", ossToken.accessKeySecret ?: "", ossToken.token ?: "")
    }
    private fun loadOssToken(observer: Observer<ResponseResult<OssToken>>){
        ossAPI.loadOssToken().observeForever(observer)
    }
    suspend fun getOssToken(): ResponseResult<OssToken>{
        return API.v2(OssAPI::class.java).getOssToken()
    }
    fun loadOssToken(lifecycleOwner: LifecycleOwner, observer: Observer<ResponseResult<OssToken>>){
        ossAPI.loadOssToken().observe(lifecycleOwner, observer)
    }
}
