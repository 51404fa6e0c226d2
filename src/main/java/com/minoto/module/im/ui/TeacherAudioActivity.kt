/*
 * Extends the single-call screen so that once a call connects, after the base handling, it posts
 * EventAudioFinish on EventBus from the UI thread.
 */
package com.minoto.module.im.ui

import android.view.SurfaceView
import com.renlatra.service.im.EventAudioFinish
import io.rong.callkit.SingleCallActivity
import io.rong.calllib.RongCallSession
import org.greenrobot.eventbus.EventBus

class TeacherAudioActivity : SingleCallActivity() {
    override fun onCallConnected(callSession: RongCallSession?, localVideo: SurfaceView?) {
        super.onCallConnected(callSession, localVideo)

        runOnUiThread {
            EventBus.getDefault().post(EventAudioFinish())
        }
    }
}
