/*
 * Reacts to connectivity broadcasts by recording the current connection kind in the given
 * NetworkStateMonitor. No active network is reported as null, Wi-Fi is written straight into its
 * store under "NetworkState", and any other connection passes the telephony network type to
 * updateNetworkState.
 */
package app.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

class NetworkReceiver(private val networkState: NetworkStateMonitor) : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val activeNetworkInfo =
            (context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).activeNetworkInfo
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        when (activeNetworkInfo) {
            null -> networkState.updateNetworkState(null)
            else -> {
                // Read before the type check but used only for non-Wi-Fi connections.
                val networkType = telephonyManager.networkType
                when (activeNetworkInfo.type) {
                    ConnectivityManager.TYPE_WIFI -> networkState.store.put("NetworkState", "Wifi")
                    else -> networkState.updateNetworkState(networkType)
                }
            }
        }
    }
}
