package app.core;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.util.AbstractMap;
import java.util.HashMap;

// 网络类型变化时报告事件
public final class ConnectivityNetworkMonitor extends NetworkMonitorBase {
    private final ConnectivityManager connectivityManager;
    /**
     * Per instance, so each event queue gets its own first report; -2 makes the first poll always report.
     */
    private int lastNetworkType = -2;

    public ConnectivityNetworkMonitor(EventQueue eventQueue, ConnectivityManager manager) {
        super(eventQueue);
        this.connectivityManager = manager;
        poll();
    }

    @Override
    public final void poll() {
        NetworkInfo info = null;
        try {
            info = this.connectivityManager.getActiveNetworkInfo();
        } catch (Throwable t) {
            Log.d(Constants.TAG, "CTS: " + t.getMessage());
        }

        // -1 means no active network; after getType, 0 and 1 are ConnectivityManager's mobile and
        // wifi types.
        int type = info != null ? info.getType() : -1;
        if (type != this.lastNetworkType) {
            // Other types update lastNetworkType without reporting anything.
            switch (type) {
                case -1: {
                    reportNetworkType(14);
                    break;
                }
                case 0: {
                    reportNetworkType(13);
                    break;
                }
                case 1: {
                    reportNetworkType(12);
                    break;
                }
            }
            this.lastNetworkType = type;
        }
        return;
    }
    private void reportNetworkType(int type) {
        AbstractMap<String, Object> payloadMap = new HashMap<String, Object>(1);
        payloadMap.put("type", type);
        Event event = new Event(16, payloadMap);
        this.sink.addEvent(event);
    }
}
