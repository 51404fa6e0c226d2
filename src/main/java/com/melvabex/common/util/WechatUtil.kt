/*
 * Builds and sends requests to the WeChat client through one lazily created IWXAPI held by this
 * object: payment, login, web-page, image and mini-program shares, and mini-program launch. Every
 * public request method first calls checkInstalled and then hands its request to
 * getWxApi().sendReq, so the API is created and registered with the app key on first use. Web-page
 * shares pick a thumbnail from one of three sources, and the one loaded from the network is
 * fetched on an IO thread and sent from the main thread. setWxAPI can swap or clear the shared
 * instance, and a cleared one is rebuilt on the next call.
 */
package com.melvabex.common.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.melvabex.common.R
import com.melvabex.common.ShareParams
import com.melvabex.common.factory.ImageLoadFactory
import com.hjq.toast.ToastUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.xn.framework.App

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.ByteArrayOutputStream

object WechatUtil {
    /**
     * Shared instance used by every send; null until getWxApi or setWxAPI fills it.
     */
    private  var wxAPI: IWXAPI? = null
    /**
     * App id passed both to createWXAPI and to registerApp, and returned by getWechatKey.
     */
    private val WechatKey: String = "YOUR_WECHAT_APP_ID"
    /**
     * 微信key
     */
    fun getWechatKey(): String {
        return WechatKey
    }

    fun getWxAPI(): IWXAPI? {
        return wxAPI
    }

    /**
     * Replaces the shared instance; passing null makes the next getWxApi create and register a new
     * one.
     */
    fun setWxAPI(wxAPI: IWXAPI?) {
        this.wxAPI = wxAPI
    }

    /**
     * 请求微信支付
     */
    fun requestWechatPay(bean: PayReq) {
        checkInstalled() //判断微信是否安装
        // The PayReq is sent as given; none of its fields are checked here.
        getWxApi().sendReq(bean)
    }

    fun getWxApi(): IWXAPI {
        // Created and registered with the app key only on first use; later calls return the same
        // instance until setWxAPI changes it.
        if (wxAPI == null) {
            wxAPI = WXAPIFactory.createWXAPI(App.getContext(), WechatKey, true)
            wxAPI?.apply {
                registerApp(WechatKey)
            }
        }
        // The assertion relies on the branch above having assigned the instance returned by
        // createWXAPI.
        return wxAPI!!
    }

    /**
     * 请求微信登录
     */
    fun requestWechatLogin() {
        checkInstalled()
        val req = SendAuth.Req()
        // Asks for the user-info scope; the state string travels with the auth request and comes
        // back in its response.
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_demo_test"
        getWxApi().sendReq(req)
    }


    /**
     * Shares a web page into a chat. The thumbnail is the app logo when head_img is null, empty or
     * does not start with "http" (for example "logo.png"); otherwise it is the cached base64 image
     * if one is present; otherwise head_img is loaded asynchronously. Each branch builds its own
     * request, with the current millis as the transaction, and sends it.
     */
    fun WXShare_WebToSession(mShareParams: ShareParams) {
        checkInstalled()
        val webPage = WXWebpageObject().apply {
            webpageUrl = mShareParams.url
        }
        val msg = WXMediaMessage(webPage).apply {
            title = mShareParams.title
            description = mShareParams.content
        }

        var headImg = mShareParams.head_img
        if(headImg.isNullOrEmpty() || !headImg.startsWith("http")){
            val thumb = BitmapFactory.decodeResource(App.getContext().getResources(), R.mipmap.ic_logo)
            val thumbStream = ByteArrayOutputStream()
            thumb.compress(Bitmap.CompressFormat.PNG, 100, thumbStream)
            msg.thumbData = thumbStream.toByteArray()
            val req = SendMessageToWX.Req().apply {
                transaction = System.currentTimeMillis().toString()
                message = msg
                scene = SendMessageToWX.Req.WXSceneSession
            }
            getWxApi().sendReq(req)
        }else{
            //查看本地缓存的图片
            var imgbase64Str = mShareParams.imgbase64Str
            // If decoding yields null, the stream stays empty, so thumbData becomes an empty array
            // and the share is still sent; any exception skips the send.
            if(!imgbase64Str.isNullOrEmpty()){
                try{
                    val thumbStream = ByteArrayOutputStream()
                    val bitmap = BitmapUtil.base64ToBitmap(imgbase64Str)
                    bitmap?.compress(Bitmap.CompressFormat.PNG, 100, thumbStream)
                    msg.thumbData = thumbStream.toByteArray()
                    val req = SendMessageToWX.Req().apply {
                        transaction = System.currentTimeMillis().toString()
                        message = msg
                        scene = SendMessageToWX.Req.WXSceneSession
                    }
                    getWxApi().sendReq(req)
                }catch ( e:Exception){
                    e.printStackTrace()
                }
            }else{
                // Loading head_img runs on an IO thread; compressing and sending run on the main
                // thread. An error only prints its trace, and nothing is sent.
                Observable
                        .create(ObservableOnSubscribe<Bitmap> {
                            val thumb =
                                ImageLoadFactory.getWechatBitmap(App.getContext(), mShareParams.head_img)
                            it.onNext(thumb)
                            it.onComplete()
                        })
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            val thumbStream = ByteArrayOutputStream()
                            it.compress(Bitmap.CompressFormat.PNG, 100, thumbStream)
                            msg.thumbData = thumbStream.toByteArray()
                            val req = SendMessageToWX.Req().apply {
                                transaction = System.currentTimeMillis().toString()
                                message = msg
                                scene = SendMessageToWX.Req.WXSceneSession
                            }
                            getWxApi().sendReq(req)
                        }, { e -> e.printStackTrace() })
            }
        }
    }

    /**
     * Uses the same three-way thumbnail choice as WXShare_WebToSession, but every request targets
     * the timeline scene.
     */
    fun WXShare_WebToTimeline(mShareParams: ShareParams) {
        checkInstalled()
        val webPage = WXWebpageObject().apply {
            webpageUrl = mShareParams.url
        }
        val msg = WXMediaMessage(webPage).apply {
            title = mShareParams.title
            description = mShareParams.content
        }
        var headImg = mShareParams.head_img
        if(headImg.isNullOrEmpty() || !headImg.startsWith("http")){
            val thumb = BitmapFactory.decodeResource(App.getContext().getResources(), R.mipmap.ic_logo)
            val thumbStream = ByteArrayOutputStream()
            thumb.compress(Bitmap.CompressFormat.PNG, 100, thumbStream)
            msg.thumbData = thumbStream.toByteArray()
            thumbStream.close()
            val req = SendMessageToWX.Req().apply {
                transaction = System.currentTimeMillis().toString()
                message = msg
                scene = SendMessageToWX.Req.WXSceneTimeline
            }
            getWxApi().sendReq(req)
        }else{
            //查看本地缓存的图片
            var imgbase64Str = mShareParams.imgbase64Str
            if(!imgbase64Str.isNullOrEmpty()){
                try{
                    val thumbStream = ByteArrayOutputStream()
                    val bitmap = BitmapUtil.base64ToBitmap(imgbase64Str)
                    bitmap?.compress(Bitmap.CompressFormat.PNG, 100, thumbStream)
                    msg.thumbData = thumbStream.toByteArray()
                    val req = SendMessageToWX.Req().apply {
                        transaction = System.currentTimeMillis().toString()
                        message = msg
                        scene = SendMessageToWX.Req.WXSceneTimeline
                    }
                    getWxApi().sendReq(req)
                }catch ( e:Exception){
                    e.printStackTrace()
                }
            }else{
                Observable
                        .create(ObservableOnSubscribe<Bitmap> {
                            val thumb =
                                ImageLoadFactory.getWechatBitmap(App.getContext(), mShareParams.head_img)
                            it.onNext(thumb)
                            it.onComplete()
                        })
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            val thumbStream = ByteArrayOutputStream()
                            it.compress(Bitmap.CompressFormat.PNG, 100, thumbStream)
                            msg.thumbData = thumbStream.toByteArray()
                            val req = SendMessageToWX.Req().apply {
                                transaction = System.currentTimeMillis().toString()
                                message = msg
                                scene = SendMessageToWX.Req.WXSceneTimeline
                            }
                            getWxApi().sendReq(req)
                        }, { e -> e.printStackTrace() })
            }
        }
    }


    /**
     * Sends the bitmap itself as a full-quality PNG image message to the timeline, with an empty
     * title and description; the transaction is "img" followed by the current millis.
     */
    fun WXShare_ImageToTimeline(imageData: Bitmap) {
        checkInstalled()
        val b = ByteArrayOutputStream()
        imageData.compress(Bitmap.CompressFormat.PNG, 100, b)
        val imgObj = WXImageObject(b.toByteArray())
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("img")
        msg.description = "";
        msg.title = "";
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneTimeline
        getWxApi().sendReq(req)
    }

    /**
     * Chat counterpart of WXShare_ImageToTimeline; only the scene differs.
     */
    fun WXShare_ImageToSesion(imageData: Bitmap) {
        checkInstalled()
        val b = ByteArrayOutputStream()
        imageData.compress(Bitmap.CompressFormat.PNG, 100, b)
        val imgObj = WXImageObject(b.toByteArray())
        val msg = WXMediaMessage()
        msg.mediaObject = imgObj
        val req = SendMessageToWX.Req()
        req.transaction = buildTransaction("img")
        msg.description = "";
        msg.title = "";
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        getWxApi().sendReq(req)
    }

    private fun buildTransaction(type: String?): String {
        // Example: type "img" at 1234 ms gives "img1234"; a null type gives just "1234".
        return if (type == null) System.currentTimeMillis().toString() else type + System.currentTimeMillis()
    }

    /**
     * Shares a mini-program card into a chat with the app logo as its thumbnail; userName and path
     * select the target program and page.
     */
    fun WXShare_ToMiniProgram(
        title: String,
        content: String,
        userName: String,
        path: String,
        miniProgramType: String
    ) {
        checkInstalled()
        val miniProgramObj = WXMiniProgramObject().apply {
            //兼容低版本的网页链接
            webpageUrl =
                "http://www.qq.com"

            //跳转小程序类型：0-正式版；1-测试版；2-体验版
            if (miniProgramType.length > 0 && AppUtil.isNumeric(miniProgramType)) {
                // Example: "2" is numeric and gives 2; an empty or non-numeric string such as
                // "abc" falls through to 0.
                miniprogramType = Integer.parseInt(miniProgramType) //正式版:0，测试版:1，体验版:2
            } else {
                miniprogramType = 0
            }
            //小程序原始id
            this.userName = userName
            //小程序页面路径
            this.path = path
        }
        val msg = WXMediaMessage(miniProgramObj).apply {
            //小程序消息title
            this.title = title
            //小程序消息desc
            description = content
        }
        val drawable = BitmapFactory.decodeResource(App.getContext().getResources(), R.mipmap.ic_logo)
        // setThumbImage takes the decoded logo bitmap directly, whereas the web shares compress it
        // to bytes themselves.
        msg.setThumbImage(drawable)


        val req = SendMessageToWX.Req().apply {
            transaction = System.currentTimeMillis().toString()
            message = msg
            scene = SendMessageToWX.Req.WXSceneSession
        }
        getWxApi().sendReq(req)
    }

    /**
     * Opens a mini program directly instead of sharing a card. first is the program's user name
     * and second the page path, which is set only when not blank, so otherwise the request carries
     * no path; the type is always 0.
     */
    fun WX_ToMiniProgram(datas: Pair<String, String>) {
        checkInstalled()
        val miniProgramObj = WXLaunchMiniProgram.Req().apply {
            userName = datas.first
            if(!datas.second.isNullOrBlank()){
                path = datas.second
            }
            miniprogramType = 0
        }
        getWxApi().sendReq(miniProgramObj)
    }

    fun checkInstalled() {
        // Only shows a toast when the client is missing and returns nothing; calling getWxApi here
        // also creates the shared API as a side effect.
        if (!getWxApi().isWXAppInstalled()) {
            ToastUtils.show("尚未安装微信客户端")
        }
    }

    /**
     * Compresses to PNG first; then, while the size in whole kilobytes exceeds maxkb, recompresses
     * as JPEG with quality lowered by 10, stopping at 10. Example: with maxkb 100, a 300 KB PNG is
     * retried as JPEG at 90, 80 and so on, for at most nine passes. Integer division lets 102,400
     * to 103,423 bytes count as 100 and pass.
     */
    fun bitmap2Bytes(bitmap: Bitmap, maxkb: Int): ByteArray {
        val baos = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)

        //超过maxkb时降低质量重新压缩
        var quality = 100
        while (baos.toByteArray().size / 1024 > maxkb && quality > 10) {
            // The reset clears the previous output so each pass measures only the new encoding.
            baos.reset()
            quality -= 10
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos)
        }
        return baos.toByteArray()
    }


}
