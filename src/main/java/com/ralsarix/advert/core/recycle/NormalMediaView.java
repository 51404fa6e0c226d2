/*
 * Plays an ad video inside a frame that holds a texture video view, a cover image, a control bar,
 * a loading spinner and mute buttons. Public calls, click handlers, window attach and detach, and
 * the host activity's lifecycle all drive one playState machine (init, playing, paused, complete).
 * While playing, a UI Handler polls the position every 100 ms to update the time labels and seek
 * bar and to fire one-shot progress callbacks to the RecyleAdMediaListener and the keep-time
 * listener. The prepared callback starts deferred playback and the completion callback shows an
 * end cover and notifies listeners. While attached, a local ACTION_DOWNLOAD_CLICKED broadcast
 * starts the download flow for the ad data set through setMsAd.
 */
package com.ralsarix.advert.core.recycle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ralsarix.advert.R;
import com.ralsarix.advert.core.ad.fullscreen.FullScreenAdapterAdListener;
import com.ralsarix.advert.core.ad.listener.IAd;
import com.ralsarix.advert.core.ad.listener.reward.RewardVideoAdListener;
import com.ralsarix.advert.core.ad.reward.RewardAdapterAdListener;
import com.ralsarix.advert.core.ad.splash.SplashAdapterAdListener;
import com.ralsarix.advert.core.lifecycle.LifecycleHelper;
import com.ralsarix.advert.core.lifecycle.LifecycleListener;
import com.ralsarix.advert.core.loader.inter.IAdLoadListener;
import com.ralsarix.advert.core.nativ.listener.MediaView;
import com.ralsarix.advert.core.nativ.listener.RecyleAdMediaListener;
import com.ralsarix.advert.core.utils.ClickHandler;
import com.ralsarix.advert.core.utils.TimeUtil;
import com.ralsarix.advert.core.view.XVideoTextureView;
import com.ralsarix.advert.info.AdErrorCode;
import com.ralsarix.advert.info.BSAdInfo;
import com.ralsarix.advert.opensdk.LogUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 视频播放控件
 */
public class NormalMediaView extends FrameLayout implements MediaView {

    /**
     * Action of the local broadcast this view listens for, registered only between
     * onAttachedToWindow and onDetachedFromWindow.
     */
    public static final String ACTION_DOWNLOAD_CLICKED = "ACTION_DOWNLOAD_CLICKED";

    private final String TAG = getClass().getSimpleName();

    /**
     * Values of playState: start only leaves INIT or COMPLETE, pause and resume move between
     * PLAYING and PAUSE, and onCompletion sets COMPLETE.
     */
    private static final int PLAY_STATE_INIT = 0;
    private static final int PLAY_STATE_PLAYING = 1;
    private static final int PLAY_STATE_PAUSE = 2;
    private static final int PLAY_STATE_COMPLETE = 3;

    /**
     * The only message uiHandler handles; whether one is queued serves as the flag that progress
     * polling is running.
     */
    private static final int UPDATE_TIME = 1;

    /**
     * Both cover URLs are read only in onCompletion, where a non-empty endCoverUrl wins over
     * coverUrl.
     */
    private String coverUrl;
    private String endCoverUrl;
    private ImageView video_iv;
    private LinearLayout layout_control;
    private TextView currentTimeView;
    private TextView endTimeView;
    private ProgressBar seekBar;
    private ImageView play_iv;
    private ImageView video_play_iv;
    private ImageView video_pause_iv;
    private ImageView video_volume_iv;
    private ImageView video_volume_un_iv;
    private ProgressBar progressBar;
    private ImageView img_ad_tag_iv;
    private XVideoTextureView videoView;
    /**
     * Taken once from videoView in initEvent; only onMute and onUnmute guard it against null.
     */
    private MediaPlayer mediaPlayer;
    private boolean autoStart = true;

    private MediaView.OnVideoKeepTimeFinishListener onVideoKeepTimeFinishListener;
    private MediaView.OnVideoLoadedListener onVideoLoadedListener;

    /**
     * Position threshold in the units of getCurrentPosition; -1 means none, and
     * setOnVideoKeepTimeFinishListener only overwrites it with values of 0 or more.
     */
    private long keepTime = -1;
    /**
     * Never cleared once set, so the polling handler fires the keep-time callback at most once per
     * view; only the completion path with keepTime <= 0 ignores it.
     */
    private volatile boolean keepTimeFinishedPerformed;
    private int playState = PLAY_STATE_INIT;
    private boolean showControl;    // 展示进度条

    /**
     * videoStartSent makes sendVideoStart report once per view; prepared, set in onPrepared, gates
     * that report and the hiding of cover and spinner in onPlay.
     */
    private boolean videoStartSent = false;
    private boolean prepared = false;

    /**
     * When true, a completed video stays complete: start, resume and pause all return early.
     */
    private boolean playOnce = false;

    /**
     * Enables auto start or resume on attach and auto pause on detach, for a view reused in a
     * scrolling list.
     */
    private boolean recycler = false;

    /**
     * Aspect ratio used by onMeasure when no container size is set; adjustVideoSize fills it from
     * the video's own size if either is not positive.
     */
    private int configHeight;
    private int configWidth;

    /**
     * Records the latest pause or resume request separately from playState, so start can mark the
     * state PLAYING without actually starting while paused.
     */
    private boolean paused = false;

    public NormalMediaView(Context context) {
        super(context);
        init(context);
    }

    public NormalMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NormalMediaView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    // 首次播放或播放完成后重新播放时调用
    @Override
    public void start() {
        // Calls from PLAYING or PAUSE are ignored; use resume to continue a paused video.
        if (playState != PLAY_STATE_INIT && playState != PLAY_STATE_COMPLETE) {
            return;
        }
        if (playOnce && playState == PLAY_STATE_COMPLETE) {
            return;
        }
        // The milestone flags are cleared so quarter, half and three-quarter callbacks fire again
        // on a replay; vaidlPerformed is not cleared.
        this.playState = PLAY_STATE_PLAYING;
        oneQuarterPerformed = false;
        oneHalfPerformed = false;
        threeQuarterPerformed = false;
        // When paused, only the state changes; a later resume, or onPrepared seeing PLAYING,
        // starts the actual playback.
        if (!paused) {
            videoView.start();
            onPlay();
        }
    }

    @Override
    public void replay() {
        // Only acts after completion, and start still refuses when playOnce is set.
        if (playState == PLAY_STATE_COMPLETE) {
            start();
        }
    }

    @Override
    public void mute() {
        onMute();
    }

    @Override
    public void unmute() {
        onUnmute();
    }

    public void resume() {
        // Cleared before the early returns, so even an ignored resume lets a later start play.
        paused = false;
        if (playOnce && playState == PLAY_STATE_COMPLETE) {
            return;
        }
        // Nothing has been started yet, so there is nothing to resume; start must run first.
        if (playState == PLAY_STATE_INIT) {
            return;
        }
        this.playState = PLAY_STATE_PLAYING;
        videoView.resume();
        onPlay();
    }

    public void pause() {
        // Set before the guards, so a pause before the first start keeps start from starting the
        // video view.
        paused = true;
        if (playOnce && playState == PLAY_STATE_COMPLETE) {
            return;
        }
        if (playState == PLAY_STATE_INIT) {
            return;
        }
        this.playState = PLAY_STATE_PAUSE;
        videoView.pause();
        onPause();
        // Reported each time the guards pass, including when the state was already PAUSE.
        if (nativeAdMediaListener != null) {
            nativeAdMediaListener.onVideoPause();
        }
    }

    /**
     * Stops the cached MediaPlayer directly and halts polling, but leaves playState unchanged.
     */
    public void stop() {
        mediaPlayer.stop();
        onPause();
    }

    public void setAutoStart(boolean autoStart) {
        this.autoStart = autoStart;
    }

    private BSAdInfo nativeAdData;

    private IAdLoadListener adListener;

    /**
     * 设置播放资源
     *
     * @param path
     */
    @Override
    public void setVideoPath(String path) {
        // Readiness arrives later through the prepared listener set in initEvent.
        videoView.setVideoPath(path);

    }

    public void setVideoCover(String coverUrl) {
        // Only stored; it is shown solely at completion, as the fallback when no end cover is set.
        this.coverUrl = coverUrl;
        LogUtil.d("setVideoCover ==" + prepared);
    }

    public void showProgressLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    public void setVideoEndCover(String endCoverUrl) {
        this.endCoverUrl = endCoverUrl;
    }

    /**
     * Needs the views found by initUI, so init calls it second. The center button calls start for
     * a first play or replay, while the control-bar buttons call resume and pause. Clicking the
     * muted icon unmutes and clicking the volume icon mutes.
     */
    private void initEvent() {
        //定义播放事件监听
        play_iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!videoView.isPlaying()) { // 并且不是播放状态
                    start();
                }
            }
        });
        video_play_iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!videoView.isPlaying()) { // 并且不是播放状态
                    resume();
                }
            }
        });
        video_pause_iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoView.isPlaying()) { // 正在播放时才暂停
                    pause();
                }
            }
        });
        video_volume_iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onUnmute();
            }
        });
        video_volume_un_iv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onMute();
            }
        });

        mediaPlayer = videoView.getMediaPlayer();

        // 监听视频播放出错的情况
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                LogUtil.d(TAG, "MediaPlayer onError" + what + " " + extra);
                if (nativeAdMediaListener != null) {
                    nativeAdMediaListener.onVideoError();
                }
                return true;
            }
        });
        //当视频preparedlistener执行时，表明视频已经准备就绪
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                LogUtil.d(TAG, "MediaPlayer.onPrepared " + prepared + " " + NormalMediaView.this.hashCode());
                // From here on, onPlay may hide the cover and sendVideoStart may report exposure.
                prepared = true;
                //视频缩放至fit window的尺寸
                mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING);
                // PLAYING means start already ran before the video was ready, so playback begins
                // now; otherwise the labels show 00:00 and the total duration until start is
                // called.
                if (playState == PLAY_STATE_PLAYING) {
                    mp.start();
                    onPlay();
                } else {
                    onReset();
                }
                progressBar.setVisibility(View.GONE);
                if (nativeAdMediaListener != null) {
                    nativeAdMediaListener.onVideoLoaded();
                }
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                NormalMediaView.this.onCompletion();
            }
        });

        videoView.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Info events that arrive before preparation are swallowed and are not forwarded
                // to onInfoListener.
                if (!videoView.isPrepared()) {
                    return true;
                }
                switch (what) {
                    case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                        progressBar.setVisibility(View.VISIBLE);
                        LogUtil.d(TAG, "MediaPlayer.MEDIA_INFO_BUFFERING_START");
                        break;
                    case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                        progressBar.setVisibility(View.GONE);
                        LogUtil.d(TAG, "MediaPlayer.MEDIA_INFO_BUFFERING_END");
                        break;
                }
                // Buffering events still toggle the spinner before the external listener sees
                // them.
                if (onInfoListener != null) {
                    onInfoListener.onInfo(mp, what, extra);
                }
                return true;
            }
        });
        // Bound to the activity only when the context is an AppCompatActivity; otherwise the host
        // must call setActivityForLifecycle to get pause, resume and destroy handling.
        lifecycleHelper = new LifecycleHelper();
        Context context = getContext();
        if (context instanceof AppCompatActivity) {
            lifecycleHelper.setActivity((AppCompatActivity) context);
        }
    }

    public void setActivityForLifecycle(AppCompatActivity activity) {
        lifecycleHelper.setActivity(activity);
    }

    @Override
    public void setOnVideoLoadedListener(OnVideoLoadedListener onVideoLoadedListener) {
        this.onVideoLoadedListener = onVideoLoadedListener;
    }

    public void setAdListener(IAdLoadListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void setOnVideoKeepTimeFinishListener(OnVideoKeepTimeFinishListener onVideoKeepTimeFinishListener, long keepTime) {
        this.onVideoKeepTimeFinishListener = onVideoKeepTimeFinishListener;
        // The listener is always replaced, but a negative keepTime keeps the earlier threshold.
        if (keepTime >= 0) {
            this.keepTime = keepTime;
        }
    }

    // 存储完播的监听器
    private List<OnVideoCompleteListener> onVideoCompleteListeners = new ArrayList<>();

    // 增加完播事件的监听器
    @Override
    public void addOnVideoCompleteListener(OnVideoCompleteListener listener) {
        // Nulls are skipped; duplicates are kept and each is called in the order added.
        if (listener != null) {
            onVideoCompleteListeners.add(listener);
        }
    }

    @Override
    public void performVideoActions() {
        // Hands this view to the loaded listener; nothing in this class calls it.
        if (this.onVideoLoadedListener != null) {
            this.onVideoLoadedListener.onLoaded(this);
        }
    }

    @Override
    public boolean isPrepared() {
        return videoView.isPrepared();
    }

    @Override
    public void setNativeAdMediaListener(RecyleAdMediaListener nativeAdMediaListener) {
        this.nativeAdMediaListener = nativeAdMediaListener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attachWindow = true;
        // A recycled view continues where it left off: INIT starts, PLAYING or PAUSE resumes, and
        // COMPLETE stays on its end cover.
        if (recycler) {
            if (playState == PLAY_STATE_INIT) {
                start();
            } else if (playState == PLAY_STATE_PLAYING || playState == PLAY_STATE_PAUSE) {
                resume();
            }
        }
        this.lifecycleHelper.setLifecycleListener(lifecycleListener);
        // Paired with the unregister in onDetachedFromWindow, so each attach registers the
        // receiver exactly once.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver,
                new IntentFilter(ACTION_DOWNLOAD_CLICKED));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attachWindow = false;
        // While a detail screen is open, playback is left running through detach.
        if (recycler && playState == PLAY_STATE_PLAYING && !showDetail) {
            pause();
        }
        this.lifecycleHelper.unsetLifecycleListener();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
    }

    private void initUI(Context context) {
        // Inflated with no parent, then added as the only child of this frame.
        View contentView = LayoutInflater.from(context).inflate(R.layout.mides_normal_video_player_layout, null);
        addView(contentView);
        videoView = contentView.findViewById(R.id.video_view);
        currentTimeView = contentView.findViewById(R.id.video_currentTime);
        endTimeView = contentView.findViewById(R.id.video_endTime);
        seekBar = contentView.findViewById(R.id.video_seekBar);
        play_iv = contentView.findViewById(R.id.center_play_button);
        video_iv = contentView.findViewById(R.id.video_cover);
        progressBar = contentView.findViewById(R.id.progress_loading);
        video_play_iv = contentView.findViewById(R.id.controlbar_video_play_button);
        video_pause_iv = contentView.findViewById(R.id.controlbar_video_pause_button);
        video_volume_iv = contentView.findViewById(R.id.video_volume_mute);
        video_volume_un_iv = contentView.findViewById(R.id.video_volume);
        img_ad_tag_iv = contentView.findViewById(R.id.img_bison_ad_tag);
        layout_control = contentView.findViewById(R.id.control);
    }

    /**
     * 当视频进入播放状态时调用（开始播放、暂停后恢复、准备完成后播放）
     */
    private void onPlay() {
        LogUtil.d(TAG, "onPlay " + hashCode());
        // onPlay is reached from start, resume and onPrepared, so the one-time start report can
        // fire from whichever happens after preparation.
        sendVideoStart();
        if (showControl) {
            play_iv.setVisibility(View.GONE);
        }
        // Before preparation the cover and spinner stay visible, because there is no frame to show
        // yet.
        if (prepared) {
            video_iv.setVisibility(View.INVISIBLE);
            progressBar.setVisibility(View.GONE);
        }
        //设置SeekBar的长度
        seekBar.setMax(videoView.getDuration());
        //获取并显示总时长
        updateTimeFormat(endTimeView, videoView.getDuration());
        //更新播放时间
        if (!uiHandler.hasMessages(UPDATE_TIME)) {
            uiHandler.sendEmptyMessage(UPDATE_TIME);
        }
    }

    /**
     * 重播的时候调用
     */
    private void onReplay() {
        if (nativeAdMediaListener != null) {
            nativeAdMediaListener.onVideoReplay();
        }
    }

    /**
     * 暂停或播完播调用
     */
    private void onPause() {
        // Shared by pause, stop and completion; it stops polling and, with controls on, shows the
        // center play button again.
        if (showControl) {
            play_iv.setVisibility(View.VISIBLE);
        }
        //停止更新播放时间
        if (uiHandler.hasMessages(UPDATE_TIME)) {
            uiHandler.removeMessages(UPDATE_TIME);
        }
    }

    private void onReset() {
        //初始化播放时间
        updateTimeFormat(currentTimeView, 0);
        //更新总时间
        updateTimeFormat(endTimeView, videoView.getDuration());
        //更新SeekBar
        seekBar.setProgress(0);
        //停止更新播放时间
        if (uiHandler.hasMessages(UPDATE_TIME)) {
            uiHandler.removeMessages(UPDATE_TIME);
        }
    }

    private void onCompletion() {
        // The cover is chosen as follows: with endCoverUrl empty and coverUrl set, coverUrl is
        // loaded; with both null, the video view stays visible.
        this.playState = PLAY_STATE_COMPLETE;
        String videoCoverUrl = endCoverUrl;
        if (!TextUtils.isEmpty(endCoverUrl)) {
            videoCoverUrl = endCoverUrl;
            LogUtil.d("endCoverUrl");
        } else {
            videoCoverUrl = coverUrl;
        }
        if (videoCoverUrl != null){
            LogUtil.d("endCoverUrl==" + videoCoverUrl);
            videoView.setVisibility(View.GONE);
            video_iv.setVisibility(View.VISIBLE);
            Glide.with(getContext()).asBitmap().load(videoCoverUrl).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    video_iv.setImageBitmap(resource);
                }

                @Override
                public void onLoadFailed(Drawable errorDrawable) {
                    // A failed cover load is reported to the load listener as a picture error; the
                    // video view is already hidden at that point.
                    if (adListener != null) {
                        adListener.onAdError(AdErrorCode.AD_PICTURE_FAILD.errorCode, AdErrorCode.AD_PICTURE_FAILD.errorMsg);
                    }
                }

                @Override
                public void onLoadCleared(Drawable placeholder) {

                }
            });
        }
        onPause();
        // Labels and bar are pinned to the full duration, since polling stopped before the last
        // tick.
        int duration = videoView.getDuration();
        updateTimeFormat(currentTimeView, duration);
        seekBar.setProgress(duration);
        // With keepTime 0 or less, every completion fires the callback. With keepTime 5000 and a
        // 3000 ms video, polling never reached the threshold, so completion fires it once.
        if (keepTime <= 0 && onVideoKeepTimeFinishListener != null
                || (keepTime > 0 && onVideoKeepTimeFinishListener != null && !keepTimeFinishedPerformed)) {
            keepTimeFinishedPerformed = true;
            onVideoKeepTimeFinishListener.onKeepTimeFinished();
        }
        for (OnVideoCompleteListener listener : onVideoCompleteListeners) {
            listener.onCompleted();
        }
        if (nativeAdMediaListener != null) {
            nativeAdMediaListener.onVideoComplete();
        }
    }

    /**
     * Created with the no-argument Handler, so it runs on the looper of the thread that built the
     * view. Each message reschedules itself after 100 ms until onPause, onReset or destroy removes
     * it.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int currentPosition = videoView.getCurrentPosition();
            updateTimeFormat(currentTimeView, currentPosition);
            seekBar.setProgress(currentPosition);
            // Fires once when the position first reaches keepTime; the flag is set even if no
            // listener is registered.
            if (keepTime >= 0 && currentPosition >= keepTime && !keepTimeFinishedPerformed) {
                keepTimeFinishedPerformed = true;
                if (onVideoKeepTimeFinishListener != null) {
                    onVideoKeepTimeFinishListener.onKeepTimeFinished();
                }
            }
            double duration = videoView.getDuration();
            double progress = (double) currentPosition / (double) duration;
            // The vaidl threshold is the smaller of the duration and TimeUtil.TIMEVAILD, and it
            // fires once per view.
            duration = duration > TimeUtil.TIMEVAILD ? TimeUtil.TIMEVAILD : duration;
            if (currentPosition >= duration && !vaidlPerformed) {
                if (nativeAdMediaListener != null) {
                    nativeAdMediaListener.onVideoVaidl();
                }
                vaidlPerformed = true;
            }
            // At 3000 of 10000 the progress is 0.3, so the one-quarter callback fires once. The
            // bands do not overlap, so a tick that jumps from 0.2 to 0.6 skips the quarter
            // callback.
            if (progress >= 0.25 && progress < 0.5) {
                if (!oneQuarterPerformed) {
                    if (nativeAdMediaListener != null) {
                        nativeAdMediaListener.onVideoOneQuarter();
                    }
                    oneQuarterPerformed = true;
                }
            } else if (progress >= 0.5 && progress < 0.75) {
                if (!oneHalfPerformed) {
                    if (nativeAdMediaListener != null) {
                        nativeAdMediaListener.onVideoOneHalf();
                    }
                    oneHalfPerformed = true;
                }
            } else if (progress >= 0.75 && progress < 1) {
                if (!threeQuarterPerformed) {
                    if (nativeAdMediaListener != null) {
                        nativeAdMediaListener.onVideoThreeQuarter();
                    }
                    threeQuarterPerformed = true;
                }
            }
            uiHandler.sendEmptyMessageDelayed(UPDATE_TIME, 100);
        }
    };

    /**
     * Active only while attached, because the listener is set in onAttachedToWindow and unset in
     * onDetachedFromWindow.
     */
    private LifecycleListener lifecycleListener = new LifecycleListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onPause() {
            LogUtil.d(TAG, "onPause");
            if (playState == PLAY_STATE_COMPLETE) {
                return;
            }
            // Pauses only a visible view whose detail screen is not open; completed videos are
            // left untouched.
            if (attachWindow && !showDetail) {
                pause();
            }
        }

        @Override
        public void onResume() {
            LogUtil.d(TAG, "onResume");
            if (playState == PLAY_STATE_COMPLETE) {
                return;
            }
            // resume itself returns early for INIT, so a view that never started stays unstarted.
            if (attachWindow && playState != PLAY_STATE_PLAYING) {
                resume();
            }
        }

        @Override
        public void onDestroy() {
            // With the detail screen open, destruction is deferred to onDetailReturn.
            if (!showDetail) {
                destroy();
            }
        }
    };

    private LifecycleHelper lifecycleHelper;

    /**
     * 设置初始静音状态
     */
    public void setInitMute(boolean mute) {
        // Sets the icons and tells the video view the starting mute state, without the listener
        // callbacks that onMute and onUnmute send.
        if (mute) {
            video_volume_iv.setVisibility(View.VISIBLE);
            video_volume_un_iv.setVisibility(View.GONE);
        } else {
            video_volume_iv.setVisibility(View.GONE);
            video_volume_un_iv.setVisibility(View.VISIBLE);
        }
        videoView.setInitMute(mute);
    }

    public void onMute() {
        // With no player, it returns without changing icons or notifying anyone.
        if (mediaPlayer == null) {
            return;
        }
        try {
            // A failure to set the volume is only printed; the icons and the listener are still
            // updated.
            mediaPlayer.setVolume(0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        video_volume_iv.setVisibility(View.VISIBLE);
        video_volume_un_iv.setVisibility(View.GONE);
        if (nativeAdMediaListener != null) {
            nativeAdMediaListener.onVideoMute();
        }
    }

    public void onUnmute() {
        if (mediaPlayer == null) {
            return;
        }
        try {
            mediaPlayer.setVolume(1, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        video_volume_iv.setVisibility(View.GONE);
        video_volume_un_iv.setVisibility(View.VISIBLE);
        if (nativeAdMediaListener != null) {
            nativeAdMediaListener.onVideoUnmute();
        }
    }

    private RecyleAdMediaListener nativeAdMediaListener;

    //视频时间更新
    private void updateTimeFormat(TextView view, int time) {
        // Example: 125000 ms gives 125 s, shown as 02:05. Minutes do not wrap into hours, so
        // 3725000 ms shows 62:05.
        int seconds = (time / 1000) % 60;
        int minutes = (time / 1000) / 60;
        view.setText(String.format(Locale.CHINA, "%02d:%02d", minutes, seconds));
    }

    private void init(Context context) {
        // Sets a fixed tag on the view, then builds the views; initEvent must follow initUI.
        setTag("media_view");
        initUI(context);
        initEvent();
    }

    public void setDisplayMode(int displayMode) {
        videoView.setDisplayMode(displayMode);
    }

    public void setConfigHeight(int configHeight) {
        this.configHeight = configHeight;
    }

    public void setConfigWidth(int configWidth) {
        this.configWidth = configWidth;
    }

    private float containerWidth;
    private float containerHeight;

    public void setContainerWidth(float containerWidth) {
        this.containerWidth = containerWidth;
    }

    public void setContainerHeight(float containerHeight) {
        this.containerHeight = containerHeight;
    }

    public IAd getNativeAd() {
        return nativeAd;
    }

    public void setNativeAd(IAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    private IAd nativeAd;

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The container ratio takes priority. With container 16 by 9, width 1080 and height 0, the
        // height becomes 1080*9/16 = 607, exact. When both sizes are given or both are zero, the
        // specs pass through unchanged.
        if (0 < containerWidth && 0 < containerHeight) {
            if (width > 0 && height == 0) {
                height = (int) (width * containerHeight / containerWidth);
                heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
                return;
            } else if (width == 0 && height > 0) {
                width = (int) (height * containerWidth / containerHeight);
                widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        if (configWidth <= 0 || configHeight <= 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // Otherwise configWidth 1280, configHeight 720 and width 1080 give the height
        // (720*1080)/1280 = 607.
        if (width > 0 && height == 0) {
            height = (int) ((float) configHeight * width / configWidth);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else if (width == 0 && height > 0) {
            width = (int) ((float) configWidth * height / configHeight);
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    /**
     * While true, detach, lifecycle pause and lifecycle destroy leave playback alone.
     */
    private boolean showDetail;

    private boolean attachWindow;

    public void showControl(boolean showControl) {
        // Also decides whether onPlay and onPause toggle the center play button.
        this.showControl = showControl;
        if (showControl) {
            layout_control.setVisibility(VISIBLE);
        } else {
            layout_control.setVisibility(GONE);
        }
    }

    public void openDetail() {
        this.showDetail = true;
    }

    public void onDetailReturn() {
        // If the view was detached while the detail screen was open, its deferred destroy runs
        // here.
        this.showDetail = false;
        if (!attachWindow) {
            destroy();
        }
    }

    @Override
    public View getVideoView() {
        // Returns this whole frame; getXNVideoView returns the inner texture view.
        return this;
    }

    public XVideoTextureView getXNVideoView() {
        return videoView;
    }

    private MediaPlayer.OnInfoListener onInfoListener;

    public void setOnInfoListener(MediaPlayer.OnInfoListener onInfoListener) {
        this.onInfoListener = onInfoListener;
    }

    public void setFromLogo(String imageUrl) {
        // Empty URLs are ignored; a failed load is reported as a picture error.
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        Glide.with(getContext()).asBitmap().load(imageUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                img_ad_tag_iv.setImageBitmap(resource);
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (adListener != null) {
                    adListener.onAdError(AdErrorCode.AD_PICTURE_FAILD.errorCode, AdErrorCode.AD_PICTURE_FAILD.errorMsg);
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {

            }
        });
    }

    public void setFromLogoVisibility(int visibility) {
        img_ad_tag_iv.setVisibility(visibility);
    }

    public void setMsAd(BSAdInfo nativeAdData) {
        this.nativeAdData = nativeAdData;
    }

    private void sendVideoStart() {
        // Skipped until prepared; the onPlay run from onPrepared retries it.
        if (videoStartSent == false && prepared) {
            if (nativeAdMediaListener != null) {
                nativeAdMediaListener.onVideoStart();
            }
            if (adListener != null) {
                // Exposure is forwarded only to the splash, reward and full-screen adapter
                // listeners; other listener types get nothing here.
                if (adListener instanceof SplashAdapterAdListener) {
                    ((SplashAdapterAdListener) adListener).onAdExposure();
                } else if (adListener instanceof RewardAdapterAdListener) {
                    ((RewardAdapterAdListener) adListener).onAdExposure();
                } else if (adListener instanceof FullScreenAdapterAdListener) {
                    ((FullScreenAdapterAdListener) adListener).onAdExposure();
                }
            }
            videoStartSent = true;
        }
    }

    public void setPlayOnce(boolean playOnce) {
        this.playOnce = playOnce;
    }

    public void adjustVideoSize() {
        // Falls back to the player's video size only when no config size was given; requestLayout
        // makes onMeasure use it.
        if (configWidth <= 0 || configHeight <= 0) {
            configWidth = mediaPlayer.getVideoWidth();
            configHeight = mediaPlayer.getVideoHeight();
            requestLayout();
        }
    }


    public int getDuration() {
        return videoView.getDuration();
    }

    public int getCurrentPosition() {
        return videoView.getCurrentPosition();
    }

    public void setUseTransform(boolean useTransform) {
        videoView.setUseTransform(useTransform);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Opens the download flow for the ad data from setMsAd, then clears the dialog
            // activity that ClickHandler holds.
            ClickHandler.gotoDownload(getContext(), nativeAdData, null);
            ClickHandler.clearShowDialogActivity();
        }
    };

    public void setRecycler(boolean recycler) {
        this.recycler = recycler;
    }

    /**
     * The three milestone flags are reset by each start; vaidlPerformed is never reset.
     */
    private volatile boolean vaidlPerformed;
    private volatile boolean oneQuarterPerformed;
    private volatile boolean oneHalfPerformed;
    private volatile boolean threeQuarterPerformed;

    public void destroy() {
        LogUtil.d(TAG, "destroy");
        // Stops polling before the video view is torn down, so no tick reads a destroyed player.
        uiHandler.removeMessages(UPDATE_TIME);
        if (videoView != null) {
            videoView.destroy();
        }
        if (lifecycleHelper != null) {
            // Unbinds the helper from its activity.
            lifecycleHelper.setActivity(null);
        }
    }
}
