/*
 * Routes lifecycle events to the matching POIMap methods for the lifecycle library. Only start,
 * resume, pause, stop and destroy are forwarded.
 */
package com.obvaria.app.poisearch;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class POIMap_LifecycleAdapter implements GeneratedAdapter {
    /**
     * The POIMap that receives the forwarded calls.
     */
    private POIMap map;

    POIMap_LifecycleAdapter(POIMap poIMap) {
        this.map = poIMap;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        // Without a logger, every matching event calls its method directly.
        boolean hasLogger = methodCallsLogger != null;
        // Calls made for the any-event pass do nothing here, because every forwarded method is
        // tied to one specific event.
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                // With a logger, each method runs only if approveCall accepts its name. This lets
                // the logger block a second call to the same method within one dispatch.
                if (!hasLogger || methodCallsLogger.approveCall("onStart", 1)) {
                    this.map.onStart();
                }
            } else if (event == Lifecycle.Event.ON_RESUME) {
                if (!hasLogger || methodCallsLogger.approveCall("onResume", 1)) {
                    this.map.onResume();
                }
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                if (!hasLogger || methodCallsLogger.approveCall("onPause", 1)) {
                    this.map.onPause();
                }
            } else if (event == Lifecycle.Event.ON_STOP) {
                if (!hasLogger || methodCallsLogger.approveCall("onStop", 1)) {
                    this.map.onStop();
                }
            } else if (event == Lifecycle.Event.ON_DESTROY && (!hasLogger || methodCallsLogger.approveCall("onDestroy", 1))) {
                this.map.onDestroy();
            }
        }
    }
}
