package com.welrolix.nanoclient;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** The support chat's network receiver reports only changes of the connection, and nothing once unregistered. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConnectivityReceiverTest {
    private static void network(Context context, boolean connected) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(connected ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void onlyConnectionChangesReachTheListener() {
        Application app = RuntimeEnvironment.getApplication();
        List<Boolean> seen = new ArrayList<>();
        ConnectivityReceiver receiver = new ConnectivityReceiver();
        receiver.register(app, seen::add);
        receiver.register(app, seen::add);

        network(app, true);
        network(app, true);
        network(app, false);
        assertEquals(Arrays.asList(true, false), seen);
        assertFalse(receiver.isConnected());

        receiver.unregister(app);
        network(app, true);
        assertEquals(2, seen.size());
    }
}
