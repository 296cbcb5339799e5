/*
 * Routes lifecycle events from a LifecycleOwner to the matching CheckOutDelegate methods, so the
 * delegate can react to lifecycle changes without registering callbacks itself.
 */
package com.obvaria.food.ui.checkout;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

public class CheckOutDelegate_LifecycleAdapter implements GeneratedAdapter {
    private CheckOutDelegate delegate;

    /**
     * Package-private, so it can only be built from inside this package, with the delegate it
     * drives.
     */
    CheckOutDelegate_LifecycleAdapter(CheckOutDelegate delegate2) {
        this.delegate = delegate2;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger methodCallsLogger) {
        // When a logger is supplied, a method runs only if the logger approves it by name; without
        // one, it runs unconditionally.
        boolean hasLogger = methodCallsLogger != null;
        // When onAny is true nothing is dispatched, so each call forwards at most once.
        if (!onAny) {
            // Only ON_CREATE, ON_START, ON_STOP and ON_DESTROY reach the delegate; ON_RESUME,
            // ON_PAUSE and ON_ANY do nothing here.
            if (event == Lifecycle.Event.ON_CREATE) {
                if (!hasLogger || methodCallsLogger.approveCall("onCreate", 1)) {
                    this.delegate.onCreate();
                }
            } else if (event == Lifecycle.Event.ON_START) {
                if (!hasLogger || methodCallsLogger.approveCall("onStart", 1)) {
                    this.delegate.onStart();
                }
            } else if (event == Lifecycle.Event.ON_STOP) {
                if (!hasLogger || methodCallsLogger.approveCall("onStop", 1)) {
                    this.delegate.onStop();
                }
            } else if (event == Lifecycle.Event.ON_DESTROY && (!hasLogger || methodCallsLogger.approveCall("onDestroy", 1))) {
                this.delegate.onDestroy();
            }
        }
    }
}
