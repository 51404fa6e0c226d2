/*
 * Turns a filled NativeAdSlot into a single NativeAdDataImpl and hands it, in a one-item list, to
 * a NativeAdapterAdListener. The slot's pattern type picks the route. For types 9 and 10 a muted
 * VideoView is set up first with cover and end-cover images, and the data is built only once the
 * player's callback supplies the view. Types 5 to 8 build the data at once without video, and any
 * other type is reported as an error. Every built item gets this object as its close listener, so
 * a close comes back through onAdClsose to the listener that the latest loadNativeAd stored.
 */
package com.ralsarix.advert.core.ad.nativ;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.ralsarix.advert.R;
import com.ralsarix.advert.core.ad.listener.NativeCloseAdListener;
import com.ralsarix.advert.core.loader.IExposureListener;
import com.ralsarix.advert.core.nativ.NativeAdDataImpl;
import com.ralsarix.advert.core.nativ.NativeAdSlot;
import com.ralsarix.advert.opensdk.GlideUtil;
import com.ralsarix.advert.opensdk.LogUtil;
import com.ralsarix.advert.videoplayer.component.PrepareView;
import com.ralsarix.advert.videoplayer.component.VideoCompleteView;
import com.ralsarix.advert.videoplayer.controll.NativeSelfController;
import com.ralsarix.advert.videoplayer.player.VideoView;

import java.util.ArrayList;
import java.util.List;

public class AdNative implements NativeCloseAdListener {

    private Context context;
    /**
     * This is replaced on each loadNativeAd call, and both the video callback and onAdClsose read
     * it when they run, not when the load started.
     */
    private NativeAdapterAdListener adListener;

    public AdNative(Context context){
        this.context = context;
    }


    /**
     * The code is joined to an empty string, so a null code arrives as the text "null". With a
     * null listener nothing is reported.
     */
    private void sendADError(NativeAdapterAdListener loadListener, String message, Integer error_code) {
        if (loadListener != null) {
            loadListener.onAdError(error_code + "", message);
        }
    }

    /**
     * Results come back only through adListener. For types 5 to 8 and for unsupported types this
     * happens before the method returns, but for video types it happens only after the player
     * calls back.
     */
    public void loadNativeAd(final NativeAdSlot slot, NativeAdapterAdListener adListener, IExposureListener nativeExposureListener, boolean showDetail) {
        this.adListener = adListener;
        final List nativeAdDataList = new ArrayList<>();
        if (slot.getAdPatternType() == 9 || slot.getAdPatternType() == 10) {

            VideoView videoView = new VideoView(context);
            // The data item is built inside this callback because it needs the player-supplied
            // view. Each time the callback fires, another item is appended to the same list and
            // the whole list is passed on.
            videoView.setPlayeListener(videosView -> {
                NativeAdDataImpl nativeAdDataImpl = new NativeAdDataImpl(slot, this.adListener, nativeExposureListener);
                NativeAdDataImpl adData = nativeAdDataImpl.new Builder()
                        .setTitle(slot.getTitle())
                        .setDesc(slot.getDesc())
                        .setAdPatternType(slot.getAdPatternType())
                        .setIconUrl(slot.getIconUrl())
                        .setImgUrls(slot.getImageUrls())
                        .setVideosView(videosView)
                        .setShowDetail(showDetail)
                        .setSource(slot.getFrom())
                        .setAction(slot.getActionText())
                        .setWidth(slot.getWidth())
                        .setHeight(slot.getHeight())
                        .setInteractionType(slot.getInteractionType())
                        .setCacheTime(slot.getCache_time_ms())
                        .setEcpm(slot.getEcpm())
                        .setNativeLoadTime(System.currentTimeMillis())
                        .setCloseListener(this)
                        .build();
                nativeAdDataList.add(adData);
                if (this.adListener != null) {
                    this.adListener.onAdLoaded(nativeAdDataList);
                }
            });
            NativeSelfController controller = new NativeSelfController(context);
            PrepareView prepareView = new PrepareView(context);//准备播放界面
            ImageView thumb = prepareView.findViewById(R.id.thumb);//封面图
            thumb.setVisibility(View.VISIBLE);
            GlideUtil.displayImg(slot.getVideo_cover(), thumb);
            VideoCompleteView completeView = new VideoCompleteView(context);
            ImageView imageView = completeView.findViewById(R.id.video_complete);
            // The end screen shows the end cover, or the start cover when the end cover is null or
            // empty.
            GlideUtil.displayImg(TextUtils.isEmpty(slot.getVideo_endcover()) ? slot.getVideo_cover() : slot.getVideo_endcover(), imageView);
            controller.addControlComponent(prepareView, completeView);
            videoView.setVideoController(controller); //设置控制器
            videoView.setLooping(false);
            videoView.setUrl(slot.getVideoUrl()); //设置视频地址
            videoView.start();
            videoView.setMute(true);

            //发起视频事件请求
            videoView.performVideoActions();


        } else if (slot.getAdPatternType() == 5
                || slot.getAdPatternType() == 6
                || slot.getAdPatternType() == 7
                || slot.getAdPatternType() == 8) {
            NativeAdDataImpl nativeAdDataImpl = new NativeAdDataImpl(slot, this.adListener, nativeExposureListener);
            NativeAdDataImpl adData = nativeAdDataImpl.new Builder()
                    .setTitle(slot.getTitle())
                    .setDesc(slot.getDesc())
                    .setAdPatternType(slot.getAdPatternType())
                    .setIconUrl(slot.getIconUrl())
                    .setImgUrls(slot.getImageUrls())
                    .setShowDetail(showDetail)
                    .setSource(slot.getFrom())
                    .setAction(slot.getActionText())
                    .setWidth(slot.getWidth())
                    .setHeight(slot.getHeight())
                    .setInteractionType(slot.getInteractionType())
                    .setCacheTime(slot.getCache_time_ms())
                    .setEcpm(slot.getEcpm())
                    .setNativeLoadTime(System.currentTimeMillis())
                    .setCloseListener(this)
                    .build();
            nativeAdDataList.add(adData);
            if (this.adListener != null) {
                this.adListener.onAdLoaded(nativeAdDataList);
            }
        } else {
            LogUtil.d("unsupported type: " + slot.getAdPatternType());
            // Both message and code are null here, so the listener receives the code "null" and a
            // null message.
            sendADError(this.adListener, null, null);
        }
    }

    /**
     * Every built item gets this object through setCloseListener. The close is forwarded to the
     * listener stored by the most recent load, if there is one.
     */
    @Override
    public void onAdClsose() {
        if (adListener!=null){
            adListener.onAdClosed();
        }
    }
}
