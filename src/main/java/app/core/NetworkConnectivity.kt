package app.core

import android.content.Context
import android.net.ConnectivityManager

fun Context.isNetworkConnected(): Boolean {
    val cm = getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    // Reports false when there is no active network.
    return cm.activeNetworkInfo?.isConnectedOrConnecting ?: false
}

fun Context.isWifiConnected(): Boolean {
    val cm = getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    return cm.activeNetworkInfo?.type == ConnectivityManager.TYPE_WIFI
}
