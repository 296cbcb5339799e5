/*
 * Static chat helpers: one reports whether the device is on Wi-Fi or mobile data, and the other
 * hides the soft keyboard for an activity.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.inputmethod.InputMethodManager;

import java.util.Arrays;

public final class ChatUtils2 {
    static {
        Arrays.asList("CHAT:SERVICE:INVALID_CHAT_ACCOUNT", "CHAT:SERVICE:PARTY_NEVER_LOGGED_IN", "CHAT:SERVICE:UNSUPPORTED_SERVICE_TYPE", "CHAT:SERVICE:TOO_MANY_REQUESTS");
    }

    /**
     * Returns "WiFi" only when there is a connected active network and the Wi-Fi network is
     * connected. Every other case returns "Data", including no network at all and a connection
     * over mobile only.
     */
    public static String getNetworkType(Context context) {
        ConnectivityManager cm =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        //null when there is no active network
        if (activeNetwork != null && activeNetwork.isConnected()){
            NetworkInfo wifi = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobile = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // Either network info can be null on devices without that radio, so each is checked
            // here.
            if (wifi != null && wifi.isConnected()) return "WiFi";
            else if (mobile != null && mobile.isConnected()) return "Data";
        }
        return "Data";
    }

    public static void hideKeyboard(Activity activity) {
        // Skips activities that are finishing or have no focused view, because the window token is
        // taken from the focused view.
        if (!activity.isFinishing() && activity.getCurrentFocus() != null) {
            InputMethodManager inputMethodManager =
                    (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                // Flag 0 requests the hide with no extra conditions.
                inputMethodManager
                        .hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(),
                                0);
            }
        }
    }

}
