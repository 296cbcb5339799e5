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

    /**
     * Called by presenters to tear the view's state down (before a reload, or when dropping the
     * view); nothing to do unless a view overrides it.
     */
    default void onDestroyView2() {
    }

    /**
     * Presenters hand every new model to onModelChanged. Views name their binding method
     * differently (bindModel, render, renderModel, bindViewModel); each default passes the model on
     * to the next name, so whichever one a view overrides receives it.
     */
    default Observable<? extends UserAction> onModelChanged(M m) {
        return bindModel(m);
    }

    default Observable<? extends UserAction> bindModel(M m) {
        return render(m);
    }

    default Observable<? extends UserAction> render(M m) {
        return renderModel(m);
    }

    default Observable<? extends UserAction> renderModel(M m) {
        return bindViewModel(m);
    }

    default Observable<? extends UserAction> bindViewModel(M m) {
        return Observable.never();
    }

    /** Asked to refresh its content; views with nothing to refresh keep this no-op. */
    default void onRefresh() {
    }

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
