/*
 * Adapts MidasAdSdk to the ISource interface, turning the SDK's callback events into OnAdListener
 * or OnRewardAdListener calls. load handles ads shown in a view: on load it either places the ad
 * into the given container itself or hands the ad view to the listener, then reports success.
 * loadIncentiveAd handles rewarded ads and tracks video completion inside its callback object, so
 * the reward is reported only at close. preload forwards an id to the SDK with no callback.
 */
package com.minoto.ad.midas

import android.view.View
import android.view.ViewGroup
import com.valrivel.assemadbase.abs.AbsAdBusinessCallback
import com.valrivel.assemadbase.model.AdInfoModel
import com.valrivel.assemadproxy.MidasAdSdk
import com.minoto.ad.AdLog
import com.minoto.ad.ISource
import com.minoto.ad.OnAdListener
import com.minoto.ad.OnRewardAdListener
import com.minoto.ad.Request

class MidasSource : ISource {

    companion object {
        /**
         * Identifier string for this ad source.
         */
        const val source = "midas"
    }

    override fun load(request: Request, container: ViewGroup?, listener: OnAdListener?) {
        AdLog.log("MidasSource load id ${request.adId}")
        MidasAdSdk.loadAd(request.adId, object : AbsAdBusinessCallback() {
            override fun onAdLoaded(adInfoModel: AdInfoModel?) {
                AdLog.log("${request.adId} onAdLoaded")
                // Auto-fill requests are placed here; with a null container nothing is shown, but
                // onSuccess still fires below.
                if (request.isAdAutoFill()) {
                    if (container != null) {
                        // Clearing first means each load replaces what the container held instead
                        // of stacking ads.
                        container.removeAllViews()
                        adInfoModel?.addInContainer(container)
                    }
                } else {
                    // Manual-fill requests hand the view to the caller, who decides where it goes.
                    listener?.onAdManualFill(adInfoModel!!.view)
                }
                listener?.onSuccess(request)
            }

            override fun onAdLoadError(errorCode: String?, errorMsg: String?) {
                AdLog.log("${request.adId} onAdLoadError $errorCode $errorMsg")
                // SDK errors map to code -1, with the SDK code and message joined by a space, e.g.
                // "E01 timeout".
                listener?.onFailure(-1, "$errorCode $errorMsg")
            }

            override fun onAdClose(adInfoModel: AdInfoModel?) {
                // Hiding the container as well as emptying it keeps an empty ad slot from taking
                // layout space.
                container?.visibility = View.GONE
                container?.removeAllViews()
                listener?.onAdClose()
                AdLog.log("${request.adId} onAdClose")
            }
        })
    }

    override fun loadIncentiveAd(request: Request, listener: OnRewardAdListener?) {
        AdLog.log("MidasSource loadIncentiveAd id ${request.adId}")
        MidasAdSdk.loadAd(request.adId, object : AbsAdBusinessCallback() {

            // Set once the video has played to the end; the reward is only sent on close
            private var isReward: Boolean = false

            override fun onAdLoaded(adInfoModel: AdInfoModel?) {
                AdLog.log("${request.adId} onAdLoaded")
            }

            override fun onAdVideoComplete(adInfoModel: AdInfoModel?) {
                super.onAdVideoComplete(adInfoModel)
                AdLog.log("${request.adId} onAdVideoComplete")
                isReward = true
            }

            override fun onAdLoadError(errorCode: String?, errorMsg: String?) {
                AdLog.log("${request.adId} onAdLoadError $errorCode $errorMsg")
                listener?.onFailure(-1, "$errorCode $errorMsg")
            }

            override fun onAdClose(adInfoModel: AdInfoModel?) {
                AdLog.log("${request.adId} onAdClose")
                // Closing before the video ends gives onClose without onSendReward; when rewarded,
                // onSendReward always comes before onClose.
                if (isReward) {
                    listener?.onSendReward()
                }
                listener?.onClose()
            }
        })
    }

    override fun preload(adId: String) {
        // No listener is attached, so preload results and errors are not reported back.
        MidasAdSdk.preLoad(adId)
    }

}
