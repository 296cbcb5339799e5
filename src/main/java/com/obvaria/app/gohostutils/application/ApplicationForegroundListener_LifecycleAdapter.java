/*
 * Dispatches process lifecycle events to ApplicationForegroundListener by direct calls:
 * callMethods sends ON_START to onMoveToForeground and ON_STOP to onMoveToBackground, and ignores
 * every other event and the onAny pass.
 */
package com.obvaria.app.gohostutils.application;

import android.arch.lifecycle.GeneratedAdapter;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MethodCallsLogger;

/**
 * Adapter for observer
 */
public class ApplicationForegroundListener_LifecycleAdapter implements GeneratedAdapter {
    private ApplicationForegroundListener listener;

    ApplicationForegroundListener_LifecycleAdapter(ApplicationForegroundListener listener) {
        this.listener = listener;
    }

    @Override
    public void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START) {
                // When a logger is given, the call runs only if approveCall accepts the method
                // name; without a logger it always runs.
                if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                    listener.onMoveToForeground();
                }
            }
            else if (event == Lifecycle.Event.ON_STOP) {
                if (!hasLogger || logger.approveCall("onMoveToBackground", 1)) {
                    listener.onMoveToBackground();
                }
            }
        }
    }
}
