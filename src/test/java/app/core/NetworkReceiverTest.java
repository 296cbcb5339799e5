package app.core;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.obrivia.home.ObriviaSplash;

import com.obrivia.jobs.StandInServerRule;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Once the app is in the foreground, the network-state receiver it registered keeps the network gate: closed with no network, open again on Wi-Fi. */
@RunWith(RobolectricTestRunner.class)
public class NetworkReceiverTest {
    @ClassRule
    public static final StandInServerRule server = new StandInServerRule();

    @Test
    public void connectivityBroadcastsCloseAndOpenTheGate() {
        Application app = RuntimeEnvironment.getApplication();
        // Android creates the manifest's providers at process start; Robolectric only on first use.
        app.getContentResolver().acquireContentProviderClient("com.obrivia.app.lifecycle-trojan");
        Robolectric.buildActivity(ObriviaSplash.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        Gate gate = ((LauncherProvider) app).getLauncher().getNetworkComponent().getErrorHandler();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

        shadowOf(connectivity).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(gate.isAllowed());

        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        app.sendBroadcast(new Intent("android.net.conn.CONNECTIVITY_CHANGE"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(gate.isAllowed());
    }
}
