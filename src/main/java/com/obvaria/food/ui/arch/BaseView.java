package com.obvaria.food.ui.arch;

import android.arch.lifecycle.LifecycleObserver;
import android.os.Bundle;

import com.obvaria.food.navigation.Page;

import app.core.Action3;
import app.core.EventTracker;
import app.core.Function1;
import app.core.Intrinsics;
import app.core.Observable3;
import app.core.TextPair;
import app.core.Unit2;

/**
 * Base contract for screens driven by a model of type M; it is a lifecycle observer, so it can be
 * registered with a lifecycle.
 */
public interface BaseView<M> extends LifecycleObserver {
    Observable3<? extends Action3> getLifecycleState();

    Observable3<? extends Action3> onActionSelected(TextPair textPair);

    void onDestroyView2();

    Observable3<? extends Action3> onModelChanged(M m);

    void onRefresh();

    void navigateToPage(Page page, Function1<? super Bundle, Unit2> function1, int i);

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
