/*
 * Watches connectivity broadcasts and reports each one to a single listener as connected or
 * disconnected. start registers the receiver with the given context and stop unregisters it. The
 * receiver reads the listener on every broadcast, so the listener may be set before or after
 * start.
 */
package com.xn.framework.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build

class NetworkMonitor(private val context: Context) {

    private var receiver: NetWorkStateReceiver? = null
    private var listener: OnNetworkListener? = null

    fun start() {
        receiver = NetWorkStateReceiver()
        var filter = IntentFilter()
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        context.registerReceiver(receiver, filter)
    }

    fun stop() {
        // Does nothing when start was never called or stop already ran.
        receiver?.let {
            context.unregisterReceiver(it)
        }
        receiver = null

    }

    fun registerOnNetworkListener(listener: OnNetworkListener) {
        // Replaces any earlier listener, because only one is kept.
        this.listener = listener
    }

    private inner class NetWorkStateReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            // Broadcasts that arrive without a context are ignored.
            context?.let {
                if (isNetworkAvailable(it)) {
                    listener?.onConnected()
                } else {
                    listener?.onDisconnected()
                }
            }

        }

        private fun isNetworkAvailable(context: Context): Boolean {
            val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // Only checks that an active network exists, using activeNetwork from API 23 and
            // activeNetworkInfo on older versions.
            return if (Build.VERSION.SDK_INT >= 23) {
                cm.activeNetwork != null
            } else {
                cm.activeNetworkInfo != null
            }
        }
    }

    interface OnNetworkListener {
        fun onConnected()
        /**
         * Has an empty default body, so implementers need only onConnected.
         */
        fun onDisconnected() {}
    }
}
