/*
 * Turns three broadcasts into the two CallBack events: Bluetooth headset connection changes, wired
 * headset plugging, and audio becoming noisy. onReceive matches the intent action, reads the state
 * extra and calls headsetConnect or headsetLost. The in-between connecting and disconnecting
 * states are only logged. The companion helpers register the receiver for the wired-plug and noisy
 * actions, each through its own filter. No helper adds the Bluetooth action to a filter. The
 * caller keeps the receiver instance so it can pass the same one to unRegisterReceiver.
 */
package com.telrolin.common.receiver

import android.bluetooth.BluetoothHeadset
import android.bluetooth.BluetoothProfile
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.text.TextUtils
import android.util.Log

/**
 * 监听耳机的插拔
 */
class HeadsetBroadcastReceiver(val callback: CallBack) : BroadcastReceiver() {

    private val TAG = "HeadSetBR"

    override fun onReceive(context: Context, intent: Intent?) {
        val action = intent?.action
        if (TextUtils.equals(action, BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)) {
            //蓝牙耳机连接状态发生改变
            val state: Int? = intent?.getIntExtra(BluetoothProfile.EXTRA_STATE, -1)
            // A missing extra yields -1, which matches no branch, so such an intent produces no
            // callback.
            if (state != null && state == BluetoothProfile.STATE_CONNECTING) {
                Log.d(TAG, "蓝牙: 连接中...")
            } else if (state != null && state == BluetoothProfile.STATE_CONNECTED) {
                Log.d(TAG, "蓝牙: 连接成功")
                callback.headsetConnect()
            } else if (state != null && state == BluetoothProfile.STATE_DISCONNECTING) {
                Log.d(TAG, "蓝牙: 失去连接中...")

            } else if (state != null && state == BluetoothProfile.STATE_DISCONNECTED) {
                Log.d(TAG, "蓝牙: 失去连接")
                callback.headsetLost()
            }
        } else if (TextUtils.equals(action, Intent.ACTION_HEADSET_PLUG)) {
            //有线耳机插拔
            // 通过判断ACTION_HEADSET_PLUG的state，如果是0，表示拔掉了耳机。
            if (intent != null && intent.hasExtra("state")) {
                // hasExtra was checked first, so the 0 default never fires headsetLost on its own;
                // states other than 0 and 1 fall through the when with no callback.
                val state = intent.getIntExtra("state", 0)
                when (state) {
                    0 -> {
                        Log.d(TAG, "插耳: 未接入耳机")
                        callback.headsetLost()
                    }
                    1 -> {
                        Log.d(TAG, "插耳: 已经接入耳机")
                        callback.headsetConnect()
                    }
                }
            }
        } else if (TextUtils.equals(action, AudioManager.ACTION_AUDIO_BECOMING_NOISY)) {
            // The noisy broadcast counts as a headset loss whatever its extras say.
            Log.d(TAG, "断开连接")
            callback.headsetLost()
        }
    }


    /**
     * headsetLost is called from three branches of onReceive, so with both helpers registered it
     * can arrive from more than one broadcast.
     */
    interface CallBack {
        /**
         * 耳机连接
         */
        fun headsetConnect()

        /**
         * 耳机断开连接
         */
        fun headsetLost()

    }

    companion object {
        fun registerHeadsetReceiver(context: Context, receiver: HeadsetBroadcastReceiver) {
            val filter = IntentFilter()
            //插拔耳机监听
            filter.addAction(Intent.ACTION_HEADSET_PLUG)
            context.registerReceiver(receiver, filter)
        }

        fun registerAudioNosyReceiver(context: Context, receiver: HeadsetBroadcastReceiver) {
            val filter = IntentFilter()
            //断开耳机监听
            filter.addAction(AudioManager.ACTION_AUDIO_BECOMING_NOISY)
            context.registerReceiver(receiver, filter)
        }

        /**
         * A null receiver is ignored, but passing one that was never registered lets the
         * platform's IllegalArgumentException reach the caller.
         */
        fun unRegisterReceiver(context: Context, receiver: HeadsetBroadcastReceiver?) {
            if (receiver != null)
                context.unregisterReceiver(receiver)
        }
    }
}
