/*
 * Reports the whole app moving between foreground and background: the constructor registers the
 * instance on the process-wide lifecycle, whose ON_START and ON_STOP events reach the two
 * annotated methods, which update the flag and then forward to the supplied Callback.
 */
package com.obvaria.app.gohostutils.application;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.OnLifecycleEvent;
import android.arch.lifecycle.ProcessLifecycleOwner;

import kotlin.jvm.internal.Intrinsics;

public final class ApplicationForegroundListener implements LifecycleObserver {
    public interface Callback {
        void onForeground();

        void onBackground();
    }

    private final Callback listener;
    private boolean inForeground;

    public ApplicationForegroundListener(Callback listener) {
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.listener = listener;

        LifecycleOwner processLifecycleOwner = ProcessLifecycleOwner.get();
        Intrinsics.checkExpressionValueIsNotNull(processLifecycleOwner, "ProcessLifecycleOwner.get()");
        Lifecycle appLifecycle = processLifecycleOwner.getLifecycle();

        // Registering here means construction alone starts delivery, and a process that has
        // already started gets ON_START replayed to the new observer.
        appLifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public final void onMoveToForeground() {
        this.inForeground = true;
        this.listener.onForeground();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public final void onMoveToBackground() {
        this.inForeground = false;
        this.listener.onBackground();
    }
}
