/*
 * Lifecycle Observer that unwraps LiveDataEvent values and hands each content to a Kotlin function
 * once. The event is marked handled on first delivery, so later observers or re-deliveries of the
 * same event do nothing.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.arch.lifecycle.Observer;

public final class EventObserver<T> implements Observer<LiveDataEvent<T>> {
    private final Function1<T, Unit> handler;

    public EventObserver(Function1<? super T, Unit> onEventUnhandledContent) {
        Intrinsics.checkParameterIsNotNull(onEventUnhandledContent, "onEventUnhandledContent");
        this.handler = (Function1<T, Unit>) onEventUnhandledContent;
    }

    // Passes each event's content to the handler only the first time it is seen.
    @Override
    public final void onChanged(LiveDataEvent<T> event) {
        if (event == null) {
            return;
        }
        T content;
        if (event.hasBeenHandled) {
            content = null;
        } else {
            // The flag is set before the handler runs, so the event stays handled even if the
            // handler throws.
            event.hasBeenHandled = true;
            content = event.content;
        }
        if (content != null) {
            this.handler.invoke(content);
        }
    }
}
