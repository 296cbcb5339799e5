/*
 * Owns one GoogleApiClient set up for the location API and relays its connection events to a
 * single ConnectionListener. The injected constructor builds the client with this object
 * registered for both failure and connection callbacks, so connect leads to onConnected,
 * onConnectionSuspended or onConnectionFailed here, each forwarding to the listener when one is
 * set. Failure and suspension both reach the listener as onConnectionSuspended. The static helpers
 * share no state with the client and return an empty string when their lookup fails or finds
 * nothing.
 */
package app.core;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Iterator;

public final class GoogleApiConnector implements ApiClientManager, GoogleApiClient.OnConnectionFailedListener,
        GoogleApiClient.ConnectionCallbacks {
    /**
     * Single listener slot: addConnectionListener overwrites it, and events arriving while it is
     * null are dropped.
     */
    private ApiClientManager.ConnectionListener callbacks;
    private GoogleApiClient client;

    /**
     * Leaves client null, so getGoogleApiClient returns null and isConnected or connect throw
     * NullPointerException; only the injected constructor creates the client.
     */
    public GoogleApiConnector() {
    }

    @Override
    public final GoogleApiClient getGoogleApiClient() {
        return GoogleApiConnector.this.client;
    }

    @Override
    public final void addConnectionListener(ApiClientManager.ConnectionListener connectionListener) {
        GoogleApiConnector.this.callbacks = connectionListener;
    }

    @Override
    public final boolean isConnected() {
        return GoogleApiConnector.this.client.isConnected();
    }

    @Override
    public final void connect() {
        // Skips the call while already connected or mid-connection, so repeated connect calls
        // don't start a second attempt.
        if (!client.isConnected() && !client.isConnecting()) {
            Logger.log("Google API client connecting...");
            GoogleApiConnector.this.client.connect();
        }
    }

    @javax.inject.Inject
    public GoogleApiConnector(Application application) {
        GoogleApiClient build = new GoogleApiClient.Builder(
                application).addApi(LocationServices.API).addOnConnectionFailedListener(this).addConnectionCallbacks(this).build();
        GoogleApiConnector.this.client = build;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        ConnectionListener connectionListener = GoogleApiConnector.this.callbacks;
        if (connectionListener != null) {
            connectionListener.onConnectionSuspended();
        }
    }

    @Override
    public final void onConnected(Bundle bundle) {
        Logger.log("Google API client connected");
        ConnectionListener connectionListener = GoogleApiConnector.this.callbacks;
        if (connectionListener != null) {
            connectionListener.onConnected();
        }
    }

    @Override
    public final void onConnectionSuspended(int i) {
        ConnectionListener connectionListener = GoogleApiConnector.this.callbacks;
        if (connectionListener != null) {
            connectionListener.onConnectionSuspended();
        }
        Logger.log("Google API client failed to connect");
    }

    public static String getVersionName(Context context) {
        String str;
        try {
            str = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException unused) {
            // A missing package yields an empty version name instead of an exception.
            str = "";
        }
        return str;
    }

    public static String getDeviceId2(Context context) {

        String str;
        try {
            // The device id is read only when the permission check returns 0
            // (PackageManager.PERMISSION_GRANTED); any other result, or any exception, gives the
            // empty string.
            str = ColorResolver.checkPermission(context, "android.permission.READ_PHONE_STATE") == 0
                    ? ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId() : "";

        } catch (Exception unused) {
            str = "";
        }
        return str;
    }

    // First non-loopback address found on any network interface, or "" if none.
    public static String getIpAddress() {
        try {
            // Walks interfaces in enumeration order and returns on the first non-loopback address,
            // IPv4 or IPv6; e.g. if the first interface holds only the loopback address and the
            // second one IPv4 address, that IPv4 address is returned.
            Iterator it = Collections.list(NetworkInterface.getNetworkInterfaces()).iterator();
            while (it.hasNext()) {
                Iterator it2 = Collections.list(((NetworkInterface) it.next()).getInetAddresses()).iterator();
                while (true) {
                    if (!it2.hasNext()) {
                        break;
                    }
                    InetAddress inetAddress = (InetAddress) it2.next();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
            return "";
        } catch (Exception unused) {
            return "";
        }
    }

}
