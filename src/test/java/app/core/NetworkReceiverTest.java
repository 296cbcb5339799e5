package app.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The network-state receiver keeps the monitor's gate: closed with no network, open again on Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkReceiverTest {
    @Test
    public void connectivityChangesOpenAndCloseTheGate() {
        Application app = RuntimeEnvironment.getApplication();
        NetworkStateMonitor monitor = new NetworkStateMonitor(app);
        NetworkReceiver receiver = new NetworkReceiver(monitor);
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Intent change = new Intent("android.net.conn.CONNECTIVITY_CHANGE");

        shadowOf(connectivity).setActiveNetworkInfo(null);
        receiver.onReceive(app, change);
        assertEquals("no_network", monitor.store.get("NetworkState"));
        assertFalse(monitor.isAllowed());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        receiver.onReceive(app, change);
        assertEquals("Wifi", monitor.store.get("NetworkState"));
        assertTrue(monitor.isAllowed());
    }
}
