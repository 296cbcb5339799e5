package com.obvaria.food.ui.arch;

import app.core.UserAction;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import rx.Observable;

import kotlin.jvm.internal.Intrinsics;

import android.arch.lifecycle.LifecycleObserver;
import android.os.Bundle;

import com.obvaria.food.navigation.Page;

import app.core.EventTracker;
import app.core.TextPair;

/**
 * Base contract for screens driven by a model of type M; it is a lifecycle observer, so it can be
 * registered with a lifecycle.
 */
public interface BaseView<M> extends LifecycleObserver {
    Observable<? extends UserAction> getLifecycleState();

    Observable<? extends UserAction> onActionSelected(TextPair textPair);

    void onDestroyView2();

    Observable<? extends UserAction> onModelChanged(M m);

    void onRefresh();

    void navigateToPage(Page page, Function1<? super Bundle, Unit> function1, int i);

    /**
     * Holds the tracker shared by views; the constructor rejects null, so the field is never null.
     */
    final class EventTrackerHolder {
        public final EventTracker eventTracker;

        public EventTrackerHolder(EventTracker eventTracker2) {
            Intrinsics.checkParameterIsNotNull(eventTracker2, "eventTracker");
            this.eventTracker = eventTracker2;
        }
    }
}
