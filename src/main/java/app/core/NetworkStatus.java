/*
 * Caches whether Wi-Fi is connected and re-queries ConnectivityManager at most once per second.
 * init must supply the managers first; until then, the query throws inside the try and false is
 * returned. The state is static and shared by all callers.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;

public final class NetworkStatus {

    private static long lastCheckTime = 0;
    private static boolean connected = false;
    private static WifiManager wifiManager = null;
    private static ConnectivityManager connectivityManager = null;

    public static void init(ConnectivityManager cm, WifiManager wm) {
        NetworkStatus.connectivityManager = cm;
        NetworkStatus.wifiManager = wm;
    }

    public static boolean isNetworkAvailable() {

        try {
            long currentTime = System.currentTimeMillis();

            // Example: after a check at 5000 ms, a call at 5600 ms returns the cached value, and a
            // call at 6000 ms queries again.
            if (currentTime - lastCheckTime >= 1000) { // check only once a second

                lastCheckTime = currentTime;

                NetworkInfo ni = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                connected = ni != null && ni.isConnected();
            }

            return connected;

        } catch (Throwable t) {
            return false;
        }
    }

    public static WifiManager getWifiManager() {
        return wifiManager;
    }
}
