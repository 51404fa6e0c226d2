/*
 * Wraps the platform VideoView and lays a NativeSelfController over it, turning the MediaPlayer's
 * prepared and completion callbacks into play states for the controller. Looping and mute are
 * stored flags that are applied when the media is prepared; mute is also applied at once after
 * that, through the MediaPlayer kept in prepared.
 */
package com.ralsarix.advert.videoplayer.player;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;

import com.ralsarix.advert.videoplayer.controll.NativeSelfController;

/**
 * 信息流视频播放器：系统 VideoView 播放，上层叠控制器；performVideoActions 把自身交给监听方
 */
public class VideoView extends FrameLayout {
    public interface PlayeListener {
        void onPlayerReady(View videoView);
    }

    private final android.widget.VideoView player;
    private NativeSelfController controller;
    private PlayeListener playeListener;
    private boolean looping, mute;

    public VideoView(Context context) {
        super(context);
        player = new android.widget.VideoView(context);
        addView(player, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Looping is read only here, so setLooping after preparation does not change the running
        // MediaPlayer; it still changes how completion is reported.
        player.setOnPreparedListener(mp -> {
            mp.setLooping(looping);
            setVolume(mp);
            state(true, false);
        });
        // With looping off this reports completed, which shows the end frame; with looping on it
        // reports (false,false), which shows the cover again.
        player.setOnCompletionListener(mp -> state(false, !looping));
    }

    private MediaPlayer prepared;

    private void setVolume(MediaPlayer mp) {
        prepared = mp;
        float v = mute ? 0f : 1f;
        mp.setVolume(v, v);
    }

    private void state(boolean playing, boolean completed) {
        if (controller != null) {
            controller.onPlayStateChanged(playing, completed);
        }
    }

    public void setPlayeListener(PlayeListener listener) {
        this.playeListener = listener;
    }

    public void setVideoController(NativeSelfController controller) {
        if (this.controller != null) {
            removeView(this.controller);
        }
        this.controller = controller;
        // Added after the player, so the controller is drawn over the video; the reset shows the
        // cover until the media is prepared.
        addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        state(false, false);
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setUrl(String url) {
        if (url != null) {
            player.setVideoPath(url);
        }
    }

    public void setMute(boolean mute) {
        this.mute = mute;
        if (prepared != null) {
            setVolume(prepared);
        }
    }

    public void start() {
        player.start();
    }

    public void performVideoActions() {
        if (playeListener != null) {
            playeListener.onPlayerReady(this);
        }
    }
}
