/*
 * Forwards lifecycle events from a LifecycleOwner to a FoodMap. The lifecycle runtime calls
 * callMethods for each event, and start, resume, pause, stop and destroy each go to the FoodMap
 * method of the same name. ON_CREATE and any ON_ANY pass match no branch and do nothing.
 */
package com.obvaria.food.ui.components;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class FoodMap_LifecycleAdapter implements GeneratedAdapter {
    private FoodMap map;

    FoodMap_LifecycleAdapter(FoodMap foodMap) {
        this.map = foodMap;
    }

    @Override // android.arch.lifecycle.GeneratedAdapter
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        // Without a logger, every matching event is forwarded. With one, approveCall lets each
        // method name through once for that logger, so the map is not called twice for the same
        // event.
        boolean hasLogger = methodCallsLogger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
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
