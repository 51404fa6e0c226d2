/*
 * Shows two chained splash ads inside a given container and reports back once, either as completed
 * or as timed out. Builder collects the two positions, the timeout and the listener, then creates
 * an instance and calls show. show resolves both ad IDs, arms a delayed timeout message on the
 * handler and hands both IDs to MidasAdSdk.loadDoubleSplash. The isDone flag makes sure only the
 * first of goToMain or the timeout reaches the listener.
 */
package com.melvabex.tidalhealth.ad

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.ViewGroup
import com.valrivel.assemadbase.model.AdInfoModel
import com.valrivel.assemadbusiness.abs.AbsDoubleSplashCallback
import com.valrivel.assemadproxy.MidasAdSdk
import com.minoto.ad.AdLoader
import com.minoto.ad.AdLog

class SplashDoubleAd(private val parent: ViewGroup) {

    private var p1: String = ""
    private var p2: String = ""
    /**
     * Time in milliseconds; the default 8000 arms an 8-second timeout message.
     */
    private var timeout = 8000
    private var listener: OnSplashDoubleAdListener? = null

    private val w_timeout: Int = 1
    /**
     * Set by whichever of the timeout or goToMain runs first; the other then returns without
     * calling the listener.
     */
    private var isDone = false

    /**
     * Bound to the looper of the thread that constructs the object. Building it on a thread
     * without a looper throws at the !!.
     */
    private val handler = object : Handler(Looper.myLooper()!!) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == w_timeout) {
                if (isDone) {
                    return
                }
                isDone = true
                AdLog.log("SplashDoubleAd onTimeout")
                // If the hosting activity is already destroyed, onTimeout is not called. isDone
                // stays true, so a later goToMain is skipped as well.
                if (parent.context is Activity) {
                    if ((parent.context as Activity).isDestroyed) {
                        return
                    }
                }
                listener?.onTimeout()
            }
        }
    }

    private fun show() {
        val adId1 = AdLoader.findAdId(p1)
        val adId2 = AdLoader.findAdId(p2)
        // When both IDs are intercepted, onCompleted fires at once with no timer and no SDK load.
        if (AdLoader.intercept(adId1) && AdLoader.intercept(adId2)) {//在广告外的，直接完成
            listener?.onCompleted()
            return
        }
        // The timer is armed before the load starts, so a load that never answers still ends in
        // onTimeout.
        handler.sendEmptyMessageDelayed(w_timeout, timeout.toLong())
        isDone = false
        AdLog.log("SplashDoubleAd p1:$p1 adId1:$adId1,p2:$p2 adId2:$adId2 ")
        // Clears the container so the SDK's splash views are the only children.
        parent.removeAllViews()
        MidasAdSdk.loadDoubleSplash(
            adId1,
            adId2,
            parent,
            object : AbsDoubleSplashCallback() {
                override fun onAdLoaded(
                    adPositionId: String?,
                    adInfoModel: AdInfoModel?
                ) {
                    super.onAdLoaded(adPositionId, adInfoModel)
                    AdLog.log("SplashDoubleAd onAdLoaded adPositionId:$adPositionId")
                    // After any ad loads, the timeout is cancelled, so only goToMain can finish
                    // the flow from here.
                    handler.removeMessages(w_timeout)
                }

                override fun onAdExposure(
                    adPositionId: String?,
                    adInfoModel: AdInfoModel?
                ) {
                    super.onAdExposure(adPositionId, adInfoModel)
                    AdLog.log("SplashDoubleAd onAdLoaded onAdExposure:$adPositionId")
                }

                override fun onAdLoadError(
                    adPositionId: String?,
                    errorCode: String?,
                    errorMsg: String?
                ) {
                    // A load error only logs. The timeout stays armed, so the listener still hears
                    // onTimeout unless goToMain comes first.
                    super.onAdLoadError(adPositionId, errorCode, errorMsg)
                    AdLog.log("SplashDoubleAd onAdLoadError:$adPositionId $errorCode $errorMsg")
                }

                override fun onAdClose(adPositionId: String?, adInfoModel: AdInfoModel?) {
                    super.onAdClose(adPositionId, adInfoModel)
                    AdLog.log("SplashDoubleAd onAdClose:$adPositionId")
                }

                // The SDK's signal that the splash sequence is over; it is turned into onCompleted
                // once only.
                override fun goToMain() {
                    if (isDone) {
                        return
                    }
                    isDone = true
                    handler.removeMessages(w_timeout)
                    AdLog.log("SplashDoubleAd goToMain onCompleted")
                    listener?.onCompleted()
                }

            },
        )
    }

    /**
     * The listener receives exactly one of these per show, except that the destroyed-activity case
     * delivers neither.
     */
    interface OnSplashDoubleAdListener {
        /**
         * 开屏广告完成后回调
         */
        fun onCompleted()

        /**
         * 超时后回调
         */
        fun onTimeout()
    }

    /**
     * Collects the settings for a SplashDoubleAd; a position left unset stays as an empty string.
     */
    class Builder(private val parent: ViewGroup) {

        private var p1: String = ""
        private var p2: String = ""
        private var timeout = 8000
        private var listener: OnSplashDoubleAdListener? = null

        fun setPosition(p1: String, p2: String): Builder {
            this.p1 = p1
            this.p2 = p2
            return this
        }

        fun setTimeout(time: Int): Builder {
            this.timeout = time
            return this
        }

        fun listener(listener: OnSplashDoubleAdListener): Builder {
            this.listener = listener
            return this
        }

        /**
         * Copies the settings into the instance's private fields, which only this nested class can
         * write.
         */
        fun create(): SplashDoubleAd {
            val ad = SplashDoubleAd(parent)
            ad.p1 = p1
            ad.p2 = p2
            ad.timeout = timeout
            ad.listener = listener
            return ad
        }

        /**
         * Creates a new instance on each call, so each call runs its own timer and isDone flag.
         */
        fun show() {
            create().show()
        }
    }

}
