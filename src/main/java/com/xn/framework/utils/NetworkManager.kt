/*
 * Fans connectivity changes out to any number of listeners: init starts one NetworkMonitor whose
 * single listener relays each event to every registered listener.
 */
package com.xn.framework.utils

import android.content.Context
import java.util.ArrayList

object NetworkManager {

    /**
     * A plain ArrayList is used; each dispatch iterates over a snapshot, so listeners may be
     * added or removed during a dispatch.
     */
    val listeners = ArrayList<NetworkMonitor.OnNetworkListener>()

    /**
     * Each call starts another monitor and receiver, so calling it twice delivers every event
     * twice.
     */
    fun init(context: Context) {
        val monitor = NetworkMonitor(context)
        monitor.registerOnNetworkListener(object : NetworkMonitor.OnNetworkListener {
            override fun onConnected() {
                listeners.toList().forEach {
                    it.onConnected()
                }
            }

            override fun onDisconnected() {
                listeners.toList().forEach {
                    it.onDisconnected()
                }
            }
        })
        monitor.start()
    }

    fun release() {

    }

    fun addNetworkListener(listener: NetworkMonitor.OnNetworkListener) {
        // A listener that is already present, compared by equals, is not added again, so it is
        // called once per event.
        if(!listeners.contains(listener)) {
            listeners.add(listener)
        }
    }

    fun removeNetworkListener(listener: NetworkMonitor.OnNetworkListener) {
        listeners.remove(listener)
    }

}
