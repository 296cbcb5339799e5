/*
 * Tracks whether a network is available and acts as a Gate based on that. updateNetworkState sorts
 * a nullable type code into one stored "NetworkState" value, and isAllowed reads that value back
 * from the same store. Connectivity broadcasts are handled by a NetworkReceiver that is registered
 * only while the app is in the foreground and unregistered when it goes to the background.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import android.app.Application;
import javax.inject.Inject;
import android.content.IntentFilter;

import com.obvaria.app.gohostutils.application.ApplicationForegroundListener;

@AppScope
public final class NetworkStateMonitor implements Gate {
    private final NetworkReceiver networkReceiver;
    /**
     * The store is public and shared. Any code writing "NetworkState" here changes what isAllowed
     * returns.
     */
    public final KeyValueStore2 store;

    @Inject
    public NetworkStateMonitor(Application application) {
        Intrinsics.checkNotNullParameter(application, "application");
        // Analytics is initialised before its cache is opened as the store.
        Analytics.init(application);
        this.store = Analytics.openCache(application);
        this.networkReceiver = new NetworkReceiver(this);
        // Connectivity changes are only received while the app is in the foreground
        new ApplicationForegroundListener(new ApplicationForegroundListener.Callback() {
            @Override
            public void onForeground() {
                application.registerReceiver(networkReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
            }

            @Override
            public void onBackground() {
                application.unregisterReceiver(networkReceiver);
            }
        });
    }

    /**
     * The codes fall into three groups, 1, 2, 4, 7 and 11; 3, 5, 6, 8, 9, 10, 12, 14 and 15; and
     * 13. All three groups store the same value. null stores "no_network", and any other number,
     * such as 0 or 16, stores "Unknown".
     */
    public final void updateNetworkState(Integer num) {
        if ((num != null && num.intValue() == 1) || ((num != null && num.intValue() == 2) || ((num != null && num.intValue() == 4) || ((num != null && num.intValue() == 7) || (num != null && num.intValue() == 11))))) {
            this.store.put("NetworkState", "");
        } else if ((num != null && num.intValue() == 3) || ((num != null && num.intValue() == 5) || ((num != null && num.intValue() == 6) || ((num != null && num.intValue() == 8) || ((num != null && num.intValue() == 9) || ((num != null && num.intValue() == 10) || ((num != null && num.intValue() == 12) || ((num != null && num.intValue() == 14) || (num != null && num.intValue() == 15))))))))) {
            this.store.put("NetworkState", "");
        } else if (num != null && num.intValue() == 13) {
            this.store.put("NetworkState", "");
        } else if (num == null) {
            this.store.put("NetworkState", "no_network");
        } else {
            this.store.put("NetworkState", "Unknown");
        }
    }

    @Override
    public boolean isAllowed() {
        // Before any update the key is missing and is treated as "Unknown". Example: after
        // updateNetworkState(null) this returns false, and after updateNetworkState(13) it returns
        // true.
        String it = (String) this.store.get("NetworkState");
        if (it == null) {
            it = "Unknown";
        }
        return !Intrinsics.areEqual(it, "no_network");
    }
}
