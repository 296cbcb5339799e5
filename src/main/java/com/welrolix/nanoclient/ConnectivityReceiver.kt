/*
 * Tracks whether the device has an active or connecting network and tells one listener when that
 * state flips. register subscribes to connectivity and Wi-Fi state broadcasts, onReceive
 * recomputes the state from ConnectivityManager, and unregister drops both the subscription and
 * the listener.
 */
package com.welrolix.nanoclient

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiManager

class ConnectivityReceiver : BroadcastReceiver() {

    var isConnected = false
        private set

    private var isRegistered = false

    private var listener: ConnectivityListener? = null

    fun register(context: Context?, listener: ConnectivityListener) {
        if (context != null) {
            val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
            intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)

            // Registration happens once; later calls only replace the listener.
            if (!isRegistered) {
                context.registerReceiver(this, intentFilter)
                isRegistered = true
            }

            this.listener = listener
        }
    }

    /**
     * A null context or an unregistered receiver makes this a no-op.
     */
    fun unregister(context: Context?) {
        if (context != null) {
            if (isRegistered) {
                context.unregisterReceiver(this)
                isRegistered = false
                listener = null
            }
        }
    }

    override fun onReceive(context: Context, intent: Intent) {
        val previousConnectionState = isConnected

        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        if (cm != null) {
            val activeNetwork = cm.activeNetworkInfo
            isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting
        }


        // isConnected starts false, so the first broadcast that finds a network notifies the
        // listener, while one reporting no network stays silent.
        if (previousConnectionState != isConnected && listener != null) {
            listener!!.connectionChanged(isConnected)
        }
    }

    interface ConnectivityListener {
        fun connectionChanged(isConnected: Boolean)
    }
}
